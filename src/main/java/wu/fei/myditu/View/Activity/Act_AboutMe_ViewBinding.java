/*
 * Binds Act_AboutMe's view fields to the views found by id under a source view, and routes clicks
 * on the back container and the version status label to the activity's onClick. Both click views
 * are also kept in fields so unbind can remove their listeners. unbind nulls every bound field and
 * may run only once, since a second call finds no target and throws.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_AboutMe_ViewBinding implements Unbinder {
  private Act_AboutMe target;

  /**
   * Click source kept only so unbind can detach its listener; the next field serves the same
   * purpose.
   */
  private View view2131689709;

  private View view2131689665;

  @UiThread
  public Act_AboutMe_ViewBinding(Act_AboutMe target) {
    // With no source given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_AboutMe_ViewBinding(final Act_AboutMe target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Found and cast in two steps because the plain view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    view2131689709 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actAboutmeImageviewLogo = Utils.findRequiredViewAsType(source, R.id.act_aboutme_imageview_logo, "field 'actAboutmeImageviewLogo'", ImageView.class);
    target.actAboumeRuanjianVersion = Utils.findRequiredViewAsType(source, R.id.act_aboume_ruanjian_version, "field 'actAboumeRuanjianVersion'", TextView.class);
    target.actAboumeYinjianVersion = Utils.findRequiredViewAsType(source, R.id.act_aboume_yinjian_version, "field 'actAboumeYinjianVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_aboutme_version_status, "field 'actAboutmeVersionStatus' and method 'onClick'");
    target.actAboutmeVersionStatus = Utils.castView(view, R.id.act_aboutme_version_status, "field 'actAboutmeVersionStatus'", TextView.class);
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actAboumeRelativelayout = Utils.findRequiredViewAsType(source, R.id.act_aboume_relativelayout, "field 'actAboumeRelativelayout'", RelativeLayout.class);
    target.actChangepasswordIamgeview = Utils.findRequiredViewAsType(source, R.id.act_changepassword_iamgeview, "field 'actChangepasswordIamgeview'", ImageView.class);
    target.actAboutmeLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_aboutme_linearlayout, "field 'actAboutmeLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_AboutMe target = this.target;
    // A cleared target marks bindings already released, so repeat calls fail instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actAboutmeImageviewLogo = null;
    target.actAboumeRuanjianVersion = null;
    target.actAboumeYinjianVersion = null;
    target.actAboutmeVersionStatus = null;
    target.actAboumeRelativelayout = null;
    target.actChangepasswordIamgeview = null;
    target.actAboutmeLinearlayout = null;

    // Detaching the listeners drops their references to the activity.
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
  }
}

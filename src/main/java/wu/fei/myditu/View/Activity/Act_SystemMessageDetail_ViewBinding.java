/*
 * Binds Act_SystemMessageDetail's ten view fields from its layout, wires the back area's click to
 * the activity's no-argument onClick, and undoes both in unbind. Each lookup throws when an id is
 * missing or has the wrong type, so the constructor either binds every field or fails. Only the
 * back area gets a listener, so viewBack is the one view the binding keeps for itself.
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

public class Act_SystemMessageDetail_ViewBinding implements Unbinder {
  private Act_SystemMessageDetail target;

  /**
   * Held only so unbind can detach the back area's listener.
   */
  private View viewBack;

  @UiThread
  public Act_SystemMessageDetail_ViewBinding(Act_SystemMessageDetail target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_SystemMessageDetail_ViewBinding(final Act_SystemMessageDetail target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Fetched untyped first because it is both the click source and, after castView checks that it
    // is a RelativeLayout, the typed field.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls onClick() without the view, matching the activity's parameterless handler, which
        // finishes the activity.
        target.onClick();
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actSystemmessagedetailTop = Utils.findRequiredViewAsType(source, R.id.act_systemmessagedetail_top, "field 'actSystemmessagedetailTop'", ImageView.class);
    target.actSystemmessagedetailTitle = Utils.findRequiredViewAsType(source, R.id.act_systemmessagedetail_title, "field 'actSystemmessagedetailTitle'", TextView.class);
    target.actSystemmessagedetailDate = Utils.findRequiredViewAsType(source, R.id.act_systemmessagedetail_date, "field 'actSystemmessagedetailDate'", TextView.class);
    target.actSystemmessagedetailContent = Utils.findRequiredViewAsType(source, R.id.act_systemmessagedetail_content, "field 'actSystemmessagedetailContent'", TextView.class);
    target.actSystemmessagedetailLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_systemmessagedetail_linearlayout, "field 'actSystemmessagedetailLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_SystemMessageDetail target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actSystemmessagedetailTop = null;
    target.actSystemmessagedetailTitle = null;
    target.actSystemmessagedetailDate = null;
    target.actSystemmessagedetailContent = null;
    target.actSystemmessagedetailLinearlayout = null;

    // The constructor sets viewBack whenever it sets target, so viewBack is non-null here.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

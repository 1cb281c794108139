/*
 * Connects Act_Recharge_Failed to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches a click handler to the
 * toolbar back area. unbind reverses this by clearing those fields and the handler, and it may run
 * only once per binding instance.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_Recharge_Failed_ViewBinding implements Unbinder {
  private Act_Recharge_Failed target;

  /**
   * Held separately so that unbind can detach the click listener after the activity's field for
   * the same view has been nulled.
   */
  private View viewBackLayout;

  @UiThread
  public Act_Recharge_Failed_ViewBinding(Act_Recharge_Failed target) {
    // Searches from the window's decor view, so the whole activity hierarchy is searched; the
    // content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Recharge_Failed_ViewBinding(final Act_Recharge_Failed target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // One lookup supplies both the field and the click listener, so the view is fetched once and
    // then cast; a missing id or a wrong type throws here at bind time instead of failing later.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBackLayout = view;
    // The debouncing listener drops rapid repeat taps; each accepted tap calls the activity's
    // onClick, which takes no arguments here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actRechargeFailedLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_recharge_failed_linearlayout, "field 'actRechargeFailedLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Recharge_Failed target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actRechargeFailedLinearlayout = null;

    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
  }
}

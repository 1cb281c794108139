/*
 * Connects Act_Recharge_Success to the five result text fields, the toolbar views and the page
 * layout. The constructor writes each view straight into the activity's package-visible fields and
 * routes taps on the back area to onClick(View). unbind nulls those fields and removes the
 * listener. The activity's content view must be inflated before construction, because every lookup
 * is required.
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

public class Act_Recharge_Success_ViewBinding implements Unbinder {
  private Act_Recharge_Success target;

  /**
   * Kept after construction only so that unbind can remove the back area's listener.
   */
  private View viewBackLayout;

  @UiThread
  public Act_Recharge_Success_ViewBinding(Act_Recharge_Success target) {
    // Uses the decor view as the search root, which covers the layout passed to setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Recharge_Success_ViewBinding(final Act_Recharge_Success target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing id throws; fields assigned before that
    // point stay set on the activity.
    target.actRechargeValue = Utils.findRequiredViewAsType(source, R.id.act_recharge_result_value, "field 'actRechargeValue'", TextView.class);
    target.actRechargeDayValue = Utils.findRequiredViewAsType(source, R.id.act_recharge_day_value, "field 'actRechargeDayValue'", TextView.class);
    target.actRechargeTypeValue = Utils.findRequiredViewAsType(source, R.id.act_recharge_type_value, "field 'actRechargeTypeValue'", TextView.class);
    target.actRechargeMoneyValue = Utils.findRequiredViewAsType(source, R.id.act_recharge_money_value, "field 'actRechargeMoneyValue'", TextView.class);
    target.actRechargeTimeValue = Utils.findRequiredViewAsType(source, R.id.act_recharge_time_value, "field 'actRechargeTimeValue'", TextView.class);
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Fetched once as a plain View, because it both fills a typed field and receives a listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBackLayout = view;
    // Passes the tapped view on, so the activity's switch on view.getId() matches the back-area id
    // and calls finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actRechargeSuccessLayout = Utils.findRequiredViewAsType(source, R.id.act_recharge_success_layout, "field 'actRechargeSuccessLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Recharge_Success target = this.target;
    // A second unbind call throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actRechargeValue = null;
    target.actRechargeDayValue = null;
    target.actRechargeTypeValue = null;
    target.actRechargeMoneyValue = null;
    target.actRechargeTimeValue = null;
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actRechargeSuccessLayout = null;

    // Runs after the fields are nulled, which works because the binding keeps its own reference to
    // the back view.
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
  }
}

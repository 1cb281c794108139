/*
 * Connects Frag_LoveCar's view fields and its click handler to a given root view, and disconnects
 * them later. The constructor finds each field's view by id and casts it to the declared type. For
 * the four clickable ids, it keeps the view and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind nulls every field and removes those four listeners, and the binding
 * can be cleared only once.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Frag_LoveCar_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null here to detect a second unbind.
   */
  private Frag_LoveCar target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * target's own fields have been nulled.
   */
  private View viewGpsRechargeButton;

  private View viewPhoneRechargeButton;

  private View viewGpsBtn;

  private View viewPhoneBtn;

  @UiThread
  public Frag_LoveCar_ViewBinding(final Frag_LoveCar target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails with an exception whose message names the
    // field from the description string.
    target.fragmentLovecarRelativelayoutBackgroundTop = Utils.findRequiredViewAsType(source, R.id.fragment_lovecar_relativelayout_background_top, "field 'fragmentLovecarRelativelayoutBackgroundTop'", LinearLayout.class);
    target.fragmentLovecarLinearlayoutSecond = Utils.findRequiredViewAsType(source, R.id.fragment_lovecar_linearlayout_second, "field 'fragmentLovecarLinearlayoutSecond'", LinearLayout.class);
    target.fragmentLovecarLinearlayoutSecond2 = Utils.findRequiredViewAsType(source, R.id.fragment_lovecar_linearlayout_second2, "field 'fragmentLovecarLinearlayoutSecond2'", LinearLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.carUserName = Utils.findRequiredViewAsType(source, R.id.car_user_name, "field 'carUserName'", TextView.class);
    target.carDevName = Utils.findRequiredViewAsType(source, R.id.car_dev_name, "field 'carDevName'", TextView.class);
    target.carDevStatus = Utils.findRequiredViewAsType(source, R.id.car_dev_status, "field 'carDevStatus'", TextView.class);
    target.carDevImei = Utils.findRequiredViewAsType(source, R.id.car_dev_imei, "field 'carDevImei'", TextView.class);
    target.carDevLl = Utils.findRequiredViewAsType(source, R.id.car_dev_ll, "field 'carDevLl'", TextView.class);
    target.carDevDh = Utils.findRequiredViewAsType(source, R.id.car_dev_dh, "field 'carDevDh'", TextView.class);
    target.fragmentLovecarRelativelayout = Utils.findRequiredViewAsType(source, R.id.fragment_lovecar_relativelayout, "field 'fragmentLovecarRelativelayout'", LinearLayout.class);
    target.shouHu = Utils.findRequiredViewAsType(source, R.id.shou_hu, "field 'shouHu'", TextView.class);
    target.dhStatusBtn = Utils.findRequiredViewAsType(source, R.id.dh_status_btn, "field 'dhStatusBtn'", TextView.class);
    target.llStatusBtn = Utils.findRequiredViewAsType(source, R.id.ll_status_btn, "field 'llStatusBtn'", TextView.class);
    // Looked up as a plain View first, because the same view is stored for unbind and gets the
    // listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.gps_recharge_button, "field 'gpsRechargeBtn' and method 'onViewClicked'");
    target.gpsRechargeBtn = Utils.castView(view, R.id.gps_recharge_button, "field 'gpsRechargeBtn'", Button.class);
    viewGpsRechargeButton = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, so a fast double
    // tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_recharge_button, "field 'phoneRechargeBtn' and method 'onViewClicked'");
    target.phoneRechargeBtn = Utils.castView(view, R.id.phone_recharge_button, "field 'phoneRechargeBtn'", Button.class);
    viewPhoneRechargeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_btn, "field 'gpsBtn' and method 'onViewClicked'");
    target.gpsBtn = Utils.castView(view, R.id.gps_btn, "field 'gpsBtn'", TextView.class);
    viewGpsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_btn, "field 'phoneBtn' and method 'onViewClicked'");
    target.phoneBtn = Utils.castView(view, R.id.phone_btn, "field 'phoneBtn'", TextView.class);
    viewPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Binding order does not matter for these plain fields, because none of them has a listener.
    target.gpsHongBao = Utils.findRequiredViewAsType(source, R.id.gps_hong_bao, "field 'gpsHongBao'", TextView.class);
    target.phoneHongBao = Utils.findRequiredViewAsType(source, R.id.phone_hong_bao, "field 'phoneHongBao'", TextView.class);
    target.gpsDay = Utils.findRequiredViewAsType(source, R.id.gps_day, "field 'gpsDay'", TextView.class);
    target.phoneDay = Utils.findRequiredViewAsType(source, R.id.phone_day, "field 'phoneDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frag_LoveCar target = this.target;
    // A second unbind throws here instead of failing on the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later line throws.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view tree after
    // onDestroyView.
    target.fragmentLovecarRelativelayoutBackgroundTop = null;
    target.fragmentLovecarLinearlayoutSecond = null;
    target.fragmentLovecarLinearlayoutSecond2 = null;
    target.swiperefreshlayout = null;
    target.carUserName = null;
    target.carDevName = null;
    target.carDevStatus = null;
    target.carDevImei = null;
    target.carDevLl = null;
    target.carDevDh = null;
    target.fragmentLovecarRelativelayout = null;
    target.shouHu = null;
    target.dhStatusBtn = null;
    target.llStatusBtn = null;
    target.gpsRechargeBtn = null;
    target.phoneRechargeBtn = null;
    target.gpsBtn = null;
    target.phoneBtn = null;
    target.gpsHongBao = null;
    target.phoneHongBao = null;
    target.gpsDay = null;
    target.phoneDay = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    viewGpsRechargeButton.setOnClickListener(null);
    viewGpsRechargeButton = null;
    viewPhoneRechargeButton.setOnClickListener(null);
    viewPhoneRechargeButton = null;
    viewGpsBtn.setOnClickListener(null);
    viewGpsBtn = null;
    viewPhoneBtn.setOnClickListener(null);
    viewPhoneBtn = null;
  }
}

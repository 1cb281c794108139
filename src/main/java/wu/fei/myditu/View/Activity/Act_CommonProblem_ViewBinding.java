/*
 * Connects the views of Act_CommonProblem's layout to that activity's fields and routes clicks on
 * nine views to its single onClick method. The constructor handles the views in a fixed sequence.
 * The shared toolbar views, the top image and the linear layout are only assigned. The toolbar's
 * back area and eight RelativeLayout entries are each looked up, cast, kept in a view field and
 * given a debouncing listener. Every listener forwards the clicked view itself, so the activity
 * must tell the entries apart by view id, and unbind clears all fields and listeners and may run
 * only once.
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

public class Act_CommonProblem_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the flag for whether the
   * bindings are still live.
   */
  private Act_CommonProblem target;

  /**
   * Each of these nine view fields holds one clickable view so that unbind can detach its
   * listener; they are read nowhere else.
   */
  private View view2131689709;

  private View view2131689697;

  private View view2131689698;

  private View view2131689699;

  private View view2131689700;

  private View view2131689701;

  private View view2131689702;

  private View view2131689703;

  private View view2131689704;

  @UiThread
  public Act_CommonProblem_ViewBinding(Act_CommonProblem target) {
    // Reached from ButterKnife.bind(activity); the search root is the whole window's decor view,
    // so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_CommonProblem_ViewBinding(final Act_CommonProblem target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Clickable views are fetched untyped first, because the same object is cast into the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    view2131689709 = view;
    // The back area shares onClick with the eight entries below, so the activity's handler must
    // also cover this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    // This id differs from the details screen's act_commons_linearlayout, so each binding matches
    // only its own layout; no listener is attached here.
    target.act_common_linearlayout = Utils.findRequiredViewAsType(source, R.id.act_common_linearlayout, "field 'act_common_linearlayout'", LinearLayout.class);
    // From here each of the eight entries follows the same four steps: find, cast to
    // RelativeLayout, save in its view field, attach a listener. Adding an entry needs a view
    // field, this block and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.device_installation, "field 'deviceInstallation' and method 'onClick'");
    target.deviceInstallation = Utils.castView(view, R.id.device_installation, "field 'deviceInstallation'", RelativeLayout.class);
    view2131689697 = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so quick repeated taps on an entry do
    // not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_registration, "field 'downloadRegistration' and method 'onClick'");
    target.downloadRegistration = Utils.castView(view, R.id.download_registration, "field 'downloadRegistration'", RelativeLayout.class);
    view2131689698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_delete, "field 'addDelete' and method 'onClick'");
    target.addDelete = Utils.castView(view, R.id.add_delete, "field 'addDelete'", RelativeLayout.class);
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positioning_position, "field 'positioningPosition' and method 'onClick'");
    target.positioningPosition = Utils.castView(view, R.id.positioning_position, "field 'positioningPosition'", RelativeLayout.class);
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_alarm, "field 'equipment_alarm' and method 'onClick'");
    target.equipment_alarm = Utils.castView(view, R.id.equipment_alarm, "field 'equipment_alarm'", RelativeLayout.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic_recharge, "field 'traffic_recharge' and method 'onClick'");
    target.traffic_recharge = Utils.castView(view, R.id.traffic_recharge, "field 'traffic_recharge'", RelativeLayout.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aftermarket_policy, "field 'aftermarket_policy' and method 'onClick'");
    target.aftermarket_policy = Utils.castView(view, R.id.aftermarket_policy, "field 'aftermarket_policy'", RelativeLayout.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view id is other while the field is others, and the message text names the field.
    view = Utils.findRequiredView(source, R.id.other, "field 'others' and method 'onClick'");
    target.others = Utils.castView(view, R.id.other, "field 'others'", RelativeLayout.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_CommonProblem target = this.target;
    // A second unbind throws rather than running again on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above fail on any later call.
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.top = null;
    target.act_common_linearlayout = null;
    target.deviceInstallation = null;
    target.downloadRegistration = null;
    target.addDelete = null;
    target.positioningPosition = null;
    target.equipment_alarm = null;
    target.traffic_recharge = null;
    target.aftermarket_policy = null;
    target.others = null;

    // Listeners are removed as well as fields cleared, because each anonymous listener captures
    // the final target and would keep the activity reachable from these views.
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}

/*
 * Binds the fields of the watch-style home fragment to views found by id in its layout. It also
 * wires six clickable views to the fragment's single onClick, passing the clicked view each time.
 * Those six views are kept in this binding's own fields. unbind nulls the fragment's fields,
 * removes the six listeners and clears the kept views, and it may run only once.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.TheWatch;

public class Frag_Home_616_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private Frag_Home_616 target;

  /**
   * Each of these six fields keeps a view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View viewLockButton;

  private View viewUnlockButton;

  private View viewFireButton;

  private View viewHistoryLayout;

  private View viewTimefollowLayout;

  private View viewElectLayout;

  @UiThread
  public Frag_Home_616_ViewBinding(final Frag_Home_616 target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first, then cast into the fragment's field when
    // there is one, kept, and given its listener.
    View view;
    target.publicWatchDaykm = Utils.findRequiredViewAsType(source, R.id.public_watch_daykm, "field 'publicWatchDaykm'", TextView.class);
    target.publicWatchHistorykm = Utils.findRequiredViewAsType(source, R.id.public_watch_historykm, "field 'publicWatchHistorykm'", TextView.class);
    target.publicWatchRelativelayout = Utils.findRequiredViewAsType(source, R.id.public_watch_relativelayout, "field 'publicWatchRelativelayout'", RelativeLayout.class);
    target.fragHomeLightCar = Utils.findRequiredViewAsType(source, R.id.frag_home_light_car, "field 'fragHomeLightCar'", ImageView.class);
    target.fragHomeLockStatusValue = Utils.findRequiredViewAsType(source, R.id.frag_home_lock_status_value, "field 'fragHomeLockStatusValue'", TextView.class);
    target.fragHomeFireStatusValue = Utils.findRequiredViewAsType(source, R.id.frag_home_fire_status_value, "field 'fragHomeFireStatusValue'", TextView.class);
    target.fragHomeKeyStatusValue = Utils.findRequiredViewAsType(source, R.id.frag_home_key_status_value, "field 'fragHomeKeyStatusValue'", TextView.class);
    target.fragHomeElectStatusValue = Utils.findRequiredViewAsType(source, R.id.frag_home_elect_status_value, "field 'fragHomeElectStatusValue'", TextView.class);
    target.fragHomePowerStatusValue = Utils.findRequiredViewAsType(source, R.id.frag_home_power_status_value, "field 'fragHomePowerStatusValue'", TextView.class);
    target.fragHomeMoudleStatusValue = Utils.findRequiredViewAsType(source, R.id.frag_home_moudle_status_value, "field 'fragHomeMoudleStatusValue'", TextView.class);
    target.fragMenthomeStatusLayout = Utils.findRequiredViewAsType(source, R.id.frag_menthome_status_layout, "field 'fragMenthomeStatusLayout'", LinearLayout.class);
    target.fragHomeLayout = Utils.findRequiredViewAsType(source, R.id.frag_home_layout, "field 'fragHomeLayout'", RelativeLayout.class);
    // findRequiredView and then castView are used here, instead of one typed lookup, because the
    // same view is also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.frag_home_lock_button, "field 'fragHomeLockButton' and method 'onClick'");
    target.fragHomeLockButton = Utils.castView(view, R.id.frag_home_lock_button, "field 'fragHomeLockButton'", ImageView.class);
    viewLockButton = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_unlock_button, "field 'fragHomeUnlockButton' and method 'onClick'");
    target.fragHomeUnlockButton = Utils.castView(view, R.id.frag_home_unlock_button, "field 'fragHomeUnlockButton'", ImageView.class);
    viewUnlockButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_fire_button, "field 'fragHomeFireButton' and method 'onClick'");
    target.fragHomeFireButton = Utils.castView(view, R.id.frag_home_fire_button, "field 'fragHomeFireButton'", ImageView.class);
    viewFireButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These plain display fields are only looked up and typed; they get no listener.
    target.fragHomeStatusFireing = Utils.findRequiredViewAsType(source, R.id.frag_home_status_fireing, "field 'fragHomeStatusFireing'", TextView.class);
    target.fragHomeStatusFireed = Utils.findRequiredViewAsType(source, R.id.frag_home_status_fireed, "field 'fragHomeStatusFireed'", TextView.class);
    target.fragHomeDivider = Utils.findRequiredViewAsType(source, R.id.frag_home_divider, "field 'fragHomeDivider'", ImageView.class);
    target.fragHomeIconLocation = Utils.findRequiredViewAsType(source, R.id.frag_home_icon_location, "field 'fragHomeIconLocation'", ImageView.class);
    target.fragHomeIconHistory = Utils.findRequiredViewAsType(source, R.id.frag_home_icon_history, "field 'fragHomeIconHistory'", ImageView.class);
    // The two bottom layouts for history and time follow are bound like the buttons: a field, a
    // kept view and a listener.
    view = Utils.findRequiredView(source, R.id.public_watch_bottom_history_layout, "field 'publicWatchBottomHistoryLayout' and method 'onClick'");
    target.publicWatchBottomHistoryLayout = Utils.castView(view, R.id.public_watch_bottom_history_layout, "field 'publicWatchBottomHistoryLayout'", RelativeLayout.class);
    viewHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragHomeIconFollow = Utils.findRequiredViewAsType(source, R.id.frag_home_icon_follow, "field 'fragHomeIconFollow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_watch_bottom_timefollow_layout, "field 'publicWatchBottomTimefollowLayout' and method 'onClick'");
    target.publicWatchBottomTimefollowLayout = Utils.castView(view, R.id.public_watch_bottom_timefollow_layout, "field 'publicWatchBottomTimefollowLayout'", RelativeLayout.class);
    viewTimefollowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragHomeLinearlayout = Utils.findRequiredViewAsType(source, R.id.frag_home_linearlayout, "field 'fragHomeLinearlayout'", LinearLayout.class);
    // The refresh layout is bound as a plain field; any refresh listener for it is not set here.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.publicWatchRelativelayoutRelativelayout = Utils.findRequiredViewAsType(source, R.id.public_watch_relativelayout_relativelayout, "field 'publicWatchRelativelayoutRelativelayout'", RelativeLayout.class);
    target.publicWatchDaykmValue = Utils.findRequiredViewAsType(source, R.id.public_watch_daykm_value, "field 'publicWatchDaykmValue'", TextView.class);
    target.publicWatchHistorykmValue = Utils.findRequiredViewAsType(source, R.id.public_watch_historykm_value, "field 'publicWatchHistorykmValue'", TextView.class);
    target.publicWatchLayoutWatchBackground = Utils.findRequiredViewAsType(source, R.id.public_Watch_layout_watch_background, "field 'publicWatchLayoutWatchBackground'", ImageView.class);
    target.publicWatchLayoutWatchIncludeBackground = Utils.findRequiredViewAsType(source, R.id.public_Watch_layout_watch_include_background, "field 'publicWatchLayoutWatchIncludeBackground'", ImageView.class);
    // The custom watch view is typed as TheWatch, so the lookup throws if the layout holds another
    // class under that id.
    target.publicWatch = Utils.findRequiredViewAsType(source, R.id.public_watch, "field 'publicWatch'", TheWatch.class);
    // The elect layout has no fragment field: it is found only so it can get a listener, and it is
    // kept in viewElectLayout alone.
    view = Utils.findRequiredView(source, R.id.public_watch_bottom_elect_layout, "method 'onClick'");
    viewElectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every fragment field set in the constructor, then detaches and forgets the six clickable
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    Frag_Home_616 target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled on the local copy of target, because this.target has already been cleared
    // just above.
    target.publicWatchDaykm = null;
    target.publicWatchHistorykm = null;
    target.publicWatchRelativelayout = null;
    target.fragHomeLightCar = null;
    target.fragHomeLockStatusValue = null;
    target.fragHomeFireStatusValue = null;
    target.fragHomeKeyStatusValue = null;
    target.fragHomeElectStatusValue = null;
    target.fragHomePowerStatusValue = null;
    target.fragHomeMoudleStatusValue = null;
    target.fragMenthomeStatusLayout = null;
    target.fragHomeLayout = null;
    target.fragHomeLockButton = null;
    target.fragHomeUnlockButton = null;
    target.fragHomeFireButton = null;
    target.fragHomeStatusFireing = null;
    target.fragHomeStatusFireed = null;
    target.fragHomeDivider = null;
    target.fragHomeIconLocation = null;
    target.fragHomeIconHistory = null;
    target.publicWatchBottomHistoryLayout = null;
    target.fragHomeIconFollow = null;
    target.publicWatchBottomTimefollowLayout = null;
    target.fragHomeLinearlayout = null;
    target.swiperefreshlayout = null;
    target.publicWatchRelativelayoutRelativelayout = null;
    target.publicWatchDaykmValue = null;
    target.publicWatchHistorykmValue = null;
    target.publicWatchLayoutWatchBackground = null;
    target.publicWatchLayoutWatchIncludeBackground = null;
    target.publicWatch = null;

    // Removing each listener ends the link from the view back to the fragment, and nulling the
    // kept view releases it from this binding.
    viewLockButton.setOnClickListener(null);
    viewLockButton = null;
    viewUnlockButton.setOnClickListener(null);
    viewUnlockButton = null;
    viewFireButton.setOnClickListener(null);
    viewFireButton = null;
    viewHistoryLayout.setOnClickListener(null);
    viewHistoryLayout = null;
    viewTimefollowLayout.setOnClickListener(null);
    viewTimefollowLayout = null;
    viewElectLayout.setOnClickListener(null);
    viewElectLayout = null;
  }
}

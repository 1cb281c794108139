/*
 * Connects a Frag_Home_625 fragment to its inflated layout. The constructor assigns each view
 * found by resource id to a fragment field and hooks six clickable views to the fragment's
 * onClick, and unbind reverses both. A lookup fails with an IllegalStateException naming the field
 * or method when an id is missing or holds a view of another type. The lock, unlock and fire
 * buttons and the history and timefollow layouts are bound both as fields and as listeners, while
 * the elect layout only gets a listener; each of the six is also kept privately so unbind can
 * detach it.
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

public class Frag_Home_625_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until the first unbind, which
   * uses it to detect a repeated call.
   */
  private Frag_Home_625 target;

  /**
   * Listener-bearing views are saved here for unbind. The lock, unlock and fire buttons are cast
   * to ImageView, so any ImageView subclass at those ids passes the type check.
   */
  private View viewLockButton;

  private View viewUnlockButton;

  private View viewFireButton;

  private View viewHistoryLayout;

  private View viewTimefollowLayout;

  private View viewElectLayout;

  /**
   * Must run on the main thread with source holding every id below. The target parameter is final
   * so the anonymous listeners can capture it. A missing id throws at that lookup and leaves the
   * later fields unassigned.
   */
  @UiThread
  public Frag_Home_625_ViewBinding(final Frag_Home_625 target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its optional cast to a field type and the
    // attaching of its listener.
    View view;
    // Views that the fragment only reads or updates, with no click handling, are bound by a single
    // typed lookup each.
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
    // The lock button is looked up once, cast to ImageView for the field, and given a listener on
    // that same instance.
    view = Utils.findRequiredView(source, R.id.frag_home_lock_button, "field 'fragHomeLockButton' and method 'onClick'");
    target.fragHomeLockButton = Utils.castView(view, R.id.frag_home_lock_button, "field 'fragHomeLockButton'", ImageView.class);
    viewLockButton = view;
    // Clicks pass through the debouncing listener, so a rapid second tap can be dropped before the
    // fragment's onClick receives the view.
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
    target.fragHomeStatusFireing = Utils.findRequiredViewAsType(source, R.id.frag_home_status_fireing, "field 'fragHomeStatusFireing'", TextView.class);
    target.fragHomeStatusFireed = Utils.findRequiredViewAsType(source, R.id.frag_home_status_fireed, "field 'fragHomeStatusFireed'", TextView.class);
    target.fragHomeDivider = Utils.findRequiredViewAsType(source, R.id.frag_home_divider, "field 'fragHomeDivider'", ImageView.class);
    target.fragHomeIconLocation = Utils.findRequiredViewAsType(source, R.id.frag_home_icon_location, "field 'fragHomeIconLocation'", ImageView.class);
    target.fragHomeIconHistory = Utils.findRequiredViewAsType(source, R.id.frag_home_icon_history, "field 'fragHomeIconHistory'", ImageView.class);
    // The history layout is both a RelativeLayout field on the fragment and a click source. The
    // same instance also goes into viewHistoryLayout for unbind.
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
    // Like history, the timefollow layout must be a RelativeLayout here because castView checks
    // the field type after the untyped lookup.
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
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    // Fields from here on use the d7 ids. The power TextViews run from 9 down to 1, with one
    // lookup each.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.d7_relativelayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mPower9 = Utils.findRequiredViewAsType(source, R.id.d7_second_power_9, "field 'mPower9'", TextView.class);
    target.mPower8 = Utils.findRequiredViewAsType(source, R.id.d7_second_power_8, "field 'mPower8'", TextView.class);
    target.mPower7 = Utils.findRequiredViewAsType(source, R.id.d7_second_power_7, "field 'mPower7'", TextView.class);
    target.mPower6 = Utils.findRequiredViewAsType(source, R.id.d7_second_power_6, "field 'mPower6'", TextView.class);
    target.mPower5 = Utils.findRequiredViewAsType(source, R.id.d7_second_power_5, "field 'mPower5'", TextView.class);
    target.mPower4 = Utils.findRequiredViewAsType(source, R.id.d7_second_power_4, "field 'mPower4'", TextView.class);
    target.mPower3 = Utils.findRequiredViewAsType(source, R.id.d7_second_power_3, "field 'mPower3'", TextView.class);
    target.mPower2 = Utils.findRequiredViewAsType(source, R.id.d7_second_power_2, "field 'mPower2'", TextView.class);
    target.mPower1 = Utils.findRequiredViewAsType(source, R.id.d7_second_power_1, "field 'mPower1'", TextView.class);
    target.mDaykmValue = Utils.findRequiredViewAsType(source, R.id.d7_daykm_value, "field 'mDaykmValue'", TextView.class);
    target.mHistorykmValue = Utils.findRequiredViewAsType(source, R.id.d7_historykm_value, "field 'mHistorykmValue'", TextView.class);
    target.mWatchBg = Utils.findRequiredViewAsType(source, R.id.d7_watch_background, "field 'mWatchBg'", ImageView.class);
    // The cast targets the project's TheWatch class, so the view at this id must be of that class.
    target.mTheWatch = Utils.findRequiredViewAsType(source, R.id.d7_watch, "field 'mTheWatch'", TheWatch.class);
    target.mIncludeBg = Utils.findRequiredViewAsType(source, R.id.d7_include_background, "field 'mIncludeBg'", ImageView.class);
    // The elect layout is click-only, so its description lists just the method, no fragment field
    // receives it, and viewElectLayout is its only reference.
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
   * Releases the fragment's views and listeners exactly once. A second call throws, and overrides
   * must call this through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    Frag_Home_625 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    // Resets every fragment field the constructor assigned, in the same order, so the fragment
    // holds no views after unbind.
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
    target.mRelativeLayout = null;
    target.mPower9 = null;
    target.mPower8 = null;
    target.mPower7 = null;
    target.mPower6 = null;
    target.mPower5 = null;
    target.mPower4 = null;
    target.mPower3 = null;
    target.mPower2 = null;
    target.mPower1 = null;
    target.mDaykmValue = null;
    target.mHistorykmValue = null;
    target.mWatchBg = null;
    target.mTheWatch = null;
    target.mIncludeBg = null;

    // Detaching each listener breaks the link from the view to the fragment that the listener
    // captures, and nulling the field then releases the view. These calls rely on the constructor
    // having assigned all six fields.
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

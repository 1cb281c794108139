/*
 * Binds the views of an inflated layout into fields of a Frag_Home_618_and_628 target, and routes
 * clicks on six of those views to the target's single onClick method. The constructor looks up
 * each view by id, checks its class, and stores it in the target. The six clickable views are also
 * kept in private fields here, so that unbind can still reach them after the target's fields are
 * cleared. The intended order is to construct this once on the UI thread with the layout root,
 * then call unbind exactly once when those views go away. A second unbind call throws.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.TheWatch;

/**
 * Implements Butter Knife's Unbinder, so the owner can hold this object and release every binding
 * through one unbind call.
 */
public class Frag_Home_618_and_628_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value is what unbind checks to detect that
   * the bindings were already cleared.
   */
  private Frag_Home_618_and_628 target;

  /**
   * Private copy of the lock button. unbind nulls the target's field first and then uses this copy
   * to detach the click listener.
   */
  private View lockButtonView;

  /**
   * Same role as lockButtonView, for the start button's listener.
   */
  private View startButtonView;

  /**
   * Same role as lockButtonView, for the remote-brake button's listener.
   */
  private View remoteBrakeButtonView;

  /**
   * Clickable RelativeLayout kept for listener removal. Unlike the buttons above, this is a whole
   * layout acting as a click target.
   */
  private View electLayoutView;

  /**
   * Clickable history layout, kept only so unbind can clear its listener.
   */
  private View historyLayoutView;

  /**
   * Clickable time-follow layout, kept only so unbind can clear its listener.
   */
  private View timeFollowLayoutView;

  /**
   * source must be the inflated root that contains every id below. Any missing id or wrong view
   * class throws partway through, which leaves the target with only the fields assigned before
   * that point.
   */
  @UiThread
  public Frag_Home_618_and_628_ViewBinding(final Frag_Home_618_and_628 target, View source) {
    this.target = target;

    // Reused holder for the clickable views. Each one is looked up once and then stored in three
    // places: the target field, a private field, and the listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source. The
    // quoted field description is used only to build that error message.
    target.publicWatchLayoutSecondPower9 = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_power_9, "field 'publicWatchLayoutSecondPower9'", TextView.class);
    target.publicWatchLayoutSecondPower8 = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_power_8, "field 'publicWatchLayoutSecondPower8'", TextView.class);
    target.publicWatchLayoutSecondPower7 = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_power_7, "field 'publicWatchLayoutSecondPower7'", TextView.class);
    target.publicWatchLayoutSecondPower6 = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_power_6, "field 'publicWatchLayoutSecondPower6'", TextView.class);
    target.publicWatchLayoutSecondPower5 = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_power_5, "field 'publicWatchLayoutSecondPower5'", TextView.class);
    target.publicWatchLayoutSecondPower4 = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_power_4, "field 'publicWatchLayoutSecondPower4'", TextView.class);
    target.publicWatchLayoutSecondPower3 = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_power_3, "field 'publicWatchLayoutSecondPower3'", TextView.class);
    target.publicWatchLayoutSecondPower2 = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_power_2, "field 'publicWatchLayoutSecondPower2'", TextView.class);
    target.publicWatchLayoutSecondPower1 = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_power_1, "field 'publicWatchLayoutSecondPower1'", TextView.class);
    target.publicWatchLayoutSecondImageviewPower = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_imageview_power, "field 'publicWatchLayoutSecondImageviewPower'", ImageView.class);
    target.publicWatchLayoutSecondDaykm = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_daykm, "field 'publicWatchLayoutSecondDaykm'", TextView.class);
    target.publicWatchDaykmValue = Utils.findRequiredViewAsType(source, R.id.public_watch_daykm_value, "field 'publicWatchDaykmValue'", TextView.class);
    target.publicWatchLayoutWatchBackground = Utils.findRequiredViewAsType(source, R.id.public_Watch_layout_watch_background, "field 'publicWatchLayoutWatchBackground'", ImageView.class);
    // The view is cast to the custom TheWatch class, so the layout must declare that class or a
    // subclass at this id, or binding fails here.
    target.publicWatch = Utils.findRequiredViewAsType(source, R.id.public_watch, "field 'publicWatch'", TheWatch.class);
    target.publicWatchLayoutWatchIncludeBackground = Utils.findRequiredViewAsType(source, R.id.public_Watch_layout_watch_include_background, "field 'publicWatchLayoutWatchIncludeBackground'", ImageView.class);
    target.publicWatchHistorykm = Utils.findRequiredViewAsType(source, R.id.public_watch_historykm, "field 'publicWatchHistorykm'", TextView.class);
    target.publicWatchHistorykmValue = Utils.findRequiredViewAsType(source, R.id.public_watch_historykm_value, "field 'publicWatchHistorykmValue'", TextView.class);
    target.publicWatchLayoutSecondRelativelayoutRelativelayout = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_relativelayout_relativelayout, "field 'publicWatchLayoutSecondRelativelayoutRelativelayout'", RelativeLayout.class);
    target.publicWatchLayoutSecondRelativelayout = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_relativelayout, "field 'publicWatchLayoutSecondRelativelayout'", RelativeLayout.class);
    target.fragHome618TextviewLock = Utils.findRequiredViewAsType(source, R.id.frag_home_618_textview_lock, "field 'fragHome618TextviewLock'", TextView.class);
    target.fragHome618TextviewShache = Utils.findRequiredViewAsType(source, R.id.frag_home_618_textview_shache, "field 'fragHome618TextviewShache'", TextView.class);
    target.fragHome618TextviewQidong = Utils.findRequiredViewAsType(source, R.id.frag_home_618_textview_qidong, "field 'fragHome618TextviewQidong'", TextView.class);
    target.fragHome618TextviewModel = Utils.findRequiredViewAsType(source, R.id.frag_home_618_textview_model, "field 'fragHome618TextviewModel'", TextView.class);
    target.fragHome618TextviewPower = Utils.findRequiredViewAsType(source, R.id.frag_home_618_textview_power, "field 'fragHome618TextviewPower'", TextView.class);
    target.fragHome618TextviewElect = Utils.findRequiredViewAsType(source, R.id.frag_home_618_textview_elect, "field 'fragHome618TextviewElect'", TextView.class);
    // Clickable views use a two-step lookup: find the raw View, then cast it. The raw View is what
    // gets the listener and is saved for unbind, while the cast copy goes into the target.
    view = Utils.findRequiredView(source, R.id.frag_home_618_imagebutton_lock, "field 'fragHome618ImagebuttonLock' and method 'onClick'");
    target.fragHome618ImagebuttonLock = Utils.castView(view, R.id.frag_home_618_imagebutton_lock, "field 'fragHome618ImagebuttonLock'", ImageButton.class);
    // Saved here because unbind sets target.fragHome618ImagebuttonLock to null before it removes
    // the listener.
    lockButtonView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click is
    // still pending on the main thread. A fast double tap therefore runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners forward to the same target.onClick with the tapped view. The target
        // has to tell them apart, for example by the view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_618_imagebutton_start, "field 'fragHome618ImagebuttonStart' and method 'onClick'");
    target.fragHome618ImagebuttonStart = Utils.castView(view, R.id.frag_home_618_imagebutton_start, "field 'fragHome618ImagebuttonStart'", ImageButton.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound the same way as the lock and start buttons: a field plus an onClick route, with the
    // raw view kept for unbind.
    view = Utils.findRequiredView(source, R.id.frag_home_618_imagebutton_yuanchengshache, "field 'fragHome618ImagebuttonYuanchengshache' and method 'onClick'");
    target.fragHome618ImagebuttonYuanchengshache = Utils.castView(view, R.id.frag_home_618_imagebutton_yuanchengshache, "field 'fragHome618ImagebuttonYuanchengshache'", ImageButton.class);
    remoteBrakeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fragHome618TextviewLockStatus = Utils.findRequiredViewAsType(source, R.id.frag_home_618_textview_lock_status, "field 'fragHome618TextviewLockStatus'", TextView.class);
    target.fragHome618TextviewStartStatus = Utils.findRequiredViewAsType(source, R.id.frag_home_618_textview_start_status, "field 'fragHome618TextviewStartStatus'", TextView.class);
    target.fragHome618TextviewShacheStatus = Utils.findRequiredViewAsType(source, R.id.frag_home_618_textview_shache_status, "field 'fragHome618TextviewShacheStatus'", TextView.class);
    target.fragHomeDivider = Utils.findRequiredViewAsType(source, R.id.frag_home_divider, "field 'fragHomeDivider'", ImageView.class);
    target.fragHomeIconLocation = Utils.findRequiredViewAsType(source, R.id.frag_home_icon_location, "field 'fragHomeIconLocation'", ImageView.class);
    // A RelativeLayout is made clickable here, so a tap anywhere inside its bounds reaches
    // target.onClick, not only a tap on a button.
    view = Utils.findRequiredView(source, R.id.public_watch_bottom_elect_layout, "field 'publicWatchBottomElectLayout' and method 'onClick'");
    target.publicWatchBottomElectLayout = Utils.castView(view, R.id.public_watch_bottom_elect_layout, "field 'publicWatchBottomElectLayout'", RelativeLayout.class);
    electLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fragHomeIconHistory = Utils.findRequiredViewAsType(source, R.id.frag_home_icon_history, "field 'fragHomeIconHistory'", ImageView.class);
    // Bound like the elect layout. A tap anywhere in this RelativeLayout is forwarded to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.public_watch_bottom_history_layout, "field 'publicWatchBottomHistoryLayout' and method 'onClick'");
    target.publicWatchBottomHistoryLayout = Utils.castView(view, R.id.public_watch_bottom_history_layout, "field 'publicWatchBottomHistoryLayout'", RelativeLayout.class);
    historyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fragHomeIconFollow = Utils.findRequiredViewAsType(source, R.id.frag_home_icon_follow, "field 'fragHomeIconFollow'", ImageView.class);
    // The third clickable layout, wired the same way. It is the last view saved for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.public_watch_bottom_timefollow_layout, "field 'publicWatchBottomTimefollowLayout' and method 'onClick'");
    target.publicWatchBottomTimefollowLayout = Utils.castView(view, R.id.public_watch_bottom_timefollow_layout, "field 'publicWatchBottomTimefollowLayout'", RelativeLayout.class);
    timeFollowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound and cast as a LinearLayout. The layout element at this id must therefore be a
    // LinearLayout or a subclass of it.
    target.fragHome618Relativelayout = Utils.findRequiredViewAsType(source, R.id.frag_home_618_relativelayout, "field 'fragHome618Relativelayout'", LinearLayout.class);
    target.fragHome618LinearlayoutStatusInclude = Utils.findRequiredViewAsType(source, R.id.frag_home_618_linearlayout_status_include, "field 'fragHome618LinearlayoutStatusInclude'", LinearLayout.class);
    target.fragHome618RelativelayoutStatus = Utils.findRequiredViewAsType(source, R.id.frag_home_618_relativelayout_status, "field 'fragHome618RelativelayoutStatus'", RelativeLayout.class);
    target.fragHome618LightCar = Utils.findRequiredViewAsType(source, R.id.frag_home_618_light_car, "field 'fragHome618LightCar'", ImageView.class);
    // Two refresh containers from different libraries are bound to the target. The support
    // SwipeRefreshLayout is bound here, and SwipyRefreshLayout on the next line.
    target.fragHome618Swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.frag_home_618_swiperefreshlayout, "field 'fragHome618Swiperefreshlayout'", SwipeRefreshLayout.class);
    target.fragHome616LoadingRefreshlayout = Utils.findRequiredViewAsType(source, R.id.frag_home_616_loading_refreshlayout, "field 'fragHome616LoadingRefreshlayout'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is nulled, so the target's fields can still be cleared
    // below.
    Frag_Home_618_and_628 target = this.target;
    // Guards against a second unbind. After the first call target is null, so any repeat call
    // throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, this unbinder is already
    // marked as used.
    this.target = null;

    // Nulling every bound field drops the target's references to this view hierarchy. Target code
    // that reads these fields after unbind gets null.
    target.publicWatchLayoutSecondPower9 = null;
    target.publicWatchLayoutSecondPower8 = null;
    target.publicWatchLayoutSecondPower7 = null;
    target.publicWatchLayoutSecondPower6 = null;
    target.publicWatchLayoutSecondPower5 = null;
    target.publicWatchLayoutSecondPower4 = null;
    target.publicWatchLayoutSecondPower3 = null;
    target.publicWatchLayoutSecondPower2 = null;
    target.publicWatchLayoutSecondPower1 = null;
    target.publicWatchLayoutSecondImageviewPower = null;
    target.publicWatchLayoutSecondDaykm = null;
    target.publicWatchDaykmValue = null;
    target.publicWatchLayoutWatchBackground = null;
    target.publicWatch = null;
    target.publicWatchLayoutWatchIncludeBackground = null;
    target.publicWatchHistorykm = null;
    target.publicWatchHistorykmValue = null;
    target.publicWatchLayoutSecondRelativelayoutRelativelayout = null;
    target.publicWatchLayoutSecondRelativelayout = null;
    target.fragHome618TextviewLock = null;
    target.fragHome618TextviewShache = null;
    target.fragHome618TextviewQidong = null;
    target.fragHome618TextviewModel = null;
    target.fragHome618TextviewPower = null;
    target.fragHome618TextviewElect = null;
    target.fragHome618ImagebuttonLock = null;
    target.fragHome618ImagebuttonStart = null;
    target.fragHome618ImagebuttonYuanchengshache = null;
    target.fragHome618TextviewLockStatus = null;
    target.fragHome618TextviewStartStatus = null;
    target.fragHome618TextviewShacheStatus = null;
    target.fragHomeDivider = null;
    target.fragHomeIconLocation = null;
    target.publicWatchBottomElectLayout = null;
    target.fragHomeIconHistory = null;
    target.publicWatchBottomHistoryLayout = null;
    target.fragHomeIconFollow = null;
    target.publicWatchBottomTimefollowLayout = null;
    target.fragHome618Relativelayout = null;
    target.fragHome618LinearlayoutStatusInclude = null;
    target.fragHome618RelativelayoutStatus = null;
    target.fragHome618LightCar = null;
    target.fragHome618Swiperefreshlayout = null;
    target.fragHome616LoadingRefreshlayout = null;

    // Each clickable view still holds an anonymous listener that refers to the target. Setting the
    // listener to null breaks that link; the private copy is then dropped.
    lockButtonView.setOnClickListener(null);
    lockButtonView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    remoteBrakeButtonView.setOnClickListener(null);
    remoteBrakeButtonView = null;
    electLayoutView.setOnClickListener(null);
    electLayoutView = null;
    historyLayoutView.setOnClickListener(null);
    historyLayoutView = null;
    // The last of the six listener removals. Once it runs, none of the views bound here still
    // reaches target.onClick.
    timeFollowLayoutView.setOnClickListener(null);
    timeFollowLayoutView = null;
  }
}

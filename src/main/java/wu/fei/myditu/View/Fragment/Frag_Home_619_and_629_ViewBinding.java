/*
 * Binds the views of a Frag_Home_619_and_629 layout onto the fragment's fields, routes six
 * clickable views to its onClick method, and undoes both in unbind. The constructor looks up each
 * view in source by resource id. It fails with an IllegalStateException that names the field when
 * an id is absent or the view has the wrong type. The six click sources are also kept in this
 * binding's own fields, because three of them have no field on the fragment and unbind needs all
 * six to detach their listeners. The constructor runs first, and unbind may succeed only once per
 * binding.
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

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.TheWatch;

public class Frag_Home_619_and_629_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, so a null here marks a
   * binding that has already been released.
   */
  private Frag_Home_619_and_629 target;

  /**
   * Click sources are held here so that unbind can remove their listeners. The lock, unlock and
   * find-car buttons also land on fragment fields, but the elect, history and timefollow layouts
   * are reachable only through these fields.
   */
  private View viewTimefollowLayout;

  private View viewImagebuttonLock;

  private View viewImagebuttonUnlock;

  private View viewImagebuttonFindcar;

  private View viewElectLayout;

  private View viewHistoryLayout;

  /**
   * Runs on the main thread with source being the inflated root that contains every id below. The
   * target parameter is final so that each anonymous listener can capture it. Lookups run top to
   * bottom, so a missing id stops binding at that point, with the earlier fragment fields already
   * assigned.
   */
  @UiThread
  public Frag_Home_619_and_629_ViewBinding(final Frag_Home_619_and_629 target, View source) {
    this.target = target;

    // A reused holder for each view that needs a listener, whether or not it also gets a fragment
    // field.
    View view;
    // The nine second-power TextViews are bound from 9 down to 1, and each lookup also checks that
    // the view really is a TextView.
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
    target.publicWatchDaykmValue = Utils.findRequiredViewAsType(source, R.id.public_watch_daykm_value, "field 'publicWatchDaykmValue'", TextView.class);
    target.publicWatchLayoutWatchBackground = Utils.findRequiredViewAsType(source, R.id.public_Watch_layout_watch_background, "field 'publicWatchLayoutWatchBackground'", ImageView.class);
    // The lookup casts to the project's TheWatch class, so the layout must place that class at
    // this id.
    target.publicWatch = Utils.findRequiredViewAsType(source, R.id.public_watch, "field 'publicWatch'", TheWatch.class);
    target.publicWatchLayoutWatchIncludeBackground = Utils.findRequiredViewAsType(source, R.id.public_Watch_layout_watch_include_background, "field 'publicWatchLayoutWatchIncludeBackground'", ImageView.class);
    target.publicWatchHistorykmValue = Utils.findRequiredViewAsType(source, R.id.public_watch_historykm_value, "field 'publicWatchHistorykmValue'", TextView.class);
    target.publicWatchLayoutSecondRelativelayoutRelativelayout = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_relativelayout_relativelayout, "field 'publicWatchLayoutSecondRelativelayoutRelativelayout'", RelativeLayout.class);
    target.publicWatchLayoutSecondRelativelayout = Utils.findRequiredViewAsType(source, R.id.public_watch_layout_second_relativelayout, "field 'publicWatchLayoutSecondRelativelayout'", RelativeLayout.class);
    target.fragHome619lightCar = Utils.findRequiredViewAsType(source, R.id.frag_home_619light_car, "field 'fragHome619lightCar'", ImageView.class);
    target.fragHome619TextviewLock = Utils.findRequiredViewAsType(source, R.id.frag_home_619_textview_lock, "field 'fragHome619TextviewLock'", TextView.class);
    target.fragHome619TextviewModel = Utils.findRequiredViewAsType(source, R.id.frag_home_619_textview_model, "field 'fragHome619TextviewModel'", TextView.class);
    target.fragHome619TextviewPower = Utils.findRequiredViewAsType(source, R.id.frag_home_619_textview_power, "field 'fragHome619TextviewPower'", TextView.class);
    target.fragHome619TextviewElect = Utils.findRequiredViewAsType(source, R.id.frag_home_619_textview_elect, "field 'fragHome619TextviewElect'", TextView.class);
    target.fragHome619LinearlayoutStatusInclude = Utils.findRequiredViewAsType(source, R.id.frag_home_619_linearlayout_status_include, "field 'fragHome619LinearlayoutStatusInclude'", LinearLayout.class);
    target.fragHome619RelativelayoutStatus = Utils.findRequiredViewAsType(source, R.id.frag_home_619_relativelayout_status, "field 'fragHome619RelativelayoutStatus'", RelativeLayout.class);
    // The view is found untyped first because the same instance also gets a listener. The
    // description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.frag_home_619_imagebutton_lock, "field 'fragHome619ImagebuttonLock' and method 'onClick'");
    // castView checks the type separately, so a plain ImageView at this id would fail here even
    // though the lookup above succeeded.
    target.fragHome619ImagebuttonLock = Utils.castView(view, R.id.frag_home_619_imagebutton_lock, "field 'fragHome619ImagebuttonLock'", ImageButton.class);
    viewImagebuttonLock = view;
    // The debouncing listener drops a repeated click that arrives before its pending re-enable
    // runs and passes the rest to doClick. Every click source in this binding forwards to the same
    // onClick, so the view passed in is the only thing that tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_619_imagebutton_unlock, "field 'fragHome619ImagebuttonUnlock' and method 'onClick'");
    target.fragHome619ImagebuttonUnlock = Utils.castView(view, R.id.frag_home_619_imagebutton_unlock, "field 'fragHome619ImagebuttonUnlock'", ImageButton.class);
    viewImagebuttonUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_619_imagebutton_findcar, "field 'fragHome619ImagebuttonFindcar' and method 'onClick'");
    target.fragHome619ImagebuttonFindcar = Utils.castView(view, R.id.frag_home_619_imagebutton_findcar, "field 'fragHome619ImagebuttonFindcar'", ImageButton.class);
    viewImagebuttonFindcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragHomeDivider = Utils.findRequiredViewAsType(source, R.id.frag_home_divider, "field 'fragHomeDivider'", ImageView.class);
    // The cast here is to LinearLayout, so the view at this id must be a LinearLayout or a
    // subclass of it.
    target.fragHome619Relativelayout = Utils.findRequiredViewAsType(source, R.id.frag_home_619_relativelayout, "field 'fragHome619Relativelayout'", LinearLayout.class);
    target.fragHome619Swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.frag_home_619_swiperefreshlayout, "field 'fragHome619Swiperefreshlayout'", SwipeRefreshLayout.class);
    // Listener-only binding: no fragment field receives this layout, so the description mentions
    // only the method and the view survives solely in viewElectLayout.
    view = Utils.findRequiredView(source, R.id.public_watch_bottom_elect_layout, "method 'onClick'");
    viewElectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_watch_bottom_history_layout, "method 'onClick'");
    viewHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_watch_bottom_timefollow_layout, "method 'onClick'");
    viewTimefollowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor set. Subclasses that override this must call it through
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    Frag_Home_619_and_629 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work means the guard above rejects any later call with
    // "Bindings already cleared."
    this.target = null;

    // Nulls every view field the constructor assigned, so the fragment stops holding these views
    // once the binding is released.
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
    target.publicWatchDaykmValue = null;
    target.publicWatchLayoutWatchBackground = null;
    target.publicWatch = null;
    target.publicWatchLayoutWatchIncludeBackground = null;
    target.publicWatchHistorykmValue = null;
    target.publicWatchLayoutSecondRelativelayoutRelativelayout = null;
    target.publicWatchLayoutSecondRelativelayout = null;
    target.fragHome619lightCar = null;
    target.fragHome619TextviewLock = null;
    target.fragHome619TextviewModel = null;
    target.fragHome619TextviewPower = null;
    target.fragHome619TextviewElect = null;
    target.fragHome619LinearlayoutStatusInclude = null;
    target.fragHome619RelativelayoutStatus = null;
    target.fragHome619ImagebuttonLock = null;
    target.fragHome619ImagebuttonUnlock = null;
    target.fragHome619ImagebuttonFindcar = null;
    target.fragHomeDivider = null;
    target.fragHome619Relativelayout = null;
    target.fragHome619Swiperefreshlayout = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the fragment, and nulling the field then releases the view itself. These calls need the
    // constructor to have finished, since a field it never reached would still be null here.
    viewImagebuttonLock.setOnClickListener(null);
    viewImagebuttonLock = null;
    viewImagebuttonUnlock.setOnClickListener(null);
    viewImagebuttonUnlock = null;
    viewImagebuttonFindcar.setOnClickListener(null);
    viewImagebuttonFindcar = null;
    viewElectLayout.setOnClickListener(null);
    viewElectLayout = null;
    viewHistoryLayout.setOnClickListener(null);
    viewHistoryLayout = null;
    viewTimefollowLayout.setOnClickListener(null);
    viewTimefollowLayout = null;
  }
}

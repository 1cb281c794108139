/*
 * Connects the views of the Act_Powerelect layout to the activity's fields and wires six of them
 * to one click handler. The constructor looks up each view by id and throws if one is missing or
 * has the wrong type, so the layout must contain all of them. Each clickable view is also kept in
 * this object, so that unbind() can remove its listener after the activity's fields are nulled.
 * unbind() may be called only once.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

/**
 * Binds the views of Act_Powerelect into its fields and forwards the clicks of the back button,
 * the start/stop buttons and the map-type controls to its onClick(View).
 */
public class Act_Powerelect_ViewBinding implements Unbinder {
  private Act_Powerelect target;
  /**
   * There is one field per clicked view, held here because the matching activity fields are
   * cleared before the listeners are removed in unbind().
   */
  private View view_public_toolbar_relativelayout_back;
  private View view_act_elect_start_button_layout;
  private View view_act_elect_stop_button_layout;
  private View view_act_powerelect_normal;
  private View view_act_powerelect_weixing;
  private View view_act_elect_changimage;

  @UiThread
  public Act_Powerelect_ViewBinding(Act_Powerelect target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Powerelect_ViewBinding(final Act_Powerelect target, View source) {
    // Kept so unbind() can reach the activity and can detect a second call.
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    // castView throws if the view found is not a RelativeLayout, before any listener is attached.
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    view_public_toolbar_relativelayout_back = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so the activity must tell
        // the buttons apart by the view's id.
        target.onClick(p0);
      }
    });
    // None of these lookups depends on another, so their order only decides which missing id is
    // reported first.
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    // This and the other views without a click method get only a field, and no listener.
    target.actElectTextureMapView = Utils.findRequiredViewAsType(source, R.id.act_elect_TextureMapView, "field 'actElectTextureMapView'", TextureMapView.class);
    target.actPowerelectDoubleclicktips = Utils.findRequiredViewAsType(source, R.id.act_powerelect_doubleclicktips, "field 'actPowerelectDoubleclicktips'", TextView.class);
    target.actElectStartTextview = Utils.findRequiredViewAsType(source, R.id.act_elect_start_textview, "field 'actElectStartTextview'", TextView.class);
    // Follows the same pattern as the back button: a required lookup, a typed cast, the view kept
    // for unbind, then the click listener.
    view = Utils.findRequiredView(source, R.id.act_elect_start_button_layout, "field 'actElectStartButtonLayout' and method 'onClick'");
    target.actElectStartButtonLayout = Utils.castView(view, R.id.act_elect_start_button_layout, "field 'actElectStartButtonLayout'", RelativeLayout.class);
    view_act_elect_start_button_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actElectStopTextview = Utils.findRequiredViewAsType(source, R.id.act_elect_stop_textview, "field 'actElectStopTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_elect_stop_button_layout, "field 'actElectStopButtonLayout' and method 'onClick'");
    target.actElectStopButtonLayout = Utils.castView(view, R.id.act_elect_stop_button_layout, "field 'actElectStopButtonLayout'", RelativeLayout.class);
    view_act_elect_stop_button_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actElectSeekbar = Utils.findRequiredViewAsType(source, R.id.act_elect_seekbar, "field 'actElectSeekbar'", SeekBar.class);
    target.actPowerelectTextviewElectsize = Utils.findRequiredViewAsType(source, R.id.act_powerelect_textview_electsize, "field 'actPowerelectTextviewElectsize'", TextView.class);
    target.actPowerelectOpened = Utils.findRequiredViewAsType(source, R.id.act_powerelect_opened, "field 'actPowerelectOpened'", TextView.class);
    target.actPowerelectTop = Utils.findRequiredViewAsType(source, R.id.act_powerelect_top, "field 'actPowerelectTop'", ImageView.class);
    target.actPowerelectBottom = Utils.findRequiredViewAsType(source, R.id.act_powerelect_bottom, "field 'actPowerelectBottom'", ImageView.class);
    target.actPowerelectLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_powerelect_linearlayout, "field 'actPowerelectLinearlayout'", LinearLayout.class);
    // The two map-type image views each get their own listener, but both go to the same onClick.
    view = Utils.findRequiredView(source, R.id.act_powerelect_normal, "field 'actPowerelectNormal' and method 'onClick'");
    target.actPowerelectNormal = Utils.castView(view, R.id.act_powerelect_normal, "field 'actPowerelectNormal'", ImageView.class);
    view_act_powerelect_normal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_powerelect_weixing, "field 'actPowerelectWeixing' and method 'onClick'");
    target.actPowerelectWeixing = Utils.castView(view, R.id.act_powerelect_weixing, "field 'actPowerelectWeixing'", ImageView.class);
    view_act_powerelect_weixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actPowerelectRelativelayout = Utils.findRequiredViewAsType(source, R.id.act_powerelect_relativelayout, "field 'actPowerelectRelativelayout'", RelativeLayout.class);
    // This is the last clickable view, and its listener is the sixth, matching the six listener
    // fields cleared in unbind().
    view = Utils.findRequiredView(source, R.id.act_elect_changimage, "field 'actElectChangimage' and method 'onClick'");
    target.actElectChangimage = Utils.castView(view, R.id.act_elect_changimage, "field 'actElectChangimage'", ImageView.class);
    view_act_elect_changimage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Powerelect target = this.target;
    // A second call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected with it, and code that reads these
    // fields after unbind() gets null.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewDivider = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.actElectTextureMapView = null;
    target.actPowerelectDoubleclicktips = null;
    target.actElectStartTextview = null;
    target.actElectStartButtonLayout = null;
    target.actElectStopTextview = null;
    target.actElectStopButtonLayout = null;
    target.actElectSeekbar = null;
    target.actPowerelectTextviewElectsize = null;
    target.actPowerelectOpened = null;
    target.actPowerelectTop = null;
    target.actPowerelectBottom = null;
    target.actPowerelectLinearlayout = null;
    target.actPowerelectNormal = null;
    target.actPowerelectWeixing = null;
    target.actPowerelectRelativelayout = null;
    target.actElectChangimage = null;

    // Removing each listener drops its reference to the activity, since every anonymous listener
    // above captures target.
    view_public_toolbar_relativelayout_back.setOnClickListener(null);
    view_public_toolbar_relativelayout_back = null;
    view_act_elect_start_button_layout.setOnClickListener(null);
    view_act_elect_start_button_layout = null;
    view_act_elect_stop_button_layout.setOnClickListener(null);
    view_act_elect_stop_button_layout = null;
    view_act_powerelect_normal.setOnClickListener(null);
    view_act_powerelect_normal = null;
    view_act_powerelect_weixing.setOnClickListener(null);
    view_act_powerelect_weixing = null;
    view_act_elect_changimage.setOnClickListener(null);
    view_act_elect_changimage = null;
  }
}

/*
 * Binds the views of an Act_HistorySearch layout to the activity's fields and sends clicks on nine
 * of those views to the activity's single onClick(View) handler. unbind undoes all of this. The
 * constructor finds each view by resource id under a root view and casts it to the field's type.
 * Each clickable view is also kept in its own view-prefixed field so unbind can detach its
 * listener later. Construct only after the layout is set, and call unbind only once per instance;
 * after that the activity's view fields are null.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.TextureMapView;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

/**
 * Holds the activity and the clickable views from construction until unbind, and uses target to
 * record whether unbind has already run.
 */
public class Act_HistorySearch_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so null means the bindings are already gone.
   */
  private Act_HistorySearch target;

  /**
   * Each view-prefixed field keeps one clickable view so unbind can remove the listener it was
   * given. All nine are non-null from the end of the constructor until unbind.
   */
  private View view2131689709;

  private View view2131689824;

  private View view2131689828;

  private View view2131689831;

  private View view2131689832;

  private View view2131689833;

  private View view2131689825;

  private View view2131689827;

  private View view2131689829;

  /**
   * Searches from the activity window's decor view, so it must run after the content view has been
   * set or the required lookups fail.
   */
  @UiThread
  public Act_HistorySearch_ViewBinding(Act_HistorySearch target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a required view is missing from source or has the wrong class, ButterKnife throws
   * IllegalStateException naming the field given in the description string. Fields assigned before
   * the failing lookup stay assigned.
   */
  @UiThread
  public Act_HistorySearch_ViewBinding(final Act_HistorySearch target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // A clickable view is first found as a plain View so the same object can be stored for unbind
    // and also cast for the activity's field.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    view2131689709 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled. It then passes the clicked view to onClick, which can tell the nine views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actHistoryDate = Utils.findRequiredViewAsType(source, R.id.act_history_date, "field 'actHistoryDate'", TextView.class);
    target.actHistoryTime = Utils.findRequiredViewAsType(source, R.id.act_history_time, "field 'actHistoryTime'", TextView.class);
    // The date choice button goes to the same onClick handler as the back area, so the handler
    // must check the view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.act_history_date_choice, "field 'actHistoryDateChoice' and method 'onClick'");
    target.actHistoryDateChoice = Utils.castView(view, R.id.act_history_date_choice, "field 'actHistoryDateChoice'", Button.class);
    view2131689824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actHistorysearchLayoutLayout = Utils.findRequiredViewAsType(source, R.id.act_historysearch_layout_layout, "field 'actHistorysearchLayoutLayout'", RelativeLayout.class);
    target.actHistoryTextureMapView = Utils.findRequiredViewAsType(source, R.id.act_history_TextureMapView, "field 'actHistoryTextureMapView'", TextureMapView.class);
    target.actHistorySeekbar = Utils.findRequiredViewAsType(source, R.id.act_history_seekbar, "field 'actHistorySeekbar'", SeekBar.class);
    target.actHistorysearchLayout = Utils.findRequiredViewAsType(source, R.id.act_historysearch_layout, "field 'actHistorysearchLayout'", LinearLayout.class);
    // The three playback buttons below are wired the same way, each with its own stored view and
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.act_history_quick_back, "field 'actHistoryQuickBack' and method 'onClick'");
    target.actHistoryQuickBack = Utils.castView(view, R.id.act_history_quick_back, "field 'actHistoryQuickBack'", ImageButton.class);
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_history_play, "field 'actHistoryPlay' and method 'onClick'");
    target.actHistoryPlay = Utils.castView(view, R.id.act_history_play, "field 'actHistoryPlay'", ImageButton.class);
    view2131689832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_history_quick_go, "field 'actHistoryQuickGo' and method 'onClick'");
    target.actHistoryQuickGo = Utils.castView(view, R.id.act_history_quick_go, "field 'actHistoryQuickGo'", ImageButton.class);
    view2131689833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actHistorysearchLa = Utils.findRequiredViewAsType(source, R.id.act_historysearch_la, "field 'actHistorysearchLa'", LinearLayout.class);
    target.actHistoryRelativelayoutBottom = Utils.findRequiredViewAsType(source, R.id.act_history_relativelayout_bottom, "field 'actHistoryRelativelayoutBottom'", RelativeLayout.class);
    target.panorama = Utils.findRequiredViewAsType(source, R.id.act_history_panorama, "field 'panorama'", PanoramaView.class);
    target.actHistoryRelativelayout = Utils.findRequiredViewAsType(source, R.id.act_history_relativelayout, "field 'actHistoryRelativelayout'", RelativeLayout.class);
    // This id uses a different activity's naming but is still a required lookup under this root,
    // so the history layout must contain it.
    view = Utils.findRequiredView(source, R.id.act_reallytimefollow_changemaptype, "field 'actReallytimefollowChangemaptype' and method 'onClick'");
    target.actReallytimefollowChangemaptype = Utils.castView(view, R.id.act_reallytimefollow_changemaptype, "field 'actReallytimefollowChangemaptype'", ImageButton.class);
    view2131689825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ImageViews are clickable too and get the same debounced forwarding to onClick as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.act_history_normal, "field 'actHistoryNormal' and method 'onClick'");
    target.actHistoryNormal = Utils.castView(view, R.id.act_history_normal, "field 'actHistoryNormal'", ImageView.class);
    view2131689827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_history_weixing, "field 'actHistoryWeixing' and method 'onClick'");
    target.actHistoryWeixing = Utils.castView(view, R.id.act_history_weixing, "field 'actHistoryWeixing'", ImageView.class);
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_history_jiejing, "field 'actHistoryJiejing' and method 'onClick'");
    target.actHistoryJiejing = Utils.castView(view, R.id.act_history_jiejing, "field 'actHistoryJiejing'", ImageView.class);
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only get assigned, with no listener, so unbind just sets them to null.
    target.actHistoryChoiceRelativelayout = Utils.findRequiredViewAsType(source, R.id.act_history_choice_relativelayout, "field 'actHistoryChoiceRelativelayout'", RelativeLayout.class);
    target.actHistoryFramelayout = Utils.findRequiredViewAsType(source, R.id.act_history_framelayout, "field 'actHistoryFramelayout'", FrameLayout.class);
    target.actReallytimefollowTop = Utils.findRequiredViewAsType(source, R.id.act_reallytimefollow_top, "field 'actReallytimefollowTop'", ImageView.class);
  }

  /**
   * Releases the activity's view references first and then the listeners. After that, neither the
   * stored views nor the listeners, which capture target, keep the activity reachable through this
   * object.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_HistorySearch target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the instance counts as unbound even if a later step fails.
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actHistoryDate = null;
    target.actHistoryTime = null;
    target.actHistoryDateChoice = null;
    target.actHistorysearchLayoutLayout = null;
    target.actHistoryTextureMapView = null;
    target.actHistorySeekbar = null;
    target.actHistorysearchLayout = null;
    target.actHistoryQuickBack = null;
    target.actHistoryPlay = null;
    target.actHistoryQuickGo = null;
    target.actHistorysearchLa = null;
    target.actHistoryRelativelayoutBottom = null;
    target.panorama = null;
    target.actHistoryRelativelayout = null;
    target.actReallytimefollowChangemaptype = null;
    target.actHistoryNormal = null;
    target.actHistoryWeixing = null;
    target.actHistoryJiejing = null;
    target.actHistoryChoiceRelativelayout = null;
    target.actHistoryFramelayout = null;
    target.actReallytimefollowTop = null;

    // Each anonymous listener captured target, so detaching it stops a click that comes after
    // unbind from calling into the activity.
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
    view2131689833.setOnClickListener(null);
    view2131689833 = null;
    view2131689825.setOnClickListener(null);
    view2131689825 = null;
    view2131689827.setOnClickListener(null);
    view2131689827 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
  }
}

/*
 * Wires Act_ReallyTimeFollow to its layout for ButterKnife: it looks up every @BindView id in a
 * source view, stores the typed result in the activity's fields, and attaches click listeners that
 * forward to the activity's onClick. The constructor does all lookups at once; unbind reverses
 * them by clearing the fields and detaching the listeners. The view fields here exist only so
 * unbind can reach the same views again.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.TextureMapView;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_ReallyTimeFollow_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private Act_ReallyTimeFollow target;

  /**
   * The six view fields each hold one clickable view whose listener unbind must remove later.
   */
  private View view2131689709;

  private View view2131689825;

  private View view2131689934;

  private View view2131689935;

  private View view2131689936;

  private View view2131689932;

  @UiThread
  public Act_ReallyTimeFollow_ViewBinding(Act_ReallyTimeFollow target) {
    // Uses the window's decor view as the search root, so every id must be found within the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ReallyTimeFollow_ViewBinding(final Act_ReallyTimeFollow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so a layout change surfaces here rather than as a later null.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    view2131689709 = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being handled, so rapid double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actReallytimefollowTextureMapView = Utils.findRequiredViewAsType(source, R.id.act_reallytimefollow_TextureMapView, "field 'actReallytimefollowTextureMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.act_reallytimefollow_changemaptype, "field 'actReallytimefollowChangemaptype' and method 'onClick'");
    target.actReallytimefollowChangemaptype = Utils.castView(view, R.id.act_reallytimefollow_changemaptype, "field 'actReallytimefollowChangemaptype'", ImageButton.class);
    view2131689825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // panorama gets no listener here; its visibility and content are driven from the activity's
    // onClick and aToJieJing.
    target.panorama = Utils.findRequiredViewAsType(source, R.id.panorama, "field 'panorama'", PanoramaView.class);
    view = Utils.findRequiredView(source, R.id.act_reallytimefollow_normal, "field 'actReallytimefollowNormal' and method 'onClick'");
    target.actReallytimefollowNormal = Utils.castView(view, R.id.act_reallytimefollow_normal, "field 'actReallytimefollowNormal'", ImageView.class);
    view2131689934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_reallytimefollow_weixing, "field 'actReallytimefollowWeixing' and method 'onClick'");
    target.actReallytimefollowWeixing = Utils.castView(view, R.id.act_reallytimefollow_weixing, "field 'actReallytimefollowWeixing'", ImageView.class);
    view2131689935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_reallytimefollow_jiejing, "field 'actReallytimefollowJiejing' and method 'onClick'");
    target.actReallytimefollowJiejing = Utils.castView(view, R.id.act_reallytimefollow_jiejing, "field 'actReallytimefollowJiejing'", ImageView.class);
    view2131689936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actReallytimefollowRelativelayout = Utils.findRequiredViewAsType(source, R.id.act_reallytimefollow_relativelayout, "field 'actReallytimefollowRelativelayout'", RelativeLayout.class);
    // The find button is looked up after the chooser panel but is wired the same way as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.act_reallytimefollow_find, "field 'actReallytimefollowFind' and method 'onClick'");
    target.actReallytimefollowFind = Utils.castView(view, R.id.act_reallytimefollow_find, "field 'actReallytimefollowFind'", ImageButton.class);
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actReallytimefollowTop = Utils.findRequiredViewAsType(source, R.id.act_reallytimefollow_top, "field 'actReallytimefollowTop'", ImageView.class);
    target.actReallytimerfollowLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_reallytimerfollow_linearlayout, "field 'actReallytimerfollowLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ReallyTimeFollow target = this.target;
    // Calling unbind a second time fails with an exception because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected after this point; the activity must
    // not touch them afterwards.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actReallytimefollowTextureMapView = null;
    target.actReallytimefollowChangemaptype = null;
    target.panorama = null;
    target.actReallytimefollowNormal = null;
    target.actReallytimefollowWeixing = null;
    target.actReallytimefollowJiejing = null;
    target.actReallytimefollowRelativelayout = null;
    target.actReallytimefollowFind = null;
    target.actReallytimefollowTop = null;
    target.actReallytimerfollowLinearlayout = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, and
    // through it to the activity.
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689825.setOnClickListener(null);
    view2131689825 = null;
    view2131689934.setOnClickListener(null);
    view2131689934 = null;
    view2131689935.setOnClickListener(null);
    view2131689935 = null;
    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
  }
}

/*
 * Binds Act_Main's view fields to views found by id under a source view and sends clicks on five
 * containers (the message frame and the four bottom-bar layouts) to the activity's single onClick.
 * The constructor runs on the UI thread once the layout is inflated. A required lookup throws if
 * its id is missing or the view has a different type. unbind undoes the work: it clears every
 * field it set on the target and removes the five listeners, and it may run only once per binding.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.MainViewPager;

/**
 * Holds the activity until unbind. A null target marks the binding as already cleared.
 */
public class Act_Main_ViewBinding implements Unbinder {
  private Act_Main target;

  /**
   * These five fields keep the raw clickable views, so unbind can still remove their listeners
   * after it has nulled the target's typed fields.
   */
  private View messageLayoutView;

  private View homeLayoutView;

  private View loveCarLayoutView;

  private View serviceLayoutView;

  private View peopleCenterLayoutView;

  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // If it isn't, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    // Assignments run in order. The first missing or mistyped id throws, which leaves earlier
    // fields assigned and later ones unset.
    this.target = target;

    // Reused as scratch for each clickable view: it is fetched once as a plain View, cast for the
    // typed field, saved for unbind, and given a listener.
    View view;
    target.actMainImageviewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.act_main_imageview_toolbar_title, "field 'actMainImageviewToolbarTitle'", ImageView.class);
    target.actMainImageviewMessageicon = Utils.findRequiredViewAsType(source, R.id.act_main_imageview_messageicon, "field 'actMainImageviewMessageicon'", ImageView.class);
    target.actMainImageviewRedpointicon = Utils.findRequiredViewAsType(source, R.id.act_main_imageview_redpointicon, "field 'actMainImageviewRedpointicon'", ImageView.class);
    // The description names both the field and onClick, so a failed lookup reports both bindings
    // that depend on this id.
    view = Utils.findRequiredView(source, R.id.act_main_framelayout_messagelayout, "field 'actMainFramelayoutMessagelayout' and method 'onClick'");
    target.actMainFramelayoutMessagelayout = Utils.castView(view, R.id.act_main_framelayout_messagelayout, "field 'actMainFramelayoutMessagelayout'", FrameLayout.class);
    messageLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, then passes the view
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five containers share this one onClick, so the activity has to tell them apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.actMainToolbar = Utils.findRequiredViewAsType(source, R.id.act_main_toolbar, "field 'actMainToolbar'", AutoToolbar.class);
    target.actPublicBottomImageviewIconHome = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_imageview_icon_home, "field 'actPublicBottomImageviewIconHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_public_bottom_relativelayout_home_layout, "field 'actPublicBottomRelativelayoutHomeLayout' and method 'onClick'");
    target.actPublicBottomRelativelayoutHomeLayout = Utils.castView(view, R.id.act_public_bottom_relativelayout_home_layout, "field 'actPublicBottomRelativelayoutHomeLayout'", RelativeLayout.class);
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.actPublicBottomImageviewIconLovecar = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_imageview_icon_lovecar, "field 'actPublicBottomImageviewIconLovecar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_public_bottom_relativelayout_lovecar_layout, "field 'actPublicBottomRelativelayoutLovecarLayout' and method 'onClick'");
    target.actPublicBottomRelativelayoutLovecarLayout = Utils.castView(view, R.id.act_public_bottom_relativelayout_lovecar_layout, "field 'actPublicBottomRelativelayoutLovecarLayout'", RelativeLayout.class);
    loveCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.actPublicBottomImageviewIconService = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_imageview_icon_service, "field 'actPublicBottomImageviewIconService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_public_bottom_relativelayout_service_layout, "field 'actPublicBottomRelativelayoutServiceLayout' and method 'onClick'");
    target.actPublicBottomRelativelayoutServiceLayout = Utils.castView(view, R.id.act_public_bottom_relativelayout_service_layout, "field 'actPublicBottomRelativelayoutServiceLayout'", RelativeLayout.class);
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.actPublicBottomImageviewIconPeopelcenter = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_imageview_icon_peopelcenter, "field 'actPublicBottomImageviewIconPeopelcenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_public_bottom_relativelayout_peoplecenter_layout, "field 'actPublicBottomRelativelayoutPeoplecenterLayout' and method 'onClick'");
    target.actPublicBottomRelativelayoutPeoplecenterLayout = Utils.castView(view, R.id.act_public_bottom_relativelayout_peoplecenter_layout, "field 'actPublicBottomRelativelayoutPeoplecenterLayout'", RelativeLayout.class);
    peopleCenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on the lookups are plain typed ones with no listener. They are only assigned here
    // and nulled in unbind.
    target.actPublicBottomLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_linearlayout, "field 'actPublicBottomLinearlayout'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.publicToolbarImageviewDividerBottom = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider_bottom, "field 'publicToolbarImageviewDividerBottom'", ImageView.class);
    target.actPublicBottomTextHome = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_text_home, "field 'actPublicBottomTextHome'", TextView.class);
    target.actPublicBottomTextCar = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_text_car, "field 'actPublicBottomTextCar'", TextView.class);
    target.actPublicBottomTextService = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_text_service, "field 'actPublicBottomTextService'", TextView.class);
    target.actPublicBottomTextMe = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_text_me, "field 'actPublicBottomTextMe'", TextView.class);
    target.actMainViewpager = Utils.findRequiredViewAsType(source, R.id.act_main_viewpager, "field 'actMainViewpager'", MainViewPager.class);
    // Only the inner lovecar layout carries a click listener. This outer one is bound as a field
    // only.
    target.actPublicBottomRelativelayoutLovecarOutLayout = Utils.findRequiredViewAsType(source, R.id.act_public_bottom_relativelayout_lovecar_out_layout, "field 'actPublicBottomRelativelayoutLovecarOutLayout'", RelativeLayout.class);
    target.redText = Utils.findRequiredViewAsType(source, R.id.red_text, "field 'redText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Main target = this.target;
    // target is cleared on the next line before any other work, so a second call finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, any code in Act_Main that reads these fields sees null.
    target.actMainImageviewToolbarTitle = null;
    target.actMainImageviewMessageicon = null;
    target.actMainImageviewRedpointicon = null;
    target.actMainFramelayoutMessagelayout = null;
    target.actMainToolbar = null;
    target.actPublicBottomImageviewIconHome = null;
    target.actPublicBottomRelativelayoutHomeLayout = null;
    target.actPublicBottomImageviewIconLovecar = null;
    target.actPublicBottomRelativelayoutLovecarLayout = null;
    target.actPublicBottomImageviewIconService = null;
    target.actPublicBottomRelativelayoutServiceLayout = null;
    target.actPublicBottomImageviewIconPeopelcenter = null;
    target.actPublicBottomRelativelayoutPeoplecenterLayout = null;
    target.actPublicBottomLinearlayout = null;
    target.activityMain = null;
    target.publicToolbarImageviewDividerBottom = null;
    target.actPublicBottomTextHome = null;
    target.actPublicBottomTextCar = null;
    target.actPublicBottomTextService = null;
    target.actPublicBottomTextMe = null;
    target.actMainViewpager = null;
    target.actPublicBottomRelativelayoutLovecarOutLayout = null;
    target.redText = null;

    // Listeners are removed through the saved views rather than the target's fields, which are
    // already null. Removing them also lets go of the anonymous listeners that hold the target.
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    loveCarLayoutView.setOnClickListener(null);
    loveCarLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    peopleCenterLayoutView.setOnClickListener(null);
    peopleCenterLayoutView = null;
  }
}

/*
 * Connects the Act_DevSetting_618 screen's fields to the views in its layout and routes their
 * clicks back to the screen, using the ButterKnife library. The constructor looks up each view by
 * resource id, checks and casts it to the field's declared type, and assigns it into the target.
 * Sixteen of those views also get a debouncing click listener that calls target.onClick. Those
 * same views are kept in fields of this binder so that unbind, which must run at most once and
 * after construction, can later null the target's fields and detach every listener.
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

/**
 * Implements ButterKnife's Unbinder, so the screen can hold this object as an Unbinder and release
 * all bindings with one unbind call without knowing the individual fields.
 */
public class Act_DevSetting_618_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it to detect a second call and then sets
   * it to null, so a null here means the bindings are already cleared.
   */
  private Act_DevSetting_618 target;

  /**
   * Holds the raw toolbar back view that got a click listener, kept separately from the target's
   * field so unbind can still reach it after the target's fields have been nulled.
   */
  private View viewToolbarBack;

  /**
   * This field and the fifteen that follow each hold one clickable view, in the same one-to-one
   * way as viewToolbarBack. unbind dereferences every one of them without a null check.
   */
  private View viewPowerdianya;

  private View viewPowerrongliang;

  private View viewYaokongqi;

  private View viewOne;

  private View viewThree;

  private View viewFour;

  private View viewFive;

  private View viewTwo;

  private View viewZhengdongbaojing;

  private View viewGundongjing;

  private View viewDuandianjing;

  private View viewLababaojing;

  private View viewDianhuabaojing;

  private View viewWarringtipsremove;

  private View viewWarringtipsrephone;

  /**
   * Convenience form for an activity. It binds against the window's decor view, so the lookup
   * covers the whole window, toolbar included. The content view must already be set when this
   * runs, or the required lookups find nothing and throw.
   */
  @UiThread
  public Act_DevSetting_618_ViewBinding(Act_DevSetting_618 target) {
    // Delegates so that all lookup and listener logic lives in the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, as the annotation marks. Every id listed below must resolve under
   * source to a view of the stated type. A missing id or a wrong type throws
   * IllegalStateException, and the message includes the quoted field description, so a failure
   * names the field that broke.
   */
  @UiThread
  public Act_DevSetting_618_ViewBinding(final Act_DevSetting_618 target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view between lookup, cast, storage in
    // this binder and listener setup.
    View view;
    // findRequiredViewAsType is lookup plus cast in one call. It is used for views that only need
    // a field and no click handler.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // For clickable views, lookup and cast are split. The untyped view can then be kept in this
    // binder and given a listener, and the description also names the onClick method, so an error
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    // Saved here because unbind must clear this exact view's listener.
    viewToolbarBack = view;
    // The listener is an anonymous class that captures the final target parameter, so the view
    // keeps a reference to the activity until unbind removes the listener.
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click has
    // not yet been re-enabled on the main thread. This stops a fast double tap from calling
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this binder calls the same target.onClick, so the activity has
        // to tell the views apart itself, for example by the clicked view's id.
        target.onClick(clickedView);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    // Same four-step pattern as the back button: required lookup, cast to RelativeLayout, storage
    // for unbind, then the debouncing listener.
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_relativelayout_powerdianya, "field 'actDevsetting618RelativelayoutPowerdianya' and method 'onClick'");
    target.actDevsetting618RelativelayoutPowerdianya = Utils.castView(view, R.id.act_devsetting_618_relativelayout_powerdianya, "field 'actDevsetting618RelativelayoutPowerdianya'", RelativeLayout.class);
    viewPowerdianya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Second RelativeLayout row with a click handler, bound the same way as the one above.
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_relativelayout_powerrongliang, "field 'actDevsetting618RelativelayoutPowerrongliang' and method 'onClick'");
    target.actDevsetting618RelativelayoutPowerrongliang = Utils.castView(view, R.id.act_devsetting_618_relativelayout_powerrongliang, "field 'actDevsetting618RelativelayoutPowerrongliang'", RelativeLayout.class);
    viewPowerrongliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last RelativeLayout row with a click handler. Its listener is removed through viewYaokongqi
    // in unbind.
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_relativelayout_yaokongqi, "field 'actDevsetting618RelativelayoutYaokongqi' and method 'onClick'");
    target.actDevsetting618RelativelayoutYaokongqi = Utils.castView(view, R.id.act_devsetting_618_relativelayout_yaokongqi, "field 'actDevsetting618RelativelayoutYaokongqi'", RelativeLayout.class);
    viewYaokongqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three image views get fields only. The activity can change them, but a tap on them
    // does nothing through this binder.
    target.actDevsettingImageviewLine = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_line, "field 'actDevsettingImageviewLine'", ImageView.class);
    target.actDevsettingImageviewCircleZero = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_zero, "field 'actDevsettingImageviewCircleZero'", ImageView.class);
    target.actDevsettingImageviewCircleZeroIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_zero_in, "field 'actDevsettingImageviewCircleZeroIn'", ImageView.class);
    // The five clickable FrameLayouts named One to Five are bound in the order one, three, four,
    // five, two. The lookups do not depend on each other, so this order has no effect on the
    // result.
    view = Utils.findRequiredView(source, R.id.act_devsetting_one, "field 'actDevsettingOne' and method 'onClick'");
    target.actDevsettingOne = Utils.castView(view, R.id.act_devsetting_one, "field 'actDevsettingOne'", FrameLayout.class);
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Image fields are interleaved with the clickable frames. Each is an independent required
    // lookup, so moving one only changes which failure is reported first when several ids are
    // missing.
    target.actDevsettingImageviewCircleTwo = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_two, "field 'actDevsettingImageviewCircleTwo'", ImageView.class);
    target.actDevsettingImageviewCircleTwoIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_two_in, "field 'actDevsettingImageviewCircleTwoIn'", ImageView.class);
    // Clickable frame, cast to FrameLayout, tracked by viewThree.
    view = Utils.findRequiredView(source, R.id.act_devsetting_three, "field 'actDevsettingThree' and method 'onClick'");
    target.actDevsettingThree = Utils.castView(view, R.id.act_devsetting_three, "field 'actDevsettingThree'", FrameLayout.class);
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actDevsettingImageviewCircleThree = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_three, "field 'actDevsettingImageviewCircleThree'", ImageView.class);
    target.actDevsettingImageviewCircleThreeIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_three_in, "field 'actDevsettingImageviewCircleThreeIn'", ImageView.class);
    // Clickable frame tracked by viewFour. The two circle images after it are looked up in the
    // order In then plain, which is again independent.
    view = Utils.findRequiredView(source, R.id.act_devsetting_four, "field 'actDevsettingFour' and method 'onClick'");
    target.actDevsettingFour = Utils.castView(view, R.id.act_devsetting_four, "field 'actDevsettingFour'", FrameLayout.class);
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actDevsettingImageviewCircleFourIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_four_in, "field 'actDevsettingImageviewCircleFourIn'", ImageView.class);
    target.actDevsettingImageviewCircleFour = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_four, "field 'actDevsettingImageviewCircleFour'", ImageView.class);
    // Clickable frame tracked by viewFive.
    view = Utils.findRequiredView(source, R.id.act_devsetting_five, "field 'actDevsettingFive' and method 'onClick'");
    target.actDevsettingFive = Utils.castView(view, R.id.act_devsetting_five, "field 'actDevsettingFive'", FrameLayout.class);
    viewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The CircleOne image pair is bound just before the frame named Two. Each image field is
    // matched only by its own id, not by position.
    target.actDevsettingImageviewCircleOne = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_one, "field 'actDevsettingImageviewCircleOne'", ImageView.class);
    target.actDevsettingImageviewCircleOneIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_one_in, "field 'actDevsettingImageviewCircleOneIn'", ImageView.class);
    // Clickable frame tracked by viewTwo. Its listener calls the same shared onClick.
    view = Utils.findRequiredView(source, R.id.act_devsetting_two, "field 'actDevsettingTwo' and method 'onClick'");
    target.actDevsettingTwo = Utils.castView(view, R.id.act_devsetting_two, "field 'actDevsettingTwo'", FrameLayout.class);
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The next five FrameLayouts are clickable rows. Each one has a white and a green image bound
    // further down, so the activity can switch between the two images when handling the click.
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_framelayout_zhengdongbaojing, "field 'actDevsetting618FramelayoutZhengdongbaojing' and method 'onClick'");
    target.actDevsetting618FramelayoutZhengdongbaojing = Utils.castView(view, R.id.act_devsetting_618_framelayout_zhengdongbaojing, "field 'actDevsetting618FramelayoutZhengdongbaojing'", FrameLayout.class);
    viewZhengdongbaojing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Clickable FrameLayout tracked by viewGundongjing.
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_framelayout_gundongjing, "field 'actDevsetting618FramelayoutGundongjing' and method 'onClick'");
    target.actDevsetting618FramelayoutGundongjing = Utils.castView(view, R.id.act_devsetting_618_framelayout_gundongjing, "field 'actDevsetting618FramelayoutGundongjing'", FrameLayout.class);
    viewGundongjing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Clickable FrameLayout tracked by viewDuandianjing.
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_framelayout_duandianjing, "field 'actDevsetting618FramelayoutDuandianjing' and method 'onClick'");
    target.actDevsetting618FramelayoutDuandianjing = Utils.castView(view, R.id.act_devsetting_618_framelayout_duandianjing, "field 'actDevsetting618FramelayoutDuandianjing'", FrameLayout.class);
    viewDuandianjing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Clickable FrameLayout tracked by viewLababaojing.
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_framelayout_lababaojing, "field 'actDevsetting618FramelayoutLababaojing' and method 'onClick'");
    target.actDevsetting618FramelayoutLababaojing = Utils.castView(view, R.id.act_devsetting_618_framelayout_lababaojing, "field 'actDevsetting618FramelayoutLababaojing'", FrameLayout.class);
    viewLababaojing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Clickable FrameLayout tracked by viewDianhuabaojing. It is the last row in this group of
    // five.
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_framelayout_dianhuabaojing, "field 'actDevsetting618FramelayoutDianhuabaojing' and method 'onClick'");
    target.actDevsetting618FramelayoutDianhuabaojing = Utils.castView(view, R.id.act_devsetting_618_framelayout_dianhuabaojing, "field 'actDevsetting618FramelayoutDianhuabaojing'", FrameLayout.class);
    viewDianhuabaojing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each of the two warringtips frames has Out and In image views bound as plain fields around
    // it. Only the frame itself receives clicks.
    target.actDevsettingImageviewWarringtipsremoveOut = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_warringtipsremove_out, "field 'actDevsettingImageviewWarringtipsremoveOut'", ImageView.class);
    // Clickable frame tracked by viewWarringtipsremove.
    view = Utils.findRequiredView(source, R.id.act_devsetting_framelayout_warringtipsremove, "field 'actDevsettingFramelayoutWarringtipsremove' and method 'onClick'");
    target.actDevsettingFramelayoutWarringtipsremove = Utils.castView(view, R.id.act_devsetting_framelayout_warringtipsremove, "field 'actDevsettingFramelayoutWarringtipsremove'", FrameLayout.class);
    viewWarringtipsremove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actDevsettingImageviewWarringtipsremoveIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_warringtipsremove_in, "field 'actDevsettingImageviewWarringtipsremoveIn'", ImageView.class);
    target.actDevsettingImageviewWarringtipsringOut = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_warringtipsring_out, "field 'actDevsettingImageviewWarringtipsringOut'", ImageView.class);
    // The field and tracker are named rephone, while the surrounding image ids use ring. Each
    // binding is matched by its own id string, so the names need not agree.
    view = Utils.findRequiredView(source, R.id.act_devsetting_framelayout_warringtipsrephone, "field 'actDevsettingFramelayoutWarringtipsrephone' and method 'onClick'");
    target.actDevsettingFramelayoutWarringtipsrephone = Utils.castView(view, R.id.act_devsetting_framelayout_warringtipsrephone, "field 'actDevsettingFramelayoutWarringtipsrephone'", FrameLayout.class);
    viewWarringtipsrephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.actDevsettingImageviewWarringtipsringIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_warringtipsring_in, "field 'actDevsettingImageviewWarringtipsringIn'", ImageView.class);
    // From here to the end of the constructor, every binding is a field-only lookup with no
    // listener, so unbind only nulls these fields.
    target.actDevsetting618Linearlayout = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_linearlayout, "field 'actDevsetting618Linearlayout'", LinearLayout.class);
    // The white and green images come in pairs, one pair for each of the five clickable
    // FrameLayouts above.
    target.actDevsetting618ImageviewZhengdongWhite = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_zhengdong_white, "field 'actDevsetting618ImageviewZhengdongWhite'", ImageView.class);
    target.actDevsetting618ImageviewZhengdongGreen = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_zhengdong_green, "field 'actDevsetting618ImageviewZhengdongGreen'", ImageView.class);
    target.actDevsetting618ImageviewGundongjingWhite = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_gundongjing_white, "field 'actDevsetting618ImageviewGundongjingWhite'", ImageView.class);
    target.actDevsetting618ImageviewGundongjingGreen = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_gundongjing_green, "field 'actDevsetting618ImageviewGundongjingGreen'", ImageView.class);
    target.actDevsetting618ImageviewDuandianjingWhite = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_duandianjing_white, "field 'actDevsetting618ImageviewDuandianjingWhite'", ImageView.class);
    target.actDevsetting618ImageviewDuandianjingGreen = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_duandianjing_green, "field 'actDevsetting618ImageviewDuandianjingGreen'", ImageView.class);
    target.actDevsetting618ImageviewLababaojingWhite = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_lababaojing_white, "field 'actDevsetting618ImageviewLababaojingWhite'", ImageView.class);
    target.actDevsetting618ImageviewLababaojingGreen = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_lababaojing_green, "field 'actDevsetting618ImageviewLababaojingGreen'", ImageView.class);
    target.actDevsetting618ImageviewDianhuabaojingWhite = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_dianhuabaojing_white, "field 'actDevsetting618ImageviewDianhuabaojingWhite'", ImageView.class);
    target.actDevsetting618ImageviewDianhuabaojingGreen = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_dianhuabaojing_green, "field 'actDevsetting618ImageviewDianhuabaojingGreen'", ImageView.class);
    target.actDevsetting618Top = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_top, "field 'actDevsetting618Top'", ImageView.class);
    // The id and the field are both plainly textView. A layout change that renames this id breaks
    // binding here at runtime with IllegalStateException.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // This last lookup is a TextView. If it has another type in the layout, castView throws even
    // though the id exists.
    target.actDevsetting618Dianpingdianya = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_dianpingdianya, "field 'actDevsetting618Dianpingdianya'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared first while the fields of the same object
    // are still nulled through the local.
    Act_DevSetting_618 target = this.target;
    // This guard is what makes unbind work only once. After the first call this.target is null, so
    // any later call fails here before touching the already-nulled view trackers.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later step throws, the binder is already marked
    // as unbound.
    this.target = null;

    // Nulls every field the constructor assigned, including the field-only ones, so the activity
    // no longer holds view references after unbind. Any later use of these fields in the activity
    // will throw NullPointerException.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actDevsetting618RelativelayoutPowerdianya = null;
    target.actDevsetting618RelativelayoutPowerrongliang = null;
    target.actDevsetting618RelativelayoutYaokongqi = null;
    target.actDevsettingImageviewLine = null;
    target.actDevsettingImageviewCircleZero = null;
    target.actDevsettingImageviewCircleZeroIn = null;
    target.actDevsettingOne = null;
    target.actDevsettingImageviewCircleTwo = null;
    target.actDevsettingImageviewCircleTwoIn = null;
    target.actDevsettingThree = null;
    target.actDevsettingImageviewCircleThree = null;
    target.actDevsettingImageviewCircleThreeIn = null;
    target.actDevsettingFour = null;
    target.actDevsettingImageviewCircleFourIn = null;
    target.actDevsettingImageviewCircleFour = null;
    target.actDevsettingFive = null;
    target.actDevsettingImageviewCircleOne = null;
    target.actDevsettingImageviewCircleOneIn = null;
    target.actDevsettingTwo = null;
    target.actDevsetting618FramelayoutZhengdongbaojing = null;
    target.actDevsetting618FramelayoutGundongjing = null;
    target.actDevsetting618FramelayoutDuandianjing = null;
    target.actDevsetting618FramelayoutLababaojing = null;
    target.actDevsetting618FramelayoutDianhuabaojing = null;
    target.actDevsettingImageviewWarringtipsremoveOut = null;
    target.actDevsettingFramelayoutWarringtipsremove = null;
    target.actDevsettingImageviewWarringtipsremoveIn = null;
    target.actDevsettingImageviewWarringtipsringOut = null;
    target.actDevsettingFramelayoutWarringtipsrephone = null;
    target.actDevsettingImageviewWarringtipsringIn = null;
    target.actDevsetting618Linearlayout = null;
    target.actDevsetting618ImageviewZhengdongWhite = null;
    target.actDevsetting618ImageviewZhengdongGreen = null;
    target.actDevsetting618ImageviewGundongjingWhite = null;
    target.actDevsetting618ImageviewGundongjingGreen = null;
    target.actDevsetting618ImageviewDuandianjingWhite = null;
    target.actDevsetting618ImageviewDuandianjingGreen = null;
    target.actDevsetting618ImageviewLababaojingWhite = null;
    target.actDevsetting618ImageviewLababaojingGreen = null;
    target.actDevsetting618ImageviewDianhuabaojingWhite = null;
    target.actDevsetting618ImageviewDianhuabaojingGreen = null;
    target.actDevsetting618Top = null;
    target.textView = null;
    target.actDevsetting618Dianpingdianya = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the captured activity. Nulling the tracker then drops this binder's reference to the
    // view. All sixteen pairs follow this order.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    // Same detach-then-null step, this time for the first RelativeLayout row.
    viewPowerdianya.setOnClickListener(null);
    viewPowerdianya = null;
    viewPowerrongliang.setOnClickListener(null);
    viewPowerrongliang = null;
    viewYaokongqi.setOnClickListener(null);
    viewYaokongqi = null;
    // The clickable frames One to Five are detached in the same order in which they were bound.
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    // The five row FrameLayouts are released next. Their image fields were already nulled above.
    viewZhengdongbaojing.setOnClickListener(null);
    viewZhengdongbaojing = null;
    viewGundongjing.setOnClickListener(null);
    viewGundongjing = null;
    viewDuandianjing.setOnClickListener(null);
    viewDuandianjing = null;
    viewLababaojing.setOnClickListener(null);
    viewLababaojing = null;
    viewDianhuabaojing.setOnClickListener(null);
    viewDianhuabaojing = null;
    // The two warringtips frames are released last. After this line, nothing in this binder
    // references a view or the activity.
    viewWarringtipsremove.setOnClickListener(null);
    viewWarringtipsremove = null;
    viewWarringtipsrephone.setOnClickListener(null);
    viewWarringtipsrephone = null;
  }
}

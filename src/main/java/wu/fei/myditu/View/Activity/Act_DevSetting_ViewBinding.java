/*
 * Binds the views of a device-settings activity layout to the activity's fields and wires click
 * handling through the ButterKnife library. A constructor looks up each view by resource id under
 * a root view and assigns it, typed, to a field on the target activity. Ten clickable containers
 * also get a debouncing click listener that forwards to the activity's single onClick method, and
 * each is kept in a private field. unbind later nulls every activity field, detaches those
 * listeners and makes the binding unusable, so it must run exactly once after construction.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

/**
 * Holds the bound activity and the clickable views whose listeners it attached, so unbind can undo
 * exactly what the constructor set up.
 */
public class Act_DevSetting_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private Act_DevSetting target;

  /**
   * Each of these ten view fields holds a container that received a click listener; unbind needs
   * them to remove the listener, since the activity fields are already cleared by then.
   */
  private View viewBack;

  private View viewOne;

  private View viewTwo;

  private View viewThree;

  private View viewFour;

  private View viewFive;

  private View viewPoweroff;

  private View viewPhone;

  private View viewWarringtipsremove;

  private View viewWarringtipsrephone;

  @UiThread
  public Act_DevSetting_ViewBinding(Act_DevSetting target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_DevSetting_ViewBinding(final Act_DevSetting target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which needs both a field assignment and a
    // listener.
    View view;
    // findRequiredViewAsType finds and casts in one call; it is used for the views that only need
    // a field.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Clickable views are found untyped first so the same View reference can be cast for the
    // field, stored in a private field and given a listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, until the main looper re-enables clicks, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same target.onClick(v); the activity has to tell them apart
        // by the clicked view, for example its id.
        target.onClick(v);
      }
    });
    // Title image, toolbar and divider are bound for field access only and get no listener.
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actDevsettingImageviewLine = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_line, "field 'actDevsettingImageviewLine'", ImageView.class);
    target.actDevsettingImageviewCircleZero = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_zero, "field 'actDevsettingImageviewCircleZero'", ImageView.class);
    target.actDevsettingImageviewCircleZeroIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_zero_in, "field 'actDevsettingImageviewCircleZeroIn'", ImageView.class);
    // The five numbered containers follow the same pattern as the back button, each surrounded by
    // its outer and inner circle images.
    view = Utils.findRequiredView(source, R.id.act_devsetting_one, "field 'actDevsettingOne' and method 'onClick'");
    target.actDevsettingOne = Utils.castView(view, R.id.act_devsetting_one, "field 'actDevsettingOne'", FrameLayout.class);
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actDevsettingImageviewCircleOne = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_one, "field 'actDevsettingImageviewCircleOne'", ImageView.class);
    target.actDevsettingImageviewCircleOneIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_one_in, "field 'actDevsettingImageviewCircleOneIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_two, "field 'actDevsettingTwo' and method 'onClick'");
    target.actDevsettingTwo = Utils.castView(view, R.id.act_devsetting_two, "field 'actDevsettingTwo'", FrameLayout.class);
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actDevsettingImageviewCircleTwo = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_two, "field 'actDevsettingImageviewCircleTwo'", ImageView.class);
    target.actDevsettingImageviewCircleTwoIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_two_in, "field 'actDevsettingImageviewCircleTwoIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_three, "field 'actDevsettingThree' and method 'onClick'");
    target.actDevsettingThree = Utils.castView(view, R.id.act_devsetting_three, "field 'actDevsettingThree'", FrameLayout.class);
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actDevsettingImageviewCircleThree = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_three, "field 'actDevsettingImageviewCircleThree'", ImageView.class);
    target.actDevsettingImageviewCircleThreeIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_three_in, "field 'actDevsettingImageviewCircleThreeIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_four, "field 'actDevsettingFour' and method 'onClick'");
    target.actDevsettingFour = Utils.castView(view, R.id.act_devsetting_four, "field 'actDevsettingFour'", FrameLayout.class);
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actDevsettingImageviewCircleFour = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_four, "field 'actDevsettingImageviewCircleFour'", ImageView.class);
    target.actDevsettingImageviewCircleFourIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_four_in, "field 'actDevsettingImageviewCircleFourIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_five, "field 'actDevsettingFive' and method 'onClick'");
    target.actDevsettingFive = Utils.castView(view, R.id.act_devsetting_five, "field 'actDevsettingFive'", FrameLayout.class);
    viewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name is bound as written and must match the activity's field exactly.
    target.actDevsettingIamgeviewDividerOne = Utils.findRequiredViewAsType(source, R.id.act_devsetting_iamgeview_divider_one, "field 'actDevsettingIamgeviewDividerOne'", ImageView.class);
    target.actDevsettingImageviewPoweroffOut = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_poweroff_out, "field 'actDevsettingImageviewPoweroffOut'", ImageView.class);
    target.actDevsettingImageviewPoweroffIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_poweroff_in, "field 'actDevsettingImageviewPoweroffIn'", ImageView.class);
    // From here the poweroff, phone, warringtipsremove and warringtipsrephone containers each
    // receive the shared onClick listener too.
    view = Utils.findRequiredView(source, R.id.act_devsetting_framelayout_poweroff, "field 'actDevsettingFramelayoutPoweroff' and method 'onClick'");
    target.actDevsettingFramelayoutPoweroff = Utils.castView(view, R.id.act_devsetting_framelayout_poweroff, "field 'actDevsettingFramelayoutPoweroff'", FrameLayout.class);
    viewPoweroff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actDevsettingImageviewPhoneOut = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_phone_out, "field 'actDevsettingImageviewPhoneOut'", ImageView.class);
    target.actDevsettingImageviewPhoneIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_phone_in, "field 'actDevsettingImageviewPhoneIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_framelayout_phone, "field 'actDevsettingFramelayoutPhone' and method 'onClick'");
    target.actDevsettingFramelayoutPhone = Utils.castView(view, R.id.act_devsetting_framelayout_phone, "field 'actDevsettingFramelayoutPhone'", FrameLayout.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actDevsettingIamgeviewDividerTwo = Utils.findRequiredViewAsType(source, R.id.act_devsetting_iamgeview_divider_two, "field 'actDevsettingIamgeviewDividerTwo'", ImageView.class);
    target.actDevsettingImageviewWarringtipsremoveOut = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_warringtipsremove_out, "field 'actDevsettingImageviewWarringtipsremoveOut'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_framelayout_warringtipsremove, "field 'actDevsettingFramelayoutWarringtipsremove' and method 'onClick'");
    target.actDevsettingFramelayoutWarringtipsremove = Utils.castView(view, R.id.act_devsetting_framelayout_warringtipsremove, "field 'actDevsettingFramelayoutWarringtipsremove'", FrameLayout.class);
    viewWarringtipsremove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actDevsettingImageviewWarringtipsremoveIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_warringtipsremove_in, "field 'actDevsettingImageviewWarringtipsremoveIn'", ImageView.class);
    target.actDevsettingImageviewWarringtipsringOut = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_warringtipsring_out, "field 'actDevsettingImageviewWarringtipsringOut'", ImageView.class);
    // This container is named warringtipsrephone while its neighbouring images use
    // warringtipsring; each id and field pair must match the layout and the activity as written.
    view = Utils.findRequiredView(source, R.id.act_devsetting_framelayout_warringtipsrephone, "field 'actDevsettingFramelayoutWarringtipsrephone' and method 'onClick'");
    target.actDevsettingFramelayoutWarringtipsrephone = Utils.castView(view, R.id.act_devsetting_framelayout_warringtipsrephone, "field 'actDevsettingFramelayoutWarringtipsrephone'", FrameLayout.class);
    viewWarringtipsrephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actDevsettingImageviewWarringtipsringIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_warringtipsring_in, "field 'actDevsettingImageviewWarringtipsringIn'", ImageView.class);
    target.actDevsettingLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_devsetting_linearlayout, "field 'actDevsettingLinearlayout'", LinearLayout.class);
    // Last lookup; once it succeeds every field listed in unbind has been assigned, and the ten
    // listener fields are non-null.
    target.actDevsetting618Top = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_top, "field 'actDevsetting618Top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be cleared before the activity's fields are nulled.
    Act_DevSetting target = this.target;
    // A second call fails fast here instead of dereferencing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call, including one made during the clearing
    // below, sees the cleared state.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity holds no view
    // references after unbinding.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actDevsettingImageviewLine = null;
    target.actDevsettingImageviewCircleZero = null;
    target.actDevsettingImageviewCircleZeroIn = null;
    target.actDevsettingOne = null;
    target.actDevsettingImageviewCircleOne = null;
    target.actDevsettingImageviewCircleOneIn = null;
    target.actDevsettingTwo = null;
    target.actDevsettingImageviewCircleTwo = null;
    target.actDevsettingImageviewCircleTwoIn = null;
    target.actDevsettingThree = null;
    target.actDevsettingImageviewCircleThree = null;
    target.actDevsettingImageviewCircleThreeIn = null;
    target.actDevsettingFour = null;
    target.actDevsettingImageviewCircleFour = null;
    target.actDevsettingImageviewCircleFourIn = null;
    target.actDevsettingFive = null;
    target.actDevsettingIamgeviewDividerOne = null;
    target.actDevsettingImageviewPoweroffOut = null;
    target.actDevsettingImageviewPoweroffIn = null;
    target.actDevsettingFramelayoutPoweroff = null;
    target.actDevsettingImageviewPhoneOut = null;
    target.actDevsettingImageviewPhoneIn = null;
    target.actDevsettingFramelayoutPhone = null;
    target.actDevsettingIamgeviewDividerTwo = null;
    target.actDevsettingImageviewWarringtipsremoveOut = null;
    target.actDevsettingFramelayoutWarringtipsremove = null;
    target.actDevsettingImageviewWarringtipsremoveIn = null;
    target.actDevsettingImageviewWarringtipsringOut = null;
    target.actDevsettingFramelayoutWarringtipsrephone = null;
    target.actDevsettingImageviewWarringtipsringIn = null;
    target.actDevsettingLinearlayout = null;
    target.actDevsetting618Top = null;

    // Each listener's anonymous class holds the final target, so while a listener stays attached
    // the view keeps a reference to the activity; removing it breaks that reference before the
    // stored view is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;
    viewPoweroff.setOnClickListener(null);
    viewPoweroff = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewWarringtipsremove.setOnClickListener(null);
    viewWarringtipsremove = null;
    viewWarringtipsrephone.setOnClickListener(null);
    // After this all binding state is null and this object can do nothing further except throw on
    // another unbind.
    viewWarringtipsrephone = null;
  }
}

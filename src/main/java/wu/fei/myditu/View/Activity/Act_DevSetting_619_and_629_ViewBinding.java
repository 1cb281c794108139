/*
 * Uses ButterKnife to bind the views of an Act_DevSetting_619_and_629 screen to that activity's
 * fields and to route taps on twelve containers to its onClick method. The constructor looks up
 * each view by resource id under a root view, checks its type and assigns it to the matching
 * target field. Each of the twelve clickable containers also gets a debouncing listener that
 * forwards the tapped View to target.onClick. The binding keeps its own references to those twelve
 * views so that unbind can detach their listeners after it has cleared every field on the target,
 * and unbind works only once.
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
 * Callers keep this object as an Unbinder and call unbind when the bound views go away, so the
 * activity stops holding views and the listeners stop holding the activity.
 */
public class Act_DevSetting_619_and_629_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind sets it to null, which marks
   * the bindings as cleared and makes a second unbind fail.
   */
  private Act_DevSetting_619_and_629 target;

  /**
   * This and the eleven fields below hold the clickable containers separately from the target's
   * own fields, because unbind nulls the target fields first and still needs these references to
   * remove each click listener.
   */
  private View viewBack;

  private View viewPowerDianya;

  private View viewPowerRongliang;

  private View viewOne;

  private View viewThree;

  private View viewFour;

  private View viewFive;

  private View viewTwo;

  private View viewDuandianjing;

  private View viewDianhuabaojing;

  private View viewWarringtipsremove;

  private View viewWarringtipsrephone;

  /**
   * Convenience form for an activity: it binds against the window's decor view. The layout must
   * already be inflated into the window, or the first required lookup finds nothing and throws.
   */
  @UiThread
  public Act_DevSetting_619_and_629_ViewBinding(Act_DevSetting_619_and_629 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws IllegalStateException with the quoted field
   * description, and a view of the wrong class makes castView throw. Lookups run in order, so a
   * failure partway leaves the earlier target fields assigned and no binding object returned.
   */
  @UiThread
  public Act_DevSetting_619_and_629_ViewBinding(final Act_DevSetting_619_and_629 target,
      View source) {
    this.target = target;

    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Reused for each clickable container: it holds the raw View long enough to cast it into the
    // target field, store it in the binding and attach the listener.
    View view;
    // The description names both the field and the onClick method, so the error from a missing
    // view says that both depend on this id.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    // castView checks the found view against RelativeLayout before the assignment, so a layout
    // that changes this element's class fails here and not later at the first use.
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all its instances
    // and re-enables it on a later pass of the main thread. A second tap that arrives before then,
    // even on a different container, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners pass the tapped View to the same target.onClick, so that method has
        // to tell the containers apart from v itself, for example by its id.
        target.onClick(v);
      }
    });
    // Title, toolbar and divider are bound only as fields, with no listener, so unbind just nulls
    // them on the target.
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actDevsetting618Top = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_top, "field 'actDevsetting618Top'", ImageView.class);
    // Same pattern as the back container: find the view, cast it into the field, keep a binding
    // reference, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_relativelayout_powerdianya, "field 'actDevsetting618RelativelayoutPowerdianya' and method 'onClick'");
    target.actDevsetting618RelativelayoutPowerdianya = Utils.castView(view, R.id.act_devsetting_618_relativelayout_powerdianya, "field 'actDevsetting618RelativelayoutPowerdianya'", RelativeLayout.class);
    viewPowerDianya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A plain TextView field with no listener. Its id is the generic textView, so the layout must
    // keep that exact id or this lookup throws.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_relativelayout_powerrongliang, "field 'actDevsetting618RelativelayoutPowerrongliang' and method 'onClick'");
    target.actDevsetting618RelativelayoutPowerrongliang = Utils.castView(view, R.id.act_devsetting_618_relativelayout_powerrongliang, "field 'actDevsetting618RelativelayoutPowerrongliang'", RelativeLayout.class);
    viewPowerRongliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The line and circle image views are display-only fields. The containers bound between them
    // are the ones that take taps.
    target.actDevsettingImageviewLine = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_line, "field 'actDevsettingImageviewLine'", ImageView.class);
    target.actDevsettingImageviewCircleZero = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_zero, "field 'actDevsettingImageviewCircleZero'", ImageView.class);
    target.actDevsettingImageviewCircleZeroIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_zero_in, "field 'actDevsettingImageviewCircleZeroIn'", ImageView.class);
    // The containers are bound in the order one, three, four, five, two. Each lookup is
    // independent, so this order only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.act_devsetting_one, "field 'actDevsettingOne' and method 'onClick'");
    target.actDevsettingOne = Utils.castView(view, R.id.act_devsetting_one, "field 'actDevsettingOne'", FrameLayout.class);
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actDevsettingImageviewCircleTwo = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_two, "field 'actDevsettingImageviewCircleTwo'", ImageView.class);
    target.actDevsettingImageviewCircleTwoIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_two_in, "field 'actDevsettingImageviewCircleTwoIn'", ImageView.class);
    // Like the others, this container is stored in its own binding field (viewThree) so unbind can
    // reach it after the target's field is nulled.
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
    // The inner image view of this circle is bound before the outer one, unlike the other circles.
    // Assignment order has no effect on the fields, because each names its own id.
    target.actDevsettingImageviewCircleFourIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_four_in, "field 'actDevsettingImageviewCircleFourIn'", ImageView.class);
    target.actDevsettingImageviewCircleFour = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_circle_four, "field 'actDevsettingImageviewCircleFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_five, "field 'actDevsettingFive' and method 'onClick'");
    target.actDevsettingFive = Utils.castView(view, R.id.act_devsetting_five, "field 'actDevsettingFive'", FrameLayout.class);
    viewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two are bound after the five containers, but nothing here ties any image view to a
    // container; the target decides how they relate.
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
    // The white and green image views are bound as separate fields ahead of their container. Any
    // switching between them happens in the target, since this binding sets no visibility.
    target.actDevsetting618ImageviewDuandianjingWhite = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_duandianjing_white, "field 'actDevsetting618ImageviewDuandianjingWhite'", ImageView.class);
    target.actDevsetting618ImageviewDuandianjingGreen = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_duandianjing_green, "field 'actDevsetting618ImageviewDuandianjingGreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_framelayout_duandianjing, "field 'actDevsetting618FramelayoutDuandianjing' and method 'onClick'");
    target.actDevsetting618FramelayoutDuandianjing = Utils.castView(view, R.id.act_devsetting_618_framelayout_duandianjing, "field 'actDevsetting618FramelayoutDuandianjing'", FrameLayout.class);
    viewDuandianjing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same layout as the group above: two display-only image views followed by a clickable
    // FrameLayout that forwards taps to onClick.
    target.actDevsetting618ImageviewDianhuabaojingWhite = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_dianhuabaojing_white, "field 'actDevsetting618ImageviewDianhuabaojingWhite'", ImageView.class);
    target.actDevsetting618ImageviewDianhuabaojingGreen = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_imageview_dianhuabaojing_green, "field 'actDevsetting618ImageviewDianhuabaojingGreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_devsetting_618_framelayout_dianhuabaojing, "field 'actDevsetting618FramelayoutDianhuabaojing' and method 'onClick'");
    target.actDevsetting618FramelayoutDianhuabaojing = Utils.castView(view, R.id.act_devsetting_618_framelayout_dianhuabaojing, "field 'actDevsetting618FramelayoutDianhuabaojing'", FrameLayout.class);
    viewDianhuabaojing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The outer image view is bound before its container and the inner one after it; both are
    // plain fields.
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
    // The last clickable container. Its listener is the twelfth and final one that unbind
    // detaches.
    view = Utils.findRequiredView(source, R.id.act_devsetting_framelayout_warringtipsrephone, "field 'actDevsettingFramelayoutWarringtipsrephone' and method 'onClick'");
    target.actDevsettingFramelayoutWarringtipsrephone = Utils.castView(view, R.id.act_devsetting_framelayout_warringtipsrephone, "field 'actDevsettingFramelayoutWarringtipsrephone'", FrameLayout.class);
    viewWarringtipsrephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields are display-only, so after this point no further listeners or binding
    // references are created.
    target.actDevsettingImageviewWarringtipsringIn = Utils.findRequiredViewAsType(source, R.id.act_devsetting_imageview_warringtipsring_in, "field 'actDevsettingImageviewWarringtipsringIn'", ImageView.class);
    target.actDevsetting618Linearlayout = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_linearlayout, "field 'actDevsetting618Linearlayout'", LinearLayout.class);
    // Last lookup in the constructor. If any earlier required view is missing, execution never
    // reaches here.
    target.actDevsetting618Dianpingdianya = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_dianpingdianya, "field 'actDevsetting618Dianpingdianya'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the method still has the
    // activity for nulling its fields.
    Act_DevSetting_619_and_629 target = this.target;
    // A second call, or a call after the field is cleared, throws instead of silently doing
    // nothing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that even if a later step threw, the binding would already
    // count as unbound.
    this.target = null;

    // After these 39 assignments the activity holds none of the bound views; any code in it that
    // still reads these fields gets null.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actDevsetting618Top = null;
    target.actDevsetting618RelativelayoutPowerdianya = null;
    target.textView = null;
    target.actDevsetting618RelativelayoutPowerrongliang = null;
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
    target.actDevsetting618ImageviewDuandianjingWhite = null;
    target.actDevsetting618ImageviewDuandianjingGreen = null;
    target.actDevsetting618FramelayoutDuandianjing = null;
    target.actDevsetting618ImageviewDianhuabaojingWhite = null;
    target.actDevsetting618ImageviewDianhuabaojingGreen = null;
    target.actDevsetting618FramelayoutDianhuabaojing = null;
    target.actDevsettingImageviewWarringtipsremoveOut = null;
    target.actDevsettingFramelayoutWarringtipsremove = null;
    target.actDevsettingImageviewWarringtipsremoveIn = null;
    target.actDevsettingImageviewWarringtipsringOut = null;
    target.actDevsettingFramelayoutWarringtipsrephone = null;
    target.actDevsettingImageviewWarringtipsringIn = null;
    target.actDevsetting618Linearlayout = null;
    target.actDevsetting618Dianpingdianya = null;

    // Each listener captured the constructor's final target parameter, not the field, so it still
    // points at the activity. Removing it from the view drops that reference. The binding's own
    // fields are used because the target's fields were nulled just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPowerDianya.setOnClickListener(null);
    viewPowerDianya = null;
    viewPowerRongliang.setOnClickListener(null);
    viewPowerRongliang = null;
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
    viewDuandianjing.setOnClickListener(null);
    viewDuandianjing = null;
    viewDianhuabaojing.setOnClickListener(null);
    viewDianhuabaojing = null;
    viewWarringtipsremove.setOnClickListener(null);
    viewWarringtipsremove = null;
    // Once the last reference is cleared, this object holds neither the activity nor any of its
    // views.
    viewWarringtipsrephone.setOnClickListener(null);
    viewWarringtipsrephone = null;
  }
}

/*
 * Binds the views of Act_RecodingView_new's layout to the activity's fields and sends clicks on
 * the back bar and the two text tabs to target.onClick. The constructor finds each required view
 * under source and keeps the three clickable views in fields. unbind later nulls the activity's
 * fields and removes those listeners. Each instance can be unbound once, because unbind clears
 * target first and a second call finds it null and throws.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_RecodingView_new_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so this field also serves as the already-unbound flag.
   */
  private Act_RecodingView_new target;

  /**
   * These views are kept only so unbind can remove the click listeners placed on them.
   */
  private View backClickView;
  private View fuwuClickView;
  private View jiluClickView;

  @UiThread
  public Act_RecodingView_new_ViewBinding(Act_RecodingView_new target) {
    // With only the activity given, lookups search the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_RecodingView_new_ViewBinding(final Act_RecodingView_new target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent under
    // source, and the AsType form also checks the view's class.
    target.actRecodingLayout = Utils.findRequiredViewAsType(source, R.id.act_recoding_layout, "field 'actRecodingLayout'", LinearLayout.class);
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Fetched as a plain View first so that one reference can be cast into the field and also kept
    // for removing the listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener ignores rapid repeat taps, and every bound click goes to the same
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actReallytimefollowTop = Utils.findRequiredViewAsType(source, R.id.act_reallytimefollow_top, "field 'actReallytimefollowTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fuwu_text, "field 'fuwu' and method 'onClick'");
    target.fuwu = Utils.castView(view, R.id.fuwu_text, "field 'fuwu'", TextView.class);
    fuwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jilu_text, "field 'jilu' and method 'onClick'");
    target.jilu = Utils.castView(view, R.id.jilu_text, "field 'jilu'", TextView.class);
    jiluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_RecodingView_new target = this.target;
    // Clearing target before the field resets means a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actRecodingLayout = null;
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actReallytimefollowTop = null;
    target.fuwu = null;
    target.jilu = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, before the view
    // references are released.
    backClickView.setOnClickListener(null);
    backClickView = null;
    fuwuClickView.setOnClickListener(null);
    fuwuClickView = null;
    jiluClickView.setOnClickListener(null);
    jiluClickView = null;
  }
}

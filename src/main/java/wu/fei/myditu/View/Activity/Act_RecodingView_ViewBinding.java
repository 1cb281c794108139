/*
 * Connects Act_RecodingView's view fields to views in its layout and sends taps on the back area
 * to its onClick. The constructor looks up each id in the source view and casts it to the field's
 * type, and Butter Knife's Utils throws if a required view is absent. unbind reverses this by
 * nulling every field and removing the click listener. The one-argument constructor starts from
 * the window's decor view, so it needs setContentView to have run first.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_RecodingView_ViewBinding implements Unbinder {
  private Act_RecodingView target;

  /**
   * Holds the back-area view so unbind can remove the listener set on it.
   */
  private View view2131689709;

  @UiThread
  public Act_RecodingView_ViewBinding(Act_RecodingView target) {
    // The lookup covers the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_RecodingView_ViewBinding(final Act_RecodingView target, View source) {
    this.target = target;

    View view;
    target.actRecodingRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_recoding_recyclerview, "field 'actRecodingRecyclerview'", RecyclerView.class);
    target.actRecodingLayout = Utils.findRequiredViewAsType(source, R.id.act_recoding_layout, "field 'actRecodingLayout'", LinearLayout.class);
    target.actRecodingTipsLayout = Utils.findRequiredViewAsType(source, R.id.act_recoding_tips_layout, "field 'actRecodingTipsLayout'", LinearLayout.class);
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // A single lookup serves both the field and the click binding, and castView checks that the
    // view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    view2131689709 = view;
    // DebouncingOnClickListener filters a click that arrives before the previous one has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actRecodingSwipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.act_recoding_swipyrefreshlayout, "field 'actRecodingSwipyrefreshlayout'", SwipyRefreshLayout.class);
    target.actReallytimefollowTop = Utils.findRequiredViewAsType(source, R.id.act_reallytimefollow_top, "field 'actReallytimefollowTop'", ImageView.class);
    target.actRecodingScrollview = Utils.findRequiredViewAsType(source, R.id.act_recoding_scrollview, "field 'actRecodingScrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_RecodingView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actRecodingRecyclerview = null;
    target.actRecodingLayout = null;
    target.actRecodingTipsLayout = null;
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actRecodingSwipyrefreshlayout = null;
    target.actReallytimefollowTop = null;
    target.actRecodingScrollview = null;

    // Removing the listener drops the view's hold on the anonymous listener, which references
    // target.
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
  }
}

/*
 * Binds the Act_Feedback screen's toolbar views, a list and a button into the activity's fields
 * through ButterKnife. Taps on the back area and on the button are routed to the activity's
 * onClick. It must be built on the UI thread once the layout exists, and it throws if a required
 * view is missing or has the wrong type. unbind clears these fields and listeners, and a second
 * call throws.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_Feedback_ViewBinding implements Unbinder {
  private Act_Feedback target;

  private View publicToolbarRelativelayoutBackView;

  /**
   * Held separately because unbind nulls the activity's button field before removing this
   * listener.
   */
  private View buttonView;

  @UiThread
  public Act_Feedback_ViewBinding(Act_Feedback target) {
    // The decor view is the lookup root, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Feedback_ViewBinding(final Act_Feedback target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    publicToolbarRelativelayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.act_feed_linearlayout = Utils.findRequiredViewAsType(source, R.id.act_feed_linearlayout, "field 'act_feed_linearlayout'", RelativeLayout.class);
    // A required ListView, so a layout without list_view fails here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // Fetched untyped first so the same view serves as the Button field and as the click source.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener lets one click through until its posted re-enable runs, then accepts
    // clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Feedback target = this.target;
    // target is nulled just below, so this check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.top = null;
    target.act_feed_linearlayout = null;
    target.listView = null;
    target.button = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    publicToolbarRelativelayoutBackView.setOnClickListener(null);
    publicToolbarRelativelayoutBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}

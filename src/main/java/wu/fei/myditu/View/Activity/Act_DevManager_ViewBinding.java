/*
 * Binds the device-manager activity's views to its fields and routes a debounced click on the back
 * container to the activity's onClick(). The one-argument constructor uses the window's decor view
 * as the lookup root. The two-argument constructor looks up each required view by id, casts it to
 * the field's type, and throws if one is missing. unbind() undoes this once: it nulls every field
 * and detaches the click listener, and a second call throws.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_DevManager_ViewBinding implements Unbinder {
  private Act_DevManager target;

  /**
   * Kept here so unbind can still remove the listener after the activity's field has been cleared.
   */
  private View publicToolbarRelativelayoutBackView;

  @UiThread
  public Act_DevManager_ViewBinding(Act_DevManager target) {
    // The decor view is the window's root, so every id in the activity layout can be found from
    // it, provided the content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_DevManager_ViewBinding(final Act_DevManager target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Fetched as a plain View first because both the field and the click listener need the same
    // instance.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    publicToolbarRelativelayoutBackView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a rapid
    // double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.actDevmanagerRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_devmanager_recyclerview, "field 'actDevmanagerRecyclerview'", RecyclerView.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actDevmanagerLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_devmanager_linearlayout, "field 'actDevmanagerLinearlayout'", LinearLayout.class);
    target.actDevmanagerImageviewTop = Utils.findRequiredViewAsType(source, R.id.act_devmanager_imageview_top, "field 'actDevmanagerImageviewTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_DevManager target = this.target;
    // Because target is cleared right after this check, any later call fails here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.actDevmanagerRecyclerview = null;
    target.publicToolbarImageviewDivider = null;
    target.actDevmanagerLinearlayout = null;
    target.actDevmanagerImageviewTop = null;

    // Removing the listener drops its reference to the activity, so the activity is no longer held
    // through this view.
    publicToolbarRelativelayoutBackView.setOnClickListener(null);
    publicToolbarRelativelayoutBackView = null;
  }
}

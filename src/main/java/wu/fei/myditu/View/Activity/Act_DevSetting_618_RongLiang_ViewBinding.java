/*
 * Binds the activity's view fields and the back-button click for Butterknife, and undoes both in
 * unbind. The constructor looks up each id under a root view, casts the result to the field's type
 * and stores it on the target. The back layout also gets a click listener that calls
 * target.onClick. unbind clears every field and the listener, and may run only once.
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

public class Act_DevSetting_618_RongLiang_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null after it, which marks the bindings as cleared.
   */
  private Act_DevSetting_618_RongLiang target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View viewPublicToolbarRelativelayoutBack;

  @UiThread
  public Act_DevSetting_618_RongLiang_ViewBinding(Act_DevSetting_618_RongLiang target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_DevSetting_618_RongLiang_ViewBinding(final Act_DevSetting_618_RongLiang target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Looked up once as a plain View so the same view can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewPublicToolbarRelativelayoutBack = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so rapid taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actDevsetting618PowerstressTop = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_powerstress_top, "field 'actDevsetting618PowerstressTop'", ImageView.class);
    target.actDevsetting618PowerstressRecyclerlistview = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_powerstress_recyclerlistview, "field 'actDevsetting618PowerstressRecyclerlistview'", RecyclerView.class);
    target.actDevsetting618PowerstressLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_powerstress_linearlayout, "field 'actDevsetting618PowerstressLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_DevSetting_618_RongLiang target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actDevsetting618PowerstressTop = null;
    target.actDevsetting618PowerstressRecyclerlistview = null;
    target.actDevsetting618PowerstressLinearlayout = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    viewPublicToolbarRelativelayoutBack.setOnClickListener(null);
    viewPublicToolbarRelativelayoutBack = null;
  }
}

/*
 * Binding that ButterKnife.bind(this) in Act_FindMyCar's onCreate uses: the constructor finds each
 * required view by id in the source view, casts it, assigns it to the activity's fields, and
 * routes clicks on the back container to target.onClick. unbind reverses this and throws if called
 * twice.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_FindMyCar_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private Act_FindMyCar target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View viewPublicToolbarRelativelayoutBack;

  @UiThread
  public Act_FindMyCar_ViewBinding(Act_FindMyCar target) {
    // With only an activity given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_FindMyCar_ViewBinding(final Act_FindMyCar target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // The error text names both field and method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewPublicToolbarRelativelayoutBack = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so finish is
    // not triggered repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actDaohangTextureMapView = Utils.findRequiredViewAsType(source, R.id.act_daohang_TextureMapView, "field 'actDaohangTextureMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_FindMyCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the exception above.
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actDaohangTextureMapView = null;

    // Removing the listener stops the view from holding the target activity.
    viewPublicToolbarRelativelayoutBack.setOnClickListener(null);
    viewPublicToolbarRelativelayoutBack = null;
  }
}

/*
 * Connects Act_DaoHange to its layout. The constructor looks up each bound view by id, stores it
 * in the activity's fields, and attaches a click listener on the toolbar back area that calls the
 * activity's onClick. unbind reverses this, clearing the fields and the listener, and may be
 * called only once.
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

public class Act_DaoHange_ViewBinding implements Unbinder {
  private Act_DaoHange target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's field is
   * cleared.
   */
  private View relativelayoutBackView;

  @UiThread
  public Act_DaoHange_ViewBinding(Act_DaoHange target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_DaoHange_ViewBinding(final Act_DaoHange target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    relativelayoutBackView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a fast
    // double tap does not call onClick, and thus finish, twice.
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
    Act_DaoHange target = this.target;
    // A second unbind throws, because target is set to null on the line after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actDaohangTextureMapView = null;

    relativelayoutBackView.setOnClickListener(null);
    relativelayoutBackView = null;
  }
}

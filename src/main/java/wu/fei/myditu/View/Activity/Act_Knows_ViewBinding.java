/*
 * Binds the Act_Knows toolbar views and WebView to the activity's fields and wires the back area
 * to the activity's no-argument onClick. Because onClick takes no argument, the clicked view is
 * not passed on. The back area is kept in its own field so unbind can detach its listener. unbind
 * may run only once, after which all six of the activity's bound fields are null.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_Knows_ViewBinding implements Unbinder {
  private Act_Knows target;

  /**
   * Holds the back area from construction until unbind so its listener can be removed.
   */
  private View view2131689709;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  @UiThread
  public Act_Knows_ViewBinding(Act_Knows target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Knows_ViewBinding(final Act_Knows target, View source) {
    this.target = target;

    View view;
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    view2131689709 = view;
    // Debounced clicks are forwarded without the view, matching the activity's argument-free
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    target.actKnowDetail = Utils.findRequiredViewAsType(source, R.id.act_know_detail, "field 'actKnowDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Knows target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actKnowDetail = null;

    view2131689709.setOnClickListener(null);
    view2131689709 = null;
  }
}

/*
 * Connects Act_DevSetting_618_PowerStress's annotated fields to the views in its layout and clears
 * them on unbind. The constructor finds each id under a source view, checks the view's class and
 * stores it in the activity. The toolbar back area also gets a debounced listener that calls the
 * activity's no-argument onClick. unbind nulls the fields, detaches the listener, and throws if
 * called a second time.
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

public class Act_DevSetting_618_PowerStress_ViewBinding implements Unbinder {
  private Act_DevSetting_618_PowerStress target;

  private View viewBack;

  @UiThread
  public Act_DevSetting_618_PowerStress_ViewBinding(Act_DevSetting_618_PowerStress target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_DevSetting_618_PowerStress_ViewBinding(final Act_DevSetting_618_PowerStress target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong class. The quoted field name appears
    // in that error.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Fetched as a plain View because it serves both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The target's onClick takes no arguments, so the clicked view is not forwarded.
        target.onClick();
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
    // The list that aConnectionDataWithList later fills with an adapter.
    target.actDevsetting618PowerstressRecyclerlistview = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_powerstress_recyclerlistview, "field 'actDevsetting618PowerstressRecyclerlistview'", RecyclerView.class);
    target.actDevsetting618PowerstressLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_powerstress_linearlayout, "field 'actDevsetting618PowerstressLinearlayout'", LinearLayout.class);
    target.actDevsetting618PowerstressTop = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_powerstress_top, "field 'actDevsetting618PowerstressTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_DevSetting_618_PowerStress target = this.target;
    // Since target is nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.publicToolbarImageviewDivider = null;
    target.actDevsetting618PowerstressRecyclerlistview = null;
    target.actDevsetting618PowerstressLinearlayout = null;
    target.actDevsetting618PowerstressTop = null;

    // Detaches the listener so the back area no longer holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

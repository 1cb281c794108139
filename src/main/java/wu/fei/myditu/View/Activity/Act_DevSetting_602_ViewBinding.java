/*
 * Connects Act_DevSetting_602's annotated fields to the views in its layout, and later undoes that
 * link. The constructor looks up each id under a source view, checks the view's class and writes
 * it into the activity's field. The back area also gets a debounced click listener that forwards
 * to the activity's onClick. unbind clears every field and the listener, and it works only once: a
 * second call throws.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class Act_DevSetting_602_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the bindings as cleared.
   */
  private Act_DevSetting_602 target;

  /**
   * Kept so that unbind can detach the click listener from the back area.
   */
  private View viewBack;

  @UiThread
  public Act_DevSetting_602_ViewBinding(Act_DevSetting_602 target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_DevSetting_602_ViewBinding(final Act_DevSetting_602 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class.
    // The quoted text names the field in that error.
    target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
    // Looked up as a plain View first, because the same view serves both a field and the onClick
    // handler.
    view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
    target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener filters out repeat clicks that arrive before it re-enables, so a
    // quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes on the clicked view, whose id the activity's switch checks.
        target.onClick(clicked);
      }
    });
    target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
    target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
    // Binds the top image that initBackGroundResource paints.
    target.actDevsetting618Top = Utils.findRequiredViewAsType(source, R.id.act_devsetting_618_top, "field 'actDevsetting618Top'", ImageView.class);
    target.actDevsetting602Devicetype = Utils.findRequiredViewAsType(source, R.id.act_devsetting_602_devicetype, "field 'actDevsetting602Devicetype'", TextView.class);
    target.actDevsetting602DevicetypeValue = Utils.findRequiredViewAsType(source, R.id.act_devsetting_602_devicetype_value, "field 'actDevsetting602DevicetypeValue'", TextView.class);
    target.actDevsetting602Deviceid = Utils.findRequiredViewAsType(source, R.id.act_devsetting_602_deviceid, "field 'actDevsetting602Deviceid'", TextView.class);
    target.actDevsetting602DeviceidValue = Utils.findRequiredViewAsType(source, R.id.act_devsetting_602_deviceid_value, "field 'actDevsetting602DeviceidValue'", TextView.class);
    target.actDevsetting602Powerstress = Utils.findRequiredViewAsType(source, R.id.act_devsetting_602_powerstress, "field 'actDevsetting602Powerstress'", TextView.class);
    target.actDevsetting602PowerstressValue = Utils.findRequiredViewAsType(source, R.id.act_devsetting_602_powerstress_value, "field 'actDevsetting602PowerstressValue'", TextView.class);
    target.actDevsetting602Powerrongliang = Utils.findRequiredViewAsType(source, R.id.act_devsetting_602_powerrongliang, "field 'actDevsetting602Powerrongliang'", TextView.class);
    target.actDevsetting602PowerrongliangValue = Utils.findRequiredViewAsType(source, R.id.act_devsetting_602_powerrongliang_value, "field 'actDevsetting602PowerrongliangValue'", TextView.class);
    target.actDevsetting602Linearlayout = Utils.findRequiredViewAsType(source, R.id.act_devsetting_602_linearlayout, "field 'actDevsetting602Linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_DevSetting_602 target = this.target;
    // The first call nulls target, so any later call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object lives
    // on.
    target.publicToolbarImageviewBack = null;
    target.publicToolbarRelativelayoutBack = null;
    target.publicToolbarImageviewTitle = null;
    target.publicToolbarToolbar = null;
    target.actDevsetting618Top = null;
    target.actDevsetting602Devicetype = null;
    target.actDevsetting602DevicetypeValue = null;
    target.actDevsetting602Deviceid = null;
    target.actDevsetting602DeviceidValue = null;
    target.actDevsetting602Powerstress = null;
    target.actDevsetting602PowerstressValue = null;
    target.actDevsetting602Powerrongliang = null;
    target.actDevsetting602PowerrongliangValue = null;
    target.actDevsetting602Linearlayout = null;

    // Removes the listener, which holds the target, from the back area.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

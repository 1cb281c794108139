/*
 * Wires a power-stress row holder to its views and later releases them. The constructor looks up
 * four views in the inflated row by resource ID, casts each one to its field's widget type and
 * stores it on the holder. unbind then nulls the same four fields and drops the holder reference,
 * so a second unbind call throws.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_Act_DevSetting_618_PowerStress$MyViewHolder_ViewBinding implements Unbinder {
  private Adapter_Act_DevSetting_618_PowerStress.MyViewHolder target;

  @UiThread
  public Adapter_Act_DevSetting_618_PowerStress$MyViewHolder_ViewBinding(
      Adapter_Act_DevSetting_618_PowerStress.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the ID is absent from the row or the view is
    // another widget type, so the row layout and the holder fields must stay in step.
    target.itemPowerStressFramelayout = Utils.findRequiredViewAsType(source, R.id.item_power_stress_framelayout, "field 'itemPowerStressFramelayout'", FrameLayout.class);
    target.itemPowerStressText = Utils.findRequiredViewAsType(source, R.id.item_power_stress_text, "field 'itemPowerStressText'", TextView.class);
    target.itemPowerStressImageviewSmall = Utils.findRequiredViewAsType(source, R.id.item_power_stress_imageview_small, "field 'itemPowerStressImageviewSmall'", ImageView.class);
    target.itemPowerStressRelativelayout = Utils.findRequiredViewAsType(source, R.id.item_power_stress_relativelayout, "field 'itemPowerStressRelativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Act_DevSetting_618_PowerStress.MyViewHolder target = this.target;
    // The reference is cleared before the fields, which makes unbind usable once; a repeat call
    // finds null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPowerStressFramelayout = null;
    target.itemPowerStressText = null;
    target.itemPowerStressImageviewSmall = null;
    target.itemPowerStressRelativelayout = null;
  }
}

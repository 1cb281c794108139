/*
 * Binds the icon of a service-type holder by id in the constructor and clears it in unbind,
 * keeping the holder in target between the two calls.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_Fragment_Service_Map_ServiectType$MyViewHolderInServiceType_ViewBinding implements Unbinder {
  private Adapter_Fragment_Service_Map_ServiectType.MyViewHolderInServiceType target;

  @UiThread
  public Adapter_Fragment_Service_Map_ServiectType$MyViewHolderInServiceType_ViewBinding(Adapter_Fragment_Service_Map_ServiectType.MyViewHolderInServiceType target,
      View source) {
    this.target = target;

    // The lookup fails at construction if the inflated row has no image view with this id.
    target.itemServiceTypeImage = Utils.findRequiredViewAsType(source, R.id.item_service_type_image, "field 'itemServiceTypeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Fragment_Service_Map_ServiectType.MyViewHolderInServiceType target = this.target;
    // Target is nulled before the field, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemServiceTypeImage = null;
  }
}

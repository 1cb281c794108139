/*
 * Binds the single clickable layout of the hide-row holder by id when constructed and nulls it
 * again on unbind; unbind clears target first, so calling it twice throws.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_Fragment_Service_Map_CarTypeList$MyViewHolderXXType_ViewBinding implements Unbinder {
  private Adapter_Fragment_Service_Map_CarTypeList.MyViewHolderXXType target;

  @UiThread
  public Adapter_Fragment_Service_Map_CarTypeList$MyViewHolderXXType_ViewBinding(Adapter_Fragment_Service_Map_CarTypeList.MyViewHolderXXType target, View source) {
    this.target = target;

    // The lookup is required, so a row layout without this id fails as soon as the holder is made.
    target.itemXxXx = Utils.findRequiredViewAsType(source, R.id.item_xx_xx, "field 'itemXxXx'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Fragment_Service_Map_CarTypeList.MyViewHolderXXType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemXxXx = null;
  }
}

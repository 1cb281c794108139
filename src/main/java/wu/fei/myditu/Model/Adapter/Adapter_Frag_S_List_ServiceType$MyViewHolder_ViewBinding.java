/*
 * Sets the single icon field of a service-type holder from its row view and clears it on unbind. A
 * second unbind throws IllegalStateException, because target is already null.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_Frag_S_List_ServiceType$MyViewHolder_ViewBinding implements Unbinder {
  private Adapter_Frag_S_List_ServiceType.MyViewHolder target;

  @UiThread
  public Adapter_Frag_S_List_ServiceType$MyViewHolder_ViewBinding(
      Adapter_Frag_S_List_ServiceType.MyViewHolder target, View source) {
    this.target = target;

    // Fails at bind time with a ButterKnife exception if the row has no such id or the view is not
    // an ImageView.
    target.itemServiceListServicetypeImageview = Utils.findRequiredViewAsType(source, R.id.item_service_list_servicetype_imageview, "field 'itemServiceListServicetypeImageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Frag_S_List_ServiceType.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemServiceListServicetypeImageview = null;
  }
}

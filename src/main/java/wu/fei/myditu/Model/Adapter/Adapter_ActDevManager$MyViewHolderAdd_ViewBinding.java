/*
 * Connects a MyViewHolderAdd to its inflated row: the constructor finds the required add
 * RelativeLayout by id and stores it on the holder, and unbind drops that reference and the
 * holder.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_ActDevManager$MyViewHolderAdd_ViewBinding implements Unbinder {
  private Adapter_ActDevManager.MyViewHolderAdd target;

  @UiThread
  public Adapter_ActDevManager$MyViewHolderAdd_ViewBinding(Adapter_ActDevManager.MyViewHolderAdd target,
      View source) {
    this.target = target;

    target.itemActDevmanagerRelativelayoutAdd = Utils.findRequiredViewAsType(source, R.id.item_act_devmanager_relativelayout_add, "field 'itemActDevmanagerRelativelayoutAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_ActDevManager.MyViewHolderAdd target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemActDevmanagerRelativelayoutAdd = null;
  }
}

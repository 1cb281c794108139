/*
 * Connects a MyViewHolder to its inflated device row and later releases it. The constructor looks
 * up six required views by id in the source view and writes each into the matching holder field;
 * unbind clears the same six fields. The holder's fields are valid from construction until unbind,
 * and unbind may run only once per binding.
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

public class Adapter_ActDevManager$MyViewHolder_ViewBinding implements Unbinder {
  private Adapter_ActDevManager.MyViewHolder target;

  @UiThread
  public Adapter_ActDevManager$MyViewHolder_ViewBinding(Adapter_ActDevManager.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view is not of the given class, so a layout change must keep these ids and
    // view types.
    target.itemActDevmanagerImageviewChoice = Utils.findRequiredViewAsType(source, R.id.item_act_devmanager_imageview_choice, "field 'itemActDevmanagerImageviewChoice'", ImageView.class);
    target.itemActDevmanagerFramelayoutChoicelayout = Utils.findRequiredViewAsType(source, R.id.item_act_devmanager_framelayout_choicelayout, "field 'itemActDevmanagerFramelayoutChoicelayout'", FrameLayout.class);
    target.itemActDevmanagerDevname = Utils.findRequiredViewAsType(source, R.id.item_act_devmanager_devname, "field 'itemActDevmanagerDevname'", TextView.class);
    target.itemActDevmanagerImageviewEdit = Utils.findRequiredViewAsType(source, R.id.item_act_devmanager_imageview_edit, "field 'itemActDevmanagerImageviewEdit'", ImageView.class);
    target.itemActDevmanagerImageviewDelete = Utils.findRequiredViewAsType(source, R.id.item_act_devmanager_imageview_delete, "field 'itemActDevmanagerImageviewDelete'", ImageView.class);
    target.itemActDevmanagerRelativelayout = Utils.findRequiredViewAsType(source, R.id.item_act_devmanager_relativelayout, "field 'itemActDevmanagerRelativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_ActDevManager.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.itemActDevmanagerImageviewChoice = null;
    target.itemActDevmanagerFramelayoutChoicelayout = null;
    target.itemActDevmanagerDevname = null;
    target.itemActDevmanagerImageviewEdit = null;
    target.itemActDevmanagerImageviewDelete = null;
    target.itemActDevmanagerRelativelayout = null;
  }
}

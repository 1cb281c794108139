/*
 * Binds and clears the two views of an Adapter_MessageDetail.MyViewHolder. The constructor looks
 * up each view in the item view by resource id and stores it in the holder's field. unbind nulls
 * those fields and the held target, so a second unbind call throws IllegalStateException.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_MessageDetail$MyViewHolder_ViewBinding implements Unbinder {
  private Adapter_MessageDetail.MyViewHolder target;

  @UiThread
  public Adapter_MessageDetail$MyViewHolder_ViewBinding(Adapter_MessageDetail.MyViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent or the view has another type, the lookup throws, and the quoted text
    // names the field in the message.
    target.itemMessagedetailTextviewDate = Utils.findRequiredViewAsType(source, R.id.item_messagedetail_textview_date, "field 'itemMessagedetailTextviewDate'", TextView.class);
    target.itemMessagedetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_messagedetail_recyclerview, "field 'itemMessagedetailRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_MessageDetail.MyViewHolder target = this.target;
    // target is the only state, so a null here means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMessagedetailTextviewDate = null;
    target.itemMessagedetailRecyclerview = null;
  }
}

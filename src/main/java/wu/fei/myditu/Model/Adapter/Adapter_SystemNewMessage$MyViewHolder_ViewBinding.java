/*
 * Puts the three views of a system-message row into the holder's fields and then clears them. The
 * constructor fills the fields from the inflated row, and unbind empties them, so each binding may
 * be cleared only once.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_SystemNewMessage$MyViewHolder_ViewBinding implements Unbinder {
  private Adapter_SystemNewMessage.MyViewHolder target;

  @UiThread
  public Adapter_SystemNewMessage$MyViewHolder_ViewBinding(Adapter_SystemNewMessage.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view is of another
    // class, and the quoted text names the field in that error.
    target.itemSystemMessageDate = Utils.findRequiredViewAsType(source, R.id.item_system_message_date, "field 'itemSystemMessageDate'", TextView.class);
    target.itemStstemMessageContent = Utils.findRequiredViewAsType(source, R.id.item_system_message_content, "field 'itemStstemMessageContent'", TextView.class);
    target.itemSystemMessageRelativelayout = Utils.findRequiredViewAsType(source, R.id.item_system_message_relativelayout, "field 'itemSystemMessageRelativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SystemNewMessage.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSystemMessageDate = null;
    target.itemStstemMessageContent = null;
    target.itemSystemMessageRelativelayout = null;
  }
}

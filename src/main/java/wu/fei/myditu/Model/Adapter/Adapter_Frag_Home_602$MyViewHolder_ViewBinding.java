/*
 * Binds a home entry holder's icon and label to the views in its row and releases them. The
 * constructor finds each view by ID and casts it to the field's type. unbind nulls both fields and
 * the holder reference, so a second call throws IllegalStateException.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_Frag_Home_602$MyViewHolder_ViewBinding implements Unbinder {
  private Adapter_Frag_Home_602.MyViewHolder target;

  @UiThread
  public Adapter_Frag_Home_602$MyViewHolder_ViewBinding(Adapter_Frag_Home_602.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing ID or a wrong widget type fails here, naming the quoted field.
    target.itemAdapterFragHome602ImageviewIcon = Utils.findRequiredViewAsType(source, R.id.item_adapter_frag_home_602_imageview_icon, "field 'itemAdapterFragHome602ImageviewIcon'", ImageView.class);
    target.itemAdapterFragHome602ImageviewText = Utils.findRequiredViewAsType(source, R.id.item_adapter_frag_home_602_imageview_text, "field 'itemAdapterFragHome602ImageviewText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Frag_Home_602.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAdapterFragHome602ImageviewIcon = null;
    target.itemAdapterFragHome602ImageviewText = null;
  }
}

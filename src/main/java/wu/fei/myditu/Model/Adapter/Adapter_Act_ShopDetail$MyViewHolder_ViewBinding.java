/*
 * Binds the two views of a shop-detail content row to its holder and clears them again. The
 * constructor looks up the text view and the layout by ID and casts them. unbind nulls both fields
 * and the holder reference, so a second call throws IllegalStateException.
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

public class Adapter_Act_ShopDetail$MyViewHolder_ViewBinding implements Unbinder {
  private Adapter_Act_ShopDetail.MyViewHolder target;

  @UiThread
  public Adapter_Act_ShopDetail$MyViewHolder_ViewBinding(
      Adapter_Act_ShopDetail.MyViewHolder target, View source) {
    this.target = target;

    // A missing ID or a different widget type fails here, naming the quoted field.
    target.itemShopdetailContent = Utils.findRequiredViewAsType(source, R.id.item_shopdetail_content, "field 'itemShopdetailContent'", TextView.class);
    target.itemShopdetailContentRelatielayout = Utils.findRequiredViewAsType(source, R.id.item_shopdetail_content_relatielayout, "field 'itemShopdetailContentRelatielayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Act_ShopDetail.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShopdetailContent = null;
    target.itemShopdetailContentRelatielayout = null;
  }
}

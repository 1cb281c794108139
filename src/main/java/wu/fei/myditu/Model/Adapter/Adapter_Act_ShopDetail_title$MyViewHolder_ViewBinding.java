/*
 * Binds the two views of a shop-detail title row to its holder and releases them. The constructor
 * finds the title text and its layout by ID and casts them to their field types. unbind nulls both
 * fields and the holder reference, so calling it twice throws IllegalStateException.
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

public class Adapter_Act_ShopDetail_title$MyViewHolder_ViewBinding implements Unbinder {
  private Adapter_Act_ShopDetail_title.MyViewHolder target;

  @UiThread
  public Adapter_Act_ShopDetail_title$MyViewHolder_ViewBinding(
      Adapter_Act_ShopDetail_title.MyViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name if the ID is missing from the row or is the wrong widget
    // type.
    target.itemShopdetailTitleContent = Utils.findRequiredViewAsType(source, R.id.item_shopdetail_title_content, "field 'itemShopdetailTitleContent'", TextView.class);
    target.itemShopdetailTitleRelativelayout = Utils.findRequiredViewAsType(source, R.id.item_shopdetail_title_relativelayout, "field 'itemShopdetailTitleRelativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Act_ShopDetail_title.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShopdetailTitleContent = null;
    target.itemShopdetailTitleRelativelayout = null;
  }
}

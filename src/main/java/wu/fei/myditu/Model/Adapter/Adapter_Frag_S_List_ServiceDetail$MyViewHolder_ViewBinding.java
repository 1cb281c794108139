/*
 * Wires each view field of a service-detail row holder to its view in the row layout and later
 * releases them. The constructor looks up every field by resource id through
 * Utils.findRequiredViewAsType, and unbind clears them all. Each binding object serves one holder
 * and can be unbound only once.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_Frag_S_List_ServiceDetail$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is set to null by unbind, which marks the
   * binding as already cleared.
   */
  private Adapter_Frag_S_List_ServiceDetail.MyViewHolder target;

  @UiThread
  public Adapter_Frag_S_List_ServiceDetail$MyViewHolder_ViewBinding(
      Adapter_Frag_S_List_ServiceDetail.MyViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only as the description in the exception ButterKnife raises
    // when the id is missing from the row or the view has another type, so a broken layout fails
    // here at bind time rather than later at use.
    target.itemServiceDetailListShopname = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_shopname, "field 'itemServiceDetailListShopname'", TextView.class);
    target.itemServiceDetailListImageviewBuy = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_imageview_buy, "field 'itemServiceDetailListImageviewBuy'", ImageView.class);
    target.itemServiceDetailListImageviewHelp = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_imageview_help, "field 'itemServiceDetailListImageviewHelp'", ImageView.class);
    target.itemServiceDetailListImageviewFix = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_imageview_fix, "field 'itemServiceDetailListImageviewFix'", ImageView.class);
    target.itemServiceDetailListImageviewPower = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_imageview_power, "field 'itemServiceDetailListImageviewPower'", ImageView.class);
    target.itemServiceDetailListDistance = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_distance, "field 'itemServiceDetailListDistance'", TextView.class);
    target.itemServiceDetailListAddress = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_address, "field 'itemServiceDetailListAddress'", TextView.class);
    target.itemServiceDetailListBigdivider = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_bigdivider, "field 'itemServiceDetailListBigdivider'", ImageView.class);
    target.itemServiceDetailListRelativelayout = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_relativelayout, "field 'itemServiceDetailListRelativelayout'", RelativeLayout.class);
    target.itemServiceDetailListOpenphone = Utils.findRequiredViewAsType(source, R.id.item_service_detail_list_openphone, "field 'itemServiceDetailListOpenphone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Frag_S_List_ServiceDetail.MyViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means an exception in the lines below still leaves the
    // binding marked as spent.
    this.target = null;

    // After these lines, any use of the holder's views by the adapter throws NullPointerException
    // until the holder is bound again.
    target.itemServiceDetailListShopname = null;
    target.itemServiceDetailListImageviewBuy = null;
    target.itemServiceDetailListImageviewHelp = null;
    target.itemServiceDetailListImageviewFix = null;
    target.itemServiceDetailListImageviewPower = null;
    target.itemServiceDetailListDistance = null;
    target.itemServiceDetailListAddress = null;
    target.itemServiceDetailListBigdivider = null;
    target.itemServiceDetailListRelativelayout = null;
    target.itemServiceDetailListOpenphone = null;
  }
}

/*
 * Binds the single nested RecyclerView of an Adapter_ShopDetail_In.MyViewHolder from its row view
 * and clears that field on unbind.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_ShopDetail_In$MyViewHolder_ViewBinding implements Unbinder {
    private Adapter_ShopDetail_In.MyViewHolder target;

    @UiThread
    public Adapter_ShopDetail_In$MyViewHolder_ViewBinding(Adapter_ShopDetail_In.MyViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks this id or the view there is not a RecyclerView.
        target.adapterShopdetailInRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_shopdetail_in_recyclerview, "field 'adapterShopdetailInRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_ShopDetail_In.MyViewHolder target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adapterShopdetailInRecyclerview = null;
    }
}

/*
 * Binds the LinearLayout container of an Adapter_ShopDetail_Out.MyViewHolder from its row view and
 * clears that field on unbind.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_ShopDetail_Out$MyViewHolder_ViewBinding implements Unbinder {
    private Adapter_ShopDetail_Out.MyViewHolder target;

    @UiThread
    public Adapter_ShopDetail_Out$MyViewHolder_ViewBinding(Adapter_ShopDetail_Out.MyViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from the row layout or the view there is not a LinearLayout.
        target.adpterShopdetailOutLinearlayout = Utils.findRequiredViewAsType(source, R.id.adpter_shopdetail_out_linearlayout, "field 'adpterShopdetailOutLinearlayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_ShopDetail_Out.MyViewHolder target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adpterShopdetailOutLinearlayout = null;
    }
}

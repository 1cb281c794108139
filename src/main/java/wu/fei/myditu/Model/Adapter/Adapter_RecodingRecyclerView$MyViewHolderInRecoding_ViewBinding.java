/*
 * Binds the six row views of a MyViewHolderInRecoding by looking each one up by its id in the row
 * view and assigning it to the holder's field. unbind nulls the same fields so the holder no
 * longer references the views. The constructor does all lookups in one pass, and unbind can run
 * only once per binding.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_RecodingRecyclerView$MyViewHolderInRecoding_ViewBinding implements Unbinder {
    private Adapter_RecodingRecyclerView.MyViewHolderInRecoding target;

    @UiThread
    public Adapter_RecodingRecyclerView$MyViewHolderInRecoding_ViewBinding(Adapter_RecodingRecyclerView.MyViewHolderInRecoding target, View source) {
        this.target = target;

        target.itemRecodingListYearValue = Utils.findRequiredViewAsType(source, R.id.item_recoding_list_year_value, "field 'itemRecodingListYearValue'", TextView.class);
        target.itemRecodingListTypeValue = Utils.findRequiredViewAsType(source, R.id.item_recoding_list_type_value, "field 'itemRecodingListTypeValue'", TextView.class);
        target.itemRecodingListMoneyamountValue = Utils.findRequiredViewAsType(source, R.id.item_recoding_list_moneyamount_value, "field 'itemRecodingListMoneyamountValue'", TextView.class);
        target.itemRecodingListStatusValue = Utils.findRequiredViewAsType(source, R.id.item_recoding_list_status_value, "field 'itemRecodingListStatusValue'", TextView.class);
        target.itemRecodingListDivider = Utils.findRequiredViewAsType(source, R.id.item_recoding_list_divider, "field 'itemRecodingListDivider'", ImageView.class);
        target.itemRecodingListBackground = Utils.findRequiredViewAsType(source, R.id.item_recoding_list_background, "field 'itemRecodingListBackground'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_RecodingRecyclerView.MyViewHolderInRecoding target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemRecodingListYearValue = null;
        target.itemRecodingListTypeValue = null;
        target.itemRecodingListMoneyamountValue = null;
        target.itemRecodingListStatusValue = null;
        target.itemRecodingListDivider = null;
        target.itemRecodingListBackground = null;
    }
}

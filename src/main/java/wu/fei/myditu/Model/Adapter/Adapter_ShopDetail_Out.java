/*
 * Shows four service lists stacked in one row. Binding that row clears its LinearLayout and adds
 * one new single-column RecyclerView per list. Each list is driven by an Adapter_ShopDetail_In,
 * which in turn nests that list's grid. The order of the array sets both the order on screen and
 * each list's type code.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import wu.fei.myditu.R;

public class Adapter_ShopDetail_Out extends RecyclerView.Adapter<Adapter_ShopDetail_Out.MyViewHolder> {
    private Context context;
    private ArrayList<String> aBuyServiceList;
    private ArrayList<String> aHelpServiceList;
    private ArrayList<String> aFixServiceList;
    private ArrayList<String> aChongDianList;
    private int aAllServiceAmount;

    /**
     * Callers must pass the fix list before the ChongDian list, even though the fields are
     * assigned in a different order.
     */
    public Adapter_ShopDetail_Out(Context context, ArrayList<String> aBuyServiceList, ArrayList<String> aHelpServiceList, ArrayList<String> aFixServiceList, ArrayList<String> aChongDianList, int aAllServiceAmount) {
        this.context = context;
        this.aBuyServiceList = aBuyServiceList;
        this.aHelpServiceList = aHelpServiceList;
        this.aChongDianList = aChongDianList;
        this.aFixServiceList = aFixServiceList;
        this.aAllServiceAmount = aAllServiceAmount;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shopdetail_out, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Type codes follow array order: buy 1, help 2, fix 3, ChongDian 4.
        Adapter_ShopDetail_In[] aShopDetail_InArr = {new Adapter_ShopDetail_In(context, aBuyServiceList, 1),//各种服务的Adapter
                new Adapter_ShopDetail_In(context, aHelpServiceList, 2),
                new Adapter_ShopDetail_In(context, aFixServiceList, 3),
                new Adapter_ShopDetail_In(context, aChongDianList, 4),};
        // Clearing first keeps a rebind from stacking four more lists under the old ones. Without
        // it, a second bind would leave eight.
        holder.adpterShopdetailOutLinearlayout.removeAllViews();
        for (int i = 0; i < aShopDetail_InArr.length; i++) {
            // Each list gets its own RecyclerView built from the adapter's context, so no view is
            // shared between lists.
            RecyclerView aRecyclerView = new RecyclerView(context);
            aRecyclerView.setAdapter(aShopDetail_InArr[i]);//设置数据
            aRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));//设置管理模式
            holder.adpterShopdetailOutLinearlayout.addView(aRecyclerView);
        }
    }

    @Override
    public int getItemCount() {
        // There is always a single row, and it holds all four lists.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adpter_shopdetail_out_linearlayout)
        LinearLayout adpterShopdetailOutLinearlayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}

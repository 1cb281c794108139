/*
 * Wraps one list of service strings in a single row that holds an inner RecyclerView. Binding that
 * row creates an Adapter_Act_ShopDetail from the list and the type code and lays it out as a
 * vertical four-column staggered grid.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import wu.fei.myditu.R;

public class Adapter_ShopDetail_In extends RecyclerView.Adapter<Adapter_ShopDetail_In.MyViewHolder> {
    private Context context;
    /**
     * This type code is passed unchanged to Adapter_Act_ShopDetail. Adapter_ShopDetail_Out
     * supplies 1 to 4.
     */
    private int type;
    private ArrayList<String> aContentServiceList;

    public Adapter_ShopDetail_In(Context context, ArrayList<String> aContentServiceList, int type) {
        this.context = context;
        this.type = type;
        this.aContentServiceList = aContentServiceList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shopdetail_in, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A new inner adapter and layout manager are created on every bind, so a rebind replaces
        // the previous ones instead of updating them.
        Adapter_Act_ShopDetail adapter_act_shopDetail = new Adapter_Act_ShopDetail(context, aContentServiceList, type);
        holder.adapterShopdetailInRecyclerview.setAdapter(adapter_act_shopDetail);
        holder.adapterShopdetailInRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));//纵向，4列
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, because the whole list is shown by the inner grid and
        // not by this adapter's rows.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_shopdetail_in_recyclerview)
        RecyclerView adapterShopdetailInRecyclerview;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}

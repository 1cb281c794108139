/*
 * Shows a list of records as rows, each built from the same position in four parallel string
 * lists: date, type, money amount and status. onCreateViewHolder inflates item_recoding_list, and
 * the holder binds its views. onBindViewHolder gives every row a new background and divider
 * drawable made from bitmaps, then fills the four text views.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class Adapter_RecodingRecyclerView extends RecyclerView.Adapter<Adapter_RecodingRecyclerView.MyViewHolderInRecoding> {

    /**
     * The four lists are read with the same index, and the date list sets the row count, so the
     * other three must be at least as long or binding throws IndexOutOfBoundsException.
     */
    private ArrayList<String> aRecodingDateList;
    private ArrayList<String> aRecodingType;
    private ArrayList<String> aRecodingMoneyAmount;
    private ArrayList<String> aRecodingStatus;
    private Context context;

    /**
     * Context comes fourth and the status list last, so callers must keep this argument order.
     */
    public Adapter_RecodingRecyclerView(ArrayList<String> aRecodingDateList, ArrayList<String> aRecodingType, ArrayList<String> aRecodingMoneyAmount, Context context, ArrayList<String> aRecodingStatus) {
        this.aRecodingDateList = aRecodingDateList;
        this.aRecodingType = aRecodingType;
        this.aRecodingMoneyAmount = aRecodingMoneyAmount;
        this.context = context;
        this.aRecodingStatus = aRecodingStatus;
    }

    @Override
    public MyViewHolderInRecoding onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while the RecyclerView attaches the row itself.
        MyViewHolderInRecoding aMyViewHolderInRecoding = new MyViewHolderInRecoding(LayoutInflater.from(context).inflate(R.layout.item_recoding_list, parent, false));
        return aMyViewHolderInRecoding;
    }

    /**
     * These are overwritten on every bind, so they hold only the bitmaps and drawable of the most
     * recently bound row.
     */
    private Bitmap aBackGroundBitmap;
    private Bitmap aDividerBitmap;
    private BitmapDrawable drawable;

    @Override
    public void onBindViewHolder(MyViewHolderInRecoding holder, int position) {
        aBackGroundBitmap = Public_Utils.readBitMap(context, R.drawable.background_item_recoding_list);//获取背景的Bitmap
        drawable = new BitmapDrawable(Resource.getResources(),aBackGroundBitmap);
        Public_Utils.aSetBackGround(holder.itemRecodingListBackground,drawable);//设置背景

        aDividerBitmap = Public_Utils.readBitMap(context, R.drawable.dividerbackground_3);//获取分割线的Bitmap
        // The drawable field is reused: the background must be set from it before it is replaced
        // with the divider drawable.
        drawable = new BitmapDrawable( Resource.getResources(),aDividerBitmap);
        Public_Utils.aSetBackGround(holder.itemRecodingListDivider,drawable);//设置分割线

        holder.itemRecodingListYearValue.setText(aRecodingDateList.get(position));
        holder.itemRecodingListTypeValue.setText(aRecodingType.get(position));
        holder.itemRecodingListMoneyamountValue.setText(aRecodingMoneyAmount.get(position));
        holder.itemRecodingListStatusValue.setText(aRecodingStatus.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns zero when the date list is empty, so no row is bound.
        return aRecodingDateList.size();
    }

    public class MyViewHolderInRecoding extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recoding_list_year_value)
        TextView itemRecodingListYearValue;
        @BindView(R.id.item_recoding_list_type_value)
        TextView itemRecodingListTypeValue;
        @BindView(R.id.item_recoding_list_moneyamount_value)
        TextView itemRecodingListMoneyamountValue;
        @BindView(R.id.item_recoding_list_status_value)
        TextView itemRecodingListStatusValue;
        @BindView(R.id.item_recoding_list_divider)
        ImageView itemRecodingListDivider;
        @BindView(R.id.item_recoding_list_background)
        LinearLayout itemRecodingListBackground;

        public MyViewHolderInRecoding(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Resizes the row's views for the current screen through AutoUtils after the fields
            // are bound.
            AutoUtils.autoSize(itemView);
        }
    }
}

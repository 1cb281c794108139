/*
 * Shows a list of titles, keeps one highlighted and reports taps. Each bind sets the text, colors
 * it by comparing its position with aSelectedPosition, and appends its TextView to aTextList. A
 * tap returns every recorded TextView to the normal color, highlights the tapped one, stores its
 * position and passes its title to the listener from setItemClick. setItemClick must be called
 * before any tap.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import wu.fei.myditu.R;

public class Adapter_Act_ShopDetail_title extends RecyclerView.Adapter<Adapter_Act_ShopDetail_title.MyViewHolder> {

    private ArrayList<String> aTitleList;
    private Context context;
    /**
     * Every TextView passed through onBindViewHolder, added on each bind with no duplicate check,
     * so a rebound holder appears more than once; recoloring one view twice changes nothing
     * further.
     */
    private ArrayList<TextView> aTextList;
    /**
     * Position of the highlighted title; binding reads it, so the highlight survives scrolling and
     * recycling.
     */
    private int aSelectedPosition = 0;
    OnItemClick itemClickListener;

    public void setItemClick(OnItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public Adapter_Act_ShopDetail_title(Context context, ArrayList<String> titleList) {
        this.context=context;
        this.aTitleList=titleList;
        this.aTextList=new ArrayList<>();
    }

    @Override
    public Adapter_Act_ShopDetail_title.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(context).inflate(R.layout.item_shopdetail_title,parent,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Adapter_Act_ShopDetail_title.MyViewHolder holder, final int position) {

        holder.itemShopdetailTitleContent.setText(aTitleList.get(position));

        // The first title starts highlighted until some other title is tapped; the other rows
        // are shown in the normal color.
        if (position==aSelectedPosition){
            holder.itemShopdetailTitleContent.setTextColor(Color.parseColor("#441800"));
        } else {
            holder.itemShopdetailTitleContent.setTextColor(Color.parseColor("#844f30"));
        }

        // Recorded so a later tap can reset this row's color.
        aTextList.add(holder.itemShopdetailTitleContent);

        holder.itemShopdetailTitleRelativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resetting every recorded view first leaves only the tapped row highlighted; for
                // example, tapping row 2 after row 0 turns row 0 normal and row 2 highlighted.
                for(TextView tv:aTextList){
                    tv.setTextColor(Color.parseColor("#844f30"));
                }
                holder.itemShopdetailTitleContent.setTextColor(Color.parseColor("#441800"));
                // Stores the position captured at bind time, so later binds color the right row.
                aSelectedPosition = position;

                itemClickListener.aOnItemClick(aTitleList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return aTitleList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_shopdetail_title_content)
        TextView itemShopdetailTitleContent;
        @BindView(R.id.item_shopdetail_title_relativelayout)
        RelativeLayout itemShopdetailTitleRelativelayout;




        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }

    }

    /**
     * Receives the tapped title's text, after the colors have been updated.
     */
    public interface OnItemClick{
        void aOnItemClick(String title);
    }
}

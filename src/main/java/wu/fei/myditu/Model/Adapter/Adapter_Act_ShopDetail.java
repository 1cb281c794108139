/*
 * Lists service text lines, each on a background picked by a type fixed at construction.
 * onBindViewHolder sets the row text; for types 1 to 5 it then decodes a drawable resource into a
 * bitmap, wraps it with the app resources and passes it to Public_Utils.aSetBackGround. Any other
 * type leaves the background that the layout, or a recycled row, left. Rows have no click
 * handling.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class Adapter_Act_ShopDetail extends RecyclerView.Adapter<Adapter_Act_ShopDetail.MyViewHolder> {

    private Context context;
    private ArrayList<String> aServiceList;
    /**
     * Set once in the constructor, so every row of one adapter gets the same background; a
     * different look needs a new adapter.
     */
    private int aType;
    /**
     * Both hold only the most recently decoded bitmap and its drawable; each bind replaces them.
     */
    private Bitmap aBackBitmap;
    private BitmapDrawable drawable;

    public Adapter_Act_ShopDetail(Context context, ArrayList<String> serviceList, int type) {
        this.context =context;
        this.aServiceList=serviceList;
        this.aType=type;
    }

    @Override
    public Adapter_Act_ShopDetail.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(context).inflate(R.layout.item_shopdetail_content,parent,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Adapter_Act_ShopDetail.MyViewHolder holder, int position) {

        holder.itemShopdetailContent.setText(aServiceList.get(position));

        // Each case runs the same three steps with a different resource, so a new type needs a new
        // case; for example type 3 gives every row the fixbox image.
        switch (aType){
            case 1:{
                // The bitmap is decoded again on every bind; nothing is cached across rows.
                aBackBitmap= Public_Utils.readBitMap(context,R.drawable.buybox);
                drawable=new BitmapDrawable(Resource.getResources(),aBackBitmap);
                Public_Utils.aSetBackGround(holder.itemShopdetailContentRelatielayout,drawable);

            }break;
            case 2:{
                aBackBitmap=Public_Utils.readBitMap(context,R.drawable.helpbox);
                drawable=new BitmapDrawable(Resource.getResources(),aBackBitmap);
                Public_Utils.aSetBackGround(holder.itemShopdetailContentRelatielayout,drawable);
            }break;
            case 3:{
                aBackBitmap=Public_Utils.readBitMap(context,R.drawable.fixbox);
                drawable=new BitmapDrawable(Resource.getResources(),aBackBitmap);
                Public_Utils.aSetBackGround(holder.itemShopdetailContentRelatielayout,drawable);

            }break;
            case 4:{
                aBackBitmap=Public_Utils.readBitMap(context,R.drawable.powerbox);
                drawable=new BitmapDrawable(Resource.getResources(),aBackBitmap);
                Public_Utils.aSetBackGround(holder.itemShopdetailContentRelatielayout,drawable);
            }break;
            case 5:{
                aBackBitmap=Public_Utils.readBitMap(context,R.drawable.background_servicefanwei);
                drawable=new BitmapDrawable(Resource.getResources(),aBackBitmap);
                Public_Utils.aSetBackGround(holder.itemShopdetailContentRelatielayout,drawable);
            }break;

        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the text list alone.
        return aServiceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_shopdetail_content)
        TextView itemShopdetailContent;
        @BindView(R.id.item_shopdetail_content_relatielayout)
        RelativeLayout itemShopdetailContentRelatielayout;
        /**
         * Binds both fields through ButterKnife, then lets AutoUtils adjust the row's sizes.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }


    }
}

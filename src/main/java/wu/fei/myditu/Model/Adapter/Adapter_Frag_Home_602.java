/*
 * Shows home-screen entries, each an icon drawable resource with a text label, and reports icon
 * taps. The two constructor lists are read in parallel by position. getItemCount follows the icon
 * list, so the label list must be at least as long. Tapping an icon passes that entry's label to
 * the listener from setClickInterface, which must be set before the first tap.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import wu.fei.myditu.R;

public class Adapter_Frag_Home_602 extends RecyclerView.Adapter<Adapter_Frag_Home_602.MyViewHolder>{

    /**
     * Drawable resource IDs, one per entry, applied as the icon view's background rather than its
     * image.
     */
    private ArrayList<Integer> aAllImageViewList;
    private ArrayList<String> aAllTextContentList;
    private Context context;
    private BitmapDrawable drawable;
    private Bitmap aIconBitmap;
    ItemClickInterface itemClickListener;


    public void setClickInterface(ItemClickInterface itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    public Adapter_Frag_Home_602(Context context, ArrayList<Integer> allImageViewlList, ArrayList<String> allTextContentList) {
        this.context=context;
        this.aAllImageViewList=allImageViewlList;
        this.aAllTextContentList=allTextContentList;
    }

    @Override
    public Adapter_Frag_Home_602.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(context).inflate(R.layout.item_adapter_frag_home_602,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(Adapter_Frag_Home_602.MyViewHolder holder, final int position) {

        holder.itemAdapterFragHome602ImageviewIcon.setBackgroundResource(aAllImageViewList.get(position));
        holder.itemAdapterFragHome602ImageviewText.setText(aAllTextContentList.get(position));

        // Only the icon reacts to taps, and the listener gets the label text rather than the
        // position, so entries are told apart by their text.
        holder.itemAdapterFragHome602ImageviewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.aClick(aAllTextContentList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return aAllImageViewList.size();
    }

      public class MyViewHolder extends RecyclerView.ViewHolder {

          @BindView(R.id.item_adapter_frag_home_602_imageview_icon)
          ImageView itemAdapterFragHome602ImageviewIcon;
          @BindView(R.id.item_adapter_frag_home_602_imageview_text)
          TextView itemAdapterFragHome602ImageviewText;



        /**
         * Binds both fields through ButterKnife, then lets AutoUtils adjust the row's sizes.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            AutoUtils.autoSize(itemView);
        }



    }

      /**
       * Receives the label of the entry whose icon was tapped.
       */
      public interface ItemClickInterface{
        void aClick(String item);
      }
}

/*
 * Lists recharge packages as cards showing price, month count and a check mark. The price, month,
 * service-code and type lists are parallel by position. During binding, chooseMoney decides which
 * cards start checked, and each of those also reports its package to the MyOnClick listener. A tap
 * reports the tapped package, hides every check mark collected so far, and shows the tapped one.
 * setOnClick must be called before the list binds, because both paths call clickListener without a
 * null check.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class Adapter_Recharge_LiuLiang extends RecyclerView.Adapter<Adapter_Recharge_LiuLiang.MyViewHolder_Recharge_LiuLiang> {

    //点击回调
    MyOnClick clickListener;
    /**
     * Code compared during binding: "0" preselects 59 and 138, "1" preselects 45, "2" preselects
     * 59, 49 and 60, "3" preselects 138.
     */
    private String chooseMoney = "0";//选择了哪个套餐的Value
    /**
     * These lists grow by one entry per bind, recycled holders included; gougouList is what the
     * tap handler walks to clear check marks.
     */
    private ArrayList<TextView> valueList = new ArrayList<>();
    private ArrayList<TextView> dateList = new ArrayList<>();
    private ArrayList<RelativeLayout> layoutList = new ArrayList<>();
    private ArrayList<ImageView> gougouList = new ArrayList<>();
    private ArrayList<String> aMoneyAmountList;//金额
    private ArrayList<String> aMonthAmountList;//月数
    private ArrayList<String> serveCode = new ArrayList<>();
    ArrayList<String> typeList = new ArrayList<>();
    private Context context;
    Typeface numberTypeface;
    //先读取bitmap,然后bitmap转Drawable
    private android.graphics.Bitmap Bitmap,aNoChoiceBitmap;
    private BitmapDrawable drawable;
    public Adapter_Recharge_LiuLiang(Context context, ArrayList<String> aMoneyAmountList, ArrayList<String> aMonthAmountList, ArrayList<String> serveCode,ArrayList<String> typeList, String chooseMoney) {
        this.chooseMoney = chooseMoney;
        this.context = context;
        this.aMoneyAmountList = aMoneyAmountList;
        this.aMonthAmountList = aMonthAmountList;
        this.typeList = typeList;
        this.serveCode = serveCode;
        // Loaded once here, then reused for every price text.
        numberTypeface = Typeface.createFromAsset(context.getAssets(),"textnumber.ttf");
    }


    @Override
    public MyViewHolder_Recharge_LiuLiang onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewive = LayoutInflater.from(context).inflate(R.layout.item_chongzhi, parent, false);
        return new MyViewHolder_Recharge_LiuLiang(viewive);
    }


    @Override
    public void onBindViewHolder(MyViewHolder_Recharge_LiuLiang holder, final int position) {

        // The raw amount plus the yuan suffix; the same string also drives the switch below.
        holder.itemChongzhiValue.setText(aMoneyAmountList.get(position)+"元");
        holder.itemChongzhiValue.setTypeface(numberTypeface);
        holder.itemChongzhiDate.setText("("+aMonthAmountList.get(position)+"个月)");
        // Hidden first so a recycled holder does not keep the check mark from the card it showed
        // before.
        holder.itemChongzhiGougou.setVisibility(View.GONE);
        //按金额设置各卡的样式和默认选中
        switch (aMoneyAmountList.get(position)){
            case "59":
                Bitmap = Public_Utils.readBitMap(context, R.drawable.car_hot_icon);
                 drawable = new BitmapDrawable(Resource.getResources(), Bitmap);
                Public_Utils.aSetBackGround(holder.itemChongzhiLayout, drawable);
                // With chooseMoney "0", both the 59 and 138 cards are checked and ClickNow fires
                // twice, so the listener ends with whichever card bound last.
                if(chooseMoney.equals("0") || chooseMoney.equals("2")){
                    clickListener.ClickNow(aMoneyAmountList.get(position),aMonthAmountList.get(position),serveCode.get(position),typeList.get(position));
                    holder.itemChongzhiGougou.setVisibility(View.VISIBLE);
                }

                break;
            case "45":
                if(chooseMoney.equals("1")){
                    clickListener.ClickNow(aMoneyAmountList.get(position),aMonthAmountList.get(position),serveCode.get(position),typeList.get(position));
                    holder.itemChongzhiGougou.setVisibility(View.VISIBLE);
                }

                break;
            case "49"://一年

                holder.itemChongzhiValue.setTypeface(numberTypeface);
                // The 49 card replaces the month text with a one-year label.
                holder.itemChongzhiDate.setText("(一年资费)");
                if(chooseMoney.equals("2")){
                    clickListener.ClickNow(aMoneyAmountList.get(position),aMonthAmountList.get(position),serveCode.get(position),typeList.get(position));
                    holder.itemChongzhiGougou.setVisibility(View.VISIBLE);
                }

                break;
            case "60":

                if(chooseMoney.equals("2")){
                    clickListener.ClickNow(aMoneyAmountList.get(position),aMonthAmountList.get(position),serveCode.get(position),typeList.get(position));
                    holder.itemChongzhiGougou.setVisibility(View.VISIBLE);
                }

                break;
            case "100": //两年


                holder.itemChongzhiValue.setTypeface(numberTypeface);
                // Fixed two-year label replaces the month count; this card is never preselected.
                holder.itemChongzhiDate.setText("(两年资费)");

                break;
            case "118": //两年

                holder.itemChongzhiValue.setTypeface(numberTypeface);
                holder.itemChongzhiDate.setText("(两年资费)");


                break;
            case "138": //终生免费
                holder.itemChongzhiValue.setTypeface(numberTypeface);
                // The 138 card gets the permanent label and the same background image as the 59
                // card.
                holder.itemChongzhiDate.setText("(永久免费)");
                Bitmap = Public_Utils.readBitMap(context, R.drawable.car_hot_icon);
                drawable = new BitmapDrawable(Resource.getResources(), Bitmap);
                Public_Utils.aSetBackGround(holder.itemChongzhiLayout, drawable);
                if(chooseMoney.equals("3") || chooseMoney.equals("0")){
                    clickListener.ClickNow(aMoneyAmountList.get(position),aMonthAmountList.get(position),serveCode.get(position),typeList.get(position));
                    holder.itemChongzhiGougou.setVisibility(View.VISIBLE);
                }

                break;
            default:

                break;
        }
        /**
         * 点击事件，传给外面(设置每个item)
         */

        valueList.add(holder.itemChongzhiValue);
        // Each bind appends the holder's views, so gougouList can hold the same ImageView more
        // than once after recycling.
        dateList.add(holder.itemChongzhiDate);
        layoutList.add(holder.itemChongzhiLayout);
        gougouList.add(holder.itemChongzhiGougou);
        // position is captured at bind time, so a tap reports the package bound to this holder at
        // that moment.
        holder.itemChongzhiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the check marks change, and all collected marks are
                // hidden so only the tapped one stays visible.
                clickListener.ClickNow(aMoneyAmountList.get(position),aMonthAmountList.get(position),serveCode.get(position),typeList.get(position));

                //除了现在点的布局，其他全部取消勾勾
                for(ImageView gougou :gougouList){
                    gougou.setVisibility(View.GONE);
                }

                holder.itemChongzhiGougou.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Only the price list sets the count; the month, service-code and type lists need at least
        // as many entries.
        return aMoneyAmountList.size();
    }

    /**
     * Needed before the first bind, since preselected cards call the listener from
     * onBindViewHolder.
     */
    public void setOnClick(MyOnClick listener) {
        this.clickListener = listener;
    }

    /**
     * 自己的ViewHolder
     */
    public class MyViewHolder_Recharge_LiuLiang extends RecyclerView.ViewHolder {
        @BindView(R.id.item_chongzhi_value)
        TextView itemChongzhiValue;
        @BindView(R.id.item_chongzhi_date)
        TextView itemChongzhiDate;
        @BindView(R.id.item_chongzhi_layout)
        RelativeLayout itemChongzhiLayout;
        @BindView(R.id.item_chongzhi_gougou)
        ImageView itemChongzhiGougou;
        public MyViewHolder_Recharge_LiuLiang(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    /**
     * 定义接口，为了把Adapter想设置的内容传递出来
     */
    public interface MyOnClick {
        /**
         * Receives price, months, service code, then the typeList entry for the same position.
         */
        public void ClickNow(String aMoneyAmount,String aMonthAmount,String servCode,String aCode);
    }



}

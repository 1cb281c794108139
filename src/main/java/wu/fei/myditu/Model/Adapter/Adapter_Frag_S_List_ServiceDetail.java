/*
 * Shows one row per shop in a RecyclerView, reading each row from parallel lists indexed by
 * position: name, distance, address, phone, pid and type. The pid at a position is the key into a
 * map of that shop's service codes, which decide which of four service icons the row shows.
 * onCreateViewHolder inflates the row, the holder binds its views with ButterKnife, and
 * onBindViewHolder fills the texts and icons and sets two click listeners. Those listeners forward
 * to the MyOnClick and MyPhoneCallClick callbacks set through setClick and setPhoneCallClick.
 * Every bind also appends the row's service list to a static list shared by all instances.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;

import wu.fei.myditu.R;

public class Adapter_Frag_S_List_ServiceDetail extends RecyclerView.Adapter<Adapter_Frag_S_List_ServiceDetail.MyViewHolder> {
    /**
     * The lists are parallel: index i of each belongs to the same shop, and only the name list's
     * size sets the row count, so the others must be at least as long.
     */
    private ArrayList<String> aShopNameList;
    private ArrayList<String> aShopDanceList;
    private ArrayList<String> aShopAddressList;
    private ArrayList<String> aShopPhoneList;
    /**
     * Keyed by the pid at the same position in aPidList; each value is that shop's list of service
     * code strings.
     */
    private HashMap<String, ArrayList<String>> aShopServiceList;
    private ArrayList<String> aPidList;
    private ArrayList<Integer> aInTypeList;
    private Context context;
    /**
     * Static, so every instance shares it. It grows by one entry on each bind, rebinds of the same
     * position included.
     */
    static ArrayList<ArrayList<String>> aServicesList;
    /**
     * Overwritten on every bind, so it holds the service list of the row bound most recently, not
     * of any given row.
     */
    ArrayList<String> currentServices;

    /**
     * Both callbacks stay null until set; a click before that throws inside the listener's try
     * block and is only printed.
     */
    MyOnClick clickListener;
    MyPhoneCallClick phoneCallClick;

    public void setPhoneCallClick(MyPhoneCallClick phoneCallClick) {
        this.phoneCallClick = phoneCallClick;
    }

    public void setClick(MyOnClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces the shared list for every instance, including ones already built.
     */
    public static void setaServicesList(ArrayList<ArrayList<String>> aServicesList) {
        Adapter_Frag_S_List_ServiceDetail.aServicesList = aServicesList;
    }

    /**
     * The stored lists are the caller's own objects, so changes the caller makes to them appear on
     * the next bind.
     */
    public Adapter_Frag_S_List_ServiceDetail(ArrayList<String> aShopNameList, ArrayList<String> aShopDanceList, ArrayList<String> aShopAddressList, ArrayList<String> aShopPhoneList, HashMap<String, ArrayList<String>> aShopServiceList, ArrayList<String> aPidList, ArrayList<Integer> aInTypeList, Context context) {
        this.aShopNameList = aShopNameList;
        this.aShopDanceList = aShopDanceList;
        this.aShopAddressList = aShopAddressList;
        this.aShopPhoneList = aShopPhoneList;
        this.aShopServiceList = aShopServiceList;
        this.aPidList = aPidList;
        this.context = context;
        this.aInTypeList = aInTypeList;
        // Creates the shared list only when none exists, so a list set by setaServicesList or left
        // by an earlier instance is kept and keeps growing.
        if (aServicesList == null){
            aServicesList = new ArrayList<ArrayList<String>>();
        }
    }

    @Override
    public Adapter_Frag_S_List_ServiceDetail.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // adding of the row to RecyclerView.
        return new Adapter_Frag_S_List_ServiceDetail.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Adapter_Frag_S_List_ServiceDetail.MyViewHolder holder, final int position) {
        // Each list read here and below must have an entry at position, or get throws
        // IndexOutOfBoundsException.
        holder.itemServiceDetailListShopname.setText(aShopNameList.get(position));
        holder.itemServiceDetailListAddress.setText(aShopAddressList.get(position));
        // Keeps the distance string up to one digit after the decimal point. For example, "1.234"
        // is shown as 距离您1.2KM.
        final String rawDistance = aShopDanceList.get(position);
        // Without a decimal point, the whole string is kept; for example, "3" gives 距离您3KM.
        // Math.min covers a string that ends at the point: for "2.", dot is 1, dot + 2 is 3, the
        // length is 2, and the result is "2.".
        final int dot = rawDistance.indexOf('.');
        final String distance = dot < 0 ? rawDistance : rawDistance.substring(0, Math.min(rawDistance.length(), dot + 2));
        holder.itemServiceDetailListDistance.setText("距离您" + distance + "KM");
        final String pid = aPidList.get(position);
        // If the map has no entry for pid, get returns null and this line throws
        // NullPointerException.
        if (aShopServiceList.get(pid).size() >= 0) {
            currentServices = aShopServiceList.get(pid);
            aServicesList.add(currentServices);
            // The reset is needed because a recycled holder still shows the icons of the row it
            // displayed before.
            holder.itemServiceDetailListImageviewBuy.setVisibility(View.GONE);
            holder.itemServiceDetailListImageviewHelp.setVisibility(View.GONE);
            holder.itemServiceDetailListImageviewFix.setVisibility(View.GONE);
            holder.itemServiceDetailListImageviewPower.setVisibility(View.GONE);
            // For example, the codes ["1", "3"] leave the buy and fix icons visible and hide help
            // and power.
            for (int i = 0; i < currentServices.size(); i++) {
                // Codes "1" to "4" each reveal one service icon, and any other code shows nothing.
                // All icons are hidden first, and this loop sets the offered ones to VISIBLE.
                switch (currentServices.get(i)) {
                    case "1":
                        holder.itemServiceDetailListImageviewBuy.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        holder.itemServiceDetailListImageviewHelp.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        holder.itemServiceDetailListImageviewFix.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        holder.itemServiceDetailListImageviewPower.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // A new listener replaces the old one on every bind. It captures this bind's position, pid
        // and trimmed distance.
        holder.itemServiceDetailListRelativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes the pid, the trimmed distance string and the shop's service list from
                    // the map. Any exception, including one from a null clickListener, is caught
                    // and printed.
                    clickListener.aClick(aPidList.get(position), distance, aShopServiceList.get(pid));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.itemServiceDetailListOpenphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sends the phone string and type at this row's position to the callback.
                    phoneCallClick.aPhoneClick(aShopPhoneList.get(position), aInTypeList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return aShopNameList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_service_detail_list_shopname)
        TextView itemServiceDetailListShopname;
        @BindView(R.id.item_service_detail_list_imageview_buy)
        ImageView itemServiceDetailListImageviewBuy;
        @BindView(R.id.item_service_detail_list_imageview_help)
        ImageView itemServiceDetailListImageviewHelp;
        @BindView(R.id.item_service_detail_list_imageview_fix)
        ImageView itemServiceDetailListImageviewFix;
        @BindView(R.id.item_service_detail_list_imageview_power)
        ImageView itemServiceDetailListImageviewPower;
        @BindView(R.id.item_service_detail_list_distance)
        TextView itemServiceDetailListDistance;
        @BindView(R.id.item_service_detail_list_address)
        TextView itemServiceDetailListAddress;
        @BindView(R.id.item_service_detail_list_bigdivider)
        ImageView itemServiceDetailListBigdivider;
        @BindView(R.id.item_service_detail_list_relativelayout)
        RelativeLayout itemServiceDetailListRelativelayout;
        @BindView(R.id.item_service_detail_list_openphone)
        Button itemServiceDetailListOpenphone;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must come first so the fields are set before any bind call uses them.
            // AutoUtils.autoSize then applies the AutoLayout library's size scaling to the row.
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * The callback for a tap on the row body: it receives the shop's pid, the distance string as
     * shown, and its service codes.
     */
    public interface MyOnClick {
        void aClick(String pid, String distance, ArrayList<String> aServicesList);
    }

    /**
     * The callback for the call button: it receives the phone string and the type at the row's
     * position.
     */
    public interface MyPhoneCallClick {
        void aPhoneClick(String phonenumber, int type);
    }
}

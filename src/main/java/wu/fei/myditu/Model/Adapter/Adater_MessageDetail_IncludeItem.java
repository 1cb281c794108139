package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import wu.fei.myditu.R;

/**
 * Warning rows built from parallel date and position lists. The static fields are shared by every
 * instance and grow with each new date group.
 */
public class Adater_MessageDetail_IncludeItem extends RecyclerView.Adapter<Adater_MessageDetail_IncludeItem.MyViewHolder> {
    private ArrayList<String> aWarringDateList;
    private ArrayList<String> aWarringPositionList;
    private Context context;
    /**
     * aNewLatlng, tempD and finalyLength are never reset in this class.
     */
    public static CopyOnWriteArrayList<LatLng> aNewLatlng = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<LatLng> aLatlng;
    public static HashMap<String, LatLng> tempD = new HashMap<>();
    aOnMessageItemClick listener;
    public static int finalyLength = 0;

    public void setOnMessageItemClick(aOnMessageItemClick click) {
        listener = click;
    }

    public Adater_MessageDetail_IncludeItem(Context context, final ArrayList<String> aWarringDateList, ArrayList<String> aWarringPositionList, CopyOnWriteArrayList<LatLng> aLatlng) {
        this.context = context;
        this.aWarringDateList = aWarringDateList;
        this.aWarringPositionList = aWarringPositionList;
        this.aLatlng = aLatlng;
        // A date group bound again (after a relayout or a scroll) keeps the points it was given.
        if (tempD.containsKey(aWarringDateList.get(0))) {
            return;
        }
        // First construction copies the first N points, where N is the number of dates. subList
        // throws if aLatlng holds fewer than N.
        if (tempD.size() == 0) {
            for (LatLng l :
                    this.aLatlng.subList(tempD.size(), aWarringDateList.size())) {
                aNewLatlng.add(l);
            }
        } else {
            // Later constructions copy the points that follow those already taken. An
            // out-of-range slice is printed and skipped, and aNewLatlng does not grow.
            try {
                for (LatLng l :
                        this.aLatlng.subList(finalyLength, aWarringDateList.size() + finalyLength)) {
                    aNewLatlng.add(l);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Running total of dates over all instances so far.
        finalyLength += aWarringDateList.size();
        // Maps each date of this instance to its point in the slice just copied, so a first list
        // of 3 dates maps to points 0..2. A repeated date keeps the later of its points.
        for (int i = 0; i < aWarringDateList.size(); i++) {
            tempD.put(aWarringDateList.get(i), aNewLatlng.get(finalyLength - aWarringDateList.size() + i));
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_messagedetail_include, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemMessagedetailIncludeTextviewWarringtime.setText("报警时间:" + aWarringDateList.get(position));
        holder.itemMessagedetailIncludeTextviewPositiontipsContent.setText(aWarringPositionList.get(position));
        // listener must be set before any click. It receives the point mapped to this row's date,
        // or null if that date has none.
        holder.itemMessagedetailIncludeRelativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(tempD.get(aWarringDateList.get(position)), aWarringDateList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return aWarringDateList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_messagedetail_include_imageview_light)
        ImageView itemMessagedetailIncludeImageviewLight;
        @BindView(R.id.item_messagedetail_include_textview_warringtime)
        TextView itemMessagedetailIncludeTextviewWarringtime;
        @BindView(R.id.item_messagedetail_include_textview_positiontips)
        TextView itemMessagedetailIncludeTextviewPositiontips;
        @BindView(R.id.item_messagedetail_include_imageview_map)
        ImageView itemMessagedetailIncludeImageviewMap;
        @BindView(R.id.item_messagedetail_include_relativelayout_position)
        RelativeLayout itemMessagedetailIncludeRelativelayoutPosition;
        @BindView(R.id.item_messagedetail_include_relativelayout)
        RelativeLayout itemMessagedetailIncludeRelativelayout;
        @BindView(R.id.item_messagedetail_include_textview_positiontips_content)
        TextView itemMessagedetailIncludeTextviewPositiontipsContent;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    public interface aOnMessageItemClick {
        void onClick(LatLng latLng, String warrinDate);
    }
}

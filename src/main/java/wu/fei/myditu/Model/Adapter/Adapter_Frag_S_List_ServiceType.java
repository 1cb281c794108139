/*
 * Shows a list of service-type icons and keeps one of them highlighted. Binding a row picks the
 * unselected icon for its code string and records the row's ImageView under its position in
 * imageViews, so that icons can be swapped later without rebinding. Once the list holds an entry
 * for every position, each bind highlights the icon chosen by Public_Utils.aNowChoice. A tap
 * reports the psId at that position from Model_Fragment_Service_Map.aPsId to the registered
 * listener. It then resets all recorded icons and highlights the tapped one.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import wu.fei.myditu.Model.Model_Fragment_Service_Map;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;

public class Adapter_Frag_S_List_ServiceType extends RecyclerView.Adapter<Adapter_Frag_S_List_ServiceType.MyViewHolder> {
    private ArrayList<String> serviceList;
    private Context context;
    OnListItemClick itemClickListener;
    static int selectedPosition = 0;
    /**
     * Index i holds the ImageView currently showing position i. It holds null when that view has
     * moved to another position or the position has not been bound yet.
     */
    ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

    /**
     * The two arrays are aligned: index 0 is buy, 1 is help, 2 is fix and 3 is power. The click
     * handler picks from them with position % 4, so position 5 uses the help icons.
     */
    int[] nochoiceIcons =new int[]{R.drawable.icon_nochoice_buy,R.drawable.icon_nochoice_help,R.drawable.icon_nochoice_fix,R.drawable.icon_nochoice_power};
    int[] choiceIcons =new int[]{R.drawable.icon_choice_buy,R.drawable.icon_choice_help,R.drawable.icon_choice_fix,R.drawable.icon_choice_power};

    /**
     * Null slots are skipped, but an index at or past the list's size throws
     * IndexOutOfBoundsException.
     */
    private void setIcon(int index, int resId) {
        ImageView view = imageViews.get(index);
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public void setClick(OnListItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public Adapter_Frag_S_List_ServiceType(ArrayList<String> listService, Context context) {
        this.serviceList = listService;
        this.context = context;
    }

    @Override
    public Adapter_Frag_S_List_ServiceType.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Adapter_Frag_S_List_ServiceType.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_list_servicetype, parent, false));
    }

    @Override
    public void onBindViewHolder(Adapter_Frag_S_List_ServiceType.MyViewHolder holder, final int position) {
        // The codes cycle through the four unselected icons; for example, "500000" and "900000"
        // both get the buy icon. Any other code leaves the image unchanged, which on a recycled
        // holder is the previous row's image.
        switch (serviceList.get(position)) {
            case "100000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_buy);
                break;
            case "200000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_help);
                break;
            case "300000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_fix);
                break;
            case "400000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_power);
                break;
            case "500000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_buy);
                break;
            case "600000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_help);
                break;
            case "700000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_fix);
                break;
            case "800000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_power);
                break;
            case "900000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_buy);
                break;
            case "1000000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_help);
                break;
            case "1100000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_fix);
                break;
            case "1200000":
                holder.itemServiceListServicetypeImageview.setImageResource(R.drawable.icon_nochoice_power);
                break;
        }
        // Keeps the image view bound to each position at that position's index. The initial
        // highlight waits until every position has an index.
        int oldIndex = imageViews.indexOf(holder.itemServiceListServicetypeImageview);
        // A recycled view still sits at its old index. Nulling that slot keeps later icon swaps
        // for the old position off a view that now shows this one. For example, a view moving from
        // position 0 to 6 empties slot 0, the list is padded to seven entries, and slot 6 gets the
        // view.
        if (oldIndex >= 0) {
            imageViews.set(oldIndex, null);
        }
        while (imageViews.size() <= position) {
            imageViews.add(null);
        }
        imageViews.set(position, holder.itemServiceListServicetypeImageview);
        if (imageViews.size() >= serviceList.size()) {
            // The values "1" to "4" highlight indexes 0 to 3; "3", for example, puts the fix icon
            // at index 2. Any other value highlights nothing. With fewer rows than the chosen
            // index needs, setIcon throws.
            switch (Public_Utils.aNowChoice) {
                case "3":
                    setIcon(2, R.drawable.icon_choice_fix);
                    break;
                case "4":
                    setIcon(3, R.drawable.icon_choice_power);
                    break;
                case "1":
                    setIcon(0, R.drawable.icon_choice_buy);
                    break;
                case "2":
                    setIcon(1, R.drawable.icon_choice_help);
            }
        }
        holder.itemServiceListServicetypeImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // aPsId must have an entry at this position. A null itemClickListener throws here,
                // uncaught, before any icon changes.
                itemClickListener.OnClick(Model_Fragment_Service_Map.aPsId.get(position));
                // Every recorded position is reset first, so only the tapped icon stays
                // highlighted. For example, tapping position 1 among four rows leaves
                // icon_choice_help at index 1 and unselected icons elsewhere.
                for (int i = 0; i < imageViews.size(); i++) {
                    setIcon(i, nochoiceIcons[i % 4]);
                }
                setIcon(position, choiceIcons[position % 4]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_service_list_servicetype_imageview)
        ImageView itemServiceListServicetypeImageview;

        /**
         * Binding comes before autoSize so the icon field is set by the time any bind call runs.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * Receives the psId looked up for the tapped position.
     */
    public interface OnListItemClick {
        void OnClick(String psId);
    }
}

/*
 * Shows a list of car types with one extra leading row that stands for hiding the choice. Row 0 is
 * built from item_xx and every later row from item_car_type, which reads the data lists one index
 * lower. Clicking any row reports a title, an id and a code to the listener set by setClick. The
 * hide row reports the fixed hide label with two empty strings.
 */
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

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import wu.fei.myditu.R;

public class Adapter_Fragment_Service_Map_CarTypeList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_XX = 0;//不显示车型
    public static final int TYPE_NORMAL = 1;//正常车型
    private Context context;
    private LayoutInflater inflater;
    /**
     * These four lists are static, so every instance shares them and all instances read the lists
     * from the most recently constructed adapter.
     */
    private static ArrayList<Integer> aCarTypeImageList;
    private static ArrayList<String> aCarTypeTitleList;
    private static ArrayList<String> aPbCodeList;
    private static ArrayList<String> aPbIdList;
    private ArrayList<ImageView> aChoiceList;

    /**
     * Call this before the first row is clicked, because both click handlers call the listener
     * without a null check.
     */
    public void setClick(MyCarTypeClick clickListener) {
        this.clickListener = clickListener;
    }

    MyCarTypeClick clickListener;

    public Adapter_Fragment_Service_Map_CarTypeList(Context context, ArrayList<Integer> aCarTypeImageList, ArrayList<String> aCarTypeTitleList, ArrayList<String> aPbIdList, ArrayList<String> aPbCodeList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.aCarTypeImageList = aCarTypeImageList;
        this.aPbIdList = aPbIdList;
        this.aCarTypeTitleList = aCarTypeTitleList;
        this.aPbCodeList = aPbCodeList;
        // Each new adapter starts aChoiceList empty. Each bound car-type image view is then added
        // to it once.
        aChoiceList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_XX ? new MyViewHolderXXType(inflater.inflate(R.layout.item_xx, parent, false)) : new MyViewHolderCarTypeList(inflater.inflate(R.layout.item_car_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolderCarTypeList) {
            // position 0 is the hide item, so the data lists are shifted by one
            ((MyViewHolderCarTypeList) holder).fragmentServiceMapNowchoicecarImage.setImageResource(aCarTypeImageList.get(position - 1));
            if (!aChoiceList.contains(((MyViewHolderCarTypeList) holder).fragmentServiceMapNowchoicecarImage)) {
                aChoiceList.add(((MyViewHolderCarTypeList) holder).fragmentServiceMapNowchoicecarImage);
            }
            ((MyViewHolderCarTypeList) holder).fragmentServiceNowchoicecarText.setText(aCarTypeTitleList.get(position - 1));
            ((MyViewHolderCarTypeList) holder).fragmentServiceMapLayoutNowchoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound, so row 3 reports index 2
                    // of the title, id and code lists, passed in that order. The id and code lists
                    // must be at least as long as the image list.
                    clickListener.MyCarTypeOnClick(aCarTypeTitleList.get(position - 1), aPbIdList.get(position - 1), aPbCodeList.get(position - 1));
                }
            });
        } else if (holder instanceof MyViewHolderXXType) {
            ((MyViewHolderXXType) holder).itemXxXx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hide row carries no car-type data, so it sends the fixed label with an
                    // empty id and an empty code.
                    clickListener.MyCarTypeOnClick("隐藏", "", "");
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the hide row, which matches the extra slot counted in
        // getItemCount.
        if (position == 0) {
            return TYPE_XX;
        } else {
            return TYPE_NORMAL;
        }
    }

    public interface MyCarTypeClick {
        void MyCarTypeOnClick(String serviceType, String serviceTypeCode, String pbId);
    }

    @Override
    public int getItemCount() {
        // The image list sets the row count, plus one for the hide row. For example, three images
        // give four rows, and positions 1 to 3 map to indices 0 to 2.
        return aCarTypeImageList.size() + 1;
    }

    public class MyViewHolderXXType extends RecyclerView.ViewHolder {
        @BindView(R.id.item_xx_xx)
        RelativeLayout itemXxXx;

        public MyViewHolderXXType(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the hide row is scaled with AutoUtils here; car-type rows are bound without it.
            AutoUtils.autoSize(view);

        }
    }

    public class MyViewHolderCarTypeList extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment_service_map_nowchoicecar_image)
        ImageView fragmentServiceMapNowchoicecarImage;
        @BindView(R.id.fragment_service_nowchoicecar_text)
        TextView fragmentServiceNowchoicecarText;
        @BindView(R.id.fragment_service_map_layout_nowchoice)
        RelativeLayout fragmentServiceMapLayoutNowchoice;

        public MyViewHolderCarTypeList(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}

/*
 * Shows a row of service-type icons and highlights one at a time by swapping its drawable for a
 * blue version. Every bind appends its icon view to a static list. Clicks and aChanegIconMetHod
 * both reset the listed icons to their default drawables from aImageList before highlighting one.
 * A click reports a service label and the pbId at its position to the listener, while
 * aChanegIconMetHod highlights the choice held in Public_Utils.aNowChoice.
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

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;

public class Adapter_Fragment_Service_Map_ServiectType extends RecyclerView.Adapter<Adapter_Fragment_Service_Map_ServiectType.MyViewHolderInServiceType> {

    private Context context;
    /**
     * Both lists are static, so they are shared across instances and the static aChanegIconMetHod
     * can read them; each constructor replaces the image list and starts a new, empty view list.
     */
    private static ArrayList<Integer> aImageList;
    private static ArrayList<ImageView> aImageViewList;

    public void setClick(MyServiceClick clickListener) {
        this.clickListener = clickListener;
    }

    MyServiceClick clickListener;
    ArrayList<String> pbIdList;

    public Adapter_Fragment_Service_Map_ServiectType(Context context, ArrayList<Integer> aImageList, ArrayList<String> pbIdList) {
        this.context = context;
        this.aImageList = aImageList;
        this.pbIdList = pbIdList;
        aImageViewList = new ArrayList<>();
    }

    @Override
    public MyViewHolderInServiceType onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_type, parent, false);
        lastHolder = new MyViewHolderInServiceType(view);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolderInServiceType holder, final int position) {
        holder.itemServiceTypeImage.setImageResource(aImageList.get(position));
        // This appends on every bind with no duplicate check, so the first four binds fill indices
        // 0 to 3, which aChanegIconMetHod highlights.
        aImageViewList.add(holder.itemServiceTypeImage);
        // Once four views exist and a choice other than "0" is set, the stored choice is applied
        // again. The size guard keeps the fixed indices 0 to 3 in range.
        if (!Public_Utils.aNowChoice.equals("0") && aImageViewList.size() >= 4) {
            aChanegIconMetHod();
        }
        holder.itemServiceTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset all icons, then highlight the clicked one
                for (int i = 0; i < aImageList.size() && i < aImageViewList.size(); i++) {
                    aImageViewList.get(i).setImageResource(aImageList.get(i));
                }
                // The switch uses the position's default drawable, not the position itself. A
                // drawable outside the four cases sends no callback and leaves the reset icons
                // unhighlighted. setClick must be called before a matching click, because the
                // listener is used without a null check.
                switch (aImageList.get(position)) {
                    case R.drawable.icon_service_buy:
                        clickListener.OnClick("售车", pbIdList.get(position));
                        holder.itemServiceTypeImage.setImageResource(R.drawable.icon_blue_buy);
                        break;
                    case R.drawable.icon_service_chongdian:
                        clickListener.OnClick("充电", pbIdList.get(position));
                        holder.itemServiceTypeImage.setImageResource(R.drawable.icon_blue_power);
                        break;
                    case R.drawable.icon_service_fix:
                        clickListener.OnClick("修理", pbIdList.get(position));
                        holder.itemServiceTypeImage.setImageResource(R.drawable.icon_blue_fix);
                        break;
                    case R.drawable.icon_service_help:
                        clickListener.OnClick("救援", pbIdList.get(position));
                        holder.itemServiceTypeImage.setImageResource(R.drawable.icon_blue_help);
                        break;
                }
            }
        });
    }

    /**
     * This is static and set to each newly created holder, so it refers to the most recent holder
     * across all instances.
     */
    static MyViewHolderInServiceType lastHolder;

    // highlights the icon of the current choice kept in Public_Utils.aNowChoice
    public static void aChanegIconMetHod() {
        for (int i = 0; i < aImageViewList.size() && i < aImageList.size(); i++) {
            aImageViewList.get(i).setImageResource(aImageList.get(i));
        }
        // Maps the choice to a fixed slot; for example, "3" highlights index 2 with the blue fix
        // icon. Any other value, including "0", leaves the icons just reset at their defaults.
        switch (Public_Utils.aNowChoice) {
            case "1":
                aImageViewList.get(0).setImageResource(R.drawable.icon_blue_buy);
                break;
            case "2":
                aImageViewList.get(1).setImageResource(R.drawable.icon_blue_help);
                break;
            case "3":
                aImageViewList.get(2).setImageResource(R.drawable.icon_blue_fix);
                break;
            case "4":
                aImageViewList.get(3).setImageResource(R.drawable.icon_blue_power);
                break;
        }

    }

    public ArrayList<String> getaPsIdList() {
        return pbIdList;
    }

    public class MyViewHolderInServiceType extends RecyclerView.ViewHolder {
        @BindView(R.id.item_service_type_image)
        ImageView itemServiceTypeImage;

        public MyViewHolderInServiceType(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }


    public interface MyServiceClick {
        void OnClick(String serviceType, String pbId);
    }

    @Override
    public int getItemCount() {
        // The row count follows aImageList alone, so pbIdList must be at least as long for a click
        // to find an id.
        return aImageList.size();
    }
}

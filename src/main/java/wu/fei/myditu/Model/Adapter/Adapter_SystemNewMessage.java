/*
 * Shows an array of system messages as rows with a date and a title, each drawn over a background
 * bitmap that is decoded again for every bind. Binding the first row also goes through the DAO
 * session and rewrites the stored message-detail record of the current device with that message's
 * creation time. When such a record exists, the first row's title is coloured. The latest bitmap
 * and drawable are kept in fields so aSetResourceToNull can recycle the most recently decoded one.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bean.AppMessageDetail;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import wu.fei.myditu.Bean.SystemMessageBean;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class Adapter_SystemNewMessage extends RecyclerView.Adapter<Adapter_SystemNewMessage.MyViewHolder> {
    private final DaoSession session;
    private Context context;
    private SystemMessageBean.SystemMessageDetailBean[] systemMessageBeenArr;
    private BitmapDrawable drawable;
    private Bitmap aBackGroundBitmap;

    public Adapter_SystemNewMessage(Context context, SystemMessageBean.SystemMessageDetailBean[] systemMessageBeenArr) {
        this.context = context;
        this.systemMessageBeenArr = systemMessageBeenArr;
        // The session comes from the application object and is reused on every bind of row 0.
        session = Public_MyApplication.getDaoSession();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_new_message, parent, false));
    }

    /**
     * Recycles only the bitmap now held in the field, which each bind replaces, then drops the
     * drawable reference.
     */
    public void aSetResourceToNull() {
        Public_Utils.aRecycle(aBackGroundBitmap);
        drawable = null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SystemMessageBean.SystemMessageDetailBean systemMessageBean = systemMessageBeenArr[position];
        holder.itemSystemMessageDate.setText(systemMessageBean.getCreateTime());
        holder.itemStstemMessageContent.setText(systemMessageBean.getTitle());
        // Restores the colour captured when the holder was created, because a reused holder may
        // still carry the highlight set for row 0.
        holder.itemStstemMessageContent.setTextColor(holder.defaultContentColors);
        aBackGroundBitmap = Public_Utils.readBitMap(context, R.drawable.bg_changename_success);
        drawable = new BitmapDrawable(Resource.getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(holder.itemSystemMessageRelativelayout, drawable);
        // Only position 0 touches the database, and an empty array never binds it because
        // getItemCount is the array length.
        if (position == 0) {
            List<AppMessageDetail> list = session.getAppMessageDetailDao().queryBuilder().list();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Integer.parseInt throws NumberFormatException when DEVID is not a decimal
                    // integer, and every row with a matching device id is rewritten, so duplicate
                    // rows are each updated.
                    if (list.get(i).getDevid() == Integer.parseInt(Public_Utils.DEVID)) {
                        // Keeps the row's id and its four other message fields but replaces the
                        // time with the first message's creation time; update then writes this
                        // over the stored row with that id.
                        AppMessageDetail messageDetail = new AppMessageDetail(list.get(i).getId(), Integer.valueOf(Integer.parseInt(Public_Utils.DEVID)), systemMessageBean.getCreateTime(), list.get(i).getRollmessage(), list.get(i).getShakemessage(), list.get(i).getPltmessage(), list.get(i).getDefemessage());
                        session.getAppMessageDetailDao().update(messageDetail);
                        holder.itemStstemMessageContent.setTextColor(Color.parseColor("#783a00"));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return systemMessageBeenArr.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_system_message_date)
        TextView itemSystemMessageDate;
        @BindView(R.id.item_system_message_content)
        TextView itemStstemMessageContent;
        @BindView(R.id.item_system_message_relativelayout)
        RelativeLayout itemSystemMessageRelativelayout;
        /**
         * Read once from the freshly inflated layout so each bind can undo the highlight colour.
         */
        final ColorStateList defaultContentColors;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultContentColors = itemStstemMessageContent.getTextColors();
            AutoUtils.autoSize(view);
        }
    }

}

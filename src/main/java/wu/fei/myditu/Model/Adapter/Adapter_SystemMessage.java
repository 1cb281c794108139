/*
 * Lists system messages from an array of SystemMessageDetailBean, one row each, showing creation
 * time, title and label on a bitmap background. Clicking a row passes that message's title,
 * description and creation time to the listener set through setSystemMessageClick. Binding row 0
 * also writes its creation time into the stored AppMessageDetail record for the current device,
 * through the DAO session taken from Public_MyApplication in the constructor.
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

import com.cytavel.bean.AppMessageDetail;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import wu.fei.myditu.Bean.SystemMessageBean;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

/**
 * '系统消息'的适配器
 */
public class Adapter_SystemMessage extends RecyclerView.Adapter<Adapter_SystemMessage.MyViewHolder> {
    private Context context;
    /**
     * Row count and order come straight from this array, and the message at position 0 is the one
     * whose time is recorded.
     */
    private SystemMessageBean.SystemMessageDetailBean[] systemMessageBeenArr;
    private final DaoSession session;

    /**
     * Must be called before any row is clicked, because onClick calls the listener without a null
     * check.
     */
    public void setSystemMessageClick(aSystemMessageClick systemMessageClick) {
        this.systemMessageClick = systemMessageClick;
    }

    public aSystemMessageClick systemMessageClick;

    /**
     * The title arrives as aType and the description as aContent, with the creation time as aDate.
     */
    public interface aSystemMessageClick {
        public void OnSystemMessageClick(String aType, String aContent, String aDate);
    }

    public Adapter_SystemMessage(Context context, SystemMessageBean.SystemMessageDetailBean[] systemMessageBeenArr) {
        this.context = context;
        this.systemMessageBeenArr = systemMessageBeenArr;
        session = Public_MyApplication.getDaoSession();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    private Bitmap aBackGroundBitmap;
    private BitmapDrawable drawable;

    /**
     * Recycles only the bitmap read by the last bind, since each bind overwrites the field.
     */
    public void aSetResourceToNull() {
        Public_Utils.aRecycle(aBackGroundBitmap);
        drawable = null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SystemMessageBean.SystemMessageDetailBean aDetailBean = systemMessageBeenArr[position];//第N个item
        holder.itemSystemMessageDate.setText(aDetailBean.getCreateTime());//设置时间
        holder.itemSystemMessageRelativelayoutTitle.setText(aDetailBean.getTitle());//设置标题
        holder.itemSystemMessageRelativelayoutContent.setText(aDetailBean.getMsgLable());//设置内容
        aBackGroundBitmap = Public_Utils.readBitMap(context, R.drawable.bg_changename_success);//获取背景的Bitmap
        drawable = new BitmapDrawable(Resource.getResources(),aBackGroundBitmap);
        Public_Utils.aSetBackGround(holder.itemSystemMessageRelativelayout,drawable);//设置背景
        // The listener keeps this row's bean, so a click reports the message bound here even after
        // other rows are bound.
        holder.itemSystemMessageRelativelayout.setOnClickListener(new MyClickListener(aDetailBean));//设置监听
        // Runs every time row 0 is bound, including when it is rebound after scrolling back, so
        // the same time may be written again.
        if (position == 0) {//第一个Item时，更新当前设备记录中的系统公告时间
            List<AppMessageDetail> list = session.getAppMessageDetailDao().queryBuilder().list();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Every stored record whose devid equals Public_Utils.DEVID parsed as an int
                    // is updated. Integer.parseInt throws NumberFormatException if DEVID is not a
                    // number.
                    if (list.get(i).getDevid() == Integer.parseInt(Public_Utils.DEVID)) {
                        AppMessageDetail oldData = list.get(i);//旧数据
                        // Rebuilds the record with the same id and devid, puts the row's creation
                        // time in the third slot, and copies the other four times. The log lines
                        // below label these slots as the system announcement, rolling, shake,
                        // power-off and fence times.
                        AppMessageDetail newData = new AppMessageDetail(oldData.getId(), Integer.parseInt(Public_Utils.DEVID), aDetailBean.getCreateTime(), oldData.getRollmessage(), oldData.getShakemessage(), oldData.getPltmessage(), oldData.getDefemessage());//更改数据
                        session.getAppMessageDetailDao().update(newData);
                        L.d("更改了系统公告警告时间：" + aDetailBean.getCreateTime());
                        L.d("更改了滚动消息警告时间：" + oldData.getRollmessage());
                        L.d("更改了震动消息警告时间：" + oldData.getShakemessage());
                        L.d("更改了断电消息警告时间：" + oldData.getPltmessage());
                        L.d("更改了围栏消息警告时间：" + oldData.getDefemessage());
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the array length, so a null array throws NullPointerException here.
        return systemMessageBeenArr.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_system_message_date)
        TextView itemSystemMessageDate;
        @BindView(R.id.item_system_message_relativelayout_title)
        TextView itemSystemMessageRelativelayoutTitle;
        @BindView(R.id.item_system_message_relativelayout_content)
        TextView itemSystemMessageRelativelayoutContent;
        @BindView(R.id.item_system_message_relativelayout_divider)
        View itemSystemMessageRelativelayoutDivider;
        @BindView(R.id.item_system_message_relativelayout)
        RelativeLayout itemSystemMessageRelativelayout;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    private class MyClickListener implements View.OnClickListener {
        private SystemMessageBean.SystemMessageDetailBean aDetailBean;

        public MyClickListener(SystemMessageBean.SystemMessageDetailBean aDetailBean) {
            this.aDetailBean = aDetailBean;
        }

        @Override
        public void onClick(View view) {
            // The content sent is the description, not the label shown in the row.
            systemMessageClick.OnSystemMessageClick(aDetailBean.getTitle(), aDetailBean.getDescription(), aDetailBean.getCreateTime());
        }
    }
}

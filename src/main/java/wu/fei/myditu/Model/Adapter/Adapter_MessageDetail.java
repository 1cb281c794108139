/*
 * Shows one row per date, and each row holds a nested list (Adater_MessageDetail_IncludeItem) of
 * that date's alarm times and positions. Binding a row also reads every stored AppMessageDetail
 * record. For the current device's record, it overwrites one time column, picked by aRmdType, with
 * the first time of the first date group. A tap inside a nested list comes back through onClick.
 * onClick opens Act_PublicMap with the coordinates and time, or shows a toast when the position
 * looks unknown.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.cytavel.bean.AppMessageDetail;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_PublicMap;
import wu.fei.myditu.View.Custom.BToast;

public class Adapter_MessageDetail extends RecyclerView.Adapter<Adapter_MessageDetail.MyViewHolder> implements Adater_MessageDetail_IncludeItem.aOnMessageItemClick{

    private Context context;
    /**
     * One date label per row; its size sets the row count, so the two nested lists must have at
     * least as many groups.
     */
    private ArrayList<String> aDateList;
    /**
     * Alarm-time groups indexed like aDateList; element [0][0] is also the value written into the
     * stored record.
     */
    private ArrayList<ArrayList<String>> aWarringTimeList;
    /**
     * Alarm-position groups indexed like aDateList, handed to each row's nested adapter.
     */
    private ArrayList<ArrayList<String>> aWarringPositionList;
    /**
     * The whole list is passed to every nested adapter rather than a slice per row.
     */
    private CopyOnWriteArrayList<LatLng> aLatlngList;
    private final DaoSession session;
    /**
     * Selects the stored column to overwrite: 1, 2, 3 or 5; any other value binds the row without
     * writing.
     */
    private int aRmdType;
    public Adapter_MessageDetail(Context context, ArrayList<String> aDateList,
                                 ArrayList<ArrayList<String>> aWarringTimeList,
                                 ArrayList<ArrayList<String>> aWarringPositionList,
                                 CopyOnWriteArrayList<LatLng> aLatlngList, int aRmdType){
        this.context =  context;
        this.aDateList =  aDateList;
        this.aWarringTimeList =  aWarringTimeList;
        this.aWarringPositionList =  aWarringPositionList;
        this.aLatlngList =  aLatlngList;
        this.aRmdType =  aRmdType;
        // Taken once from the application and reused by every bind for the record read and update.
        session = Public_MyApplication.getDaoSession();
    }
    @Override
    public Adapter_MessageDetail.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_messagedetail, parent, false);
        return new Adapter_MessageDetail.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_MessageDetail.MyViewHolder holder, int position) {
        holder.itemMessagedetailTextviewDate.setText(aDateList.get(position));

        // A new nested adapter is built on every bind, including rebinds of recycled holders.
        Adater_MessageDetail_IncludeItem includeItem = new Adater_MessageDetail_IncludeItem(context, aWarringTimeList.get(position), aWarringPositionList.get(position), aLatlngList);
        // Loads every stored record each time any row is bound, so the update below repeats once
        // per bound row.
        List<AppMessageDetail> list = session.getAppMessageDetailDao().queryBuilder().list();
                if(list.size()>0){
                    for(int i=0;i<list.size();i++){
                        // Only records whose devid equals the current device id are rewritten;
                        // DEVID must parse as an int or parseInt throws.
                        if(list.get(i).getDevid()==Integer.parseInt(Public_Utils.DEVID)){
                            L.d("RMD消息详情:"+String.valueOf(aRmdType));
                        // The constructor takes id, devid, then the system, roll, shake, plt and
                        // defe times. Each case copies four times from the stored record and
                        // replaces one with aWarringTimeList.get(0).get(0), whatever the position.
                        // For example, aRmdType 3 keeps system, roll and shake and writes that
                        // time into the plt slot. A record whose time lists are empty would fail
                        // here.
                        switch (aRmdType){
                            case 1:
                                // Case 1 replaces the roll time and keeps the other four.
                                AppMessageDetail appMessageDetail2 = new AppMessageDetail(list.get(i).getId(),Integer.valueOf(Integer.parseInt(Public_Utils.DEVID)), list.get(i).getSystemmessage(),aWarringTimeList.get(0).get(0), list.get(i).getShakemessage(), list.get(i).getPltmessage(), list.get(i).getDefemessage());
                                //更新APP详细信息
                                session.getAppMessageDetailDao().update(appMessageDetail2);

                                L.d("更改了系统消息警告时间："+list.get(i).getSystemmessage());
                                L.d("更改了滚动消息警告时间："+aWarringTimeList.get(0).get(0));
                                L.d("更改了震动消息警告时间："+list.get(i).getShakemessage());
                                L.d("更改了断电消息警告时间："+list.get(i).getPltmessage());
                                L.d("更改了围栏消息警告时间："+list.get(i).getDefemessage());
                                break;
                                case 2:
                                // Case 2 replaces the shake time.
                                AppMessageDetail appMessageDetail = new AppMessageDetail(list.get(i).getId(),Integer.valueOf(Integer.parseInt(Public_Utils.DEVID)), list.get(i).getSystemmessage(),list.get(i).getRollmessage(), aWarringTimeList.get(0).get(0), list.get(i).getPltmessage(), list.get(i).getDefemessage());
                                //更新APP详细信息
                                session.getAppMessageDetailDao().update(appMessageDetail);

                                L.d("更改了系统公告警告时间："+list.get(i).getSystemmessage());
                                L.d("更改了滚动消息警告时间："+list.get(i).getRollmessage());
                                L.d("更改了震动消息警告时间："+aWarringTimeList.get(0).get(0));
                                L.d("更改了断电消息警告时间："+list.get(i).getPltmessage());
                                L.d("更改了围栏消息警告时间："+list.get(i).getDefemessage());
                                break;
                                case 3:
                                // Case 3 replaces the plt time.
                                AppMessageDetail appMessageDetail1 = new AppMessageDetail(list.get(i).getId(),Integer.valueOf(Integer.parseInt(Public_Utils.DEVID)), list.get(i).getSystemmessage(),list.get(i).getRollmessage(), list.get(i).getShakemessage(),aWarringTimeList.get(0).get(0), list.get(i).getDefemessage());
                                //更新APP详细信息
                                session.getAppMessageDetailDao().update(appMessageDetail1);

                                L.d("更改了系统公告警告时间："+list.get(i).getSystemmessage());
                                L.d("更改了滚动消息警告时间："+list.get(i).getRollmessage());
                                L.d("更改了震动消息警告时间："+list.get(i).getShakemessage());
                                L.d("更改了断电消息警告时间："+aWarringTimeList.get(0).get(0));
                                L.d("更改了围栏消息警告时间："+list.get(i).getDefemessage());
                                break;
                            case 5:
                                // Case 5 replaces the defe time; there is no case 4.
                                AppMessageDetail appMessageDetail3 = new AppMessageDetail(list.get(i).getId(),Integer.valueOf(Integer.parseInt(Public_Utils.DEVID)), list.get(i).getSystemmessage(),list.get(i).getRollmessage(), list.get(i).getShakemessage(), list.get(i).getPltmessage(), aWarringTimeList.get(0).get(0));

                                //更新APP详细信息
                                session.getAppMessageDetailDao().update(appMessageDetail3);
                                L.d("更改了系统公告警告时间："+list.get(i).getSystemmessage());
                                L.d("更改了滚动消息警告时间："+list.get(i).getRollmessage());
                                L.d("更改了震动消息警告时间："+list.get(i).getShakemessage());
                                L.d("更改了断电消息警告时间："+list.get(i).getPltmessage());
                                L.d("更改了围栏消息警告时间："+aWarringTimeList.get(0).get(0));
                                break;
                                // Unlisted types leave the record untouched but still log the RMD
                                // line above.
                                default:
                                    break;
                        }

                        }
                    }
                }

        //点击事件监听
        includeItem.setOnMessageItemClick(this);
        //设置RecyclerView
        holder.itemMessagedetailRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The nested adapter is attached only after its click listener points back here, so item
        // taps reach onClick.
        holder.itemMessagedetailRecyclerview.setAdapter(includeItem);
    }


    @Override
    public int getItemCount() {
        // Only aDateList decides the count; shorter time or position lists would throw in
        // onBindViewHolder.
        return aDateList.size();
    }

    /**
     * 点击事件回调
     * @param latLng LatLng
     * @param time 报警时间
     */
    @Override
    public void onClick(LatLng latLng,String time) {

        // A null coordinate does nothing at all, with no toast.
        if(latLng!=null){
            try{
            // Both values must exceed 1 to count as known; for example (0, 0) shows the toast,
            // while (30.5, 114.3) opens the map.
            if(!(latLng.latitude>1 && latLng.longitude>1)){
                BToast.showText(context,"报警位置未知");
            }else{
                //跳转到公共地图
                Intent intent = new Intent(context, Act_PublicMap.class);
                // Latitude and longitude travel as double extras and the time as a String extra.
                intent.putExtra("lat", latLng.latitude);
                intent.putExtra("lng", latLng.longitude);
                intent.putExtra("time",time);
                context.startActivity(intent);}
        }catch (Exception e){
                // Any exception while building or starting the intent is printed and dropped, so
                // the tap then has no visible effect.
                e.printStackTrace();
            }
    }}

    /**
     * Views are filled by the generated binding class; AutoUtils then scales the item view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_messagedetail_textview_date)
        TextView itemMessagedetailTextviewDate;
        @BindView(R.id.item_messagedetail_recyclerview)
        RecyclerView itemMessagedetailRecyclerview;

        public MyViewHolder(View view) {
            super(view);
            // Must run before onBindViewHolder touches the fields, which are null until bound.
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }

    }
}

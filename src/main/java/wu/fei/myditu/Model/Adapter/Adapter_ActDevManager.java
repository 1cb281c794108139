/*
 * Feeds the device-management list with one row per device, read from parallel lists by position,
 * plus one trailing add row. Binding a device row sets its name, tags its tick image with the
 * device id and restores the tick from aChoicedDevId. It then wires three taps: the row selects
 * the device and reports its details through onClick, edit reports IMEI and id through
 * onClickEdit, and delete opens a confirm dialog that calls onClickDelete and may open an SMS
 * composer. The add row reports a fixed add-device click and reapplies the tick for
 * Public_Utils.DEVID.
 */
package wu.fei.myditu.Model.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_DevManager;
import wu.fei.myditu.View.Custom.CustomDialog_DeleteDev;

/**
 * 设备管理界面的适配器
 */
public class Adapter_ActDevManager extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Device names; their count decides the row count and where the add row sits. Every other
     * per-device list is read at the same position, so each must hold at least as many entries as
     * this one.
     */
    private ArrayList<String> aDevNameList;
    private final ArrayList<String> aDevIdList;
    private ArrayList<String> iccidList;
    private ArrayList<String> aDevType;
    private ArrayList<String> aDevSimList;
    private ArrayList<String> aImeiList;

    /**
     * Mobile number per device, passed on when a device row is tapped.
     */
    ArrayList<String> devMobileList;
    /**
     * Holds the choice ImageViews in the order rows are bound. It only grows, and a rebind of a
     * recycled holder appends again.
     */
    public ArrayList<ImageView> aDeviceChoiceListArray;
    /**
     * Taken once from the application in the constructor; used only to reach the UserDao.
     */
    private final DaoSession session;

    private ArrayList<String> aDevActiveTime;
    /**
     * Id of the device whose row shows the tick; rows restore their tick from it when bound.
     */
    private String aChoicedDevId;
    /**
     * Used to inflate rows and to start the SMS composer.
     */
    private Context aContext;
    /**
     * Owner of the delete confirmation dialog.
     */
    Act_DevManager devManager;
    /**
     * TYPE_ADD marks the trailing add row and TYPE_NORMAL a device row; onCreateViewHolder picks
     * the layout from them.
     */
    public static final int TYPE_ADD=0;
    public static final int TYPE_NORMAL=1;

    public Adapter_ActDevManager(ArrayList<String> aDevNameList, ArrayList<String> aDevIdList, ArrayList<String> aDeviceType, ArrayList<String> aImeiList, Context aContext, Act_DevManager devManager,ArrayList<String> devMobileList, ArrayList<String> iccidList, ArrayList<String> aDevSimList, ArrayList<String> aDevActiveTime) {
        this.aDevNameList = aDevNameList;
        this.aDevIdList = aDevIdList;
        this.aContext = aContext;
        this.devManager = devManager;
        this.aDevType=aDeviceType;
        this.devMobileList=devMobileList;
        this.aDevSimList=aDevSimList;
        this.aDevActiveTime=aDevActiveTime;
        this.aImeiList=aImeiList;
        this.iccidList=iccidList;
        this.aDeviceChoiceListArray=new ArrayList<>();
        this.session= Public_MyApplication.getDaoSession();
    }





    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Add rows and device rows use different layouts and holder classes, which
        // onBindViewHolder tells apart with instanceof.
        if (viewType==TYPE_ADD){
            return new MyViewHolderAdd(LayoutInflater.from(aContext).inflate(R.layout.item_act_devmanager_add, parent, false));
        }
        return new MyViewHolder(LayoutInflater.from(aContext).inflate(R.layout.item_act_devmanager, parent, false));
    }

    /**
     * Shows the tick for the matching id without hiding the others. It matches the device id
     * stored as the tag of each view in aDeviceChoiceListArray.
     */
    public void aChoicedTagByDevId(String aDeviceId){
        aChoicedDevId = aDeviceId;
        // Every entry whose tag matches is made visible; aDeviceId must be non-null because equals
        // is called on it.
        for (int i = 0; i < aDeviceChoiceListArray.size(); i++) {
            if (aDeviceId.equals(aDeviceChoiceListArray.get(i).getTag())){
                aDeviceChoiceListArray.get(i).setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The add row sits right after the last device: with 3 names, positions 0 to 2 are
        // TYPE_NORMAL and position 3 is TYPE_ADD.
        return position==aDevNameList.size()?TYPE_ADD:TYPE_NORMAL;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder){
            ((MyViewHolder) holder).itemActDevmanagerDevname.setText(aDevNameList.get(position));
            // Registered so a tap on any row can hide this tick and aChoicedTagByDevId can find it
            // by tag; the tag and visibility set next make a recycled view show the tick only when
            // its new id is the chosen one.
            aDeviceChoiceListArray.add(((MyViewHolder) holder).itemActDevmanagerImageviewChoice);
            ((MyViewHolder) holder).itemActDevmanagerImageviewChoice.setTag(aDevIdList.get(position));
            ((MyViewHolder) holder).itemActDevmanagerImageviewChoice.setVisibility(aDevIdList.get(position).equals(aChoicedDevId) ? View.VISIBLE : View.GONE);

            ((MyViewHolder) holder).itemActDevmanagerRelativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides every registered tick before showing this row's, so among registered
                    // views only the tapped row's tick stays visible.
                    for (int i = 0; i < aDeviceChoiceListArray.size(); i++) {
                        aDeviceChoiceListArray.get(i).setVisibility(View.GONE);
                    }

                    ((MyViewHolder) holder).itemActDevmanagerImageviewChoice.setVisibility(View.VISIBLE);
                    // Remembered so the tick comes back when this row is rebound.
                    aChoicedDevId = aDevIdList.get(position);
                    // Reports the tapped device's id, type, IMEI, mobile, ICCID, SIM and
                    // activation time, all read at this row's position, with 0 as the int
                    // argument; onClick must be set before any tap.
                    onClick.OnClick(aDevIdList.get(position),aDevType.get(position),aImeiList.get(position), devMobileList.get(position), iccidList.get(position),0, aDevSimList.get(position), aDevActiveTime.get(position));
                }
            });


            ((MyViewHolder) holder).itemActDevmanagerImageviewEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the IMEI and the device id; onClickEdit must be set or the tap throws
                    // NullPointerException.
                    onClickEdit.OnClick(aImeiList.get(position),aDevIdList.get(position));
                }
            });

            ((MyViewHolder) holder).itemActDevmanagerImageviewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each delete tap builds a new dialog and keeps it in the dialog field before
                    // showing it.
                    dialog = new CustomDialog_DeleteDev.Builder(devManager)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The second argument is the IMEI's first three characters, so
                                    // an IMEI shorter than three characters makes substring throw
                                    // here.
                                    onClickDelete.OnClickDelete(aDevIdList.get(position), aImeiList.get(position).substring(0,3),aDevSimList.get(position), aDevActiveTime.get(position));
                                    dialog.dismiss();
                                    // Size minus one is above zero when more than one id is in the
                                    // list as read after the delete callback returns: with 2 ids
                                    // the first branch runs, with 1 id the else branch resets the
                                    // stored user.
                                    if ((aDevIdList.size() - 1) > 0){
                                        String imeiPrefix=aImeiList.get(position).substring(0,3);
                                        // For IMEI prefixes "872" and "862" the SMS composer opens to the
                                        // device's SIM number with a fixed body. ACTION_SENDTO
                                        // only prepares the message; the user still sends it.
                                        if (imeiPrefix.equals("872") || imeiPrefix.equals("862")){
                                            Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                                            smsIntent.setData(Uri.parse("smsto:" + aDevSimList.get(position)));
                                            smsIntent.putExtra("sms_body","HFCCSZ");
                                            aContext.startActivity(smsIntent);
                                        }
                                    }else {
                                        // When the last device is deleted, the stored User with
                                        // key 1 is overwritten with the current user name and
                                        // fixed values; the refreshed empty list then opens the scanner.
                                        User user2 = new User(1L, Public_Utils.aTheUserName,"0", "0", "0","未知", "0", "0", "0", "0", "0", "0");
                                        // update targets the stored User whose key is 1.
                                        aGetUserDao().update(user2);
                                        String imeiPrefix=aImeiList.get(position).substring(0,3);
                                        // The same SMS step as the branch above, run after the
                                        // user reset.
                                        if (imeiPrefix.equals("872") || imeiPrefix.equals("862")){
                                            Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                                            smsIntent.setData(Uri.parse("smsto:" + aDevSimList.get(position)));
                                            smsIntent.putExtra("sms_body","HFCCSZ");
                                            aContext.startActivity(smsIntent);
                                        }
                                    }
                                }
                            }).build();

                    dialog.show();

                }
            });
        }else if (holder instanceof MyViewHolderAdd){
            ((MyViewHolderAdd) holder).itemActDevmanagerRelativelayoutAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add row sends "添加设备" as both id and type, nulls for IMEI, mobile and
                    // ICCID, and "0" for SIM and activation time instead of device data.
                    onClick.OnClick("添加设备","添加设备",null,null,null, 0, "0", "0");
                }
            });
            // Runs each time the add row is bound, re-showing the tick for Public_Utils.DEVID
            // among registered views; DEVID must be non-null here.
            aChoicedTagByDevId(Public_Utils.DEVID);

        }

    }
    ////////////////////////////////// 常用修饰类/////////////////////////////////////////////////
    public UserDao aGetUserDao(){
        // Looked up from the session on each call.
        return session.getUserDao();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add row: 3 devices give 4 items.
        return aDevNameList.size()+1;
    }

    /**
     * Last delete dialog built; each delete tap replaces it.
     */
    private CustomDialog_DeleteDev dialog;
    ////////////////////////////////// 点击/////////////////////////////////////////////////////
    public interface Adapter_ActDevManager_OnClick_Edit {
        void OnClick(String aImeiSn,String aDevId);
    }

    public void setOnClickEdit(Adapter_ActDevManager_OnClick_Edit onClickEdit) {
        this.onClickEdit = onClickEdit;
    }

    /**
     * Set through setOnClickEdit; null until then.
     */
    Adapter_ActDevManager_OnClick_Edit onClickEdit;

    public interface Adapter_ActDevManager_OnClick {
        void OnClick(String aDeviceId,String aDeviceType,String aImei, String aMobile, String aIccid,int i, String aSim, String aDeviceActiveDate);
    }

    public interface Adapter_ActDevManager_OnClick_Delete {
        void OnClickDelete(String aDevId,String aDevVersion,String aSim,String aDevActiveTime);
    }

    public void setOnClickDelete(Adapter_ActDevManager_OnClick_Delete onClickDelete) {
        this.onClickDelete = onClickDelete;
    }

    /**
     * Set through setOnClickDelete; called only from the dialog's positive button.
     */
    Adapter_ActDevManager_OnClick_Delete onClickDelete;

    public void setOnClick(Adapter_ActDevManager_OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Called by device-row taps and add-row taps alike.
     */
    public Adapter_ActDevManager_OnClick onClick;


    ////////////////////////////// ViewHolder-限定此Adapter/////////////////////////////////////////////////
    public class MyViewHolderAdd extends RecyclerView.ViewHolder {

        @BindView(R.id.item_act_devmanager_relativelayout_add)
        RelativeLayout itemActDevmanagerRelativelayoutAdd;

        public MyViewHolderAdd(View itemView) {
            super(itemView);
            // The row is scaled by AutoUtils before ButterKnife binds its fields through the
            // generated binding class.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_act_devmanager_imageview_choice)
        ImageView itemActDevmanagerImageviewChoice;
        @BindView(R.id.item_act_devmanager_framelayout_choicelayout)
        FrameLayout itemActDevmanagerFramelayoutChoicelayout;
        @BindView(R.id.item_act_devmanager_devname)
        TextView itemActDevmanagerDevname;
        @BindView(R.id.item_act_devmanager_imageview_edit)
        ImageView itemActDevmanagerImageviewEdit;
        @BindView(R.id.item_act_devmanager_imageview_delete)
        ImageView itemActDevmanagerImageviewDelete;
        @BindView(R.id.item_act_devmanager_relativelayout)
        RelativeLayout itemActDevmanagerRelativelayout;

        /**
         * Same sizing and binding steps as the add holder, for the six device-row views.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
    ////////////////////////////// get/set/////////////////////////////////////////////////

    public ArrayList<String> getaDevIdList() {
        // Returns the adapter's own list, so changes made through it show up on the next bind.
        return aDevIdList;
    }

    public ArrayList<String> getaImeiList() {
        return aImeiList;
    }
}

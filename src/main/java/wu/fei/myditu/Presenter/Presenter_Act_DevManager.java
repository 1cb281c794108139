/*
 * Loads the user's device list and binds it to the device-manager screen's list view, acting as
 * the presenter between Act_DevManager and Model_Act_DevManager. aRequestData either fills the
 * lists with one fixed device when Public_Utils.experienceIdentifier is non-zero, or asks the
 * model for the list and parses the JSON reply into eight parallel lists. It also writes device
 * ids, names and types into shared maps and lists on Public_Utils that other screens read. After
 * parsing it rebuilds the adapter through aCrateListView and may fire the adapter's click callback
 * to select a device, so the views and Public_Utils must be ready before a request.
 */
package wu.fei.myditu.Presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Adapter.Adapter_ActDevManager;
import wu.fei.myditu.Model.Model_Act_DevManager;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.UtilsExperience;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_DevManager_Presenter;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_DevManager;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;

/**
 * Presenter that owns the parallel device lists and the adapter built from them.
 */
public class Presenter_Act_DevManager implements Int_DevManager_Presenter {

    private Act_DevManager aView;
    private Model_Act_DevManager aModel;

    private AlertDialog.Builder alertDialog;

    private CustomDialog_EditDeviceName dialog;
    private final DaoSession session;

    /**
     * Parallel lists: index i in every list describes the same device, so each device must append
     * to all eight together or positions stop lining up.
     */
    private ArrayList<String> aDevIdList;
    private ArrayList<String> aDevImeiList;
    private ArrayList<String> aDevNameList;
    private ArrayList<String> iccidList;
    private ArrayList<String> aDevSimList;
    private ArrayList<String> aDevType;
    private ArrayList<String> aDeviceSoftwareVersionList;
    private ArrayList<String> aDevActiveTime;

    /**
     * Holds the adapter from the most recent aCrateListView or aExperience call; aRequestData
     * reads it to decide whether to select a device.
     */
    Adapter_ActDevManager adapter;

    public Presenter_Act_DevManager(Act_DevManager view) {
        aView = view;
        aModel = new Model_Act_DevManager(view);
        session = Public_MyApplication.getDaoSession();
    }

    /**
     * 获取设备list并填充到ListView
     */
    @Override
    public void aRequestData(final String devImei, final int type) {
        // The loading indicator is hidden again in each callback and in aExperience.
        aView.aShowLoading();
        //初始化设备list
        if (aDevIdList == null) {
            // Created lazily on the first request and reused afterwards, so the adapter keeps
            // pointing at the same list objects.
            aDevIdList = new ArrayList<>();
            aDevImeiList = new ArrayList<>();
            aDevNameList = new ArrayList<>();
            iccidList = new ArrayList<>();
            aDevSimList = new ArrayList<>();
            aDevType = new ArrayList<>();
            aDeviceSoftwareVersionList = new ArrayList<>();
            aDevActiveTime = new ArrayList<>();
        }
        //清空已有数据
        if (aDevIdList.size() > 0 &&
                aDevImeiList.size() > 0 &&
                aDevNameList.size() > 0) {
            // Old entries are removed only when the id, IMEI and name lists all hold data, so a
            // refresh does not append duplicates of devices already shown.
            aDevIdList.clear();
            aDevImeiList.clear();
            aDevNameList.clear();
            iccidList.clear();
            aDevSimList.clear();
            aDevType.clear();
            aDevActiveTime.clear();
            aDeviceSoftwareVersionList.clear();
        }
        if (Public_Utils.experienceIdentifier != 0) {
            aExperience();
        } else {
            //请求设备列表数据
            aModel.aRequestData(new Int_JSONRequestResult() {
                @Override
                public void aSuccess(JSONObject object) {
                    if (aView.aIsShowLoaidng()) {
                        aView.aHideLoading();
                    }
                    try {
                        if (object.getString("success").equals("true")) {
                            JSONArray jsonArray = object.getJSONArray("result");
                            // The global id list is rebuilt from scratch, but the shared name and
                            // type maps below are only added to, so entries for devices absent
                            // from this reply remain in them.
                            Public_Utils.aDevIdList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);

                                //将各项数据添加到list
                                aDevIdList.add(item.getString("devId"));
                                aDevImeiList.add(item.getString("devImei"));
                                aDevSimList.add(item.getString("devSim"));
                                aDevType.add(item.getString("devType"));
                                // A missing activeTime, an empty string or the literal text "null"
                                // are all stored as "0", so the list always holds one entry per
                                // device.
                                if (item.isNull("activeTime")||"".equals(item.getString("activeTime"))||"null".equals(item.getString("activeTime"))){
                                    aDevActiveTime.add("0");
                                }else {
                                    aDevActiveTime.add(item.getString("activeTime"));
                                }
                                aDeviceSoftwareVersionList.add(item.getString("softwareVersion"));
                                iccidList.add(item.getString("iccid"));

                                Public_Utils.aDeviceTypeList.put(item.getString("devId"), item.getString("devType"));
                                // Without a description the shared maps fall back to the device
                                // type, while the on-screen name list falls back to the IMEI
                                // instead.
                                if (item.isNull("devDescription")||item.getString("devDescription").equals("")) {
                                    Public_Utils.aDeviceNameList.put(item.getString("devId"), item.getString("devType"));
                                    Public_Utils.aDeviceNameListByImei.put(item.getString("devImei"), item.getString("devType"));
                                    aDevNameList.add(item.getString("devImei"));
                                }else  {
                                    Public_Utils.aDeviceNameList.put(item.getString("devId"), item.getString("devDescription"));
                                    Public_Utils.aDeviceNameListByImei.put(item.getString("devImei"), item.getString("devDescription"));
                                    aDevNameList.add(item.getString("devDescription"));

                                }


                                Public_Utils.aDevIdList.add(item.getString("devId"));

                            }
                            // By default the last device is selected, e.g. three devices give
                            // position 2; an empty reply gives -1 and nothing is selected.
                            int position = aDevIdList.size() - 1;

                            // adapter is still the one built by an earlier request here, because
                            // aCrateListView runs only after this block; on the very first load it
                            // is null and no device is selected automatically.
                            if (adapter != null) {
                                if (devImei != null) {
                                    // When a specific IMEI is passed, that device is selected
                                    // instead; if it is not in the reply, indexOf gives -1 and the
                                    // click is skipped.
                                    position = aDevImeiList.indexOf(devImei);
                                    L.d("添加的设备对应位置:" + String.valueOf(position));
                                }
                                if (position >= 0) {
                                    // Saves the first three characters of the selected IMEI and
                                    // its active time globally before the click callback runs, so
                                    // code reached from that callback can read them.
                                    Public_Utils.aDeviceStartThree=aDevImeiList.get(position).substring(0,3);
                                    Public_Utils.aDevActiviceTime = aDevActiveTime.get(position);
                                    adapter.onClick.OnClick(aDevIdList.get(position), aDevType.get(position),
                                            aDevImeiList.get(position), aDeviceSoftwareVersionList.get(position),
                                            iccidList.get(position), type, aDevSimList.get(position), aDevActiveTime.get(position));
                                }
                            }
                        } else {
                            // This specific code and message pair from the server leads to the
                            // forced re-login dialog; any other failure reply only refreshes the
                            // list.
                            if (object.getString("code").equals("001027") && object.getString("message").equals("6")) {
                                dialog = new CustomDialog_EditDeviceName.Builder(aView).
                                        setPositiveButton(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Overwrites the stored user row with id 1, keeping
                                                // the user name and setting every other field to "0"
                                                // before sending the user to login.
                                                User theLoginUser = new User(1L, Public_Utils.aTheUserName, "0", "0", "0",
                                                        "0", "0", "0", "0", "0", "0", "0");
                                                aGetUserDao().update(theLoginUser);
                                                Intent intent = new Intent(aView, Act_Login.class);
                                                // NEW_TASK with CLEAR_TASK empties the back stack so
                                                // the login screen becomes the only activity.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                aView.startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        }).build();
                                //提示语
                                TextView prompt = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                                prompt.setText("登录信息已过期,请重新登录");
                                dialog.show();
                            }
                        }
                        //填充ListView
                        aCrateListView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void aFailed(String reason) {
                    BToast.showText(aView, "当前无网络连接");
                    if (aView.aIsShowLoaidng()) {
                        aView.aHideLoading();
                    }
                }
            });
        }
    }

    /**
     * 体验账号填充listview
     */
    private void aExperience() {

        if (aView.aIsShowLoaidng()) {
            aView.aHideLoading();
        }
        Public_Utils.aDevIdList.clear();

        //将各项数据添加到list
        aDevIdList.add(UtilsExperience.X_DEVID);
        aDevImeiList.add(UtilsExperience.X_DEVIMEI);
        aDevSimList.add(UtilsExperience.X_DEVSIM);
        aDevType.add(UtilsExperience.X_DEVTYPE);
        aDeviceSoftwareVersionList.add(UtilsExperience.X_DEVSOFTWATEVERSION);
        iccidList.add(UtilsExperience.X_ICCID);

        Public_Utils.aDeviceTypeList.put(UtilsExperience.X_DEVID, UtilsExperience.X_DEVTYPE);
        Public_Utils.aDeviceNameList.put(UtilsExperience.X_DEVID, UtilsExperience.X_DEVTYPE);
        Public_Utils.aDeviceNameListByImei.put(UtilsExperience.X_DEVIMEI, UtilsExperience.X_DEVTYPE);
        aDevNameList.add(UtilsExperience.X_DEVNAME);
        aDevActiveTime.add("0");

        Public_Utils.aDevIdList.add(UtilsExperience.X_DEVID);

        adapter = aModel.createAdapter(aDevNameList, aDevIdList, aDevType,
                aDevImeiList, aView, aDeviceSoftwareVersionList, iccidList, aDevSimList,aDevActiveTime);
        aView.aConnectionDataWithView(adapter);
        // With only the fixed device added, the lookup finds it whenever the lists were empty
        // before this call.
        int position = aDevImeiList.indexOf(UtilsExperience.X_DEVIMEI);
        L.d("添加的设备对应位置:" + String.valueOf(position));
        if (position >= 0) {
            adapter.onClick.OnClick(aDevIdList.get(position), aDevType.get(position),
                    aDevImeiList.get(position), aDeviceSoftwareVersionList.get(position), iccidList.get(position),
                    Integer.valueOf(UtilsExperience.X_DEVTYPE), aDevSimList.get(position), aDevActiveTime.get(position));
        }
    }

    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    @Override
    public void aCrateListView() {
        adapter = aModel.createAdapter(aDevNameList, aDevIdList, aDevType, aDevImeiList,
                aView, aDeviceSoftwareVersionList, iccidList, aDevSimList,aDevActiveTime);
        aView.aConnectionDataWithView(adapter);
    }

    /**
     * Drops the references to the activity and model so the presenter no longer holds the
     * destroyed activity.
     */
    public void OnDestroy() {
        aView = null;
        aModel = null;
    }

}

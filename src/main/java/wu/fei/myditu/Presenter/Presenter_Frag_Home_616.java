/*
 * Drives the home screen of Frag_Home_616: it sends device commands through Model_Fragment_Home,
 * turns HTTP replies and TCP broadcasts into fragment UI calls, and decides which service-expiry
 * dialogs to show. HTTP results come back through Int_JSONRequestResult callbacks. TCP results
 * come back as "HOME" broadcasts, handled by the receiver registered in the constructor. lockType
 * and fireTye are set before each lock or fire command so that the later confirmation broadcast
 * knows which outcome to display. Dialog choice depends on static flags in DialogConfig and
 * Public_Utils and on SharedPreferences keys, so the order of aGetServiceWarringMessage,
 * aSearchIsShouldShow and user clicks changes what appears. Speed polling runs on java.util.Timer
 * threads and reaches the UI through speedHandler.
 */
package wu.fei.myditu.Presenter;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavel.bean.AppWarringTips;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_getDevStatus;
import wu.fei.myditu.Model.Model_Fragment_Home;
import wu.fei.myditu.Other.Public_Class.BroadCastAll;
import wu.fei.myditu.Other.Public_Class.DialogConfig;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.OtherOneRecevier;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Public_Utils_Times;
import wu.fei.myditu.Other.Public_Class.SharedPreferencesUtils;
import wu.fei.myditu.Other.Public_Class.VibratorUtil;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Fragment_Home_Presenter;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.CmdTimeReal;
import wu.fei.myditu.Umeng.NotficationUtils;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Activity.Act_Recharge;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog;
import wu.fei.myditu.View.Custom.CustomDialogDoubleBtn;
import wu.fei.myditu.View.Custom.CustomDialogSingleBtn;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;
import wu.fei.myditu.View.Fragment.Frag_Home_616;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

/**
 * Presenter for Frag_Home_616. It keeps the fragment, the context taken from it, two models, a DAO
 * session and the dialog instances it creates, so later callbacks can dismiss or replace them.
 */
public class Presenter_Frag_Home_616 implements Int_Fragment_Home_Presenter {
    private Context aContext;
    Model_Fragment_Home homeModel;
    private Model_Act_getDevStatus getDevStatus;
    Public_Utils_Times timeUtils;
    Frag_Home_616 homeFragment;
    private CustomDialogDoubleBtn customDialogDoubleBtn;
    private CustomDialogSingleBtn customDialogSingleBtn;
    private CustomDialog_EditDeviceName dialog;
    private CustomDialog customdialog;
    private TextView textViewPhone;
    private BroadcastReceiver aReceiver;
    /**
     * Set to 1 by aSendLockRequest and to 0 by aSendUnLockRequest before the command goes out. The
     * "16" broadcast with OrderCodeType "1" reads it to pick the success toast and UI state.
     * Status replies of type "0" also rewrite it to match the displayed state.
     */
    private int lockType=0;
    /**
     * Set to 0 by aSendFireOpenReuest and to 1 by aSendFireOffRequest before sending. The "16"
     * broadcast with OrderCodeType "12" reads it to pick the toast and fire UI. Timeout, status
     * and HTTP handlers overwrite it too.
     */
    private int fireTye=0;
    private DaoSession session;
    /**
     * 1 or 0 from the last HTTP status reply, passed to aToRealTimeFollow. TCP online and offline
     * broadcasts only change Public_Utils.aOnLine_616, not this field.
     */
    public int online=0;
    /**
     * Checked by createGetSpeedTimer before it schedules the next poll. aToStopDeviceSpeedStatus
     * clears it, so a poll task that is already running cannot queue another one.
     */
    public boolean isTimering=true;
    /**
     * Created lazily by aToGetDeviceSpeedStauts, then cancelled and nulled by
     * aToStopDeviceSpeedStatus. A null value tells the start path that polling was stopped and
     * isTimering must be set again.
     */
    public Timer aToGetSpeedTimer=null;
    /**
     * Both maps are keyed by serveCode from the service warning reply: remaining days here,
     * expireDate text in serviceFreeStatus. Entries are only added or overwritten in this class,
     * so a code seen in an earlier reply is evaluated again on later replies.
     */
    private HashMap<String,Integer> serviceWarringMap=new HashMap<>();
    private HashMap<String,String> serviceFreeStatus=new HashMap<>();
    /**
     * These constants serve as rmdType alarm values (with weilan = 5) and also as speedHandler
     * message codes. As message codes, gundong and zhendong carry the two follow-up speed
     * adjustments and duandian carries the reset to zero.
     */
    public static final int gundong=1;
    public static final int zhendong=2;
    public static final int  duandian=3;
    public static final int weilan=5;
    /**
     * Non-null only between an alarm case in the receiver's switch and the notification block
     * after it. That block posts the notification and sets it back to null. rmdType tells the
     * block which sound slot to enable.
     */
    String rmdMessage=null;
    private int rmdType;
    private boolean isFis=true;
    /**
     * Goes false as soon as a speed broadcast arrives. resetTask sets it true at 15 s, so
     * delayTask at 16 s zeroes the gauge. A newer speed broadcast cancels both tasks before they
     * run, which keeps the gauge at the new reading.
     */
    private boolean isToZero=true;
    /**
     * The one pending poll on aToGetSpeedTimer. It is cancelled before a replacement is scheduled,
     * so repeated start calls do not stack several polls.
     */
    private TimerTask task;
    /**
     * Fence size and last known position come from the HTTP status reply; the size may be
     * overridden by Public_Utils.nowRadius. They are handed to aToPowerElect and stay 0 until that
     * reply has been parsed.
     */
    private int aElectSize;
    private double aLastTimePositionLng;
    private double aLastTimePositionLat;


    /**
     * Reads the context from the fragment at construction time, builds both models and the DAO
     * session, and registers the broadcast receiver at once, so TCP broadcasts reach this
     * presenter from then on.
     */
    public Presenter_Frag_Home_616(Frag_Home_616 homeFragment){
        this.homeFragment=homeFragment;
        aContext=this.homeFragment.getContext();
        this.homeModel=new Model_Fragment_Home(aContext);
        this.getDevStatus=new Model_Act_getDevStatus(aContext);
        this.timeUtils=new Public_Utils_Times();
        this.session = Public_MyApplication.getDaoSession();
        aRegistBroadCast();
    }

    /**
     * Fetches the device's service list and handles only the "DHBJ" entry with serveStatus 1,
     * setting Public_Utils.todayRemindTiYan and showing a one-time dialog. On a failed reply it
     * hides the refresh indicator and handles the 001027/"6" login dialog.
     */
    public void aDevStatus(){
        getDevStatus.aRequestDeviceStatus(homeModel.aGetDevId(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if(result.getString("success").equals("true")) {
                        JSONArray jsonArray = result.getJSONObject("result").getJSONArray("serviceInfoList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            switch (jsonObject.getString("serveCode")){
                                case "DHBJ":
                                    if(jsonObject.getInt("serveStatus")==1){
                                        // Converts expireDate to milliseconds and derives a
                                        // reference date from it and overplusDays through
                                        // timeUtils. isFreeTrial then compares that date against
                                        // createTime.
                                        long msgTodayDate = timeUtils.getDateToDay(Integer.parseInt(jsonObject.getString("overplusDays")),timeUtils.timeChangeove(jsonObject.getString("expireDate")));
                                        boolean isLessious=timeUtils.isFreeTrial(timeUtils.timeChangeove(jsonObject.getString("createTime")),msgTodayDate);
                                        // Example: overplusDays "20" with isFreeTrial true sets
                                        // todayRemindTiYan to 1. "31", or a false isFreeTrial,
                                        // takes the else branch and sets it to 0.
                                        if(isLessious&&Integer.parseInt(jsonObject.getString("overplusDays"))<=30){
                                            Public_Utils.todayRemindTiYan=1;
                                            // The dialog appears only when exactly 14 days remain.
                                            // The "tiyan" preference, set to "on" by the dialog's
                                            // button, stops it from showing again on later calls.
                                            if(Integer.parseInt(jsonObject.getString("overplusDays"))==14){
                                                if(!SharedPreferencesUtils.getParam(aContext,"tiyan","").equals("on")){
                                                    // DIALOG_LAYOUT_TAG is set before build(), which
                                                    // suggests the builder reads it to choose its
                                                    // layout; 9 is the value for this dialog.
                                                    DialogConfig.DIALOG_LAYOUT_TAG=9;
                                                    customDialogSingleBtn=new CustomDialogSingleBtn.Builder(aContext).setNegativeButton(new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface di, int which) {
                                                            SharedPreferencesUtils.setParam(aContext,"tiyan","on");
                                                            customDialogSingleBtn.dismiss();
                                                            customDialogSingleBtn=null;
                                                        }
                                                    }).build();
                                                    if(!customDialogSingleBtn.isShowing()){
                                                        customDialogSingleBtn.show();
                                                    }
                                                }
                                            }
                                        }else {
                                            Public_Utils.todayRemindTiYan=0;
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                    }else {
                        homeFragment.aHideRefresh();
                        // Only the pair code "001027" with message "6" triggers this dialog; other
                        // failure codes are ignored here apart from hiding the refresh indicator.
                        if(result.getString("code").equals("001027")&&result.getString("message").equals("6")) {
                            dialog = new CustomDialog_EditDeviceName.Builder(aContext).setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    // Overwrites the stored User row with id 1, keeping the user
                                    // name and putting "0" in every other field, before returning
                                    // to the login screen.
                                    User user=new User(Long.valueOf(1), Public_Utils.aTheUserName,"0","0","0","0","0","0","0","0","0","0");
                                    aGetUserDao().update(user);
                                    Intent intent = new Intent(aContext, Act_Login.class);
                                    // CLEAR_TASK only takes effect together with NEW_TASK. The
                                    // pair removes the current back stack, so Back from the login
                                    // screen does not return here.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    homeFragment.startActivity(intent);
                                    di.dismiss();
                                }
                            }).build();
                            TextView textView = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                            textView.setText("登录信息已过期,请重新登录");
                            dialog.show();

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String message) {

            }
        });
    }
    /**
     * Asks the model for message counts and forwards them to the main screen as a broadcast with
     * action BroadCastAll.ACTMAIN. The extra "havemessage" says whether any count passed its
     * threshold.
     */
    public void aChecHaveNewkMessage(){
        homeModel.checkHavaDataInSqlite(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if(result.getString("success").equals("true")){
                        JSONObject resultObject=result.getJSONObject("result");
                        int gunDong = resultObject.getInt("sysCounts");
                        int guiChong = resultObject.getInt("rollCounts");
                        int zhenDong= resultObject.getInt("shakeCounts");
                        int duanDian= resultObject.getInt("defeCounts");
                        int weiLan = resultObject.getInt("pltCounts");
                        boolean isNew=false;
                        // Two counters need more than 20 and the other three need just one.
                        // Example: rollCounts 20 alone leaves isNew false, while rollCounts 21 or
                        // sysCounts 1 makes it true.
                        if (gunDong>0||guiChong>20||zhenDong>20||duanDian>0||weiLan>0){
                            isNew=true;
                        }
                        // This local Intent shadows the homeFragment field, so the putExtra calls
                        // below go to the broadcast and not to the fragment.
                        Intent homeFragment=new Intent();
                        homeFragment.putExtra("system",gunDong);
                        homeFragment.putExtra("roll",guiChong);
                        homeFragment.putExtra("shake",zhenDong);
                        homeFragment.putExtra("defe",duanDian);
                        homeFragment.putExtra("plt",weiLan);
                        homeFragment.putExtra("havemessage",isNew);
                        homeFragment.putExtra("frommessage",true);
                        homeFragment.setAction(BroadCastAll.ACTMAIN);
                        // Sends through the static context held by Frag_Home_Public, not through
                        // aContext.
                        Frag_Home_Public.aContext.sendBroadcast(homeFragment);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String message) {

            }
        });
    }

    /**
     * Decides whether the once-a-day "LL"/"DH" expiry dialogs may show, storing the decision both
     * in SharedPreferences and in the return value. It persists per device the day it last allowed
     * them, as rows of AppWarringTips.
     */
    public boolean aSearchIsShouldShow(){
        List<AppWarringTips>list=session.getAppWarringTipsDao().queryBuilder().list();
        List<Long>devIDList=new ArrayList<>();
        // Formatting today as yyyy-MM-dd and parsing it back gives local midnight. Dividing by
        // 1000 turns it into seconds, the unit kept in devidtime. If parsing fails the value stays
        // 0.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = sdf1.format(new Date().getTime());
        long msgTodayDate=0;
        boolean isShouldShow=false;
        try {
            msgTodayDate = sdf1.parse(date1).getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        for(int i=0;i<list.size();i++){
            devIDList.add(list.get(i).getDevid());
        }
        // A device with no stored row gets a new row dated today (see the else branch), and the
        // flags turn on for the first visit.
        if(devIDList.contains((Long.parseLong(Public_Utils.DEVID)))){
            if(0<devIDList.size()){
                // Only the first stored row is compared. If DEVID appears in a later row, the
                // flags are turned off and the method returns false.
                if(devIDList.get(0).equals((Long.parseLong(Public_Utils.DEVID)))){
                    // Example: the stored time is yesterday's midnight, so today's midnight minus
                    // it is 86400 > 0. The row moves to today and the flags turn on. A second call
                    // on the same day gives 0, so the flags go off.
                    if(msgTodayDate-list.get(0).getDevidtime()>0){
                        AppWarringTips appWarringTips=new AppWarringTips(list.get(0).getId(),Long.parseLong(Public_Utils.DEVID),msgTodayDate);
                        session.getAppWarringTipsDao().update(appWarringTips);
                        SharedPreferencesUtils.setParam(aContext,"LL","on");
                        SharedPreferencesUtils.setParam(aContext,"DH","on");
                        isShouldShow= true;
                    }else {
                        SharedPreferencesUtils.setParam(aContext,"LL","off");
                        SharedPreferencesUtils.setParam(aContext,"DH","off");
                    }
                }else {
                    SharedPreferencesUtils.setParam(aContext,"LL","off");
                    SharedPreferencesUtils.setParam(aContext,"DH","off");
                }
            }else {
                SharedPreferencesUtils.setParam(aContext,"LL","off");
                SharedPreferencesUtils.setParam(aContext,"DH","off");
            }
        }else {
            AppWarringTips appWarringTips=new AppWarringTips(Long.parseLong(Public_Utils.DEVID),msgTodayDate);
            session.getAppWarringTipsDao().insert(appWarringTips);
            SharedPreferencesUtils.setParam(aContext,"LL","on");
            SharedPreferencesUtils.setParam(aContext,"DH","on");
            isShouldShow= true;
        }
        return isShouldShow;
    }
    /**
     * Queries the SIM state and updates the static flags aDevSim616CanUse and
     * aDevSim616CantUseCause. aToGetDeviceSpeedStauts and arrearsToast read these flags.
     */
    public void aSearchUnAble(){
        homeModel.aSearchSimIsGuoqi(new Int_JSONRequestResult() {

            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if(result.getString("success").equals("true")){
                        JSONArray jsonArray=result.getJSONArray("result");
                        // An empty list means usable. A non-empty list with no status "2" or "3"
                        // leaves the flag as it was.
                        if(jsonArray.length()>0){
                            for(int i=0;i<jsonArray.length();i++){
                                String simStutus=jsonArray.getJSONObject(i).getString("status");
                                // Any entry with status "2" or "3" blocks use, and the last
                                // matching entry sets the cause text. Example: statuses ["1","2"]
                                // give canUse false and the cause string that arrearsToast checks
                                // for.
                                if(simStutus.equals("2")||simStutus.equals("3")){
                                    if(simStutus.equals("2")){
                                        Public_Utils.aDevSim616CantUseCause="欠费";
                                    }else {
                                        Public_Utils.aDevSim616CantUseCause="充值中";
                                    }
                                    Public_Utils.aDevSim616CanUse=false;
                                }
                            }
                        }else {
                            Public_Utils.aDevSim616CanUse=true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String message) {

            }
        });
    }

    /**
     * The fire and lock senders below all show the loading view, record the intended action in
     * fireTye or lockType, then send the matching request code. The final array chooses the
     * direction: getGetaPublicRequestCodeZero or getaPublicRequestCodeOne.
     */
    @Override
    public void aSendFireOpenReuest(String devId) {
        homeFragment.aShowLoading();
        fireTye=0;
        homeModel.aSendTcpRequest(devId,homeModel.getaPublicRequestCodeOne().length, homeModel.getaMacAddress(), homeModel.getaUserId(), homeModel.getaFireRequestCode(), homeModel.getGetaPublicRequestCodeZero());
    }

    @Override
    public void aSendFireOffRequest(String devId){
        homeFragment.aShowLoading();
        fireTye=1;
        homeModel.aSendTcpRequest(devId,homeModel.getaPublicRequestCodeOne().length, homeModel.getaMacAddress(), homeModel.getaUserId(), homeModel.getaFireRequestCode(), homeModel.getaPublicRequestCodeOne());
    }

    /**
     * Shows a password dialog. The positive button sends the typed text to aSendCheckPwd. Only a
     * reply with success "true" and code "000000" goes on to aSendFireOffRequest. Every other
     * reply, including a network failure, dismisses the dialog and shows a toast.
     */
    public void aGetMyCustomDialog(final String devId){
        customdialog=new CustomDialog.Builder(aContext).setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        }).setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface di, int which) {
                EditText editText=(EditText)customdialog.findViewById(R.id.custom_dialog_fire_edittext);
                homeModel.aSendCheckPwd(editText.getText().toString(), new Int_JSONRequestResult() {
                    @Override
                    public void aSuccess(JSONObject result) {
                        try {
                            if(result.getString("success").equals("true")&&result.getString("code").equals("000000")){
                                aSendFireOffRequest(devId);
                                di.dismiss();
                                // Clearing the field after dismissal lets the next call build a
                                // fresh dialog and drops the reference to the old one.
                                customdialog=null;
                            }else {
                                di.dismiss();
                                BToast.showText(aContext,"输入的密码错误");
                                customdialog=null;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void aFailed(String message) {
                        di.dismiss();
                        BToast.showText(aContext,"网络异常,请稍后再试");
                        customdialog=null;
                    }
                });

            }
        }).build();
        customdialog.show();

    }
    @Override
    public void aSendLockRequest(String devId){
        homeFragment.aShowLoading();
        lockType=1;
        homeModel.aSendTcpRequest(devId,homeModel.getaPublicRequestCodeOne().length, homeModel.getaMacAddress(), homeModel.getaUserId(), homeModel.getaLockRequestCode(), homeModel.getaPublicRequestCodeOne());
    }

    @Override
    public void aSendUnLockRequest(String devId){
        homeFragment.aShowLoading();
        lockType=0;
        homeModel.aSendTcpRequest(devId,homeModel.getaPublicRequestCodeOne().length, homeModel.getaMacAddress(), homeModel.getaUserId(), homeModel.getaLockRequestCode(), homeModel.getGetaPublicRequestCodeZero());
    }

    /**
     * For each service code it converts the stored expireDate to milliseconds and derives
     * msgTodayDate from the remaining days. It then places msgTodayDate in one of the windows
     * around that expiry to set DialogConfig.TIME_TAG and calls CustomDialog. The entries follow
     * HashMap order, and a dialog opened for one entry can change DIALOG_LAYOUT_TAG, which later
     * entries read.
     */
    public void aChanegWarringDialog(HashMap<String, Integer> warringMap, HashMap<String, String> freeStatusMap){
        for(Map.Entry<String,Integer>entry:warringMap.entrySet()){
            int overPlugDay=entry.getValue();
            String serviceCode=entry.getKey();
            long time=timeUtils.timeChangeove(freeStatusMap.get(serviceCode));
            long msgTodayDate=timeUtils.getDateToDay(overPlugDay,time);
            // These statics publish the last evaluated dates for code outside this method; with
            // several entries, only the values from the last entry remain.
            Public_Utils.pubToDayInMinllis=msgTodayDate;
            Public_Utils.pubTimeInMinllis=time;
            long OneMonthDays=timeUtils.getLastMonth(time);
            long TwoMonthsDays=timeUtils.getNextMonth(time);
            long ThereMonthsDays=timeUtils.getTwoMonthsLater(time);
            // Windows are tested in order: (getLastMonth, time] gives 1; (getNextMonth,
            // getTwoMonthsLater] gives 2; above getTwoMonthsLater gives 3; (time, getNextMonth)
            // gives 4. A value exactly equal to getNextMonth(time) matches none of them and takes
            // the final else.
            if (msgTodayDate>OneMonthDays&&msgTodayDate<=time){
                DialogConfig.TIME_TAG=1;
            }else if(msgTodayDate>TwoMonthsDays&&msgTodayDate<=(ThereMonthsDays)){
                // todayRemind works as a one-shot token. The first evaluation that lands in window
                // 2 or 3 consumes it and gets its own tag. Later ones fall back to the current
                // DIALOG_LAYOUT_TAG, which CustomDialog's switch does not show unless it happens
                // to equal 1 to 4.
                if(Public_Utils.todayRemind==1){
                    DialogConfig.TIME_TAG=2;
                    Public_Utils.todayRemind=0;
                }else{
                    DialogConfig.TIME_TAG=DialogConfig.DIALOG_LAYOUT_TAG;
                }
            }else if(msgTodayDate>ThereMonthsDays){
                if(Public_Utils.todayRemind==1){
                    DialogConfig.TIME_TAG=3;
                    Public_Utils.todayRemind=0;
                }else{
                    DialogConfig.TIME_TAG=DialogConfig.DIALOG_LAYOUT_TAG;
                }
            }else if(msgTodayDate<TwoMonthsDays&&msgTodayDate>time){
                DialogConfig.TIME_TAG=4;
            }else {
                DialogConfig.TIME_TAG=DialogConfig.DIALOG_LAYOUT_TAG;
            }
            CustomDialog(aContext, overPlugDay, msgTodayDate, time, serviceCode);
        }
    }
    /**
     * Requests the per-service remaining days for Public_Utils.DEVID, merges them into the two
     * maps, and runs aChanegWarringDialog whenever the merged map is not empty. A failed request
     * is shown as a toast.
     */
    public void aGetServiceWarringMessage(){
        homeModel.aRequestWarringServiceMessage(Public_Utils.DEVID, new Int_JSONRequestResult() {

            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if(result.getString("success").equals("true")){
                        if (result.getString("success").equals("true")) {
                            JSONArray jsonArray = result.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.getString("serveCode") != null) {
                                    // The two puts share the same key, so serviceWarringMap and
                                    // serviceFreeStatus stay aligned. aChanegWarringDialog reads
                                    // the expiry from the second map using the first map's keys.
                                    serviceWarringMap.put(jsonObject.getString("serveCode"), jsonObject.getInt("overplusDays"));
                                    serviceFreeStatus.put(jsonObject.getString("serveCode"), jsonObject.getString("expireDate"));
                                }
                            }
                        }
                        if(serviceWarringMap.size()>0){
                            aChanegWarringDialog(serviceWarringMap,serviceFreeStatus);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void aFailed(String message) {
                BToast.showText(aContext,message);
            }
        });
    }
    /**
     * Builds the receiver that turns every TCP result into UI updates. The extra "MessageType"
     * selects the branch, and "OrderCodeType", "resultCode", "Content" or "ContentArray" carry the
     * details. Alarm branches only set rmdMessage; the shared block after the switch posts the
     * notification.
     */
    private void aRegistBroadCast(){
        aReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String type=intent.getStringExtra("MessageType");
                L.d("ContentValuesTCP收到消息的广播数据: "+type);
                switch (type){
                    // Timeout reply. It acts only while a loading dialog is up, so a late timeout
                    // after a success has been shown does not undo the UI. Each OrderCodeType puts
                    // back the state from before the command.
                    case "101": {
                        String orderCodeType=intent.getStringExtra("OrderCodeType");
                        // getProgressDialog is checked first so isShowLoading is not consulted
                        // before the fragment has created its dialog.
                        if(homeFragment.getProgressDialog()!=null&&homeFragment.isShowLoading()){
                            homeFragment.aHideLoading();
                            switch (orderCodeType){
                                case "0":
                                    toToast("解防超时,请重新解防");
                                    homeFragment.aSetLocked();
                                    homeFragment.aSetUnLockNoClickImage();
                                    homeFragment.aSetLockClickImage();
                                    homeFragment.setSheFang(0);
                                    break;
                                case "1":
                                    toToast("解防超时,请重新设防");
                                    homeFragment.aSetUnLocked();
                                    homeFragment.aSetUnLockClickImage();
                                    homeFragment.aSetLockNoClickImage();
                                    homeFragment.setSheFang(1);
                                    break;
                                case "2":
                                    toToast("熄火超时,请重新熄火");
                                    homeFragment.aSetUnFire();
                                    homeFragment.aSetFireNoClickImage();
                                    fireTye=1;
                                    break;
                                case "3":
                                    toToast("解除熄火超时,请重新解除熄火");
                                    homeFragment.aSetFireOpen();
                                    homeFragment.aSetFireClickImage();
                                    fireTye=0;
                                    break;
                                default:
                                    // An unknown OrderCodeType gets the fragment's generic timeout
                                    // view rather than a toast.
                                    homeFragment.aShowRequestTimeOut();
                                    break;
                            }
                        }
                        break;
                    }
                    // Command confirmation. OrderCodeType "1" is the lock command and "12" the
                    // fire command; both read the field set just before sending. "8" only confirms
                    // the sensitivity setting.
                    case "16":
                        if(intent.getStringExtra("OrderCodeType").equals("1")){
                            if(homeFragment.isShowLoading()){
                                homeFragment.aHideLoading();
                            }
                            // Example: after aSendUnLockRequest, lockType is 0, so this branch
                            // shows the unlocked images and setSheFang(1).
                            if(lockType==0){
                                toToast("解防成功");
                                homeFragment.aSetUnLocked();
                                homeFragment.aSetUnLockClickImage();
                                homeFragment.aSetLockNoClickImage();
                                homeFragment.setSheFang(1);
                            }else {
                                toToast("设防成功");
                                homeFragment.aSetLocked();
                                homeFragment.aSetUnLockNoClickImage();
                                homeFragment.aSetLockClickImage();
                                homeFragment.setSheFang(0);
                            }
                        }else if(intent.getStringExtra("OrderCodeType").equals("12")){
                            if(homeFragment.isShowLoading()){
                                homeFragment.aHideLoading();
                            }
                            if(fireTye==0){
                                toToast("解除熄火成功");
                                homeFragment.aSetUnFire();
                                homeFragment.aSetFireNoClickImage();
                            }else {
                                toToast("熄火成功");
                                homeFragment.aSetFireOpen();
                                homeFragment.aSetFireClickImage();
                            }
                        }else if(intent.getStringExtra("OrderCodeType").equals("8")){
                            BToast.showText(aContext,"设置灵敏度成功");
                        }
                        break;
                    // Status-query reply. resultCode "0" means the first state and any other value
                    // the second, but only if CmdTimeReal accepts the code. lockType and fireTye
                    // are rewritten so they match what is displayed.
                    case "0":
                        if(homeFragment.isShowLoading()){
                            homeFragment.aHideLoading();
                        }
                        if(intent.getStringExtra("OrderCodeType").equals("1")){
                            String resultCode=intent.getStringExtra("resultCode");
                            // isCmd filters resultCode before it is applied; a code it rejects
                            // leaves the UI and the fields unchanged.
                            if(CmdTimeReal.I().isCmd(resultCode)){
                                if("0".equals(resultCode)){
                                    lockType=0;
                                    homeFragment.aSetUnLocked();
                                    homeFragment.aSetUnLockClickImage();
                                    homeFragment.aSetLockNoClickImage();
                                    homeFragment.setSheFang(1);
                                }else{
                                    lockType=1;
                                    homeFragment.aSetLocked();
                                    homeFragment.aSetUnLockNoClickImage();
                                    homeFragment.aSetLockClickImage();
                                    homeFragment.setSheFang(0);
                                }
                            }
                        }else if(intent.getStringExtra("OrderCodeType").equals("12")) {
                            String resultCode = intent.getStringExtra("resultCode");
                            if (CmdTimeReal.I().isCmd(resultCode)) {
                                if ("0".equals(resultCode)) {
                                    fireTye=0;
                                    homeFragment.aSetUnFire();
                                    homeFragment.aSetFireNoClickImage();
                                } else {
                                    fireTye=1;
                                    homeFragment.aSetFireOpen();
                                    homeFragment.aSetFireClickImage();
                                }
                            }
                        }else if(intent.getStringExtra("OrderCodeType").equals("8")){
                        }
                        break;
                    // Alarm types 1, 2, 3 and 5 set only rmdType and rmdMessage here; the
                    // notification, sound and vibration happen after the switch.
                    case "1":
                        rmdType=1;
                        rmdMessage="【TCP】滚动告警";
                        break;
                    case"2":
                        rmdType=2;
                        rmdMessage="【TCP】震动告警";
                        break;
                    case "3":
                        rmdType=3;
                        rmdMessage="【TCP】断电告警";
                        break;
                    case "5":
                        rmdType=5;
                        rmdMessage="【TCP】围栏告警";
                        // A weilan alarm also clears the radius shown on screen and in
                        // Public_Utils.nowRadius. The next HTTP status parse then closes the fence
                        // display when isNowRadius is set.
                        Public_Utils.nowRadius=0;
                        homeFragment.aSetElectClose();
                        break;
                    case "6":
                        // Content is scaled by 1.9 before display. Example: Content "10" shows
                        // 19.0, then about 20.0 at 1 s and 17.0 at 2 s through
                        // aMoveLeftAndRightTimer, and 0 at 16 s if no newer speed arrives.
                        float speedValue= (float) (Float.parseFloat(intent.getStringExtra("Content"))*1.9);
                        homeFragment.aSetWatchSpeedValue(speedValue);
                        aMoveLeftAndRightTimer(speedValue);
                        isToZero=false;
                        // delayTimer is shared by all speed broadcasts. Cancelling it drops the
                        // pending reset and zero tasks of the previous reading, so only the newest
                        // reading can drive the gauge to zero.
                        if(delayTimer!=null){
                            delayTimer.cancel();
                        }
                        delayTimer=new Timer();
                        TimerTask delayTask=new TimerTask() {
                            @Override
                            public void run() {
                                if(isToZero){
                                    Message message=new Message();
                                    message.what=duandian;
                                    speedHandler.sendMessage(message);
                                }
                            }
                        };
                        TimerTask resetTask=new TimerTask() {
                            @Override
                            public void run() {
                                if(!isToZero){
                                    isToZero=true;
                                }
                            }
                        };
                        // resetTask at 15 s sets isToZero true and delayTask at 16 s reads it.
                        // Both run in order on the same timer thread, and the zero update is
                        // posted to speedHandler, not run on the timer thread.
                        delayTimer.schedule(resetTask,15000);
                        delayTimer.schedule(delayTask,16000);
                        break;
                    // Online and offline events switch the fragment's mode and set the static
                    // aOnLine_616. The speed polling and stop methods check that flag before
                    // sending TCP requests.
                    case "10":
                        homeFragment.aSetSafeModel();
                        Public_Utils.aOnLine_616=1;
                        L.d("设备状态变化:上线了");
                        break;
                    case "11":
                        homeFragment.aSetWarringModel();
                        Public_Utils.aOnLine_616=0;
                        L.d("设备状态变化:下线了");
                        break;
                    case "12":
                        // Fixed positions in ContentArray: [1] power level ("0" means off), [2]
                        // lock state, [5] fire state, [6] acc. The array must hold at least seven
                        // entries.
                        String [] result=intent.getStringArrayExtra("ContentArray");
                        if(result[1].equals("0")){
                            homeFragment.aSetPowerOff();
                        }else {
                            homeFragment.aSetPowerOn(result[1]);
                        }
                        if(result[2].equals("0")){
                            homeFragment.aSetUnLocked();
                            homeFragment.aSetLockNoClickImage();
                            homeFragment.aSetUnLockClickImage();
                            homeFragment.setSheFang(1);
                        }else {
                            homeFragment.aSetLocked();
                            homeFragment.aSetUnLockNoClickImage();
                            homeFragment.aSetLockClickImage();
                            homeFragment.setSheFang(0);
                        }
                        if(result[5].equals("0")){
                            homeFragment.aSetUnFire();
                            homeFragment.setaFireStatus(0);
                            homeFragment.aSetFireNoClickImage();
                        }else{
                            homeFragment.aSetFireOpen();
                            homeFragment.setaFireStatus(1);
                            homeFragment.aSetFireClickImage();
                        }
                        if(result[6].equals("0")){
                            homeFragment.aSetAccOff();
                        }else {
                            homeFragment.aSetAccOpen();
                        }
                        break;
                    default:
                        break;
                }
                // Runs after every broadcast but acts only when an alarm case set rmdMessage. It
                // posts a notification, optionally plays sound and vibrates, then clears
                // rmdMessage so the next non-alarm broadcast does not notify again.
                if(rmdMessage!=null){
                    NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent intentNotfy=new Intent(context, OtherOneRecevier.class);
                    // Tapping the notification sends a broadcast to OtherOneRecevier.
                    // FLAG_UPDATE_CURRENT with request code 1 reuses one PendingIntent for all
                    // alarms.
                    PendingIntent pendingIntent=PendingIntent.getBroadcast(context,1,intentNotfy,PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder builder=new NotificationCompat.Builder(context);
                    builder.setContentTitle("TCP"+rmdMessage).setContentText("您的爱车"+Public_Utils.aDeviceNameList.get(Public_Utils.DEVID)+"告警了").setContentIntent(pendingIntent).setSmallIcon(R.mipmap.logo);
                    Notification notification=builder.build();
                    notification.flags|=Notification.FLAG_AUTO_CANCEL;
                    // Notification id 0 is fixed, so a new alarm replaces the previous
                    // notification instead of adding another one.
                    notificationManager.notify(0,notification);
                    if(Public_Utils.aVoiceModel==1){
                        // Slots 0 to 4 hold alarm sounds and slot 5 holds the vibration flag.
                        // rmdType 1, 2 and 3 map to slots 0 to 2 and type 5 to slot 4, so slot 3
                        // stays false here. Example: a weilan alarm with vibration mode on passes
                        // [F,F,F,F,T,T].
                        boolean[]aVoiceArray=new boolean[6];
                        switch (rmdType){
                            case 1:
                                aVoiceArray[0]= true;
                                break;
                            case 2:
                                aVoiceArray[1]= true;
                                break;
                            case 3:
                                aVoiceArray[2]= true;
                                break;
                            case 5:
                                aVoiceArray[4]= true;
                                break;
                            default:
                                break;
                        }
                        if(Public_Utils.aZhengDongModel==1) {
                            aVoiceArray[5] = true;
                            VibratorUtil.Vibrate(context, new long[]{1000, 1000, 1000, 1000, 1000}, false);
                        }else {
                            aVoiceArray[5] = false;
                        }
                        NotficationUtils.Setmedia(aVoiceArray);
                    }else if(Public_Utils.aZhengDongModel==1){
                        VibratorUtil.Vibrate(context, new long[]{1000, 1000, 1000, 1000, 1000}, false);
                    }
                    rmdMessage=null;
                }
            }
        };
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("HOME");
        // Listens only for the "HOME" action; registration goes through
        // Public_Utils.aRegisterOwnReceiver with the presenter's context.
        Public_Utils.aRegisterOwnReceiver(aContext, aReceiver, intentFilter);
    }



    /**
     * Opens the fence screen with the size and position from the latest HTTP status parse; all
     * three are 0 if that parse has not run.
     */
    @Override
    public void aToPowerElect() {
        L.d(Public_Utils.aDevType+"围栏大小："+String.valueOf(aElectSize));
        L.d(Public_Utils.aDevType+"lat："+String.valueOf(aLastTimePositionLat));
        L.d(Public_Utils.aDevType+"lng："+String.valueOf(aLastTimePositionLng));
        homeFragment.aToPowerElect(aElectSize,aLastTimePositionLat,aLastTimePositionLng);
    }
    /**
     * Exposes the receiver created in the constructor to callers of the presenter.
     */
    public BroadcastReceiver getaReceiver() {
        return aReceiver;
    }

    @Override
    public void aToHistorySearch(){
        homeFragment.aToHistorySearch();
    }

    @Override
    public void aToReallyTimeFollow(){
        // Passes the online field, which only the HTTP status reply updates.
        homeFragment.aToRealTimeFollow(online);
    }

    public UserDao aGetUserDao(){
        return session.getUserDao();
    }
    /**
     * Fetches the full device state over HTTP and applies it to the fragment: online mode, lock,
     * fire, battery, fence size, acc and position. It also stores sensibility in
     * Public_Utils.aLingMingDu. After any reply that parses it goes on to aToGetDayCourse. DEVID
     * must be numeric because it is parsed with Integer.parseInt.
     */
    public void aSendRequestDeviceStatusByHttp(){
        int devID=Integer.parseInt(Public_Utils.DEVID);
        String aDevType= Public_Utils.aDevType;
        homeModel.aSendHttpRequest(devID, aDevType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if(result.getString("success").equals("true")) {
                        homeFragment.aHideRefresh();
                        JSONObject rsultJsonObject = result.getJSONObject("result");
                        if(rsultJsonObject.getInt("online")==1){
                            homeFragment.aSetSafeModel();
                            online=1;
                            Public_Utils.aOnLine_616=1;
                        }else {
                            online=0;
                            Public_Utils.aOnLine_616=0;
                            // When offline, both progress views are hidden so no spinner keeps
                            // waiting for a device that cannot answer.
                            if (homeFragment.getSwiperefreshlayout() != null) {
                                homeFragment.aHideRefresh();
                            }
                            if(homeFragment.getProgressDialog()!=null){
                                homeFragment.aHideLoading();
                            }
                            homeFragment.aSetWarringModel();
                        }
                        if(rsultJsonObject.getInt("defenceStatus")==1){
                            homeFragment.aSetLocked();
                            homeFragment.aSetUnLockNoClickImage();
                            homeFragment.aSetLockClickImage();
                            homeFragment.setSheFang(0);
                        }else {
                            homeFragment.aSetUnLocked();
                            homeFragment.aSetLockNoClickImage();
                            homeFragment.aSetUnLockClickImage();
                            homeFragment.setSheFang(1);
                        }
                        // devClosed 0 shows the unfired state with fireTye 1, while any other
                        // value shows the fire-open state with fireTye 0.
                        if(rsultJsonObject.getInt("devClosed")==0){
                            homeFragment.aSetUnFire();
                            homeFragment.setaFireStatus(0);
                            homeFragment.aSetFireNoClickImage();
                            fireTye=1;
                        }else {
                            homeFragment.aSetFireOpen();
                            homeFragment.setaFireStatus(1);
                            homeFragment.aSetFireClickImage();
                            fireTye=0;
                        }
                        // "0.0" is sent to the fragment as "0". Any other value is cut to an int
                        // before display, e.g. "56.8" becomes "56".
                        if(rsultJsonObject.getString("batteryResidual").equals("0.0")){
                            homeFragment.aSetPowerOn("0");
                        }else {
                            int batteryResidual= (int) Double.parseDouble(rsultJsonObject.getString("batteryResidual"));
                            homeFragment.aSetPowerOn(String.valueOf(batteryResidual));
                        }
                        if(rsultJsonObject.getInt("defenceValue")==0){
                            homeFragment.aSetElectClose();
                            aElectSize=0;
                        }else {
                            aElectSize=rsultJsonObject.getInt("defenceValue");
                            homeFragment.aSetElectValue(String.valueOf(aElectSize));
                        }
                        // When isNowRadius is set, a local radius overrides the server's
                        // defenceValue. A positive radius is shown and used as aElectSize, and
                        // zero closes the fence display.
                        if(Public_Utils.isNowRadius){
                            if(Public_Utils.nowRadius>0){
                                aElectSize=Public_Utils.nowRadius;
                                homeFragment.aSetElectValue(String.valueOf(Public_Utils.nowRadius));
                            }else {
                                homeFragment.aSetElectClose();
                                aElectSize=0;
                            }
                        }
                        if(rsultJsonObject.getInt("acc")==0){
                            homeFragment.aSetAccOff();
                        }else {
                            homeFragment.aSetAccOpen();
                        }
                        // The reply can hold the text "null" for coordinates; the method stores
                        // 0.0 instead of parsing it.
                        if(!rsultJsonObject.getString("lng").equals("null")){
                            aLastTimePositionLng=Double.parseDouble(rsultJsonObject.getString("lng"));
                        }else {
                            aLastTimePositionLng=0.0;
                        }
                        if(!rsultJsonObject.getString("lat").equals("null")){
                            aLastTimePositionLat=Double.parseDouble(rsultJsonObject.getString("lat"));
                        }else {
                            aLastTimePositionLat=0.0;
                        }
                        Public_Utils.aLingMingDu=rsultJsonObject.getInt("sensibility");

                    }else {
                        // Same 001027/"6" login-expiry handling as aDevStatus, but started from
                        // aContext. The NEW_TASK flag also makes that start valid when aContext is
                        // not an Activity. Other failures show the server's message.
                        if(result.getString("code").equals("001027")&&result.getString("message").equals("6")) {
                            dialog = new CustomDialog_EditDeviceName.Builder(aContext).setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    User user=new User(Long.valueOf(1), Public_Utils.aTheUserName,"0","0","0","0","0","0","0","0","0","0");
                                    aGetUserDao().update(user);
                                    Intent intent = new Intent(aContext, Act_Login.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    aContext.startActivity(intent);
                                    di.dismiss();
                                }
                            }).build();
                            TextView textView = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                            textView.setText("登录信息已过期,请重新登录");
                            dialog.show();

                        }else {
                            BToast.showText(aContext, result.getString("message"));
                        }
                    }
                    // Runs for both success and failure replies, so the mileage view refreshes
                    // even after a failed status request; a JSONException before this line skips
                    // it.
                    aToGetDayCourse();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String message) {
                BToast.showText(aContext,message);
                homeFragment.aHideRefresh();
            }
        });

    }






    /**
     * Loads today's mileage ("milrageValue") and the total ("totalMilrage") as strings into the
     * fragment. The "success" flag is not checked, so a reply without "result" only logs the
     * JSONException.
     */
    public void aToGetDayCourse(){
        homeModel.aGetDayCourse(Integer.parseInt(Public_Utils.DEVID), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                    String milrageValue;
                    String dayCountMile;
                    try {
                        milrageValue=result.getJSONObject("result").getString("milrageValue");
                        dayCountMile=result.getJSONObject("result").getString("totalMilrage");
                        homeFragment.aSetDayKmValue(milrageValue);
                        homeFragment.aSetFinalKmValue(dayCountMile);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void aFailed(String message) {
                homeFragment.aHideRefresh();
            }
        });
    }


    /**
     * Adds a small movement to the gauge after each reading: speed+1 after 1 s and speed-2 after 2
     * s, both sent through speedHandler. Each call makes its own Timer, and the second task
     * cancels that timer after firing.
     */
    public void aMoveLeftAndRightTimer(final float speed){
        final Timer timer=new Timer();
        TimerTask speed4siTask=new TimerTask() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=gundong;
                Bundle bundle=new Bundle();
                bundle.putFloat("speed",speed);
                message.setData(bundle);
                speedHandler.sendMessage(message);
            }
        };
        TimerTask speek2siTask=new TimerTask() {
            @Override
            public void run() {
                Message message=new Message();
                message.what=zhendong;
                Bundle bundle=new Bundle();
                bundle.putFloat("speed",speed);
                message.setData(bundle);
                speedHandler.sendMessage(message);
                timer.cancel();
            }
        };
        timer.schedule(speed4siTask,1000);
        timer.schedule(speek2siTask,2000);
    }
    /**
     * Created without an explicit Looper, so it is tied to the looper of the thread that builds
     * the presenter. Timer threads post here so fragment UI calls run on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler speedHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case gundong:
                    // Example: a posted speed of 19.0 shows 20.0 for gundong and 17.0 for
                    // zhendong; duandian ignores the bundle and shows 0.
                    float speedOne=msg.getData().getFloat("speed")+1;
                    homeFragment.aSetWatchSpeedValue(speedOne);
                    break;
                case zhendong:
                    float speedTwo=msg.getData().getFloat("speed");
                    homeFragment.aSetWatchSpeedValue(speedTwo-2);
                    break;
                case duandian:
                    homeFragment.aSetWatchSpeedValue(0);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Requests the full status over TCP; the reply arrives as a "HOME" broadcast with MessageType
     * "0" or "12". No extra array is sent, only the status code and the length of
     * getaDeviceStatusArray.
     */
    @Override
    public void aToGetDeviceStatus(String devId){
        homeModel.aSendTcpRequest(devId,homeModel.getaDeviceStatusArray().length, homeModel.getaMacAddress(), homeModel.getaUserId(), homeModel.getaStatusRequestCode(), null);
}
    /**
     * One-off speed request with no online check and no rescheduling, unlike
     * aToGetDeviceSpeedStauts.
     */
    public void aSingleTcpSpeedCodeStatus(String devId) {
        homeModel.aSendTcpRequest(devId,homeModel.getaSpeedRequestArr().length, homeModel.getaMacAddress(), homeModel.getaUserId(), homeModel.getaSpeedRequestCode(), homeModel.getaSpeedRequestArr());
    }
    /**
     * Timer for the 15 s reset and 16 s zero tasks of the latest speed broadcast; it is replaced
     * on each speed message.
     */
    Timer delayTimer;
    @Override
    public synchronized void aToGetDeviceSpeedStauts(final String devId){
        if(Public_Utils.aDevSim616CanUse){
            // A null timer means a first start or a start after a stop, so isTimering is turned
            // back on. Otherwise the call only sends a request and reschedules.
            if(aToGetSpeedTimer==null) {
                aToGetSpeedTimer = new Timer();
                isTimering=true;
                if (Public_Utils.aOnLine_616 == 1) {
                    homeModel.aSendTcpRequest(devId, homeModel.getaSpeedRequestArr().length, homeModel.getaMacAddress(), homeModel.getaUserId(), homeModel.getaSpeedRequestCode(), homeModel.getaSpeedRequestArr());
                }else {
                    L.d("与设备交互:"+Public_Utils.aDevType+"设备不在线无法发送116");
                }
                if(task!=null){
                    task.cancel();
                    task=null;
                }
                createGetSpeedTimer(devId);
            }else {
                if (Public_Utils.aOnLine_616 == 1) {
                    homeModel.aSendTcpRequest(devId, homeModel.getaSpeedRequestArr().length, homeModel.getaMacAddress(), homeModel.getaUserId(), homeModel.getaSpeedRequestCode(), homeModel.getaSpeedRequestArr());
                }else {
                    L.d("与设备交互:"+Public_Utils.aDevType+"设备不在线无法发送116");
                }
                if(task!=null){
                    task.cancel();
                    task=null;
                }
                createGetSpeedTimer(devId);
            }

        }
    }
    /**
     * Queues one poll on aToGetSpeedTimer for 120000 ms later, but only while isTimering is true.
     * Callers must create aToGetSpeedTimer first. The synchronized modifier keeps a timer-thread
     * poll from interleaving with a stop on another thread.
     */
    public synchronized void createGetSpeedTimer(final String devId){
        if(isTimering) {
            task = new TimerTask() {
                @Override
                public void run() {
                    aToGetDeviceSpeedStauts(devId);
                }
            };
            aToGetSpeedTimer.schedule(task, 120000);
        }
    }


    /**
     * Shows the dialog chosen by TIME_TAG for one service. A 0 in either TIME_TAG or
     * DIALOG_LAYOUT_TAG suppresses all dialogs; the click handlers set DIALOG_LAYOUT_TAG to 0,
     * which blocks further dialogs after a dismissal.
     */
    @Override
    public void CustomDialog(final Context context, final int overPlugDay, final long toDayInMinllis, final long time, final String serviceCode) {
        if(DialogConfig.TIME_TAG!=0&&DialogConfig.DIALOG_LAYOUT_TAG!=0) {
            switch (DialogConfig.TIME_TAG) {
                case 1:
                    // In window 1, DHBJ gets its own day-count dialogs. Every other service code
                    // gets the aLLOnDialog dialog, but only while the "LL" preference is "on". The
                    // preference is switched off right after, so it shows at most once per
                    // aSearchIsShouldShow approval.
                    if (serviceCode.equals("DHBJ")) {
                        aDHOnDialog(context, overPlugDay, toDayInMinllis, time);
                    } else {
                        if (SharedPreferencesUtils.getParam(aContext, "LL", "").equals("on")) {
                            aLLOnDialog(context, overPlugDay, toDayInMinllis, time);
                            SharedPreferencesUtils.setParam(aContext, "LL", "off");
                        }
                    }
                    break;
                case 4:
                    // Windows 4, 2 and 3 apply only to GPRSXF and only while
                    // Public_Utils.isBulletBox is 0. Each one sets a negative layout tag (-1, -30,
                    // -60) that aLLOFFDialog switches on. aLLOFFDialog sets isBulletBox to 1,
                    // which blocks these cases afterwards.
                    if (serviceCode.equals("GPRSXF")&&Public_Utils.isBulletBox==0) {
                        DialogConfig.DIALOG_LAYOUT_TAG = -1;
                        aLLOFFDialog(context, overPlugDay, toDayInMinllis, time);
                    }
                    break;
                case 2:
                    if (serviceCode.equals("GPRSXF")&&Public_Utils.isBulletBox==0) {
                        DialogConfig.DIALOG_LAYOUT_TAG = -30;
                        aLLOFFDialog(context, overPlugDay, toDayInMinllis, time);
                    }
                    break;
                case 3:
                    if (serviceCode.equals("GPRSXF")&&Public_Utils.isBulletBox==0) {
                        DialogConfig.DIALOG_LAYOUT_TAG = -60;
                        aLLOFFDialog(context, overPlugDay, toDayInMinllis, time);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Shows the recharge or acknowledge dialog for the "流量卡" service when the timeUtils day checks
     * pass. Either button dismisses it and resets DIALOG_LAYOUT_TAG to 0. The positive button
     * opens Act_Recharge with the service code and both timestamps.
     */
    @Override
    public void aLLOnDialog(final Context context,final int overPlugDayNumber,final long toDayInMinllis,final long time){
        if(DialogConfig.DIALOG_LAYOUT_TAG!=0) {
            if (timeUtils.isSameDayWarn(toDayInMinllis, overPlugDayNumber) && timeUtils.isToDayOrMonth(toDayInMinllis, time)) {
                // Simplified: if isLLToDayIsTwo is false the condition holds. If it is true,
                // getMonthDays must be false and getMonthDaysTwo true.
                if ((!timeUtils.getMonthDays(toDayInMinllis) || !timeUtils.isLLToDayIsTwo(toDayInMinllis))
                        && (timeUtils.getMonthDaysTwo(toDayInMinllis) || !timeUtils.isLLToDayIsTwo(toDayInMinllis))) {
                    // The layout tag is set before build() so the builder can pick the matching
                    // layout.
                    DialogConfig.DIALOG_LAYOUT_TAG = 1;
                    customDialogDoubleBtn = new CustomDialogDoubleBtn
                            .Builder(context, false, "流量卡", overPlugDayNumber, toDayInMinllis)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    customDialogDoubleBtn.dismiss();
                                    customDialogDoubleBtn = null;
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    L.d("ContentValues", "onClick: 点击了一次知道");
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    Intent intent = new Intent(context, Act_Recharge.class);
                                    intent.putExtra("serveName", "流量卡");
                                    intent.putExtra("serveCode", "GPRSXF");
                                    intent.putExtra("chooseMoney", "0");
                                    intent.putExtra("toDayInMillis", toDayInMinllis);
                                    intent.putExtra("timeInMillis", time);
                                    context.startActivity(intent);
                                    customDialogDoubleBtn.dismiss();
                                    customDialogDoubleBtn = null;
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    L.d("ContentValues", "onClick: 点击了一充值");
                                }
                            }).build();
                    if (!customDialogDoubleBtn.isShowing()) {
                        customDialogDoubleBtn.show();
                    }
                }
            }
        }
    }
    /**
     * Builds the dialog for the negative layout tag chosen by CustomDialog: -30 offers recharge,
     * -60 offers a web link, -1 offers a dial-out. isBulletBox is then set to 1 for any non-zero
     * tag, and this stops CustomDialog from calling here again.
     */
    @Override
    public void aLLOFFDialog(final Context context,final int overPlugDay,final long toDayInMinllis,final long time){
        if(DialogConfig.DIALOG_LAYOUT_TAG!=0) {
            switch (DialogConfig.DIALOG_LAYOUT_TAG) {
                case -30: {
                    customDialogDoubleBtn = new CustomDialogDoubleBtn
                            .Builder(context, false, "流量卡", overPlugDay, toDayInMinllis)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    customDialogDoubleBtn.dismiss();
                                    customDialogDoubleBtn = null;
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    Intent intent = new Intent(context, Act_Recharge.class);
                                    intent.putExtra("serveName", "流量卡");
                                    intent.putExtra("serveCode", "GPRSXF");
                                    intent.putExtra("chooseMoney", "0");
                                    intent.putExtra("toDayInMillis", toDayInMinllis);
                                    intent.putExtra("timeInMillis", time);
                                    context.startActivity(intent);
                                    customDialogDoubleBtn.dismiss();
                                    customDialogDoubleBtn = null;
                                    L.d("ContentValuesonClick: 点击了一充值");
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;

                                }
                            }).build();

                    if (!customDialogDoubleBtn.isShowing()) {
                        customDialogDoubleBtn.show();
                    }
                }
                break;
            // Single-button dialog whose link view opens a fixed web page through ACTION_VIEW and
            // resets the layout tag.
            case -60:
                customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext).setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        customDialogSingleBtn.dismiss();
                        customDialogSingleBtn = null;
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                    }
                }).build();

                TextView textView = (TextView) customDialogSingleBtn.findViewById(R.id.textViewUrl);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("http://www.company.example/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        aContext.startActivity(intent);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                    }
                });
                if (!customDialogSingleBtn.isShowing()) {
                    customDialogSingleBtn.show();
                }
                break;
                // Single-button dialog whose phone view opens the dialer with a fixed number via
                // ACTION_DIAL; neither button here resets DIALOG_LAYOUT_TAG.
                case -1:
                    customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext).setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();

                        }
                    }).build();

                    textViewPhone = (TextView) customDialogSingleBtn.findViewById(R.id.call_phone);
                    textViewPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                            homeFragment.startActivity(it);
                            customDialogSingleBtn.dismiss();
                        }
                    });
                    if (!customDialogSingleBtn.isShowing()) {
                        customDialogSingleBtn.show();
                    }
                    break;
                default:
                    break;
            }
            Public_Utils.isBulletBox = 1;
        }

    }
    /**
     * Shows a reminder for DHBJ when 0, 1, 2 or 4 days remain; other counts, including 3, show
     * nothing. Each count has its own preference key, set to "on" by either button, so each
     * reminder shows once. Counts 0 and 1 offer recharge; 2 and 4 only acknowledge.
     */
    @Override
    public void aDHOnDialog(final Context context, final int overPlugDayNumber, final long toDayInMinllis, final long time) {
        if(DialogConfig.DIALOG_LAYOUT_TAG!=0) {
            if(overPlugDayNumber<5)
                switch (overPlugDayNumber) {
                    case 0:
                        if (!SharedPreferencesUtils.getParam(aContext, "onetian", "").equals("on")) {
                            // Each count sets its own layout tag (8, 7, 6, 5) before building, so
                            // the builder can choose the layout, and resets it to 0 on click.
                            DialogConfig.DIALOG_LAYOUT_TAG = 8;
                            customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(aContext, false, "电话告警", 0, 0L).setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    SharedPreferencesUtils.setParam(aContext, "onetian", "on");
                                    di.dismiss();
                                }
                            })
                                    .setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int which) {
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            Intent intent = new Intent(context, Act_Recharge.class);
                                            intent.putExtra("serveName", "电话告警");
                                            intent.putExtra("serveCode", "DHBJ");
                                            intent.putExtra("chooseMoney", "0");
                                            intent.putExtra("toDayInMillis", toDayInMinllis);
                                            intent.putExtra("timeInMillis", time);
                                            context.startActivity(intent);
                                            SharedPreferencesUtils.setParam(aContext, "onetian", "on");
                                            di.dismiss();
                                            L.d("ContentValuesonClick: 点击了一充值");

                                        }
                                    }).build();

                            if(!customDialogDoubleBtn.isShowing()){
                                customDialogDoubleBtn.show();
                            }
                        }

                        break;
                    case 1:
                        if (!SharedPreferencesUtils.getParam(aContext, "twotian", "").equals("on")) {
                            DialogConfig.DIALOG_LAYOUT_TAG = 7;
                            customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(aContext, false, "电话告警", 0, 0L).setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    SharedPreferencesUtils.setParam(aContext, "twotian", "on");
                                    di.dismiss();
                                }
                            })
                                    .setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int which) {
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            Intent intent = new Intent(context, Act_Recharge.class);
                                            intent.putExtra("serveName", "电话告警");
                                            intent.putExtra("serveCode", "DHBJ");
                                            intent.putExtra("chooseMoney", "0");
                                            intent.putExtra("toDayInMillis", toDayInMinllis);
                                            intent.putExtra("timeInMillis", time);
                                            context.startActivity(intent);
                                            SharedPreferencesUtils.setParam(aContext, "twotian", "on");
                                            di.dismiss();
                                            L.d("ContentValuesonClick: 点击了一充值");
                                        }
                                    }).build();

                            if(!customDialogDoubleBtn.isShowing()){
                                customDialogDoubleBtn.show();
                            }
                        }

                        break;
                    case 2:
                        if (!SharedPreferencesUtils.getParam(aContext, "santian", "").equals("on")) {
                            DialogConfig.DIALOG_LAYOUT_TAG = 6;
                            customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext).setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    SharedPreferencesUtils.setParam(aContext, "santian", "on");
                                    di.dismiss();
                                }
                            }).build();
                            if(!customDialogSingleBtn.isShowing()){
                                customDialogSingleBtn.show();
                            }
                        }

                        break;
                    case 4:
                        if (!SharedPreferencesUtils.getParam(aContext, "wutian", "").equals("on")) {
                            DialogConfig.DIALOG_LAYOUT_TAG = 5;
                            customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext).setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    SharedPreferencesUtils.setParam(aContext, "wutian", "on");
                                    di.dismiss();
                                }
                            }).build();
                            if(!customDialogSingleBtn.isShowing()){
                                customDialogSingleBtn.show();
                            }
                        }

                        break;
                    default:
                        break;
                }
        }

    }


    /**
     * Stops speed polling: turns off isTimering, cancels and nulls the timer, and sends the speed
     * code with the zero array if the device is online. The pending task is cancelled even when
     * the timer was already null.
     */
    public synchronized void aToStopDeviceSpeedStatus(String devId){
        if(aToGetSpeedTimer!=null){
            isTimering=false;
            aToGetSpeedTimer.cancel();
            aToGetSpeedTimer=null;
            if(Public_Utils.aOnLine_616==1) {
                homeModel.aSendTcpRequest(devId, homeModel.getaSpeedRequestArr().length, homeModel.getaMacAddress(), homeModel.getaUserId(), homeModel.getaSpeedRequestCode(), homeModel.getGetaPublicRequestCodeZero());
            }else {
                L.d("与设备交互:"+Public_Utils.aDevType+"设备不在线无法发送110");
            }
        }
        if(task!=null){
            task.cancel();
            task=null;
        }
    }

    @Override
    public void toToast(String meaage) {
        BToast.showText(aContext,meaage);
    }

    /**
     * Picks the toast from the cause text stored by aSearchUnAble: the "欠费" cause gets the first
     * message, and any other cause gets the second.
     */
    public void arrearsToast() {
        if(Public_Utils.aDevSim616CantUseCause.equals("欠费")){
            BToast.showText(aContext,"设备已欠费");
        }else {
            BToast.showText(aContext,"设备充值中");
        }
    }
}

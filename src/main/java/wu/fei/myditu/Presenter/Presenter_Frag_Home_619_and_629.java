/*
 * Runs the home screen of the device fragment for the 619 and 629 models. It fetches device info,
 * mileage, message counts and service expiry through the model layer, and pushes each result into
 * the fragment's setters. It sends lock, unlock, status and speed commands, and reacts to TCP push
 * broadcasts on the "HOME" action with gauge updates, lock-state changes and alarm notifications.
 * The constructor registers the broadcast receiver, so OnDestory must be called to unregister it.
 * The lockType field, set when a lock or unlock command goes out, decides which toast the later
 * "16" broadcast shows. Expiry reminders share state with the rest of the app through the static
 * tags in DialogConfig, flags in Public_Utils and SharedPreferences keys.
 */
package wu.fei.myditu.Presenter;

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
import android.widget.TextView;

import com.cytavel.bean.AppWarringTips;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.text.DecimalFormat;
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
import wu.fei.myditu.Model.Model_Frag_Home_619;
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
import wu.fei.myditu.Presenter.Interface.Int_Presenter_Frag_Home_619_and_629;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.CmdTimeReal;
import wu.fei.myditu.Umeng.NotficationUtils;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Activity.Act_Recharge;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialogDoubleBtn;
import wu.fei.myditu.View.Custom.CustomDialogSingleBtn;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;
import wu.fei.myditu.View.Fragment.Frag_Home_619_and_629;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

/**
 * Presenter that owns no UI itself; every visible change goes through aView, and most results
 * arrive on Int_JSONRequestResult callbacks or on the receiver built in aRegistBroadCast.
 */
public class Presenter_Frag_Home_619_and_629 implements Int_Presenter_Frag_Home_619_and_629 {
    /**
     * Fragment that receives every UI update; the receiver and all callbacks dereference it
     * without a null check, except aGetDevInfo's failure path.
     */
    private Frag_Home_619_and_629 aView;
    /**
     * Taken from aView.getContext() in the constructor, so the fragment must already be attached
     * when the presenter is built; it is used for toasts, preferences, dialogs and registering the
     * receiver.
     */
    private Context aContext;
    private Model_Frag_Home_619 aModel;
    /**
     * Last online value seen by aGetDevInfo (1 online, 0 offline), passed to aToTimeFollow; the
     * "10" and "11" broadcasts update only Public_Utils.aOnLine_619, not this field.
     */
    public int online = 0;
    /**
     * Timer behind the repeating speed request; non-null means polling is active, and
     * aToStopDeviceSpeedStatus cancels it and sets it back to null.
     */
    public Timer aToGetSpeedTimer = null;
    /**
     * Gate read by createGetSpeedTimer; set true when polling starts and false on stop, so a task
     * that races a stop does not reschedule.
     */
    public boolean isTimering = true;
    /**
     * 1 after a lock command or an armed status, 0 after an unlock command or a disarmed status;
     * the "16" broadcast reads it to choose between the arm and disarm toast.
     */
    private int lockType = 0;
    private final DaoSession session;
    private Public_Utils_Times utils_times;
    /**
     * Repeating two-minute timer created by aCreateSpeedTimer and cleared by aStopSpeedTimer; a
     * null check keeps at most one alive.
     */
    private Timer speedTimer;
    private CustomDialogDoubleBtn customDialogDoubleBtn;
    private CustomDialogSingleBtn customDialogSingleBtn;
    private CustomDialog_EditDeviceName dialog;
    private Model_Act_getDevStatus getDevStatus;
    /**
     * Value shown as the centre "elect" status and handed to aToPowerElect; it is 0 whenever the
     * status is shown as off.
     */
    private int aElectSize;
    /**
     * Last known position from aGetDevInfo, passed to aToPowerElect; 0 when the server sends no
     * position or parsing fails.
     */
    private double aLastTimePositionLat;
    private double aLastTimePositionLng;
    private BroadcastReceiver aReceiver;


    /**
     * Log tag used by the L.d calls in this class.
     */
    private static String TAG = "Presenter_Frag_Home_619_and_629";
    private TimerTask task;
    /**
     * One-shot timer that returns the speed gauge to 0 after a pause in speed reports; each new
     * "6" broadcast cancels it and makes a new one.
     */
    Timer speedZeroTimer;

    //在指定时间没有移动则降为0
    private boolean isToZero = true;

    /**
     * Set by the alarm cases of the receiver and read right after the switch; non-null means a
     * notification must be posted, and it is reset to null afterwards.
     */
    String notifyTitle = null;
    /**
     * Alarm type of the current broadcast, one of the constants below; it picks which isMediaOn
     * slot is turned on.
     */
    private int rmdType;

    //告警类型
    public static final int zhendong = 2;
    public static final int duandian = 3;
    public static final int weilan = 5;
    public static final int gundong = 1;

    /**
     * serveCode to remaining days, filled by aGetServiceWarringMessage. Being a field, entries
     * persist and accumulate across calls, and a repeated serveCode overwrites its earlier value.
     */
    private HashMap<String, Integer> serviceWarringMap = new HashMap<>();
    /**
     * serveCode to expiry-date string, filled alongside serviceWarringMap; aChanegWarringDialog
     * looks up each expiry by the same key.
     */
    private HashMap<String, String> serviceFreeStatus = new HashMap<>();

    //状态查询的命令发送
    private int aCmdTyeByStatus = 0X1A;
    /**
     * Call link inside the -1 single-button dialog, looked up after the dialog is built.
     */
    private TextView textViewPhone;

    /**
     * Construction order matters: aContext must be set before aModel and the receiver are created,
     * because both use it; the receiver is registered here, so every instance needs a matching
     * OnDestory.
     */
    public Presenter_Frag_Home_619_and_629(Frag_Home_619_and_629 aView) {
        this.aView = aView;
        aContext = aView.getContext();
        aModel = new Model_Frag_Home_619(aContext);
        aRegistBroadCast();
        session = Public_MyApplication.getDaoSession();
        utils_times = new Public_Utils_Times();
        getDevStatus = new Model_Act_getDevStatus(aContext);
    }

    /**
     * Asks the model for unread counts per message kind, then broadcasts them on
     * BroadCastAll.ACTMAIN so the main screen can update its badges; failures are ignored.
     */
    public void aChecHaveNewkMessage() {
        aModel.checkHavaDataInSqlite(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        JSONObject aResult = jsonObject.getJSONObject("result");
                        int aSysCounts = aResult.getInt("sysCounts"); //系统剩余
                        int aRollCounts = aResult.getInt("rollCounts");  //滚动剩余
                        int aShakeCounts = aResult.getInt("shakeCounts"); //震动剩余
                        int aDefeCounts = aResult.getInt("defeCounts");   //断电剩余
                        int aPltCounts = aResult.getInt("pltCounts"); //平台消息剩余
                        boolean aHaveNewMessage = false;
                        // Roll and shake counts need more than 20 to count as new while the other
                        // kinds need only one, so rollCounts 20 with everything else 0 gives
                        // false, while shakeCounts 21 or sysCounts 1 gives true.
                        if (aSysCounts > 0 || aRollCounts > 20 || aShakeCounts > 20 || aDefeCounts > 0 || aPltCounts > 0) {
                            aHaveNewMessage = true;
                        }
                        Intent aIntent = new Intent();
                        aIntent.putExtra("system", aSysCounts);
                        aIntent.putExtra("roll", aRollCounts);
                        aIntent.putExtra("shake", aShakeCounts);
                        aIntent.putExtra("defe", aDefeCounts);
                        aIntent.putExtra("plt", aPltCounts);
                        aIntent.putExtra("havemessage", aHaveNewMessage);
                        // Marks the broadcast as coming from this count query so the receiver can
                        // tell it apart from other ACTMAIN intents.
                        aIntent.putExtra("frommessage", true);
                        aIntent.setAction(BroadCastAll.ACTMAIN);
                        try {
                            // The broadcast goes through Frag_Home_Public's static context, and is
                            // skipped when it is null; any exception from sending is swallowed.
                            if (Frag_Home_Public.aContext != null) {
                                Frag_Home_Public.aContext.sendBroadcast(aIntent);
                            }
                        } catch (Exception e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailedReason) {

            }
        });
    }

    /**
     * Entry point the fragment calls to begin the periodic request; it only delegates to
     * aCreateSpeedTimer.
     */
    public void aStartTimer() {
        aCreateSpeedTimer();
    }

    /**
     * 每隔2分钟发送一次1205指令
     */
    public void aCreateSpeedTimer() {
        // Only one timer is created; a second call while it is alive does nothing, so
        // aStopSpeedTimer must run before the timer can be restarted.
        if (speedTimer == null) {
            speedTimer = new Timer();
            TimerTask speedTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread, not the UI thread; Public_Utils.DEVID must hold a
                    // decimal integer, or parseInt throws and the timer thread ends.
                    aSendRequestBySendC(Integer.parseInt(Public_Utils.DEVID), 0X01,
                            0X1B, "C");
                }
            };
            // First run after 120000 ms (2 × 60 × 1000), then every 120000 ms, so nothing is sent
            // at the moment the timer starts.
            speedTimer.schedule(speedTimerTask, 2 * 60 * 1000, 2 * 60 * 1000);
        }
    }

    /**
     * 1.查询数据库是否存储了当前devid
     * 2.如果不存在则插入当天时间，并显示告警
     * 3.如果存在且当天时间大于数据库记录的时间，则更新记录并显示告警
     * 4.否则不显示告警
     */
    public boolean aSearchIsShouldShow() {
        // Returns true at most once per calendar day per device, by keeping a day stamp per devid
        // in the AppWarringTips table. It also sets the "LL" and "DH" preferences to "on" or "off"
        // to match, and CustomDialog reads "LL" later.
        boolean aIsShouldShowAlertDialog = false;
        List<AppWarringTips> warringTipsList = session.getAppWarringTipsDao().queryBuilder().list();
        L.d("告警记录条数:", String.valueOf(warringTipsList.size()));

        ArrayList<Long> aDevIdTempList = new ArrayList<>();

        //将数据库的时间比较精确到日
        SimpleDateFormat aTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
        String aNowTimeFormat = aTimeFormat.format(new Date().getTime());
        long aToDay = 0L;
        try {
            // Day stamp in seconds, not milliseconds, matching the stored devidtime; if parsing
            // fails it stays 0, so no stored stamp can be older and no dialog is shown.
            aToDay = aTimeFormat.parse(aNowTimeFormat).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Collects every stored devid so membership can be tested with contains on the Long
        // values.
        for (int i = 0; i < warringTipsList.size(); i++) {
            aDevIdTempList.add(warringTipsList.get(i).getDevid());
            L.d("告警消息库里面存着的记录内容:", String.valueOf(warringTipsList.get(i).getDevid()));
            L.d("告警消息库里对应的时间：", String.valueOf(warringTipsList.get(i).getDevidtime()));
        }
        if (aDevIdTempList.contains(Long.parseLong(Public_Utils.DEVID))) {
            if (0 < aDevIdTempList.size()) {
                // Only the first row of the query result is compared; if the current DEVID is
                // stored at a later position, both flags go off and no dialog is shown.
                if (aDevIdTempList.get(0).equals(Long.parseLong(Public_Utils.DEVID))) {
                    long aInsertSqliteTime = warringTipsList.get(0).getDevidtime();
                    L.d("查询-新DEVID:", Public_Utils.DEVID);
                    L.d("查询-新数据库时间:", String.valueOf(aInsertSqliteTime));
                    L.d("查询-新当前时间:", String.valueOf(aToDay));
                    // A stamp from an earlier day gives a positive difference; for example, stored
                    // 1700006400 and today 1700092800 differ by 86400, so the row is updated and
                    // the dialog is allowed; the same day gives 0 and nothing is shown.
                    if (aToDay - aInsertSqliteTime > 0) {
                        // Reuses the row's id so the update rewrites the existing record instead
                        // of adding one.
                        AppWarringTips appWarringTips = new AppWarringTips(warringTipsList.get(0).getId(), Long.parseLong(Public_Utils.DEVID), aToDay);
                        session.getAppWarringTipsDao().update(appWarringTips);
                        L.d("查询告警:", "查询，并插入了新时间");
                        aIsShouldShowAlertDialog = true;
                        SharedPreferencesUtils.setParam(aContext, "LL", "on");
                        SharedPreferencesUtils.setParam(aContext, "DH", "on");
                    } else {
                        L.d("告警查询:", "不需要查询");
                        SharedPreferencesUtils.setParam(aContext, "LL", "off");
                        SharedPreferencesUtils.setParam(aContext, "DH", "off");
                    }
                } else {
                    L.d("告警消息筛选结果:", "不符合");
                    SharedPreferencesUtils.setParam(aContext, "LL", "off");
                    SharedPreferencesUtils.setParam(aContext, "DH", "off");
                }
            } else {
                SharedPreferencesUtils.setParam(aContext, "LL", "off");
                SharedPreferencesUtils.setParam(aContext, "DH", "off");
            }
        } else {
            //数据库插入
            AppWarringTips appWarringTips = new AppWarringTips(Long.parseLong
                    (Public_Utils.DEVID), aToDay);
            session.getAppWarringTipsDao().insert(appWarringTips);
            L.d("查询告警:", "插入了新数据");
            aIsShouldShowAlertDialog = true;
            SharedPreferencesUtils.setParam(aContext, "LL", "on");
            SharedPreferencesUtils.setParam(aContext, "DH", "on");
        }
        return aIsShouldShowAlertDialog;
    }

    /**
     * Fetches service records for the current DEVID, files each under its serveCode, and then
     * evaluates every stored service for an expiry reminder.
     */
    public void aGetServiceWarringMessage() {
        aModel.aRequestWarringServiceMessage(Public_Utils.DEVID, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                L.d("619C", "查询了一次告警信息" + jsonObject.toString());
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        JSONArray aResult = jsonObject.getJSONArray("result");
                        for (int i = 0; i < aResult.length(); i++) {
                            JSONObject jsonObject1 = aResult.getJSONObject(i);
                            if (jsonObject1.getString("serveCode") != null) {
                                // getInt and getString throw JSONException when overplusDays or
                                // expireDate is missing, which stops the loop and skips the
                                // reminder step through the catch below.
                                serviceWarringMap.put(jsonObject1.getString("serveCode"), jsonObject1.getInt("overplusDays"));
                                serviceFreeStatus.put(jsonObject1.getString("serveCode"), jsonObject1.getString("expireDate"));
                            }
                        }

                        // Tests the field, not this response, so entries from earlier calls keep
                        // reminders possible even when this result array is empty.
                        if (serviceWarringMap.size() > 0) {
                            aChanegWarringDialog(serviceWarringMap, serviceFreeStatus);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void aFailed(String aFailedReason) {
                BToast.showText(aContext, aFailedReason);
            }
        });
    }


    /**
     * For each service, derives today's time and classifies it against windows around the expiry,
     * storing the class in DialogConfig.TIME_TAG, then calls CustomDialog. Services are visited in
     * HashMap order, so the order of the dialogs is unspecified.
     */
    public void aChanegWarringDialog(HashMap<String, Integer> aService, HashMap<String, String> aFree) {
        int remndDays = 0;
        long toDayDate = 0;
        long serveFreeTime = 0;
        long lastMonth = 0;
        long nextMonth = 0;
        long twoMonth = 0;
        for (Map.Entry<String, Integer> stringIntegerEntry : aService.entrySet()) {
            remndDays = stringIntegerEntry.getValue();
            String key = stringIntegerEntry.getKey();
            String freeTime = aFree.get(key);
            // Expiry string converted to a time value by timeChangeove; toDayDate is then derived
            // by getDateToDay from the remaining days and that expiry, not read from the clock.
            serveFreeTime = utils_times.timeChangeove(freeTime);
            toDayDate = utils_times.getDateToDay(remndDays, serveFreeTime);
            // Global values overwritten for every entry, so after the loop they hold the last
            // service visited.
            Public_Utils.pubToDayInMinllis = toDayDate;
            Public_Utils.pubTimeInMinllis = serveFreeTime;
            lastMonth = utils_times.getLastMonth(serveFreeTime);
            nextMonth = utils_times.getNextMonth(serveFreeTime);
            twoMonth = utils_times.getTwoMonthsLater(serveFreeTime);
            // TIME_TAG 1: today is after the lastMonth bound and not past expiry. The later
            // branches cover after nextMonth up to twoMonth (2), after twoMonth (3), and between
            // expiry and nextMonth (4). Anything else, such as a value exactly at nextMonth,
            // copies DIALOG_LAYOUT_TAG.
            if (toDayDate > lastMonth && toDayDate <= serveFreeTime) {
                DialogConfig.TIME_TAG = 1;
            } else if (toDayDate > nextMonth && toDayDate <= twoMonth) {
                // Tags 2 and 3 are set only while todayRemind is 1, and it is cleared here, so
                // later services in the same pass keep the previous TIME_TAG value.
                if (Public_Utils.todayRemind == 1) {
                    DialogConfig.TIME_TAG = 2;
                    Public_Utils.todayRemind = 0;
                }
            } else if (toDayDate > twoMonth) {
                if (Public_Utils.todayRemind == 1) {
                    DialogConfig.TIME_TAG = 3;
                    Public_Utils.todayRemind = 0;
                }

            } else if (toDayDate < nextMonth && toDayDate > serveFreeTime) {
                DialogConfig.TIME_TAG = 4;
            } else {
                DialogConfig.TIME_TAG = DialogConfig.DIALOG_LAYOUT_TAG;
            }
            // Called for every service whatever tag was chosen; CustomDialog picks the dialog from
            // the global tags and the serveCode.
            CustomDialog(aContext, remndDays, toDayDate, serveFreeTime, key);
        }
    }

    /**
     * Cancels the two-minute timer and nulls it so aCreateSpeedTimer can build a new one; safe to
     * call when no timer exists.
     */
    public void aStopSpeedTimer() {
        if (speedTimer != null) {
            speedTimer.cancel();
            speedTimer = null;
        }
    }

    //显示刷新图标
    public void aShowRefresh() {
        aView.aShowRefreshButton();
    }


    /**
     * 查询619C禁用的范围
     */
    public void aSearchUnAble() {
        // Queries SIM records and sets the global aDevSim619CanUse flag that
        // aToGetDeviceSpeedStauts checks, along with the cause text that arrearsToast shows.
        aModel.aSearchSimIsGuoqi(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        JSONArray aResult = jsonObject.getJSONArray("result");
                        L.d(TAG, "aSuccess: " + aResult.toString());
                        // An empty result array marks the SIM usable. A non-empty array with no
                        // status "2" or "3" leaves the flag as it was.
                        if (aResult.length() > 0) {
                            for (int i = 0; i < aResult.length(); i++) {
                                JSONObject jsonObject1 = aResult.getJSONObject(i);
                                String aStatus = jsonObject1.getString("status");
                                // Status "2" sets the arrears cause and "3" the recharging cause;
                                // with several matching records, the last one decides the cause.
                                if (aStatus.equals("2") || aStatus.equals("3")) {
                                    if (aStatus.equals("2")) {
                                        Public_Utils.aDevSim619CantUseCause = "欠费";
                                    } else {
                                        Public_Utils.aDevSim619CantUseCause = "充值中";
                                    }
                                    Public_Utils.aDevSim619CanUse = false;
                                }
                            }
                        } else {
                            Public_Utils.aDevSim619CanUse = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailedReason) {

            }
        });
    }

    @Override
    public void aGetDeviceStatus(String devType) {
        // devType is parsed as the first numeric argument, followed by 0X01 and the status command
        // 0X1A with payload "1"; both outcomes hide the refresh indicator.
        aModel.aSendGetStatus(Integer.parseInt(devType), 0X01, aCmdTyeByStatus, "1", new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                aView.aHideRefresh();
            }

            @Override
            public void aFailed(String aFailedReason) {
                BToast.showText(aContext, aFailedReason);
                aView.aHideRefresh();
            }
        });
    }


    public void aDevStatus() {
        // Reads per-service status for the current device. It shows a one-time trial reminder for
        // the DHBJ service, and on an expired-login reply it offers to log out to Act_Login.
        getDevStatus.aRequestDeviceStatus(aModel.aGetDevId(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        JSONObject aResult = jsonObject.getJSONObject("result");
                        JSONArray serviceInfoList = aResult.getJSONArray("serviceInfoList");
                        for (int i = 0; i < serviceInfoList.length(); i++) {
                            JSONObject jsonObjectInfo = serviceInfoList.getJSONObject(i);
                            // Only DHBJ entries are acted on; every other serveCode falls through
                            // the switch untouched.
                            switch (jsonObjectInfo.getString("serveCode")) {
                                case "DHBJ":
                                    if (jsonObjectInfo.getInt("serveStatus") == 1) {
                                        // Today's time derived the same way as in
                                        // aChanegWarringDialog, from overplusDays and the expiry
                                        // date, so isFreeTrial compares it against the service's
                                        // creation time.
                                        long dateToDay = utils_times.getDateToDay(Integer.parseInt(jsonObjectInfo.getString("overplusDays")), utils_times.timeChangeove(jsonObjectInfo.getString("expireDate")));
                                        long oneTime = utils_times.timeChangeove(jsonObjectInfo.getString("createTime"));
                                        if (utils_times.isFreeTrial(oneTime, dateToDay)
                                                && Integer.parseInt(jsonObjectInfo.getString("overplusDays")) <= 30) {
                                            Public_Utils.todayRemindTiYan = 1;
                                            // Shown only when exactly 14 days remain and the
                                            // "tiyan" preference is not yet "on"; pressing the
                                            // button sets it, so the reminder appears at most
                                            // once.
                                            if (Integer.parseInt(jsonObjectInfo.getString("overplusDays")) == 14 && !SharedPreferencesUtils.getParam(aContext, "tiyan", "").equals("on")) {
                                                // Global layout tag set before the dialog is built.
                                                DialogConfig.DIALOG_LAYOUT_TAG = 9;
                                                customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                                                        .setNegativeButton(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                SharedPreferencesUtils.setParam(aContext, "tiyan", "on");
                                                                customDialogSingleBtn.dismiss();
                                                            }
                                                        })
                                                        .build();
                                                if (!customDialogSingleBtn.isShowing()) {
                                                    customDialogSingleBtn.show();
                                                }
                                            }
                                        } else {
                                            Public_Utils.todayRemindTiYan = 0;
                                        }
                                    }
                                    break;
                            }
                        }
                    } else {
                        aView.aHideRefresh();
                        // Code "001027" with message "6" is the only failure reply handled here;
                        // other failures just hide the refresh indicator.
                        if (jsonObject.getString("code").equals("001027") && jsonObject.getString("message").equals("6")) {
                            dialog = new CustomDialog_EditDeviceName.Builder(aContext)
                                    .setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Overwrites user row 1 with the current user name and
                                            // "0" in every other column, then opens Act_Login.
                                            User mUser = new User(1L, Public_Utils.aTheUserName, "0",
                                                    "0", "0", "0", "0", "0", "0", "0", "0", "0");
                                            aGetUserDao().update(mUser);
                                            Intent loginintent = new Intent(aContext, Act_Login.class);
                                            // NEW_TASK together with CLEAR_TASK removes the
                                            // existing activities, so Back cannot return to this
                                            // screen after logging out.
                                            loginintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            aView.startActivity(loginintent);
                                            dialog.dismiss();
                                        }
                                    })
                                    .build();
                            // The title view is looked up after build() and before show(), so the
                            // dialog's content view must already be set by its builder.
                            TextView dialogTitle = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                            dialogTitle.setText("登录信息已过期,请重新登录");
                            dialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailedReason) {

            }
        });
    }

    /**
     * Gives the fragment the same DaoSession-backed UserDao that the logout path above writes to.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    public void aGetDayMilrage() {
        // Loads today's mileage, total mileage and remaining battery for DEVID and pushes them to
        // the view; a failure only hides a running refresh.
        aModel.aGetDayMilrage(Integer.parseInt(Public_Utils.DEVID), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        JSONObject aResult = jsonObject.getJSONObject("result");
                        L.d(TAG, "aSuccess: 当日里程等数据" + aResult.toString());
                        double aPowerSize = aResult.getDouble("batteryResidual");
                        L.d("AAA剩余电量：", String.valueOf(aPowerSize));
                        double aDayKmSize = aResult.getDouble("milrageValue");
                        double aFinalKmSize = aResult.getDouble("totalMilrage");
                        // Rounds the battery value to two decimals before the view gets it; for
                        // example 57.456 becomes "57.46", then 57.46 after parsing back.
                        DecimalFormat df = new DecimalFormat("######0.00");
                        String result = df.format(aPowerSize);
                        aView.aSetPowerTackColor(Double.parseDouble(result));
                        aView.aSetDayKmValue(aDayKmSize);
                        aView.aSetFinalKmValue(aFinalKmSize);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailedReason) {
                if (aView.aIsRefreshing()) {
                    aView.aHideRefresh();
                }
            }
        });
    }


    public void aGetDevInfo(final String devType) {
        // Fetches full device state and refreshes the centre panel (online, lock, power, elect).
        // It copies alarm settings into Public_Utils and stores the last position for
        // aToPowerElect.
        aModel.aGetDevInfo(Integer.parseInt(Public_Utils.DEVID), devType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                L.d("状态请求结果619：", jsonObject.toString());
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        aView.aHideRefresh();
                        JSONObject aDevInfoList = jsonObject.getJSONObject("result");
                        // Replaces the global DEVID with the id the server returns, so every later
                        // call that reads Public_Utils.DEVID uses it.
                        Public_Utils.DEVID = String.valueOf(aDevInfoList.getInt("devId"));

                        // 0 不在线1在线
                        int aOnline = aDevInfoList.getInt("online");
                        // Only 1 counts as online; any other value is treated as offline.
                        if (aOnline == 1) {
                            aView.aSetCenterModelStatus("1");
                            online = 1;
                            Public_Utils.aOnLine_619 = 1;
                        } else {
                            aView.aSetCenterModelStatus("0");
                            Public_Utils.aOnLine_619 = 0;
                            online = 0;
                        }
                        // 设防状态1设防，0解防
                        int aDefence = aDevInfoList.getInt("defenceStatus");
                        // setSheFang takes the inverse of the lock state, 0 when armed and 1 when
                        // disarmed; aSendRequest and the receiver use the same pairing.
                        if (aDefence == 1) {
                            aView.aSetCenterLockStatus("1");
                            aView.aSetLockButtonToClick();
                            aView.aSetUnLockButtonToUnClick();
                            aView.setSheFang(0);
                            lockType = 1;
                        } else {
                            aView.aSetCenterLockStatus("0");
                            aView.aSetUnLockButtonToClick();
                            aView.aSetLockButtonToUnClick();
                            aView.setSheFang(1);
                            lockType = 0;
                        }
                        String aPower = String.valueOf(aDevInfoList.getInt("batteryResidual"));
                        if (aPower != null) {
                            aView.aSetCenterPowerStatus(aPower);
                        }
                        // A defenceValue of 0 turns the elect status off and clears aElectSize;
                        // any other value is shown and kept.
                        if (aDevInfoList.getInt("defenceValue") != 0) {
                            aView.aSetCenterElectStatus(String.valueOf(aDevInfoList.getInt
                                    ("defenceValue")));
                            aElectSize = aDevInfoList.getInt("defenceValue");
                        } else {
                            aView.aSetElectStatusToOff();
                            aElectSize = 0;
                        }
                        // When Public_Utils.isNowRadius is set, the locally held nowRadius
                        // overrides the server value, and 0 or less again means off.
                        if (Public_Utils.isNowRadius) {
                            if (Public_Utils.nowRadius > 0) {
                                aView.aSetCenterElectStatus(String.valueOf(Public_Utils
                                        .nowRadius));
                                aElectSize = Public_Utils.nowRadius;
                            } else {
                                aView.aSetElectStatusToOff();
                                aElectSize = 0;
                            }

                        }

                        Public_Utils.aZhengDongStatus619 = aDevInfoList.getInt("shakeRemind");
                        Public_Utils.aRmdVoice619 = aDevInfoList.getInt("rmdVoice");
                        Public_Utils.aRollRemindStatus619 = aDevInfoList.getInt("rollRemind");
                        Public_Utils.callRemind = aDevInfoList.getInt("callRemind");
                        // sensibility is read only for model "616"; for other models the field is
                        // not required in the response.
                        if (devType.equals("616")) {
                            Public_Utils.sensibility = aDevInfoList.getInt("sensibility");
                        }

                        Public_Utils.rollRemind = aDevInfoList.getInt("rollRemind");
                        Public_Utils.rmdVoice = aDevInfoList.getInt("rmdVoice");
                        Public_Utils.shakeRemind = aDevInfoList.getInt("shakeRemind");


                        // 纬度
                        if (aDevInfoList.getString("lat") != null && !aDevInfoList.getString("lat").equals("null")) {
                            aLastTimePositionLat = aDevInfoList.getDouble("lat");
                        } else {
                            aLastTimePositionLat = 0L;
                        }

                        // 经度
                        if (aDevInfoList.getString("lng") != null && !aDevInfoList.getString("lng").equals("null")) {
                            aLastTimePositionLng = aDevInfoList.getDouble("lng");
                        } else {
                            aLastTimePositionLng = 0L;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON error, including a missing field earlier in the block, resets the
                    // position to 0 so aToPowerElect never uses a stale coordinate.
                    aLastTimePositionLat = 0L;
                    aLastTimePositionLng = 0L;
                }
            }

            @Override
            public void aFailed(String aFailedReason) {
                if (aView != null) {
                    BToast.showText(aContext, aFailedReason);
                    aView.aHideRefresh();
                }
            }
        });
    }

    @Override
    public void aSendRequest(int aDevId, int aDevType, int aCmdType, String aCmd) {
        // HTTP lock command. Only command type 0X05 is interpreted on success: payload "1" means
        // armed and "0" means disarmed. Any other command only hides the loading dialog.
        aModel.aSendLockAbout619(aDevId, aDevType, aCmdType, aCmd, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        if (aView.aIsLoading()) {
                            aView.aHideLoading();
                        }
                        if (aCmdType == 0X05 && aCmd.equals("1")) {
                            aView.setSheFang(0);
                            aView.aSetCenterLockStatus("1");
                            aView.aSetLockButtonToClick();
                            aView.aSetUnLockButtonToUnClick();
                            aView.aShowToast("设防成功");
                        } else if (aCmdType == 0X05 && aCmd.equals("0")) {
                            aView.setSheFang(1);
                            aView.aSetCenterLockStatus("0");
                            aView.aSetUnLockButtonToClick();
                            aView.aSetLockButtonToUnClick();
                            aView.aShowToast("解防成功");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailedReason) {
                aView.aShowToast(aFailedReason);
                if (aView.aIsLoading()) {
                    aView.aHideLoading();
                }
            }
        });
    }


    /**
     * Generic command send with no success handling. On failure it shows the reason and hides any
     * refresh or loading indicator still running.
     */
    public void aSendRequestBySendC(int aDevIdTemp, int aPhoneType, int aCmdType, String aCMD) {
        aModel.aCommonSendRequest(aDevIdTemp, aPhoneType, aCmdType, aCMD, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
            }

            @Override
            public void aFailed(String aFailedReason) {
                BToast.showText(aContext, aFailedReason);
                if (aView.aIsRefreshing()) {
                    aView.aHideRefresh();
                }
                if (aView.aIsLoading()) {
                    aView.aHideLoading();
                }
            }
        });
    }

    @Override
    public void aToPowerElect() {
        // Logs the values kept by the last aGetDevInfo, which must have run first, or the fields
        // are still 0.
        L.d(Public_Utils.aDevType+"围栏大小：",String.valueOf(aElectSize));
        L.d(Public_Utils.aDevType+"lat：",String.valueOf(aLastTimePositionLat));
        L.d(Public_Utils.aDevType+"lng：",String.valueOf(aLastTimePositionLng));
        aView.aToPowerElect(aElectSize, aLastTimePositionLat, aLastTimePositionLng);
    }

    @Override
    public void aToHistorySearch() {
        aView.aToHistorySearch();
    }

    @Override
    public void aToReallyTimeFollow() {
        // Passes the presenter's online field, so the real-time screen sees the value from the
        // last aGetDevInfo, not from later "10" or "11" broadcasts.
        aView.aToTimeFollow(online);
    }


    /**
     * 根据服务的剩余时间弹出对应的提示
     */
    @Override
    public void CustomDialog(Context context, int remndDays, long aToDay, long aServiceTime, String serveCode) {
        // Both global tags must be non-zero; 0 in DIALOG_LAYOUT_TAG comes from a dismissed
        // reminder and suppresses any further reminder dialog from here.
        if (DialogConfig.TIME_TAG != 0 && DialogConfig.DIALOG_LAYOUT_TAG != 0) {
            switch (DialogConfig.TIME_TAG) {
                case 1:
                    // In the pre-expiry window, DHBJ goes to the day-count dialogs, while every
                    // other service shows the data-card dialog once per day, gated by the "LL"
                    // flag from aSearchIsShouldShow.
                    if (serveCode.equals("DHBJ")) {
                        aDHOnDialog(context, remndDays, aToDay, aServiceTime);
                    } else {
                        if (SharedPreferencesUtils.getParam(aContext, "LL", "").equals("on")) {
                            aLLOnDialog(context, remndDays, aToDay, aServiceTime);
                            // Cleared right after showing, so a second non-DHBJ service in the
                            // same pass does not show a second data-card dialog.
                            SharedPreferencesUtils.setParam(aContext, "LL", "off");
                        }
                    }
                    break;
                case 2:
                    if (serveCode.equals("GPRSXF")) {
                        // Cases 2, 3 and 4 apply only to GPRSXF and only while isBulletBox is 0.
                        // Each sets the layout tag that aLLOFFDialog switches on: -30, -60 or -1.
                        if (Public_Utils.isBulletBox == 0) {
                            DialogConfig.DIALOG_LAYOUT_TAG = -30;
                            aLLOFFDialog(context, remndDays, aToDay, aServiceTime);
                        }
                    }
                    break;
                case 3:
                    if (serveCode.equals("GPRSXF")) {
                        if (Public_Utils.isBulletBox == 0) {
                            DialogConfig.DIALOG_LAYOUT_TAG = -60;
                            aLLOFFDialog(context, remndDays, aToDay, aServiceTime);
                        }
                    }
                    break;
                case 4:
                    if (serveCode.equals("GPRSXF")) {
                        if (Public_Utils.isBulletBox == 0) {
                            DialogConfig.DIALOG_LAYOUT_TAG = -1;
                            aLLOFFDialog(context, remndDays, aToDay, aServiceTime);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 流量到期之前一个月
     */
    @Override
    public void aLLOnDialog(Context context, int remndDays, long aToDay, long aServiceTime) {
        // Shows the double-button data-card reminder with a recharge action, but only when
        // isSameDayWarn and isToDayOrMonth hold for today.
        if (DialogConfig.DIALOG_LAYOUT_TAG != 0) {
            //只在天数相同的时候提示
            if (utils_times.isSameDayWarn(aToDay, remndDays)) {
                if (utils_times.isToDayOrMonth(aToDay, aServiceTime)) {
                    // With isLLToDayIsTwo false the dialog goes on. With it true, the dialog shows
                    // only when getMonthDays is false and getMonthDaysTwo is true.
                    if (!((utils_times.getMonthDays(aToDay) && utils_times.isLLToDayIsTwo(aToDay)) || (!utils_times.getMonthDaysTwo(aToDay) && utils_times.isLLToDayIsTwo(aToDay)))) {
                        DialogConfig.DIALOG_LAYOUT_TAG = 1;
                        customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(context, false, "流量卡", remndDays, aToDay)
                                .setNegativeButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //表示不再提示
                                        dialog.dismiss();
                                        // Every reminder method returns early while
                                        // DIALOG_LAYOUT_TAG is 0, so dismissing here silences
                                        // later reminders until another path sets the tag again.
                                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                        L.d(TAG, "onClick: 点击了一次知道");
                                    }
                                })
                                .setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Recharge screen opened for GPRSXF, with the derived
                                        // today and expiry times passed as extras.
                                        Intent intent = new Intent(context, Act_Recharge.class);
                                        intent.putExtra("serveName", "流量卡");
                                        intent.putExtra("serveCode", "GPRSXF");
                                        intent.putExtra("chooseMoney", "0");
                                        intent.putExtra("toDayInMillis", aToDay);
                                        intent.putExtra("timeInMillis", aServiceTime);
                                        context.startActivity(intent);
                                        dialog.dismiss();
                                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                        L.d(TAG, "onClick: 点击了一充值");
                                    }
                                })
                                .build();
                        if (!customDialogDoubleBtn.isShowing()) {
                            customDialogDoubleBtn.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void aLLOFFDialog(Context context, int remndDays, long aToDay, long aServiceTime) {
        // Chooses the post-expiry dialog from DIALOG_LAYOUT_TAG. -1 offers a call link, -30 offers
        // recharge, and -60 offers a web link. Any other value shows nothing.
        if (DialogConfig.DIALOG_LAYOUT_TAG != 0) {
            switch (DialogConfig.DIALOG_LAYOUT_TAG) {
                case -1:
                    customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This dismiss leaves DIALOG_LAYOUT_TAG at -1, unlike the
                                    // other buttons in this method, so later reminders are not
                                    // suppressed by it.
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    // The call link is found inside the built dialog's layout, so that layout must
                    // contain R.id.call_phone or the listener line throws.
                    textViewPhone = (TextView) customDialogSingleBtn.findViewById(R.id.call_phone);
                    textViewPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //打开拨号界面
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                            aView.startActivity(intent);
                            customDialogSingleBtn.dismiss();
                        }
                    });
                    if (!customDialogSingleBtn.isShowing()) {
                        customDialogSingleBtn.show();
                    }
                    break;
                case -30:
                    customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(context, false, "流量卡", remndDays, aToDay)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both buttons clear customDialogDoubleBtn after dismissing
                                    // it; the field must stay set until this point, because the
                                    // listener reads it.
                                    customDialogDoubleBtn.dismiss();
                                    customDialogDoubleBtn = null;
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(context, Act_Recharge.class);
                                    intent.putExtra("serveName", "流量卡");
                                    intent.putExtra("serveCode", "GPRSXF");
                                    intent.putExtra("chooseMoney", "0");
                                    intent.putExtra("toDayInMillis", aToDay);
                                    intent.putExtra("timeInMillis", aServiceTime);
                                    context.startActivity(intent);
                                    customDialogDoubleBtn.dismiss();
                                    customDialogDoubleBtn = null;
                                    L.d(TAG, "onClick: 点击了一充值");
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                }
                            })
                            .build();
                    if (!customDialogDoubleBtn.isShowing()) {
                        customDialogDoubleBtn.show();
                    }
                    break;
                case -60:
                    customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    customDialogSingleBtn.dismiss();
                                    customDialogSingleBtn = null;
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                }
                            })
                            .build();

                    // The link view comes from the single-button layout; its click opens the
                    // browser through aContext and sets the tag to 0.
                    TextView textViewUrl = (TextView) customDialogSingleBtn.findViewById(R.id.textViewUrl);
                    textViewUrl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = "http://www.vendor.example/";
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            aContext.startActivity(intent);
                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        }
                    });

                    if (!customDialogSingleBtn.isShowing()) {
                        customDialogSingleBtn.show();
                    }
                    break;
            }
        }
    }

    @Override
    public void aDHOnDialog(Context context, int remndDays, long aToDay, long aServiceTime) {
        // Day-count reminders for DHBJ: remaining days 0, 1, 2 and 4 each have their own
        // preference key, so each shows at most once. Day 3 and negative values show nothing.
        if (DialogConfig.DIALOG_LAYOUT_TAG != 0) {
            if (remndDays < 5) {
                switch (remndDays) {
                    case 0:
                        if (!SharedPreferencesUtils.getParam(aContext, "onetian", "").equals("on")) {
                            // Layout tags 8, 7, 6 and 5 are set for days 0, 1, 2 and 4 before each
                            // dialog is built.
                            DialogConfig.DIALOG_LAYOUT_TAG = 8;
                            customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(aContext, false, "电话告警", 0, 0L)
                                    .setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //表示不再提示
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            // Either button sets the day's key to "on" and resets
                                            // the tag, so the same day's reminder never comes
                                            // back.
                                            SharedPreferencesUtils.setParam(aContext, "onetian", "on");
                                            customDialogDoubleBtn.dismiss();
                                            customDialogDoubleBtn = null;
                                        }
                                    })
                                    .setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            Intent intent = new Intent(context, Act_Recharge.class);
                                            intent.putExtra("serveName", "电话告警");
                                            intent.putExtra("serveCode", "DHBJ");
                                            intent.putExtra("chooseMoney", "0");
                                            intent.putExtra("toDayInMillis", aToDay);
                                            intent.putExtra("timeInMillis", aServiceTime);
                                            context.startActivity(intent);
                                            SharedPreferencesUtils.setParam(aContext, "onetian", "on");
                                            customDialogDoubleBtn.dismiss();
                                            customDialogDoubleBtn = null;
                                            L.d(TAG, "onClick: 点击了一充值");
                                        }
                                    })
                                    .build();
                            if (!customDialogDoubleBtn.isShowing()) {
                                customDialogDoubleBtn.show();
                            }
                        }
                        break;
                    case 1:
                        if (!SharedPreferencesUtils.getParam(aContext, "twotian", "").equals("on")) {
                            DialogConfig.DIALOG_LAYOUT_TAG = 7;
                            customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(aContext, false, "电话告警", 0, 0L)
                                    .setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //表示不再提示
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            SharedPreferencesUtils.setParam(aContext, "twotian", "on");
                                            customDialogDoubleBtn.dismiss();
                                            customDialogDoubleBtn = null;
                                        }
                                    })
                                    .setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            Intent intent = new Intent(context, Act_Recharge.class);
                                            intent.putExtra("serveName", "电话告警");
                                            intent.putExtra("serveCode", "DHBJ");
                                            intent.putExtra("chooseMoney", "0");
                                            intent.putExtra("toDayInMillis", aToDay);
                                            intent.putExtra("timeInMillis", aServiceTime);
                                            context.startActivity(intent);
                                            SharedPreferencesUtils.setParam(aContext, "twotian", "on");
                                            customDialogDoubleBtn.dismiss();
                                            customDialogDoubleBtn = null;
                                            L.d(TAG, "onClick: 点击了一充值");
                                        }
                                    })
                                    .build();
                            if (!customDialogDoubleBtn.isShowing()) {
                                customDialogDoubleBtn.show();
                            }
                        }
                        break;
                    case 2:
                        if (!SharedPreferencesUtils.getParam(aContext, "santian", "").equals("on")) {
                            DialogConfig.DIALOG_LAYOUT_TAG = 6;
                            customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                                    .setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            SharedPreferencesUtils.setParam(aContext, "santian", "on");
                                            customDialogSingleBtn.dismiss();
                                            customDialogSingleBtn = null;
                                        }
                                    })
                                    .build();
                            if (!customDialogSingleBtn.isShowing()) {
                                customDialogSingleBtn.show();
                            }
                        }
                        break;
                    case 4:
                        if (!SharedPreferencesUtils.getParam(aContext, "wutian", "").equals("on")) {
                            DialogConfig.DIALOG_LAYOUT_TAG = 5;
                            customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                                    .setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            SharedPreferencesUtils.setParam(aContext, "wutian", "on");
                                            customDialogSingleBtn.dismiss();
                                            customDialogSingleBtn = null;
                                        }
                                    })
                                    .build();
                            if (!customDialogSingleBtn.isShowing()) {
                                customDialogSingleBtn.show();
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Builds and registers the receiver for the "HOME" action. Most cases act only when
     * aDeviceStartThree is "629"; the alarm cases 1, 2, 3 and 5 run for any model and end in a
     * notification.
     */
    private void aRegistBroadCast() {
        aReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // MessageType selects the case; OrderCodeType, ContentArray, Content and
                // resultCode carry the details for the cases that read them.
                String aMessage = intent.getStringExtra("MessageType");
                L.d(TAG, "TCP收到消息的广播数据: " + aMessage);
                switch (aMessage) {
                    //设防解防超时
                    case "101":
                        if (Public_Utils.aDeviceStartThree.equals("629")) {
                            // Timeout of a lock ("1") or unlock ("0") command; the display reverts
                            // to the state held before the command, but only while the loading
                            // dialog is still up.
                            switch (intent.getStringExtra("OrderCodeType")) {
                                case "1":
                                    if (aView.getProgressDialog() != null && aView.isShowLoading()) {
                                        aView.aHideLoading();
                                        aView.aShowToast("设防超时,请重新设防");
                                        aView.setSheFang(1);
                                        aView.aSetCenterLockStatus("0");
                                        aView.aSetUnLockButtonToClick();
                                        aView.aSetLockButtonToUnClick();
                                    }
                                    break;
                                case "0":
                                    if (aView.getProgressDialog() != null && aView.isShowLoading()) {
                                        aView.aHideLoading();
                                        aView.aShowToast("解防超时,请重新解防");
                                        aView.setSheFang(0);
                                        aView.aSetCenterLockStatus("1");
                                        aView.aSetLockButtonToClick();
                                        aView.aSetUnLockButtonToUnClick();
                                    }
                                    break;
                            }
                        }
                        break;
                    case "12":
                        if (Public_Utils.aDeviceStartThree.equals("629")) {
                            // ContentArray index 1 is shown as power and index 2 as lock status,
                            // so the array needs at least three elements.
                            String[] aMTDBundle = intent.getStringArrayExtra("ContentArray");
                            aView.aSetCenterPowerStatus(aMTDBundle[1]);
                            aView.aSetCenterLockStatus(aMTDBundle[2]);
                        }
                        break;
                    //设防解防
                    case "16":
                        if (Public_Utils.aDeviceStartThree.equals("629")) {
                            if (aView.isShowLoading()) {
                                aView.aHideLoading();
                            }
                            String aOrderCodeType = intent.getStringExtra("OrderCodeType");
                            // Command acknowledged: lockType, set by aSendLockRequest or
                            // aSendUnLockRequest, decides whether the armed or the disarmed
                            // display and toast apply.
                            if (aOrderCodeType.equals("1")) {
                                if (lockType == 0) {
                                    L.d(TAG, "TCP广播处理: " +
                                            "指令下发成功");
                                    aView.setSheFang(1);
                                    aView.aSetCenterLockStatus("0");
                                    aView.aSetUnLockButtonToClick();
                                    aView.aSetLockButtonToUnClick();
                                    aView.aShowToast("解防成功");
                                } else {
                                    L.d(TAG, "TCP广播处理: " +
                                            "指令下发成功");
                                    aView.setSheFang(0);
                                    aView.aSetCenterLockStatus("1");
                                    aView.aSetLockButtonToClick();
                                    aView.aSetUnLockButtonToUnClick();
                                    aView.aShowToast("设防成功");
                                }
                            } else if (aOrderCodeType.equals("12")) {
                                //获取状态消息返回
                                if (aView.isShowLoading()) {
                                    aView.aHideLoading();
                                }
                            } else if (aOrderCodeType.equals("8")) {
                                if (aView.isShowLoading()) {
                                    aView.aHideLoading();
                                }
                                BToast.showText(aContext, "设置灵敏度成功");
                            }
                        }
                        break;
                    case "0":
                        if (Public_Utils.aDeviceStartThree.equals("629")) {
                            String aOrderCodeType = intent.getStringExtra("OrderCodeType");
                            if (aOrderCodeType.equals("1")) {
                                String aResultCode = intent.getStringExtra("resultCode");
                                // Status reply: only when CmdTimeReal accepts the result code is
                                // the lock display synced, with "0" as disarmed and anything else
                                // as armed, and lockType updated to match.
                                if (CmdTimeReal.I().isCmd(aResultCode)) {
                                    if ("0".equals(aResultCode)) {
                                        L.d(TAG, "TCP广播处理: " +
                                                "目前解防状态");
                                        aView.setSheFang(1);
                                        aView.aSetCenterLockStatus("0");
                                        aView.aSetUnLockButtonToClick();
                                        aView.aSetLockButtonToUnClick();
                                        lockType = 0;
                                    } else {
                                        L.d(TAG, "TCP广播处理: " +
                                                "目前设防状态");
                                        aView.setSheFang(0);
                                        aView.aSetCenterLockStatus("1");
                                        aView.aSetLockButtonToClick();
                                        aView.aSetUnLockButtonToUnClick();
                                        lockType = 1;
                                    }
                                }
                            } else if (aOrderCodeType.equals("12")) {
                                //获取状态消息返回
                                if (aView.isShowLoading()) {
                                    aView.aHideLoading();
                                }
                            } else if (aOrderCodeType.equals("8")) {
                                if (aView.isShowLoading()) {
                                    aView.aHideLoading();
                                }
                            }
                        }
                        break;
                    case "6":
                        if (Public_Utils.aDeviceStartThree.equals("629")) {
                            String aSpeedValueString = intent.getStringExtra("Content");
                            // The reported speed is scaled by 1.9 before display; for example "10"
                            // becomes 19.0, and a non-numeric Content makes parseFloat throw.
                            float aSpeedValue = (float) (Float.parseFloat(aSpeedValueString) * 1.9);
                            aView.aSetWatchSpeedValue(aSpeedValue);
                            // Adds a short wiggle around the new value: +1 after one second and -2
                            // after two.
                            aMoveLeftAndRightTimer(aSpeedValue);
                            isToZero = false;
                            // Cancelling the previous timer drops its pending zero reset, so the
                            // gauge falls to 0 only after 16 seconds with no new speed report.
                            if (speedZeroTimer != null) {
                                speedZeroTimer.cancel();
                            }

                            speedZeroTimer = new Timer();

                            //15-16秒的时间来重置指定时间移动到0,
                            TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    if (isToZero = true) {
                                        Message message = new Message();
                                        message.what = 3;
                                        // Goes through speedHandler because this runs on the Timer
                                        // thread and the view must be updated on the handler's
                                        // thread.
                                        speedHandler.sendMessage(message);
                                    }
                                }
                            };

                            TimerTask preTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    if (isToZero = false) {
                                        isToZero = true;
                                    }
                                }
                            };

                            // Both tasks share speedZeroTimer and are cancelled together when the
                            // next speed report arrives.
                            speedZeroTimer.schedule(preTimerTask, 15000);
                            //在第16秒的时候，降速判断
                            speedZeroTimer.schedule(timerTask, 16000);
                        }
                        break;
                    case "10":
                        if (Public_Utils.aDeviceStartThree.equals("629")) {
                            Public_Utils.aOnLine_619 = 1;
                            aView.aSetCenterModelStatus("1");
                            L.d("设备状态变化:", "上线了");
                        }
                        break;
                    case "11":
                        if (Public_Utils.aDeviceStartThree.equals("629")) {
                            Public_Utils.aOnLine_619 = 0;
                            aView.aSetCenterModelStatus("0");
                            L.d("设备状态变化:", "下线了");
                        }
                        break;
                    //震动告警
                    case "2":
                        // Alarm cases only set the type and title; the notification is built after
                        // the switch, so every case here reaches it.
                        rmdType = zhendong;
                        notifyTitle = "【TCP】震动告警";
                        break;
                    //断电告警
                    case "3":
                        rmdType = duandian;
                        notifyTitle = "【TCP】断电告警";
                        // A power-cut alarm also sets the centre power display to "0".
                        aView.aSetCenterPowerStatus("0");
                        break;
                    //围栏告警
                    case "5":
                        rmdType = weilan;
                        notifyTitle = "【TCP】围栏告警";
                        // A fence alarm clears the local radius so a later aGetDevInfo with
                        // isNowRadius set shows the elect status as off.
                        Public_Utils.nowRadius = 0;
                        aView.aSetElectStatusToOff();
                        break;
                    //滚动告警
                    case "1":
                        rmdType = gundong;
                        notifyTitle = "【TCP】滚动告警";
                        break;
                }
                if (notifyTitle != null) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent intentOne = new Intent(context, OtherOneRecevier.class);
                    // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
                    // alarm, aimed at OtherOneRecevier.
                    PendingIntent sender = PendingIntent.getBroadcast(context, 1, intentOne,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    builder.setContentTitle(notifyTitle)
                            .setContentText("您的爱车" + Public_Utils.aDeviceNameList.get(Public_Utils.DEVID) + "告警了")
                            .setContentIntent(sender)
                            .setSmallIcon(R.mipmap.logo);
                    Notification notification = builder.build();
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Notification id 0 is fixed, so a new alarm replaces the previous
                    // notification instead of stacking.
                    notificationManager.notify(0, notification);
                    if (Public_Utils.aVoiceModel == 1) {
                        // Six media slots are passed to NotficationUtils.Setmedia. Only the slot
                        // for this alarm type and slot 5 (vibration) can be set, and slot 3 stays
                        // false.
                        boolean[] isMediaOn = new boolean[6];
                        switch (rmdType) {
                            case gundong:
                                isMediaOn[0] = true;
                                break;
                            case zhendong:
                                isMediaOn[1] = true;
                                break;
                            case duandian:
                                isMediaOn[2] = true;
                                break;
                            case weilan:
                                isMediaOn[4] = true;
                                break;
                        }
                        if (Public_Utils.aZhengDongModel == 1) {
                            isMediaOn[5] = true;
                            // Five 1000 ms entries passed as a vibration pattern with repeat
                            // false, so it plays once.
                            VibratorUtil.Vibrate(context, new long[]{1000, 1000, 1000, 1000
                                    , 1000
                            }, false);
                        } else {
                            isMediaOn[5] = false;
                        }
                        NotficationUtils.Setmedia(isMediaOn);
                    } else {
                        // With voice mode off, vibration still follows aZhengDongModel, but no
                        // media flags are sent.
                        if (Public_Utils.aZhengDongModel == 1) {
                            VibratorUtil.Vibrate(context, new long[]{1000, 1000, 1000, 1000, 1000
                            }, false);
                        }
                    }
                    // Reset so that a later broadcast that is not an alarm does not post the
                    // notification again.
                    notifyTitle = null;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("HOME");
        // Registration is delegated to Public_Utils; OnDestory unregisters the same receiver
        // through aContext.
        Public_Utils.aRegisterOwnReceiver(aContext, aReceiver, filter);
    }

    /**
     * Created with the no-argument Handler constructor during presenter construction, so it is
     * bound to the constructing thread's Looper, which must exist. Timer tasks post here so the
     * gauge is set on that thread.
     */
    Handler speedHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    float speedLeft = message.getData().getFloat("speed");
                    // Message 1 shows speed + 1 and message 2 shows speed - 2; for a speed of 19.0
                    // the gauge shows 20.0, then 17.0.
                    aView.aSetWatchSpeedValue((float) (speedLeft + 1));
                    break;
                case 2:
                    float speedRight = message.getData().getFloat("speed");
                    aView.aSetWatchSpeedValue((float) (speedRight - 2));
                    break;
                case 3:
                    //移动到0
                    aView.aSetWatchSpeedValue((float) 0);
                    break;
            }
        }
    };

    /**
     * Posts two gauge nudges one second apart through speedHandler; a new Timer is used per call
     * and the second task cancels it, so no thread is left running.
     */
    public void aMoveLeftAndRightTimer(final float speed) {
        final Timer timer = new Timer();
        TimerTask timerTaskLeft = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putFloat("speed", speed);
                message.setData(bundle);
                speedHandler.sendMessage(message);
            }
        };

        TimerTask timerTaskRight = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putFloat("speed", speed);
                message.setData(bundle);
                speedHandler.sendMessage(message);
                // Cancelling from inside the last task ends the timer's thread once this run
                // returns.
                timer.cancel();
            }
        };
        timer.schedule(timerTaskLeft, 1000);
        timer.schedule(timerTaskRight, 1000 * 2);
    }


    public void OnDestory() {
        // Must be called once when the fragment is destroyed; a second call, or a call before
        // registration, makes unregisterReceiver throw IllegalArgumentException.
        aContext.unregisterReceiver(aReceiver);
    }

    @Override
    public void aToGetDeviceStatus(String DEVID) {
        // Sends the TCP status request with the model's status code, using the status array's
        // length but no payload.
        aModel.aSendTcpRequest(DEVID, aModel.getaDeviceStatusArray().length, aModel.getaMacAddress(),
                aModel.getaUserId(), aModel.getaStatusRequestCode(), null);
    }

    /**
     * Sends the TCP speed request if the device is online, then schedules a repeat in 120 seconds.
     * It runs only while aDevSim619CanUse is true, and it is synchronized with the stop method so
     * start and stop do not interleave.
     */
    public synchronized void aToGetDeviceSpeedStauts(String DEVID) {
        if (Public_Utils.aDevSim619CanUse) {
            if (aToGetSpeedTimer == null) {
                aToGetSpeedTimer = new Timer();
                // Polling is re-armed only when a new Timer is made; a stop in between sets
                // isTimering to false and nulls the timer.
                isTimering = true;
                if (Public_Utils.aOnLine_619 == 1) {
                    aModel.aSendTcpRequest(DEVID, aModel.getaSpeedRequestArr().length, aModel.getaMacAddress(),
                            aModel.getaUserId(), aModel.getaSpeedRequestCode(), aModel.getaSpeedRequestArr());
                } else {
                    L.d("与设备交互:" + Public_Utils.aDevType, "设备不在线无法发送116");
                }
                // Cancelling the pending task first keeps exactly one repeat queued, even when the
                // fragment calls this again before the 120 seconds are up.
                if (task != null) {
                    task.cancel();
                    task = null;
                }
                createGetSpeedTimer();
            } else {
                //已经存在timer时只重新发送并重建定时任务
                if (Public_Utils.aOnLine_619 == 1) {
                    aModel.aSendTcpRequest(DEVID, aModel.getaSpeedRequestArr().length, aModel.getaMacAddress(),
                            aModel.getaUserId(), aModel.getaSpeedRequestCode(), aModel.getaSpeedRequestArr());
                } else {
                    L.d("与设备交互:" + Public_Utils.aDevType, "设备不在线无法发送116");
                }
                if (task != null) {
                    task.cancel();
                    task = null;
                }
                createGetSpeedTimer();
            }
        }
    }


    /**
     * timer创建与执行
     */
    private synchronized void createGetSpeedTimer() {
        // Schedules nothing after aToStopDeviceSpeedStatus has cleared isTimering, which ends the
        // chain.
        if (isTimering) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // The repeat runs on the Timer thread and re-enters the synchronized method,
                    // which Java monitors allow; it passes the literal "6" as DEVID.
                    aToGetDeviceSpeedStauts("6");
                }
            };
            // One-shot delay of 120000 ms; repeats come from each run scheduling the next, not
            // from a fixed-rate schedule.
            aToGetSpeedTimer.schedule(task, 1000 * 120);
        }
    }

    public synchronized void aToStopDeviceSpeedStatus(String DEVID) {
        // Stops polling only if it is running: it clears the gate, cancels and nulls the timer,
        // and sends the speed code with the zero payload when the device is online. Any queued
        // task is cancelled either way.
        if (aToGetSpeedTimer != null) {
            isTimering = false;
            aToGetSpeedTimer.cancel();
            aToGetSpeedTimer = null;
            if (Public_Utils.aOnLine_619 == 1) {
                aModel.aSendTcpRequest(DEVID, aModel.getaSpeedRequestArr().length, aModel.getaMacAddress(),
                        aModel.getaUserId(), aModel.getaSpeedRequestCode(), aModel.getGetaPublicRequestCodeZero());
            } else {
                L.d("与设备交互:" + Public_Utils.aDevType, "设备不在线无法发送110");
            }
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public void aSendLockRequest(String DEVID) {
        // The loading dialog stays up until a "16" acknowledgement or a "101" timeout broadcast
        // hides it.
        aView.aShowLoading();
        // Set before sending so the "16" acknowledgement shows the armed state and toast.
        lockType = 1;
        aModel.aSendTcpRequest(DEVID, aModel.getaPublicRequestCodeOne().length, aModel.getaMacAddress(),
                aModel.getaUserId(), aModel.getaLockRequestCode(), aModel.getaPublicRequestCodeOne());
    }

    /**
     * 下发指令为0
     */
    public void aSendUnLockRequest(String DEVID) {
        // Same command code as locking but with the zero payload; lockType 0 makes the
        // acknowledgement show the disarmed state.
        aView.aShowLoading();
        lockType = 0;
        aModel.aSendTcpRequest(DEVID, aModel.getaPublicRequestCodeOne().length, aModel.getaMacAddress(),
                aModel.getaUserId(), aModel.getaLockRequestCode(), aModel.getGetaPublicRequestCodeZero());
    }

    public void arrearsToast() {
        // Any cause other than arrears, including the recharging cause set by aSearchUnAble, shows
        // the recharging message.
        if (Public_Utils.aDevSim619CantUseCause.equals("欠费")) {
            BToast.showText(aContext, "设备已欠费");
        } else {
            BToast.showText(aContext, "设备充值中");
        }
    }
}

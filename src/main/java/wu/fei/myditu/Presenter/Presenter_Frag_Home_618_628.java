/*
 * Presenter for the home screen of one tracked vehicle. It turns server replies, a local database
 * and broadcasts from the TCP layer into calls on the fragment that show lock, start, brake,
 * online, battery, fence and speed state. Requests go through the model and answer through
 * Int_JSONRequestResult callbacks, which check "success" before reading "result". Remote control
 * commands sent with aSendRequest are confirmed by aPublicTimer, which fetches the device state
 * again three seconds later. Commands sent over TCP first record the state they expect in
 * lockType, lockStartUp and lockbrake, and the receiver reads those fields when an acknowledgement
 * arrives. Much of the state is shared through static fields of Public_Utils, DialogConfig and
 * UtilsExperience, which other screens also read and write.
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
import android.util.Log;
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
import wu.fei.myditu.Model.Model_Frag_Home_618;
import wu.fei.myditu.Other.Public_Class.BroadCastAll;
import wu.fei.myditu.Other.Public_Class.DialogConfig;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.OtherOneRecevier;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Public_Utils_Times;
import wu.fei.myditu.Other.Public_Class.SharedPreferencesUtils;
import wu.fei.myditu.Other.Public_Class.UtilsExperience;
import wu.fei.myditu.Other.Public_Class.VibratorUtil;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Presenter_Frag_Home_618_628;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.CmdTimeReal;
import wu.fei.myditu.Umeng.NotficationUtils;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Activity.Act_Recharge;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialogDoubleBtn;
import wu.fei.myditu.View.Custom.CustomDialogSingleBtn;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;
import wu.fei.myditu.View.Fragment.Frag_Home_618_and_628;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

/**
 * Holds one fragment, its context and a model, and keeps per-screen copies of online state, fence
 * size, last position and the expected command states. Service-expiry reminders run from
 * aGetServiceWarringMessage through aChanegWarringDialog to CustomDialog. The demo mode runs
 * through aSendExperience and aExperience.
 */
public class Presenter_Frag_Home_618_628 implements Int_Presenter_Frag_Home_618_628 {

    /**
     * The fragment every UI update goes to. It is also the source of aContext, so it must already
     * have a context when the presenter is built.
     */
    private Frag_Home_618_and_628 aView;
    private Context aContext;
    /**
     * Sends the HTTP and TCP requests. Its getters also supply the MAC address, user id, request
     * codes and payload arrays used by the TCP send methods.
     */
    private Model_Frag_Home_618 aModel;
    /**
     * Shared database session from the application. It gives access to the AppWarringTips and User
     * tables.
     */
    private final DaoSession session;
    /**
     * Date helper. It turns expiry strings and remaining-day counts into the millisecond values
     * that the reminder branches compare.
     */
    private Public_Utils_Times utils_times;

    /**
     * Dialog shown when the login has expired. It is kept in a field so the builder's click
     * listener can close it.
     */
    private CustomDialog_EditDeviceName dialog;
    /**
     * Separate model used only by aDevStatus to request the service list.
     */
    private Model_Act_getDevStatus getDevStatus;
    /**
     * The single-button reminder dialog currently built. A new reminder replaces the reference.
     */
    private CustomDialogSingleBtn customDialogSingleBtn;
    private CustomDialogDoubleBtn customDialogDoubleBtn;
    /**
     * Phone text view of the dialog built for layout -1. Its click handler opens the dialer.
     */
    private TextView textViewPhone;

    /**
     * Maps a service code to its expiry date string, as read from the service-warning reply.
     * Neither map is cleared here, so a later reply overwrites entries with the same code and adds
     * new ones.
     */
    private HashMap<String, String> serviceFreeStatus = new HashMap<>();
    /**
     * Maps a service code to its remaining days. aChanegWarringDialog walks this map and looks up
     * the matching expiry date in serviceFreeStatus, so both maps must be filled together.
     */
    private HashMap<String, Integer> serviceWarringMap = new HashMap<>();

    /**
     * Takes the context from the view before building the models, because both model constructors
     * need it. The receiver is registered last, so getaReceiver returns a non-null receiver once
     * the constructor has finished.
     */
    public Presenter_Frag_Home_618_628(Frag_Home_618_and_628 aView) {
        this.aView = aView;
        aContext = aView.getContext();
        aModel = new Model_Frag_Home_618(aContext);
        session = Public_MyApplication.getDaoSession();
        utils_times = new Public_Utils_Times();
        getDevStatus = new Model_Act_getDevStatus(aContext);
        this.aView.setHandRefreshListener();
        aRegistBroadCast();
    }

    /**
     * Asks the model for unread-message counts and forwards them to the main screen as a
     * broadcast. The result arrives in the callback. A failure is ignored.
     */
    public void aChecHaveNewkMessage() {
        aModel.checkHavaDataInSqlite(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    // Any reply that is not "true" leaves the main screen without a broadcast.
                    if (!result.getString("success").equals("true")) {
                        //访问失败
                        return;
                    }
                    JSONObject jsonObject = result.getJSONObject("result");
                    int sysCounts = jsonObject.getInt("sysCounts");
                    int rollCounts = jsonObject.getInt("rollCounts");
                    int shakeCounts = jsonObject.getInt("shakeCounts");
                    int defeCounts = jsonObject.getInt("defeCounts");
                    int pltCounts = jsonObject.getInt("pltCounts");
                    boolean currentHaveNewMessage;

                    // The rule for "new message" differs by type: a single system, defence or
                    // platform message is enough, but roll and shake need more than 20. For
                    // example, roll 21 with all others 0 gives true, while roll 20 and shake 20
                    // give false.
                    if (sysCounts > 0 || rollCounts > 20 || shakeCounts > 20 || defeCounts > 0 || pltCounts > 0) {
                        currentHaveNewMessage = true;
                    } else {
                        currentHaveNewMessage = false;
                    }

                    // The intent carries every raw count as well as the flag. "frommessage" lets
                    // the receiver on ACTMAIN tell this broadcast apart from others on the same
                    // action.
                    Intent intent = new Intent();
                    intent.putExtra("system", sysCounts);
                    intent.putExtra("roll", rollCounts);
                    intent.putExtra("shake", shakeCounts);
                    intent.putExtra("defe", defeCounts);
                    intent.putExtra("plt", pltCounts);
                    intent.putExtra("havemessage", currentHaveNewMessage);
                    intent.putExtra("frommessage", true);
                    intent.setAction(BroadCastAll.ACTMAIN);
                    try {
                        // The broadcast is sent through the static context of Frag_Home_Public.
                        // While that context is null, nothing is sent, and any exception from
                        // sending is swallowed.
                        if (Frag_Home_Public.aContext != null) {
                            Frag_Home_Public.aContext.sendBroadcast(intent);
                        }
                    } catch (Exception e) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMessage) {

            }
        });
    }

    /**
     * Decides whether today's service warnings should be checked, allowing at most one positive
     * answer per device per calendar day. It stores the date of the last check in AppWarringTips
     * and mirrors the answer into the "LL" and "DH" preferences, which CustomDialog reads
     * afterwards. Example: the stored time is yesterday's midnight and today's midnight is 86400
     * seconds later, so the difference is positive; the row is updated and the result is true. A
     * second call on the same day finds a difference of 0 and returns false.
     */
    public boolean aSearchIsShouldShow() {
        //这边添加的是查询是否有新告警的标准，默认是false不需要查询，但凡有一条符合要求就可以去查询了
        boolean isShould = false;

        //这边开始查询数据库
        List<AppWarringTips> tips = session.getAppWarringTipsDao().queryBuilder().list();
        L.d("告警记录条数:" + String.valueOf(tips.size()));
        //保存所有存在数据库中的devID的集合
        ArrayList<Long> aListIds = new ArrayList<Long>();
        // Stays 0 if parsing fails. With 0, the comparison against any stored time is negative and
        // the method answers false.
        Long aCurrentTime = 0l;
        // Formatting the current time as "yyyy-MM-dd" and parsing it back drops the time of day.
        // The result is local midnight, which is then stored in seconds rather than milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(Long.valueOf(new Date().getTime()));
        try {
            Date d = format.parse(date);
            aCurrentTime = d.getTime() / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Builds a list of stored device ids in row order. Its index 0 lines up with tips.get(0),
        // which the checks below depend on.
        for (int i = 0; i < tips.size(); i++) {
            aListIds.add(tips.get(i).getDevid());
            L.d("告警消息库里面存着的记录内容:" + String.valueOf(tips.get(i).getDevid()));
            L.d("告警消息库里对应的时间：" + String.valueOf(tips.get(i).getDevidtime()));

        }

        // Long.parseLong throws NumberFormatException if Public_Utils.DEVID is not numeric, so
        // DEVID must be set to a numeric id before this runs.
        if (aListIds.contains(Long.parseLong(Public_Utils.DEVID))) {
            if (0 < aListIds.size()) {
                // Only the first stored row is compared. If the current device is stored in a
                // later row, the method takes the "does not match" branch and answers false.
                if (aListIds.get(0).equals(Long.parseLong(Public_Utils.DEVID))) {
                    long aTime = tips.get(0).getDevidtime();
                    L.d("查询-新DEVID:", Public_Utils.DEVID);
                    L.d("查询-新数据库时间:", String.valueOf(aTime));
                    L.d("查询-新当前时间:", String.valueOf(aCurrentTime));
                    // Both values are midnight-based seconds, so any positive difference means the
                    // last check happened on an earlier day.
                    if (aCurrentTime - aTime > 0) {
                        // Reusing the id of the existing row makes update overwrite it with
                        // today's time instead of adding a second row for the device.
                        AppWarringTips appWarringTips = new AppWarringTips(tips.get(0).getId(), Long.parseLong(Public_Utils.DEVID), aCurrentTime);
                        session.getAppWarringTipsDao().update(appWarringTips);
                        isShould = true;
                        L.d("查询告警:", "查询，并插入了新时间");
                        // "LL" on allows one traffic-card reminder in CustomDialog case 1, which
                        // switches it off again after showing.
                        SharedPreferencesUtils.setParam(aContext, "LL", "on");
                        SharedPreferencesUtils.setParam(aContext, "DH", "on");
                    } else {
                        isShould = false;
                        L.d("告警查询:", "不需要查询");
                        SharedPreferencesUtils.setParam(aContext, "LL", "off");
                        SharedPreferencesUtils.setParam(aContext, "DH", "off");
                    }
                } else {
                    isShould = false;
                    L.d("告警消息筛选结果:", "不符合");
                    SharedPreferencesUtils.setParam(aContext, "LL", "off");
                    SharedPreferencesUtils.setParam(aContext, "DH", "off");
                }
            } else {
                isShould = false;
                SharedPreferencesUtils.setParam(aContext, "LL", "off");
                SharedPreferencesUtils.setParam(aContext, "DH", "off");
            }
        } else {
            // First check for this device: a row with today's time is inserted and the answer is
            // true, so reminders appear on the first day as well.
            AppWarringTips appWarringTips = new AppWarringTips(Long.parseLong(Public_Utils.DEVID), aCurrentTime);
            session.getAppWarringTipsDao().insert(appWarringTips);
            isShould = true;
            L.d("查询告警:", "插入了新数据");
            SharedPreferencesUtils.setParam(aContext, "LL", "on");
            SharedPreferencesUtils.setParam(aContext, "DH", "on");
        }
        return isShould;
    }

    /**
     * Requests the per-service expiry data for the current device and fills both service maps.
     * When at least one service is stored, it starts the reminder logic. A failed request shows
     * the error text as a toast.
     */
    public void aGetServiceWarringMessage() {
        aModel.aRequestWarringServiceMessage(Public_Utils.DEVID, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    L.d("618C","查询了一次告警信息"+result.toString());
                    // A reply other than "true" leaves the maps and dialogs untouched.
                    if (!result.getString("success").equals("true")) {
                        return;
                    }
                    JSONArray jsonArray = result.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each entry is stored under its serveCode, so a repeated code in the
                        // array keeps only its last values.
                        if (jsonObject.getString("serveCode") != null) {
                            serviceWarringMap.put(jsonObject.getString("serveCode"), jsonObject.getInt("overplusDays"));
                            serviceFreeStatus.put(jsonObject.getString("serveCode"), jsonObject.getString("expireDate"));
                        }
                    }
                    // The size check uses the whole map, including entries from earlier replies,
                    // so the reminder logic can run even when the current array is empty.
                    if (serviceWarringMap.size() > 0) {
                        aChanegWarringDialog(serviceWarringMap, serviceFreeStatus);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMessage) {
                BToast.showText(aContext,errorMessage);
            }
        });

    }

    /**
     * For each stored service, derives two instants from the expiry date and the remaining days,
     * sorts them into a time band, and sets DialogConfig.TIME_TAG before CustomDialog picks the
     * dialog. HashMap iteration order is unspecified, so when several services are stored, the
     * shared Public_Utils time fields and TIME_TAG end with the values of whichever entry is
     * processed last.
     */
    public void aChanegWarringDialog(HashMap<String, Integer> overplusDaysMap, HashMap<String, String> expireDateMap) {

        for (Map.Entry<String, Integer> tempWarringServiceMap : overplusDaysMap.entrySet()) {

            int days = tempWarringServiceMap.getValue();
            String serveCode = tempWarringServiceMap.getKey();

            // ago is the expiry date converted by timeChangeove, and every band boundary below is
            // derived from it.
            long ago = utils_times.timeChangeove(expireDateMap.get(serveCode));

            // current is computed from the remaining days and ago, and it is the value placed into
            // a band.
            long current = utils_times.getDateToDay(days, ago);
            // Stored in shared static fields so other screens can use the same two instants.
            Public_Utils.pubToDayInMinllis = current;
            Public_Utils.pubTimeInMinllis = ago;

            // The three boundaries all come from ago, so the bands move with the expiry date and
            // not with the wall clock.
            long ALL_TIME_TAG_ONE = utils_times.getLastMonth(ago);
            long ALL_TIME_TAG_TWO = utils_times.getNextMonth(ago);
            long ALL_TIME_TAG_THREE = utils_times.getTwoMonthsLater(ago);
            // Called for its side effect: it refreshes the "LL" and "DH" preferences that
            // CustomDialog case 1 reads in this same pass.
            aSearchIsShouldShow();
            // Band 1 covers current values above the first boundary and up to ago itself. For
            // example, when current equals ago, TIME_TAG becomes 1.
            if (current > ALL_TIME_TAG_ONE && current <= ago) {
                DialogConfig.TIME_TAG = 1;

            } else if (current > ALL_TIME_TAG_TWO && current <= ALL_TIME_TAG_THREE) {
                // Bands 2 and 3 fire only while todayRemind is 1, and they reset it to 0. A second
                // service in the same pass, or a later call, therefore cannot raise them again
                // until other code sets todayRemind back to 1. Without the flag, TIME_TAG keeps
                // whatever value it already held.
                if (Public_Utils.todayRemind == 1) {

                    DialogConfig.TIME_TAG = 2;
                    Public_Utils.todayRemind = 0;

                }

            } else if (current > ALL_TIME_TAG_THREE) {
                // Same once-only rule as band 2, here for current values past the third boundary.
                if (Public_Utils.todayRemind == 1) {

                    DialogConfig.TIME_TAG = 3;
                    Public_Utils.todayRemind = 0;

                }

            } else if (current < ALL_TIME_TAG_TWO && current > ago) {
                // Band 4 covers current values after ago but still before the second boundary. A
                // current value exactly equal to the second boundary falls through to the else
                // branch.
                DialogConfig.TIME_TAG = 4;

            } else {
                // Outside every band, TIME_TAG copies DIALOG_LAYOUT_TAG, so CustomDialog returns
                // at once if either tag is 0.
                DialogConfig.TIME_TAG = DialogConfig.DIALOG_LAYOUT_TAG;
            }
            // Uses aContext and not the fragment's activity for every reminder dialog.
            CustomDialog(aContext, days, current, ago, serveCode);
        }

    }


    /**
     * Passes the refresh request straight to the view.
     */
    public void aShowRefresh() {
        aView.aShowRefresh();
    }

    /**
     * Public entry point for starting the periodic status query.
     */
    public void aStartTimer() {
        aCreateSpeedTimer();
    }

    /**
     * Null until the first aCreateSpeedTimer call. aStopTimer sets it back to null.
     */
    Timer pollTimer;

    /**
     * Starts a background Timer that sends a device request every two minutes, with the first send
     * also after two minutes (120000 ms). The null check stops repeated calls from adding more
     * timers. Each successful send goes on to aPublicTimer with command type 27, and since 27
     * matches none of its branches for 5, 11 or 10, only online state, battery, fence and position
     * are refreshed.
     */
    public void aCreateSpeedTimer() {
        if (pollTimer == null) {
            pollTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The demo mode is identified by a non-zero experienceIdentifier. Once the
                    // task sees demo mode, it cancels itself. The Timer stays referenced, so
                    // aCreateSpeedTimer will not start a new one until aStopTimer has cleared
                    // pollTimer.
                    if (Public_Utils.experienceIdentifier == 0) {
                        aSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, 27, "B");
                    } else {
                        cancel();
                    }
                }
            };
            // Integer.parseInt on DEVID runs inside the task, on the Timer thread, every two
            // minutes.
            pollTimer.schedule(task, 2 * 60 * 1000, 2 * 60 * 1000);
        }
    }

    /**
     * A cancelled java.util.Timer cannot take new tasks, so the field is cleared to let the next
     * aCreateSpeedTimer create a new one.
     */
    public void aStopTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Checks whether the device SIM can still be used and records the result in
     * Public_Utils.aDevSim618CanUse and aDevSim618CantUseCause. aToGetDeviceSpeedStauts reads the
     * first, and arrearsToast reads the second.
     */
    public void aSearchUnAble() {
        aModel.aSearchSimIsGuoqi(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if (!result.getString("success").equals("true")) {
                        return;
                    }
                    JSONArray jsonArray = result.getJSONArray("result");
                    // An empty array means no blocking status, so the SIM is marked usable.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String statusIndetify = jsonArray.getJSONObject(i).getString("status");
                            // Status "2" records the cause "欠费" (in arrears) and "3" records "充值中"
                            // (recharging). If several entries match, the last one sets the cause.
                            // Entries with other statuses change nothing, so a non-empty array
                            // without a 2 or 3 leaves the usable flag as it was.
                            if (statusIndetify.equals("2") || statusIndetify.equals("3")) {
                                if (statusIndetify.equals("2")) {
                                    Public_Utils.aDevSim618CantUseCause = "欠费";
                                } else {
                                    Public_Utils.aDevSim618CantUseCause = "充值中";
                                }
                                Public_Utils.aDevSim618CanUse = false;
                            }
                        }
                    } else {
                        Public_Utils.aDevSim618CanUse = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMessage) {

            }

        });
    }

    /**
     * Requests today's mileage, total mileage and remaining battery, and pushes them to the view.
     * Failures are ignored and the view keeps its previous values.
     */
    public void aGetDayMilrage() {
        aModel.aGetDayMilrage(Integer.parseInt(Public_Utils.DEVID), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                L.outputFormatJson("当日里程", result);
                try {
                    if (!result.getString("success").equals("true")) {
                        return;
                    }
                    JSONObject jsonObject = result.getJSONObject("result");
                    // The battery value is a double here, unlike the integer batteryResidual read
                    // by aGetDevInfo.
                    double power = jsonObject.getDouble("batteryResidual");
                    L.d("AAA剩余电量：", String.valueOf(power));
                    double dayKM = jsonObject.getDouble("milrageValue");
                    double totalKM = jsonObject.getDouble("totalMilrage");
                    // Rounds to two decimals by formatting and parsing back. For example, 87.456
                    // becomes "87.46" and then 87.46 before it reaches aSetPowerTackColor.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    String aNowPower = df.format(power);
                    aView.aSetPowerTackColor(Double.parseDouble(aNowPower));
                    aView.aSetDayKmValue(dayKM);
                    aView.aSetFinalKmValue(totalKM);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void aFailed(String errorMessage) {

            }
        });
    }

    /**
     * Requests the service list of the device. It handles an expired login and the free-trial
     * reminder for the phone-alarm service "DHBJ". Other service codes are ignored.
     */
    public void aDevStatus() {

        getDevStatus.aRequestDeviceStatus(aModel.aGetDevId(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    Log.i("ContentValues", "aSuccess: 什么" + result.toString());
                    // On any failure the refresh indicator is hidden. Only the pair code "001027"
                    // with message "6" leads to the expired-login dialog, and every failure then
                    // returns without reading the list.
                    if (!result.getString("success").equals("true")) {
                        aView.aHideRefresh();
                        if (result.getString("code").equals("001027") && result.getString("message").equals("6")) {
                            // The positive button is the only way out that clears the user row and
                            // goes to the login screen.
                            dialog = new CustomDialog_EditDeviceName.Builder(aContext).setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Overwrites the User row with id 1, keeping only the current
                                    // user name and setting the other fields to "0", so the stored
                                    // login cannot be reused.
                                    User user = new User(Long.valueOf(1), Public_Utils.aTheUserName, "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
                                    aGetUserDao().update(user);
                                    Intent intent = new Intent(aContext, Act_Login.class);
                                    // NEW_TASK together with CLEAR_TASK starts the login screen in
                                    // a fresh task and removes the current activities from the
                                    // back stack.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    aView.startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).build();
                            TextView textView = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                            textView.setText("登录信息已过期,请重新登录");
                            dialog.show();
                        }

                        return;
                    }
                    // Throws JSONException, caught below, if "result" or "serviceInfoList" is
                    // missing.
                    JSONArray jsonArray = result.getJSONObject("result").getJSONArray("serviceInfoList");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        switch (jsonObject.getString("serveCode")) {

                            case "DHBJ":
                                // Only active services with serveStatus 1 are considered. Inactive
                                // DHBJ entries leave todayRemindTiYan unchanged.
                                if (jsonObject.getInt("serveStatus") == 1) {
                                    // overplusDays is read as a string and parsed. A non-numeric
                                    // value throws NumberFormatException, which the JSONException
                                    // catch does not handle.
                                    long dhOverplusDays = utils_times.getDateToDay(Integer.parseInt(jsonObject.getString("overplusDays")), utils_times.timeChangeove(jsonObject.getString("expireDate")));
                                    // isFreeTrial compares the service creation time with the
                                    // derived date to decide whether this service is still a
                                    // trial.
                                    boolean dhSuperExperience = utils_times.isFreeTrial(utils_times.timeChangeove(jsonObject.getString("createTime")), dhOverplusDays);
                                    Log.i("ContentValues", "aSuccess: 什么鬼" + dhSuperExperience);
                                    // A trial with 30 or fewer days left turns on
                                    // todayRemindTiYan. Any other combination turns it off.
                                    if (dhSuperExperience && Integer.parseInt(jsonObject.getString("overplusDays")) <= 30) {
                                        Public_Utils.todayRemindTiYan = 1;
                                        Log.i("ContentValues", "aSuccess: 什么鬼" + Public_Utils.todayRemindTiYan);
                                        // The trial dialog appears only on the day exactly 14 days
                                        // remain, and only until the user has closed it once,
                                        // because closing it stores "tiyan" as "on".
                                        if (Integer.parseInt(jsonObject.getString("overplusDays")) == 14) {
                                            if (!SharedPreferencesUtils.getParam(aContext, "tiyan", "").equals("on")) {
                                                DialogConfig.DIALOG_LAYOUT_TAG = 9;
                                                customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                                                        .setNegativeButton(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // The preference outlives the app process, so this
                                                                // dialog is never shown again for this install.
                                                                SharedPreferencesUtils.setParam(aContext, "tiyan", "on");
                                                                customDialogSingleBtn.dismiss();
                                                                customDialogSingleBtn = null;
                                                            }
                                                        })
                                                        .build();
                                                if (!customDialogSingleBtn.isShowing()) {
                                                    customDialogSingleBtn.show();
                                                }
                                            }
                                            // Leaves the switch early. The outer break below does
                                            // the same for the other paths.
                                            break;
                                        }
                                    } else {
                                        // Reached for active DHBJ services that are not trials or
                                        // have more than 30 days left.
                                        Public_Utils.todayRemindTiYan = 0;
                                    }
                                }
                                break;

                            default:

                                break;

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMessage) {

            }
        });

    }

    /**
     * Gives access to the user table of the shared session. It is used by the expired-login
     * handler.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    /**
     * Fetches the full device state and applies it to the view in a fixed order: online, lock,
     * brake, start, battery, fence, alarm settings and last position. The order matters because
     * the start block also sets the lock button style. When the device is both locked and started,
     * the lock button ends in its unlocked style while the lock icon still shows "1". The refresh
     * indicator is hidden whether or not the reply succeeds.
     */
    public void aGetDevInfo(final String aDeviceType) {
        aModel.aGetDevInfo(Integer.parseInt(Public_Utils.DEVID), aDeviceType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                L.outputFormatJson("618设备状态", result);
                aView.aHideRefresh();
                try {
                    if (!result.getString("success").equals("true")) {
                        return;
                    }
                    JSONObject jsonObject = result.getJSONObject("result");
                    // The server's devId replaces the shared DEVID, so later requests in every
                    // screen use the id from this reply.
                    String newID = String.valueOf(jsonObject.getInt("devId"));
                    Public_Utils.DEVID = newID;
                    //设备是否在线
                    int isOnline = jsonObject.getInt("online");
                    // Both online and Public_Utils.aOnLine_618 are kept: the first is passed to
                    // the tracking screen, and the second gates the TCP speed requests.
                    if (isOnline == 1) {
                        aView.aSetModelStatus("1");
                        online = 1;
                        Public_Utils.aOnLine_618 = 1;
                    } else {
                        aView.aSetModelStatus("0");
                        Public_Utils.aOnLine_618 = 0;
                        online = 0;
                    }

                    //锁车状态
                    int lockStaus = jsonObject.getInt("defenceStatus");
                    // Locked state (1) also turns off the start button, because a locked vehicle
                    // is shown as not startable.
                    if (lockStaus == 1) {
                        //是设防状态
                        aView.aSetLockStatus("1");
                        aView.aSetLockStatucToClick();
                        //启动按钮灰色状态
                        aView.aSetStartStatusUnClick();
                        aView.aSetLockButtonTextToUnLock();
                    } else {
                        //是撤防状态
                        aView.aSetLockStatus("0");
                        aView.aSetLockStatucToUnClick();
                        aView.aSetLockButtonTextToLock();
                    }

                    //刹车状态
                    int cheStatus = jsonObject.getInt("devBroke");
                    // devBroke 0 means no brake is applied. Any other value is shown as braking.
                    if (cheStatus == 0) {
                        //此时是没有刹车
                        aView.aSetShaCheStatus("0");
                        aView.aSetShacheStatusUnClick();
                        aView.aSetShaCheButtonTextToUnClick();
                    } else {
                        //此时是刹车中
                        aView.aSetShaCheStatus("1");
                        aView.aSetShacheStatusToClick();
                        aView.aSetShaCheButtonTextToClick();
                    }

                    //启动断电状态
                    int startStatus = jsonObject.getInt("ptlElecStatus");
                    // A started vehicle (1) also sets the lock button to its unlocked style, which
                    // overrides the lock block above when both are reported.
                    if (startStatus == 1) {
                        //显示启动图标样式
                        aView.aSetStartStatus("1");
                        //显示启动按钮可点击状态
                        aView.aSetStartStatusToClick();
                        aView.aSetStartButtonTextToClick();
                        aView.aSetLockStatucToUnClick();
                        aView.aSetLockButtonTextToLock();
                    } else {
                        //显示成断电的样式
                        aView.aSetStartStatus("0");
                        //设置为启动不可用状态,启动按钮灰色
                        aView.aSetStartStatusUnClick();
                        //设置为启动按钮样式
                        aView.aSetStartButtonTextToUnClick();
                    }

                    //即时电量
                    String aNowPower = String.valueOf(jsonObject.getInt("batteryResidual"));
                    if (aNowPower != null) {
                        aView.aSetPowerStatus(aNowPower);
                    }


                    //围栏状态
                    int defenceVaule = jsonObject.getInt("defenceValue");
                    // A fence value of 0 turns the fence display off. Any other value is shown and
                    // kept in aElectSize for aToPowerElect.
                    if (defenceVaule != 0) {
                        aView.aSetElectStatus(String.valueOf(jsonObject.getInt("defenceValue")));
                        aElectSize = jsonObject.getInt("defenceValue");
                    } else {
                        aView.aSetElectStatusToOff();
                        aElectSize = 0;
                    }

                    // When isNowRadius is set, the locally stored radius wins over the server
                    // value. For example, with server 300 and nowRadius 0, the fence is shown as
                    // off and aElectSize becomes 0.
                    if (Public_Utils.isNowRadius == true) {
                        if (Public_Utils.nowRadius > 0) {
                            aView.aSetElectStatus(String.valueOf(Public_Utils.nowRadius));
                            aElectSize = Public_Utils.nowRadius;
                        } else {
                            aView.aSetElectStatusToOff();
                            aElectSize = 0;
                        }

                    }

                    //此时震动提醒的状态
                    // The settings screen shows its switches from shakeRemind and rmdVoice.
                    Public_Utils.shakeRemind = Public_Utils.aZhengDongStatus618 = jsonObject.getInt("shakeRemind");
                    // Each value is written to two shared fields, one generic and one for this
                    // device type, so both readers see the same value.
                    Public_Utils.rmdVoice = Public_Utils.aRmdVoice618 = jsonObject.getInt("rmdVoice");
                    Public_Utils.aRollRemindStatus618 = jsonObject.getInt("rollRemind");
                    // Sensitivity is only read for types "616" and "625". For other types the
                    // shared value keeps what it had before.
                    if (aDeviceType.equals("616") || aDeviceType.equals("625")) {
                        Public_Utils.sensibility = jsonObject.getInt("sensibility");
                    }


                    //最后一次的定位信息
                    if (!jsonObject.getString("lat").equals("null") && !jsonObject.getString("lng").equals("null")) {
                        // Latitude and longitude are used only when neither is the text "null".
                        // Otherwise both become 0, which aToPowerElect passes on as is.
                        aLastTimePositionLat = jsonObject.getDouble("lat");
                        aLastTimePositionLng = jsonObject.getDouble("lng");
                    } else {
                        aLastTimePositionLat = 0;
                        aLastTimePositionLng = 0;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void aFailed(String errorMessage) {
                aView.aHideRefresh();
            }
        });
    }

    /**
     * Fence radius shown last. It is set by aGetDevInfo, aPublicTimer, aExperience and the
     * fence-alarm path, and it is read by aToPowerElect.
     */
    private int aElectSize;
    /**
     * Last known position. 0/0 stands for no position.
     */
    private double aLastTimePositionLat, aLastTimePositionLng;

    /**
     * Sends the status command with control "1" and only hides the refresh indicator. Unlike
     * aSendRequest, it does not schedule a check through aPublicTimer.
     */
    @Override
    public void aGetDeviceStatus() {
        // Integer.parseInt on DEVID throws NumberFormatException if DEVID is not numeric.
        aModel.aCommonSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, aCmdTyeByStatus, "1", new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                aView.aHideRefresh();
            }

            @Override
            public void aFailed(String errorMessage) {
                BToast.showText(aContext,errorMessage);
                aView.aHideRefresh();
            }
        });
    }

    /**
     * Command type used by aGetDeviceStatus.
     */
    private int aCmdTyeByStatus = 26;

    /**
     * Schedules one check, three seconds (3000 ms) after a command was accepted. It fetches the
     * device state and compares it with what the command asked for. cmdType picks the field (5
     * checks defenceStatus, 11 checks devBroke, 10 checks ptlElecStatus), and controlType "1"
     * means the "on" action while anything else means "off". Example: aSendRequest with 5 and "1"
     * succeeds, and three seconds later defenceStatus 1 shows "设防成功" (lock succeeded) and also
     * resets the brake and start displays.
     */
    public void aPublicTimer(final int cmdType, final String controlType) {

        // A new Timer is created for each command, so overlapping commands each run their own
        // check.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // The static switch isToSearchStatus can suppress the whole check. The task then
                // only runs System.gc.
                if (isToSearchStatus) {
                    //如果dialog加载,取消dialog
                    if (aView.aIsLoading()) {
                        // The loading indicator is hidden on the Timer's background thread before
                        // the request is made.
                        aView.aHideLoading();
                    }

                    // Uses Public_Utils.aDevType as the device type, not a type passed in by the
                    // caller.
                    aModel.aGetDevInfo(Integer.parseInt(Public_Utils.DEVID), Public_Utils.aDevType, new Int_JSONRequestResult() {
                        @Override
                        public void aSuccess(JSONObject result) {
                            L.outputFormatJson("618状态", result);
                            try {
                                if (!result.getString("success").equals("true")) {
                                    //访问失败
                                    return;
                                }

                                JSONObject jsonObject = result.getJSONObject("result");
                                String newID = String.valueOf(jsonObject.getInt("devId"));
                                // DEVID is replaced by the server's id here as well, as in
                                // aGetDevInfo.
                                Public_Utils.DEVID = newID;
                                //查询锁车状态  ->  判断设防/解防是否成功
                                if (cmdType == 5) {

                                    // A successful lock also clears the brake and start displays,
                                    // because the lock state excludes both.
                                    if (controlType.equals("1")) {

                                        if (jsonObject.getInt("defenceStatus") == 1) {
                                            //锁车成功
                                            aView.aHideLoading();
                                            aView.aShowSomethingByDialog("设防成功");
                                            //置于锁车状态
                                            aView.aSetLockStatus("1");
                                            aView.aSetLockStatucToClick();
                                            aView.aSetLockButtonTextToUnLock();

                                            //解除刹车状态
                                            aView.aSetShaCheStatus("0");
                                            //刹车按钮不可点击
                                            aView.aSetShacheStatusUnClick();
                                            aView.aSetShaCheButtonTextToUnClick();
                                            aView.aSetStartStatusUnClick();
                                            //更换启动按钮样式
                                            aView.aSetStartButtonTextToUnClick();
                                            aView.aSetStartStatus("0");

                                        } else {
                                            //锁车失败
                                            aView.aShowSomethingByDialog("设防失败");
                                        }

                                    } else {
                                        //解锁是否成功
                                        if (jsonObject.getInt("defenceStatus") == 0) {
                                            aView.aHideLoading();
                                            //解锁成功
                                            //显示已撤防状态图片
                                            aView.aSetLockStatus("0");
                                            aView.aShowSomethingByDialog("解防成功");
                                            aView.aSetLockStatucToUnClick();
                                            //锁车按钮,显示为未锁车状态
                                            aView.aSetLockButtonTextToLock();
                                        } else {
                                            aView.aShowSomethingByDialog("解防失败");
                                        }
                                    }
                                }


                                //查询刹车状态  ->  判断刹车状态是否成功
                                if (cmdType == 11) {
                                    // The brake check only updates the brake display. Start and
                                    // lock stay as they were.
                                    if (controlType.equals("1")) {

                                        if (jsonObject.getInt("devBroke") == 1) {
                                            //当前置于刹车中
                                            aView.aSetShaCheStatus("1");
                                            //刹车中,刹车按钮可点击
                                            aView.aSetShacheStatusToClick();
                                            aView.aShowSomethingByDialog("刹车成功");
                                        } else {
                                            //刹车失败
                                            aView.aShowSomethingByDialog("刹车失败");
                                        }

                                    } else {

                                        //判断是否刹车被解除
                                        if (jsonObject.getInt("devBroke") == 0) {
                                            //此时未在刹车状态
                                            aView.aSetShaCheStatus("0");
                                            //解除刹车状态,刹车按钮不可点击
                                            aView.aSetShacheStatusUnClick();
                                            //显示当前状态为未刹车
                                            aView.aSetShaCheButtonTextToUnClick();
                                            aView.aShowSomethingByDialog("解除刹车成功");
                                        } else {
                                            //解除刹车失败,弹窗为解除刹车失败
                                            aView.aShowSomethingByDialog("解除刹车失败");
                                        }

                                    }

                                }

                                // Online state is refreshed for every cmdType, including 27 from
                                // the polling timer.
                                if (jsonObject.getInt("online") == 1) {
                                    aView.aSetModelStatus("1");
                                    online = 1;
                                    Public_Utils.aOnLine_618 = 1;
                                } else {
                                    aView.aSetModelStatus("0");
                                    Public_Utils.aOnLine_618 = 0;
                                    online = 0;

                                }

                                //判断启动/关闭是否成功
                                if (cmdType == 10) {

                                    // A successful start clears the lock and brake displays. A
                                    // successful stop does the same, so after either result only
                                    // the start button differs.
                                    if (controlType.equals("1")) {
                                        if (jsonObject.getInt("ptlElecStatus") == 1) {
                                            //启动状态成功
                                            aView.aHideLoading();
                                            //显示启动图标样式
                                            aView.aSetStartStatus("1");
                                            aView.aShowSomethingByDialog("启动成功");
                                            //显示启动按钮可点击状态
                                            aView.aSetStartStatusToClick();
                                            aView.aSetStartButtonTextToClick();
                                            aView.aSetLockStatucToUnClick();
                                            aView.aSetLockButtonTextToLock();
                                            //同时设置锁车状态为: 未锁车
                                            aView.aSetLockStatus("0");
                                            aView.aSetLockStatus("0");
                                            aView.aSetShaCheStatus("0");
                                            //解除刹车状态,刹车按钮不可点击
                                            aView.aSetShacheStatusUnClick();
                                            //显示当前状态为未刹车
                                            aView.aSetShaCheButtonTextToUnClick();

                                        } else {
                                            //启动失败
                                            aView.aShowSomethingByDialog("启动失败");
                                        }

                                    } else {
                                        if (jsonObject.getInt("ptlElecStatus") == 0) {
                                            aView.aHideLoading();
                                            aView.aSetStartStatus("0");
                                            aView.aShowSomethingByDialog("关闭成功");
                                            //设置为启动不可用状态,启动按钮灰色
                                            aView.aSetStartStatusUnClick();
                                            //设置为启动按钮样式
                                            aView.aSetStartButtonTextToUnClick();
                                            aView.aSetLockStatucToUnClick();
                                            aView.aSetLockButtonTextToLock();
                                            //设置锁车状态为未锁车
                                            aView.aSetLockStatus("0");
                                            //解除刹车状态
                                            aView.aSetShaCheStatus("0");
                                            //解除刹车状态,刹车按钮不可点击
                                            aView.aSetShacheStatusUnClick();
                                            //显示当前状态为未刹车
                                            aView.aSetShaCheButtonTextToUnClick();


                                        } else {
                                            //关闭失败
                                            aView.aShowSomethingByDialog("关闭失败");
                                        }
                                    }

                                }


                                //即时电量
                                String aNowPower = String.valueOf(jsonObject.getInt("batteryResidual"));
                                if (aNowPower != null) {
                                    aView.aSetPowerStatus(aNowPower);
                                }


                                //围栏状态
                                int defenceVaule = jsonObject.getInt("defenceValue");
                                // The fence is taken from the server without the isNowRadius
                                // override that aGetDevInfo applies.
                                if (defenceVaule != 0) {
                                    aView.aSetElectStatus(String.valueOf(jsonObject.getInt("defenceValue")));
                                    aElectSize = jsonObject.getInt("defenceValue");
                                } else {
                                    aView.aSetElectStatusToOff();
                                    aElectSize = 0;
                                }


                                //最后一次的定位信息
                                if (!jsonObject.getString("lat").equals("null") && !jsonObject.getString("lng").equals("null")) {
                                    // Refreshes the cached position used by aToPowerElect, with
                                    // the same "null" text check as aGetDevInfo.
                                    aLastTimePositionLat = jsonObject.getDouble("lat");
                                    aLastTimePositionLng = jsonObject.getDouble("lng");
                                } else {
                                    aLastTimePositionLat = 0;
                                    aLastTimePositionLng = 0;
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void aFailed(String errorMessage) {
                        }
                    });

                }

                // Runs once per scheduled check, after the request has been handed to the model.
                System.gc();

            }
        }, 3000);

    }


    /**
     * Sends a remote command through the model. A successful send hands over to aPublicTimer,
     * which checks the real result three seconds later. A failed send shows the error and hides
     * both progress indicators.
     */
    @Override
    public void aSendRequest(int devID, int STATUS_TYPE, final int MESSAGE_TYPE, final String ControlType) {

        aModel.aCommonSendRequest(devID, STATUS_TYPE, MESSAGE_TYPE, ControlType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                // Success here only means the command was accepted. The state change is checked
                // separately by aPublicTimer.
                aPublicTimer(MESSAGE_TYPE, ControlType);

            }

            @Override
            public void aFailed(String errorMessage) {
                BToast.showText(aContext,errorMessage);
                if (aView.aIsRefreshing()) {
                    aView.aHideRefresh();
                }
                if (aView.aIsLoading()) {
                    aView.aHideLoading();
                }
            }
        });

    }

    /**
     * Alarm type of the latest TCP alarm broadcast (1, 2, 3 or 5). The notification block uses it
     * to pick the sound flag.
     */
    private int rmdType;
    /**
     * Created and registered in the constructor, on action "HOME".
     */
    private BroadcastReceiver aReceiver;
    /**
     * Exposes the receiver so code outside this class can reach it after registration.
     */
    public BroadcastReceiver getaReceiver() { return aReceiver; }

    /**
     * Opens the fence screen with the cached radius and last position. Values of 0 mean the fence
     * is off or no position is known.
     */
    @Override
    public void aToPowerElect() {
        L.d(Public_Utils.aDevType + "围栏大小：", String.valueOf(aElectSize));
        L.d(Public_Utils.aDevType + "lat：", String.valueOf(aLastTimePositionLat));
        L.d(Public_Utils.aDevType + "lng：", String.valueOf(aLastTimePositionLng));
        aView.aToPowerElect(aElectSize, aLastTimePositionLat, aLastTimePositionLng);
    }

    @Override
    public void aToHistorySearch() {

        aView.aToHistorySearch();
    }

    /**
     * Passes this presenter's online field, last set by a device-info reply, the demo mode or a
     * TCP online/offline message.
     */
    @Override
    public void aToReallyTimeFollow() {
        aView.aToTimeFollow(online);
    }

    /**
     * Static, so every presenter instance and any other class can switch the post-command check in
     * aPublicTimer on or off.
     */
    public static boolean isToSearchStatus = true;

    /**
     * Picks the expiry reminder for one service from DialogConfig.TIME_TAG. A DIALOG_LAYOUT_TAG of
     * 0 blocks everything, and every dialog button below sets it to 0 when pressed. After the user
     * answers one reminder, later calls do nothing until other code sets the layout tag to a
     * non-zero value again.
     */
    @Override
    public void CustomDialog(Context context, int days, long current, long ago, String serveCode) {
        if (DialogConfig.TIME_TAG == 0) {
            return;
        }
        if (DialogConfig.DIALOG_LAYOUT_TAG == 0) {
            return;
        }
        switch (DialogConfig.TIME_TAG) {

            // Band 1: the phone-alarm service "DHBJ" gets its own day-based dialogs. Any other
            // code gets the traffic-card reminder, but only while the "LL" preference set by
            // aSearchIsShouldShow is "on".
            case 1:
                if (serveCode.equals("DHBJ")) {
                    aDHOnDialog(context, days, current, ago);
                } else {
                    // Switching "LL" off right after the attempt limits the traffic-card reminder
                    // to one attempt per positive daily check, even if aLLOnDialog's own date
                    // checks returned early.
                    if (SharedPreferencesUtils.getParam(aContext, "LL", "").equals("on")) {
                        aLLOnDialog(context, days, current, ago);
                        SharedPreferencesUtils.setParam(aContext, "LL", "off");
                    }
                }
                break;

            // Bands 2 to 4 only concern "GPRSXF", and only while isBulletBox is 0. Each band sets
            // the layout tag that aLLOFFDialog switches on.
            case 2:
                if (serveCode.equals("GPRSXF")) {
                    if (Public_Utils.isBulletBox == 0) {
                        // -30 selects the double-button recharge dialog in aLLOFFDialog.
                        DialogConfig.DIALOG_LAYOUT_TAG = -30;
                        aLLOFFDialog(context, days, current, ago);
                    }
                }
                break;

            case 3:
                if (serveCode.equals("GPRSXF")) {
                    if (Public_Utils.isBulletBox == 0) {
                        // -60 selects the single-button dialog with a link.
                        DialogConfig.DIALOG_LAYOUT_TAG = -60;
                        aLLOFFDialog(context, days, current, ago);
                    }
                }

                break;

            case 4:
                if (serveCode.equals("GPRSXF")) {
                    if (Public_Utils.isBulletBox == 0) {
                        // -1 selects the single-button dialog with a phone number.
                        DialogConfig.DIALOG_LAYOUT_TAG = -1;
                        aLLOFFDialog(context, days, current, ago);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shows the traffic-card reminder with a recharge button, after extra date checks. It needs
     * both isSameDayWarn and isToDayOrMonth to be true. It then returns when isLLToDayIsTwo is
     * true and either getMonthDays is true or getMonthDaysTwo is false.
     */
    @Override
    public void aLLOnDialog(Context context, int days, long current, long ago) {

        if (DialogConfig.DIALOG_LAYOUT_TAG == 0) {
            return;
        }
        if (!(utils_times.isSameDayWarn(current, days) && utils_times.isToDayOrMonth(current, ago))) {
            return;
        }
        if ((utils_times.getMonthDays(current) && utils_times.isLLToDayIsTwo(current)) || (!utils_times.getMonthDaysTwo(current) && utils_times.isLLToDayIsTwo(current))) {
            return;
        }

        // Marks the open dialog as layout 1. Both buttons reset it to 0, which makes later
        // CustomDialog calls return early.
        DialogConfig.DIALOG_LAYOUT_TAG = 1;
        customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(context, false, "流量卡", days, current)
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        L.d("ContentValues", "onClick: 点击了一次知道");
                    }
                })
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The recharge screen receives the service name and code, a preset amount
                        // of "0", and both derived instants, so it works from the same dates as
                        // the reminder.
                        Intent intent = new Intent(context, Act_Recharge.class);//切换Activity类
                        intent.putExtra("serveName", "流量卡");
                        intent.putExtra("serveCode", "GPRSXF");
                        intent.putExtra("chooseMoney", "0");
                        intent.putExtra("toDayInMillis", current);
                        intent.putExtra("timeInMillis", ago);
                        context.startActivity(intent);
                        dialog.dismiss();
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        L.d("ContentValues", "onClick: 点击了一充值");

                    }
                })
                .build();
        // The builder creates a new dialog each time, so this check only guards this instance.
        if (!customDialogDoubleBtn.isShowing()) {
            customDialogDoubleBtn.show();
        }
    }

    /**
     * Shows one of three dialogs for a traffic card that is past its date, chosen by the layout
     * tag that CustomDialog set: -30, -60 or -1. Any other non-zero tag shows nothing.
     */
    @Override
    public void aLLOFFDialog(Context context, int days, long current, long ago) {

        if (DialogConfig.DIALOG_LAYOUT_TAG == 0) {
            return;
        }
        switch (DialogConfig.DIALOG_LAYOUT_TAG) {

            // Recharge reminder with the same buttons and extras as aLLOnDialog. Both buttons
            // reset the layout tag to 0.
            case -30:
                //-30天提醒
                customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(context, false, "流量卡", days, current)
                        .setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                DialogConfig.DIALOG_LAYOUT_TAG = 0;
                            }
                        })
                        .setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, Act_Recharge.class);//切换Activity类
                                intent.putExtra("serveName", "流量卡");
                                intent.putExtra("serveCode", "GPRSXF");
                                intent.putExtra("chooseMoney", "0");
                                intent.putExtra("toDayInMillis", current);
                                intent.putExtra("timeInMillis", ago);
                                context.startActivity(intent);
                                dialog.dismiss();
                                L.d("ContentValues", "onClick: 点击了一充值");
                                DialogConfig.DIALOG_LAYOUT_TAG = 0;
                            }
                        })
                        .build();
                if (!customDialogDoubleBtn.isShowing()) {
                    customDialogDoubleBtn.show();
                }
                break;

            // Information dialog whose text link opens a web page in the browser through
            // ACTION_VIEW. Tapping the link sets the layout tag to 0.
            case -60:
                //-60天提醒
                customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                        .setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                DialogConfig.DIALOG_LAYOUT_TAG = 0;
                            }
                        })
                        .build();
                // The link view is looked up on the built dialog, so the dialog layout must
                // contain R.id.textViewUrl.
                TextView textViewUrl = (TextView) customDialogSingleBtn.findViewById(R.id.textViewUrl);
                textViewUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Uri uri = Uri.parse("http://www.vendor.example/");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        aContext.startActivity(it);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;

                    }
                });
                if (!customDialogSingleBtn.isShowing()) {
                    customDialogSingleBtn.show();
                }
                break;

            // Information dialog with a phone number. Tapping the number opens the dialer, and the
            // call still has to be placed by the user.
            case -1:
                //-1天提醒
                customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                        .setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .build();
                textViewPhone = (TextView) customDialogSingleBtn.findViewById(R.id.call_phone);
                textViewPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only fills in the number in the dialer. The activity is
                        // started from the fragment.
                        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:4000000000"));
                        //启动
                        aView.startActivity(phoneIntent);
                        customDialogSingleBtn.dismiss();
                    }
                });
                if (!customDialogSingleBtn.isShowing()) {
                    customDialogSingleBtn.show();
                }

                break;

        }
    }

    /**
     * Shows the phone-alarm reminder for 4, 2, 1 or 0 remaining days. Other values, including 3,
     * show nothing. Each day count has its own preference key ("wutian", "santian", "twotian",
     * "onetian"), which is set to "on" when the user presses a button. Each reminder therefore
     * appears at most once per install.
     */
    @Override
    public void aDHOnDialog(Context context, int days, long current, long ago) {

        if (DialogConfig.DIALOG_LAYOUT_TAG == 0) {
            return;
        }
        // Five or more remaining days are too early for any reminder.
        if (days >= 5) {
            return;
        }
        switch (days) {
            case 4:
                //剩余4天
                if (!SharedPreferencesUtils.getParam(aContext, "wutian", "").equals("on")) {
                    // Each day count sets its own layout tag (5, 6, 7 or 8) while its dialog is
                    // open.
                    DialogConfig.DIALOG_LAYOUT_TAG = 5;
                    customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    // Set when the button is pressed, not when the dialog is
                                    // shown. A dialog that is closed some other way will come
                                    // back.
                                    SharedPreferencesUtils.setParam(aContext, "wutian", "on");
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    if (!customDialogSingleBtn.isShowing()) {
                        customDialogSingleBtn.show();
                    }
                }
                break;
            case 2:
                //剩余2天
                if (!SharedPreferencesUtils.getParam(aContext, "santian", "").equals("on")) {
                    DialogConfig.DIALOG_LAYOUT_TAG = 6;
                    customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    SharedPreferencesUtils.setParam(aContext, "santian", "on");
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    if (!customDialogSingleBtn.isShowing()) {
                        customDialogSingleBtn.show();
                    }

                }
                break;
            case 1:
                //剩余1天
                if (!SharedPreferencesUtils.getParam(aContext, "twotian", "").equals("on")) {
                    DialogConfig.DIALOG_LAYOUT_TAG = 7;
                    // The last two days get a second button that opens recharge for "DHBJ". The
                    // builder receives 0 days and 0L instead of real values.
                    customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(aContext, false, "电话告警", 0, 0L)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    SharedPreferencesUtils.setParam(aContext, "twotian", "on");
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    Intent intent = new Intent(context, Act_Recharge.class);//切换Activity类
                                    intent.putExtra("serveName", "电话告警");
                                    intent.putExtra("serveCode", "DHBJ");
                                    intent.putExtra("chooseMoney", "0");
                                    intent.putExtra("toDayInMillis", current);
                                    intent.putExtra("timeInMillis", ago);
                                    context.startActivity(intent);
                                    SharedPreferencesUtils.setParam(aContext, "twotian", "on");
                                    dialog.dismiss();
                                    L.d("ContentValues", "onClick: 点击了一充值");

                                }
                            })
                            .build();
                    if (!customDialogDoubleBtn.isShowing()) {
                        customDialogDoubleBtn.show();
                    }
                }
                break;
            case 0:
                //剩余0天
                if (!SharedPreferencesUtils.getParam(aContext, "onetian", "").equals("on")) {
                    DialogConfig.DIALOG_LAYOUT_TAG = 8;
                    customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(aContext, false, "电话告警", 0, 0L)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    SharedPreferencesUtils.setParam(aContext, "onetian", "on");
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    Intent intent = new Intent(context, Act_Recharge.class);//切换Activity类
                                    intent.putExtra("serveName", "电话告警");
                                    intent.putExtra("serveCode", "DHBJ");
                                    intent.putExtra("chooseMoney", "0");
                                    intent.putExtra("toDayInMillis", current);
                                    intent.putExtra("timeInMillis", ago);
                                    context.startActivity(intent);
                                    SharedPreferencesUtils.setParam(aContext, "onetian", "on");
                                    dialog.dismiss();
                                    L.d("ContentValues", "onClick: 点击了一充值");

                                }
                            })
                            .build();
                    if (!customDialogDoubleBtn.isShowing()) {
                        customDialogDoubleBtn.show();
                    }

                }
                break;
            default:
                break;
        }

    }

    /**
     * Demo-mode result display. After 300 ms it hides the progress indicators, shows the success
     * text for TYPE (1 lock, 2 unlock, 3 start, 4 stop, 5 brake, 6 brake off), and shows the
     * simulated state held as strings in UtilsExperience.
     */
    public void aExperience(final int TYPE) {

        // The no-argument Handler binds to the Looper of the calling thread, so aExperience must
        // be called on a thread that has one, normally the main thread. The UI work below then
        // runs on that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0: {
                        if (aView.aIsRefreshing()) {
                            aView.aHideRefresh();
                        }
                        if (aView.aIsLoading()) {
                            aView.aHideLoading();
                        }
                        // A TYPE outside 1 to 6 shows no text, but the state below is still shown.
                        switch (TYPE) {
                            case 1:
                                aView.aShowSomethingByDialog("设防成功");
                                break;
                            case 2:
                                aView.aShowSomethingByDialog("解防成功");
                                break;
                            case 3:
                                aView.aShowSomethingByDialog("启动成功");
                                break;
                            case 4:
                                aView.aShowSomethingByDialog("关闭成功");
                                break;
                            case 5:
                                aView.aShowSomethingByDialog("刹车成功");
                                break;
                            case 6:
                                aView.aShowSomethingByDialog("关闭刹车");
                                break;
                        }
                        // The simulated values are strings parsed here. Non-numeric text throws
                        // NumberFormatException on the handler thread.
                        aView.aSetPowerTackColor(Double.parseDouble(UtilsExperience.X_finalpower));
                        aView.aSetDayKmValue(Double.parseDouble(UtilsExperience.X_dayKm));
                        aView.aSetFinalKmValue(Double.parseDouble(UtilsExperience.X_finalKm));

                        // The demo mode always counts the SIM as usable, which allows the speed
                        // polling gated on this flag.
                        Public_Utils.aDevSim618CanUse = true;

                        if (UtilsExperience.X_online.equals("1")) {
                            aView.aSetModelStatus("1");
                            online = 1;
                            Public_Utils.aOnLine_618 = 1;
                        } else {
                            aView.aSetModelStatus("0");
                            Public_Utils.aOnLine_618 = 0;
                            online = 0;
                        }

                        if (UtilsExperience.X_defenceStatus.equals("1")) {
                            aView.aSetLockStatus("1");
                            aView.aSetLockStatucToClick();
                            aView.aSetStartStatusUnClick();
                            aView.aSetLockButtonTextToUnLock();
                        } else {
                            aView.aSetLockStatus("0");
                            aView.aSetLockStatucToUnClick();
                            aView.aSetLockButtonTextToLock();
                        }

                        if (UtilsExperience.X_devBroke.equals("0")) {
                            aView.aSetShaCheStatus("0");
                            aView.aSetShacheStatusUnClick();
                            aView.aSetShaCheButtonTextToUnClick();
                        } else {
                            aView.aSetShaCheStatus("1");
                            aView.aSetShacheStatusToClick();
                            aView.aSetShaCheButtonTextToClick();
                        }

                        if (UtilsExperience.X_ptlElecStatus.equals("1")) {
                            aView.aSetStartStatus("1");
                            aView.aSetStartStatusToClick();
                            aView.aSetStartButtonTextToClick();
                        } else {
                            aView.aSetStartStatus("0");
                            aView.aSetStartStatusUnClick();
                            aView.aSetStartButtonTextToUnClick();
                        }


                        aView.aSetPowerStatus(UtilsExperience.X_power);


                        // The fence is shown only when X_defence is "1". The radius string must
                        // then parse as an integer.
                        if (UtilsExperience.X_defence.equals("1")) {
                            aView.aSetElectStatus(UtilsExperience.X_defenceValue);
                            aElectSize = Integer.valueOf(UtilsExperience.X_defenceValue);
                        } else {
                            aView.aSetElectStatusToOff();
                            aElectSize = 0;
                        }


                        aLastTimePositionLat = 0;
                        aLastTimePositionLng = 0;

                        aLastTimePositionLat = UtilsExperience.X_aLastTimePositionLat;
                        aLastTimePositionLng = UtilsExperience.X_aLastTimePositionLng;
                        aView.aHideRefresh();
                        break;
                    }
                }
            }
        };
        // The 300 ms wait runs on a separate thread, so the caller returns at once and the result
        // appears a moment later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * Changes the simulated device state with the same exclusions the real device shows, then
     * displays it through aExperience. Locking (1) also clears start and brake, and starting (3)
     * clears the lock. The other types change a single field. Example: X_defenceStatus "1" with
     * TYPE 3 sets X_ptlElecStatus to "1" and X_defenceStatus to "0", then shows "启动成功" (start
     * succeeded).
     */
    public void aSendExperience(int TYPE) {
        switch (TYPE) {

            case 1:
                //布防
                UtilsExperience.X_defenceStatus = "1";
                // Locking stops the engine and releases the brake in the simulated state, matching
                // what aPublicTimer shows after a real successful lock.
                if (UtilsExperience.X_ptlElecStatus.equals("1")) {
                    UtilsExperience.X_ptlElecStatus = "0";
                }
                if (UtilsExperience.X_devBroke.equals("1")) {
                    UtilsExperience.X_devBroke = "0";
                }
                break;
            case 2:
                //解防
                UtilsExperience.X_defenceStatus = "0";
                break;
            case 3:
                //启动
                UtilsExperience.X_ptlElecStatus = "1";
                // Starting removes the lock, as the start branch of aGetDevInfo does for the real
                // device.
                if (UtilsExperience.X_defenceStatus.equals("1")) {
                    UtilsExperience.X_defenceStatus = "0";
                }
                break;
            case 4:
                //关闭
                UtilsExperience.X_ptlElecStatus = "0";
                break;
            case 5:
                //刹车
                UtilsExperience.X_devBroke = "1";
                break;
            case 6:
                //关闭刹车
                UtilsExperience.X_devBroke = "0";
                break;
            default:
                break;

        }

        // Runs for unknown types too, which only shows the unchanged state again.
        aExperience(TYPE);
    }

    /**
     * Set only by the alarm types 1, 2, 3 and 5 in the receiver. It is cleared after the
     * notification, so other message types never produce one.
     */
    String notificationTitle = null;

    /**
     * Builds the receiver for the TCP layer's "HOME" broadcasts and registers it through
     * Public_Utils. MessageType selects the handling: alarms (1, 2, 3, 5), speed (6),
     * online/offline (10/11), command acknowledgements (16), power and central-lock data (12),
     * state reports (0) and 101. Every type except the alarms is ignored unless aDeviceStartThree
     * is "628" or aDevType is "626". After the switch, an alarm posts a status-bar notification
     * and may play a sound or vibrate.
     */
    private void aRegistBroadCast() {
        aReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A switch on a null String throws NullPointerException, so every broadcast on
                // this action must carry MessageType.
                String type = intent.getStringExtra("MessageType");
                L.d("ContentValues", "TCP收到消息的广播数据: " + type);


                // Any incoming message closes an open loading dialog first, whatever its type.
                if (aView.isShowLoading()) {
                    aView.aHideLoading();
                }


                switch (type) {
                    case "1": {
                        rmdType = 1;
                        notificationTitle = "【TCP】滚动告警";
                    }

                    break;
                    case "2": {
                        rmdType = 2;
                        notificationTitle = "【TCP】震动告警";
                    }

                    break;
                    case "3": {
                        rmdType = 3;
                        notificationTitle = "【TCP】断电告警";
                        // A power-cut alarm also sets the battery display to "0".
                        aView.aSetPowerStatus("0");
                    }

                    break;
                    case "5": {
                        rmdType = 5;
                        notificationTitle = "【TCP】围栏告警";
                        //发生围栏告警时把目前围栏值置0
                        Public_Utils.nowRadius = 0;
                        // A fence alarm clears the local radius, so aGetDevInfo with isNowRadius
                        // set will then show the fence as off.
                        aView.aSetElectStatusToOff();
                    }

                    break;
                    case "6": {
                        // The device-type gate used by every non-alarm case: it passes for a
                        // device whose first three characters are "628" or whose type is "626".
                        if (!Public_Utils.aDeviceStartThree.equals("628") && !Public_Utils.aDevType.equals("626")) {
                            break;
                        }
                        String contentSpeed = intent.getStringExtra("Content");
                        // Content must be a numeric string. It is scaled by 1.9, so "10" shows
                        // 19.0 on the gauge.
                        float speedValue = (float) (Float.parseFloat(contentSpeed) * 1.9);
                        // Then aMoveLeftAndRightTimer moves the needle: one second later it shows
                        // value plus 1 (20.0 in the example) and another second later value minus
                        // 2 (17.0).
                        aView.aSetNowWatchSpeed(speedValue);

                        //开始左右摇了,此时为可移动状态.
                        aMoveLeftAndRightTimer(speedValue);
                        // Marks that a speed value has just arrived. The timers below measure the
                        // silence from this point.
                        isToZero = false;

                        // Cancelling the previous Timer drops its pending reset tasks, so only the
                        // latest speed message controls when the gauge returns to 0.
                        if (zeroSpeedTimer != null) {

                            zeroSpeedTimer.cancel();

                        }
                        zeroSpeedTimer = new Timer();
                        TimerTask zeroSpeedTask = new TimerTask() {
                            @Override
                            public void run() {
                                //长时间没收到信号，isToZero没有变成true,就直接转为0
                                if (isToZero == true) {

                                    Message messageZero = new Message();
                                    messageZero.what = 3;
                                    speedHandler.sendMessage(messageZero);

                                }

                            }
                        };
                        // Runs after 15 s without a newer message and sets isToZero. The task at
                        // 16 s then sees it and sends message 3, which sets the gauge to 0. The
                        // gauge therefore falls to 0 only after 16 s without speed data.
                        TimerTask toFalse = new TimerTask() {
                            @Override
                            public void run() {
                                //总长时间没有收到新数据了
                                if (isToZero != true) {
                                    isToZero = true;
                                }

                            }
                        };
                        // Both tasks run on the same Timer thread in schedule order, so toFalse
                        // always runs before zeroSpeedTask.
                        zeroSpeedTimer.schedule(toFalse, 15000);
                        zeroSpeedTimer.schedule(zeroSpeedTask, 16000);

                    }

                    break;
                    case "10": {
                        //上线
                        if (!Public_Utils.aDeviceStartThree.equals("628") && !Public_Utils.aDevType.equals("626")) {
                            break;
                        }
                        // Updates the view, this presenter's online field and the shared flag
                        // together, as the device-info paths do.
                        aView.aSetModelStatus("1");
                        online = 1;
                        Public_Utils.aOnLine_618 = 1;
                        L.d("设备状态变化:", "上线了");

                    }

                    break;
                    case "11": {
                        //下线
                        if (!Public_Utils.aDeviceStartThree.equals("628") && !Public_Utils.aDevType.equals("626")) {
                            break;
                        }
                        aView.aSetModelStatus("0");
                        Public_Utils.aOnLine_618 = 0;
                        online = 0;
                        L.d("设备状态变化:", "下线了");
                    }

                    break;
                    // Acknowledgement of a TCP command. OrderCodeType names the command (1 lock, 2
                    // start, 3 brake, 12, 8). The expected state stored by the send methods or by
                    // the last "0" report decides which display is applied. getStringExtra
                    // returning null here would throw NullPointerException on equals.
                    case "16":
                        if (!Public_Utils.aDeviceStartThree.equals("628") && !Public_Utils.aDevType.equals("626")) {
                            break;
                        }
                        if (aView.isShowLoading()) {
                            aView.aHideLoading();
                        }
                        if (intent.getStringExtra("OrderCodeType").equals("1")) {
                            //表示收到了关于设防/解防
                            L.d("ContentValues", "TCP广播处理:  解防 or 设防");
                            // lockType 0 means an unlock was sent or reported last, so the
                            // unlocked display is shown without a dialog. Otherwise the lock
                            // success dialog and the lock display are shown, which also reset
                            // brake and start.
                            if (lockType == 0) {
                                L.d("ContentValues", "TCP广播处理: 指令下发成功");
                                //撤防状态
                                aView.aSetLockStatus("0");
                                aView.aSetLockStatucToUnClick();
                                //解防按钮样式
                                aView.aSetLockButtonTextToLock();

                            } else {
                                //设防状态
                                L.d("ContentValues", "TCP广播处理: 指令下发成功");
                                aView.aShowSomethingByDialog("设防成功");
                                aView.aSetLockStatus("1");
                                aView.aSetLockStatucToClick();
                                aView.aSetLockButtonTextToUnLock();

                                //解除刹车状态
                                aView.aSetShaCheStatus("0");
                                //解除刹车状态,刹车按钮不可点击
                                aView.aSetShacheStatusUnClick();
                                //显示当前状态为未刹车
                                aView.aSetShaCheButtonTextToUnClick();
                                aView.aSetStartStatusUnClick();
                                //更换启动按钮样式
                                aView.aSetStartButtonTextToUnClick();
                                aView.aSetStartStatus("0");
                            }
                        } else if (intent.getStringExtra("OrderCodeType").equals("2")) {
                            //表示收到了关于启动/未启动
                            L.d("ContentValues", "TCP广播处理:  启动 or 未启动");
                            // lockStartUp decides between the stopped and started displays.
                            // Starting also shows the lock as released.
                            if (lockStartUp == 0) {
                                //此时是未启动状态
                                L.d("ContentValues", "TCP广播处理: 指令下发成功 +" + lockStartUp);
                                //设置为启动不可用状态,启动按钮灰色
                                aView.aSetStartStatusUnClick();
                                //设置为启动按钮样式
                                aView.aSetStartButtonTextToUnClick();
                                aView.aSetStartStatus("0");

                            } else {
                                //此时是启动状态1
                                L.d("ContentValues", "TCP广播处理: 指令下发成功" + lockStartUp);
                                //显示为可点击状态
                                aView.aSetStartStatusToClick();
                                //显示启动按钮样式
                                aView.aSetStartButtonTextToClick();
                                aView.aSetStartStatus("1");

                                //启动状态时,解防状态不可以见
                                aView.aSetLockStatus("0");
                                aView.aSetLockStatucToUnClick();
                                aView.aSetLockButtonTextToLock();
                            }

                        } else if (intent.getStringExtra("OrderCodeType").equals("3")) {
                            //表示收到了关于刹车/未刹车
                            L.d("ContentValues", "TCP广播处理:  刹车 or 未刹车");
                            // lockbrake decides between brake released and brake applied.
                            if (lockbrake == 0) {
                                //刹车未启动
                                L.d("ContentValues", "TCP广播处理: 指令下发成功");
                                //刹车按钮不可点击
                                aView.aSetShacheStatusUnClick();
                                //刹车按钮样式
                                aView.aSetShaCheButtonTextToUnClick();
                                //此时显示为刹车关闭
                                aView.aSetShaCheStatus("0");
                            } else {
                                //刹车已启动
                                L.d("ContentValues", "TCP广播处理: 指令下发成功");
                                //可点击
                                aView.aSetShacheStatusToClick();
                                aView.aSetShaCheButtonTextToClick();
                                //此时显示刹车启动中
                                aView.aSetShaCheStatus("1");
                            }
                        } else if (intent.getStringExtra("OrderCodeType").equals("12")) {

                            if (aView.isShowLoading()) {
                                aView.aHideLoading();
                            }

                        } else if (intent.getStringExtra("OrderCodeType").equals("8")) {

                            if (aView.isShowLoading()) {
                                aView.aHideLoading();
                            }
                            // OrderCodeType "8" confirms that the sensitivity setting was applied.
                            BToast.showText(aContext,"设置灵敏度成功");

                        }
                        break;
                    // Carries a content array whose index 1 is the battery level and index 2 the
                    // central-lock status, so it must have at least three entries.
                    case "12": {
                        if (!Public_Utils.aDeviceStartThree.equals("628") && !Public_Utils.aDevType.equals("626")) {
                            break;
                        }

                        String[] codeContent = intent.getStringArrayExtra("ContentArray");
                        aView.aSetPowerStatus(codeContent[1]);
                        aView.aSetCenterLockStatus(codeContent[2]);
                    }

                    break;

                    // A state report from the device for lock (1), start (2) or brake (3).
                    // resultCode "0" means off and any other accepted code means on. The value is
                    // stored in lockType, lockStartUp or lockbrake, so the next "16"
                    // acknowledgement for that command shows the same state. Example: a lock
                    // report with "1" sets lockType to 1, and a following "16" with OrderCodeType
                    // "1" shows the lock success dialog.
                    case "0":
                        if (!Public_Utils.aDeviceStartThree.equals("628") && !Public_Utils.aDevType.equals("626")) {
                            break;
                        }

                        if (intent.getStringExtra("OrderCodeType").equals("1")) {
                            //表示收到了关于设防/解防
                            String aResultCode = intent.getStringExtra("resultCode");
                            // Codes that CmdTimeReal does not accept change neither the stored
                            // state nor the display.
                            if(CmdTimeReal.I().isCmd(aResultCode)){
                                
                                if("0".equals(aResultCode)){
                                    
                                    //0 解锁 1锁定
                                    lockType = 0;
                                    //此时是解防状态
                                    L.d("ContentValues", "TCP广播处理: 目前解防状态");
                                    //撤防状态
                                    aView.aSetLockStatus("0");
                                    aView.aSetLockStatucToUnClick();
                                    //解防按钮样式
                                    aView.aSetLockButtonTextToLock();
                                    
                                }else{
                                    
                                    // A reported lock also clears brake and start on screen, the
                                    // same as a successful lock command.
                                    lockType = 1;
                                    //0 解锁 1锁定
                                    L.d("ContentValues", "TCP广播处理: 目前设防状态");
                                    //设防成功
                                    aView.aSetLockStatus("1");
                                    aView.aSetLockStatucToClick();
                                    aView.aSetLockButtonTextToUnLock();

                                    //解除刹车状态
                                    aView.aSetShaCheStatus("0");
                                    //解除刹车状态,刹车按钮不可点击
                                    aView.aSetShacheStatusUnClick();
                                    //显示当前状态为未刹车
                                    aView.aSetShaCheButtonTextToUnClick();
                                    aView.aSetStartStatusUnClick();
                                    //更换启动按钮样式
                                    aView.aSetStartButtonTextToUnClick();
                                    aView.aSetStartStatus("0");

                                }

                                
                            }
                            
                            
                        } else if (intent.getStringExtra("OrderCodeType").equals("2")) {
                            //表示收到了关于启动/未启动
                            String aResultCode = intent.getStringExtra("resultCode");
                            // Same acceptance check for the start report. A start also shows the
                            // lock as released.
                            if(CmdTimeReal.I().isCmd(aResultCode)){
                                
                                if("0".equals(aResultCode)){
                                    //把启动状态改成未启动
                                    lockStartUp = 0;
                                    //此时是未启动状态
                                    L.d("ContentValues", "TCP广播处理: 目前未启动状态");
                                    //设置为启动不可用状态,启动按钮灰色
                                    aView.aSetStartStatusUnClick();
                                    //设置为启动按钮样式
                                    aView.aSetStartButtonTextToUnClick();
                                    aView.aSetStartStatus("0");
                                }else{
                                    
                                    //0 未启动 1是启动
                                    lockStartUp = 1;
                                    //此时是启动状态
                                    L.d("ContentValues", "TCP广播处理: 目前启动状态");
                                    //显示为可点击状态
                                    aView.aSetStartStatusToClick();
                                    //显示启动按钮样式
                                    aView.aSetStartButtonTextToClick();
                                    //显示现在是启动状态
                                    aView.aSetStartStatus("1");
                                    //启动状态时,解防状态不可以见
                                    aView.aSetLockStatus("0");
                                    aView.aSetLockStatucToUnClick();
                                    aView.aSetLockButtonTextToLock();

                                }
                                
                            }


                        } else if (intent.getStringExtra("OrderCodeType").equals("3")) {
                            //表示收到了关于刹车/未刹车
                            String aResultCode = intent.getStringExtra("resultCode");
                            // Brake reports only touch the brake display and lockbrake.
                            if(CmdTimeReal.I().isCmd(aResultCode)){
                                
                                if("0".equals(aResultCode)){

                                    lockbrake = 0;
                                    //此时刹车关闭
                                    L.d("ContentValues", "TCP广播处理: 目前刹车状态关闭");

                                    //刹车按钮不可点击
                                    aView.aSetShacheStatusUnClick();
                                    //刹车按钮样式
                                    aView.aSetShaCheButtonTextToUnClick();
                                    //此时显示为刹车关闭
                                    aView.aSetShaCheStatus("0");
                                    
                                }else{

                                    lockbrake = 1;
                                    //此时刹车启动
                                    L.d("ContentValues", "TCP广播处理: 目前刹车状态开启");

                                    //可点击
                                    aView.aSetShacheStatusToClick();
                                    aView.aSetShaCheButtonTextToClick();
                                    //此时显示刹车启动中
                                    aView.aSetShaCheStatus("1");

                                }
                                
                            }


                        } else if (intent.getStringExtra("OrderCodeType").equals("12")) {
                            if (aView.isShowLoading()) {
                                aView.aHideLoading();
                            }
                        } else if (intent.getStringExtra("OrderCodeType").equals("8")) {

                            if (aView.isShowLoading()) {
                                aView.aHideLoading();
                            }
                        }
                        break;
                    // Only hides the loading dialog for OrderCodeType "0" or "1", and only when
                    // the view has a progress dialog.
                    case "101":
                        if (!Public_Utils.aDeviceStartThree.equals("628") && !Public_Utils.aDevType.equals("626")) {
                            break;
                        }

                        // A switch on a null OrderCodeType throws NullPointerException.
                        switch (intent.getStringExtra("OrderCodeType")) {
                            case "0":
                                if (aView.getProgressDialog() != null) {
                                    if (aView.isShowLoading()) {
                                        aView.aHideLoading();
                                    }
                                }

                                break;
                            case "1":
                                if (aView.getProgressDialog() != null) {
                                    if (aView.isShowLoading()) {
                                        aView.aHideLoading();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }


                // Only the alarm cases leave a title, so only they get a notification, and at most
                // one per broadcast.
                if (notificationTitle != null && !notificationTitle.equals("")) {

                    //在StausBar中提示谁告警了
                    NotificationManager aNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    //创建通知
                    Intent aIntent = new Intent(context, OtherOneRecevier.class);
                    // Tapping the notification sends a broadcast to OtherOneRecevier.
                    // FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent with
                    // request code 1.
                    PendingIntent aPendingIntent = PendingIntent.getBroadcast(context, 1, aIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder aBuilder = new NotificationCompat.Builder(context);
                    // The device name is looked up by DEVID in aDeviceNameList. The text shows
                    // "null" if no name is stored for that id.
                    aBuilder.setContentTitle(notificationTitle).setContentText("您的爱车" + Public_Utils.aDeviceNameList.get(Public_Utils.DEVID) + "告警了").setContentIntent(aPendingIntent).setSmallIcon(R.mipmap.logo);
                    Notification aNotification = aBuilder.build();
                    // The notification is removed when the user taps it.
                    aNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Every alarm uses id 0, so a new alarm replaces the previous notification
                    // instead of adding another one.
                    aNotificationManager.notify(0, aNotification);


                    // With sound on, the flag for this alarm is set by its position in a six-slot
                    // array: rmdType 1, 2, 3 and 5 map to indexes 0, 1, 2 and 4. Index 3 is never
                    // set here, and index 5 carries the vibration setting.
                    // NotficationUtils.Setmedia receives the array.
                    if(Public_Utils.aVoiceModel == 1){
                        boolean[] aBooleVioce = new boolean[6];
                        switch (rmdType){
                            case 1:
                                aBooleVioce[0] = true;
                                break;
                            case 2:
                                aBooleVioce[1] = true;
                                break;
                            case 3:
                                aBooleVioce[2] = true;
                                break;
                            case 5:
                                aBooleVioce[4] = true;
                                break;
                                default:
                                    break;
                        }
                        if (Public_Utils.aZhengDongModel == 1){
                            aBooleVioce[5] = true;
                            // Five entries of 1000 ms each, passed with false to VibratorUtil.
                            long[] aLongArr = {1000,1000,1000,1000,1000};
                            VibratorUtil.Vibrate(context, aLongArr, false);//震动
                        }else {
                            aBooleVioce[5] = false;
                        }
                        // Called only in sound mode. With sound off, the else branch only
                        // vibrates, and only if vibration is on.
                        NotficationUtils.Setmedia(aBooleVioce);

                    }else if (Public_Utils.aZhengDongModel == 1){
                        long[] aLongArr = {1000,1000,1000,1000,1000};
                        VibratorUtil.Vibrate(context, aLongArr, false);//震动
                    }


                    // Cleared so that the next non-alarm broadcast does not repeat this
                    // notification.
                    notificationTitle = null;
                }


            }
        };

        // The receiver only gets intents whose action is "HOME".
        IntentFilter filter = new IntentFilter();
        filter.addAction("HOME");
        Public_Utils.aRegisterOwnReceiver(aContext, aReceiver, filter);


    }


    /**
     * The same numbers as the rmdType values of the receiver. speedHandler reuses 1, 2 and 3 as
     * its message codes.
     */
    public static final int zhendong = 2;
    public static final int gundong = 1;
    public static final int duandian = 3;
    public static final int weilan = 5;

    /**
     * Moves the speed needle after a new value: after one second it shows range plus 1, after two
     * seconds range minus 2. Each call creates its own Timer.
     */
    public void aMoveLeftAndRightTimer(final float range) {

        // Independent of zeroSpeedTimer, so a new speed message does not cancel a needle movement
        // already scheduled.
        final Timer movetimer = new Timer(); //定时器
        TimerTask m1timerTask1 = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                Bundle b = new Bundle();// 存放数据
                b.putFloat("speed", range);
                message.setData(b);
                speedHandler.sendMessage(message);
            }
        };

        TimerTask m1timerTask2 = new TimerTask() {
            public void run() {

                Message message = new Message();
                message.what = 2;
                Bundle b = new Bundle();// 存放数据
                b.putFloat("speed", range);
                message.setData(b);
                speedHandler.sendMessage(message);
                // The second task cancels its own Timer, so the Timer thread ends after the second
                // movement.
                movetimer.cancel();

            }
        };

        // Both delays are relative to this call: 1000 ms and 2000 ms.
        movetimer.schedule(m1timerTask1, 1000);
        movetimer.schedule(m1timerTask2, 2000);

    }

    /**
     * true after 15 s without a speed message. It is reset to false by every new speed broadcast
     * and read by the 16 s reset task.
     */
    private boolean isToZero = true;

    /**
     * Holds the latest silence timer, so the next speed message can cancel its pending tasks.
     */
    Timer zeroSpeedTimer;

    /**
     * Created when the presenter is built, so it handles messages on the Looper of the
     * constructing thread. Messages 1 and 2 carry the speed in a Bundle, and message 3 needs no
     * data.
     */
    Handler speedHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case gundong:
                    float aCurrent1 = msg.getData().getFloat("speed");
                    // Message 1 raises the shown value by 1.0.
                    aView.aSetNowWatchSpeed(aCurrent1+1.0f);
                    break;
                case zhendong:
                    float aCurrent = msg.getData().getFloat("speed");
                    // Message 2 lowers the shown value by 2.0, which can go below zero for small
                    // speeds.
                    aView.aSetNowWatchSpeed(aCurrent - 2.0f);
                    break;
                case duandian:
                    aView.aSetNowWatchSpeed(0.0f);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Null while speed polling is stopped. aToGetDeviceSpeedStauts creates it, and
     * aToStopDeviceSpeedStatus cancels it and clears it.
     */
    public Timer aToGetSpeedTimer = null;

    /**
     * Gate for createGetSpeedTimer. It is set to false by aToStopDeviceSpeedStatus so a pending
     * call cannot start another cycle.
     */
    public boolean isTimering = true;

    /**
     * Expected or last reported state for lock, start and brake, each 0 (off) or 1 (on). The
     * aSend* methods set these before a TCP command, "0" state reports set them, and the "16"
     * acknowledgement reads them to decide which display to apply.
     */
    private int lockType = 0;
    private int lockStartUp = 0;
    private int lockbrake = 0;

    /**
     * Sends the TCP status request for the given type. It passes the length of
     * getaDeviceStatusArray but null as the data argument.
     */
    public void aToGetDeviceStatus(String aDevTypeId) {

        aModel.aSendTcpRequest(aDevTypeId, aModel.getaDeviceStatusArray().length,
                aModel.getaMacAddress(), aModel.getaUserId(),
                aModel.getaStatusRequestCode(), null);

    }


    /**
     * This presenter's copy of the online state (1 or 0). It is updated with
     * Public_Utils.aOnLine_618 and passed to the real-time tracking screen.
     */
    public int online = 0;

    /**
     * Starts or continues speed polling over TCP. Each call sends the speed request if the device
     * is online, cancels any pending task and schedules the next call two minutes later. The
     * result is a repeating loop that lasts until aToStopDeviceSpeedStatus. Example: a call at 0 s
     * sends and schedules, the task at 120 s calls this method again, which sends and schedules
     * the next one at 240 s.
     */
    public synchronized void aToGetDeviceSpeedStauts(String aDevTypeId) {

        // With the SIM marked unusable by aSearchUnAble, nothing is sent and no further cycle is
        // scheduled.
        if (!Public_Utils.aDevSim618CanUse) {
            return;
        }

        // The first call creates the Timer and turns isTimering on. Later calls reuse the Timer.
        // Apart from that, both branches do the same work.
        if (aToGetSpeedTimer == null) {
            aToGetSpeedTimer = new Timer();
            isTimering = true;
            // The request is skipped while the shared online flag is not 1, but the next cycle is
            // still scheduled, so polling resumes by itself once the device is online.
            if (Public_Utils.aOnLine_618 == 1) {
                aModel.aSendTcpRequest(aDevTypeId, aModel.getaSpeedRequestArr().length,
                        aModel.getaMacAddress(), aModel.getaUserId(),
                        aModel.getaSpeedRequestCode(), aModel.getaSpeedRequestArr());
            } else {
                L.d("与设备交互:" + Public_Utils.aDevType, "设备不在线无法发送116");
            }


            // Cancelling the pending task first keeps one cycle on the Timer, even when this
            // method is called by hand between timer runs.
            if (task != null) {
                task.cancel();
                task = null;
            }

            createGetSpeedTimer();
        } else {
            if (Public_Utils.aOnLine_618 == 1) {
                aModel.aSendTcpRequest(aDevTypeId, aModel.getaSpeedRequestArr().length,
                        aModel.getaMacAddress(), aModel.getaUserId(),
                        aModel.getaSpeedRequestCode(), aModel.getaSpeedRequestArr());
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

    /**
     * The single pending one-shot task of the speed polling loop.
     */
    private TimerTask task;

    //查询速度定时器
    private synchronized void createGetSpeedTimer() {
        // aToGetSpeedTimer must be non-null when isTimering is true. Both callers meet this
        // because the stop method clears the two together.
        if (isTimering) {
            task = new TimerTask() {
                @Override
                public void run() {

                    // The repeated calls always use type "6", whatever type the first call was
                    // given.
                    aToGetDeviceSpeedStauts("6");

                }
            };
            // A one-shot delay of 120000 ms. The loop continues only because the task calls back
            // into aToGetDeviceSpeedStauts.
            aToGetSpeedTimer.schedule(task, 1000 * 60 * 2);
        }

    }


    //发送Tcp设防请求(锁车)
    public void aSendLockRequest(String aDevTypeId) {
        // Locking expects the engine off, so lockStartUp is cleared as well. The length argument
        // of every control command is taken from getaPublicRequestCodeOne(), whether the payload
        // is the "one" or the "zero" array.
        lockType = 1;
        lockStartUp = 0;
        aModel.aSendTcpRequest(aDevTypeId, aModel.getaPublicRequestCodeOne().length,
                aModel.getaMacAddress(), aModel.getaUserId(),
                aModel.getaLockRequestCode(), aModel.getaPublicRequestCodeOne());
    }

    //发送Tcp解防请求
    public void aSendUnLockRequest(String aDevTypeId) {
        // Unlocking resets all three expected states, so a following acknowledgement shows
        // unlocked, stopped and no brake.
        lockType = 0;
        lockStartUp = 0;
        lockbrake = 0;
        aModel.aSendTcpRequest(aDevTypeId, aModel.getaPublicRequestCodeOne().length,
                aModel.getaMacAddress(), aModel.getaUserId(),
                aModel.getaLockRequestCode(), aModel.getGetaPublicRequestCodeZero());
    }

    //发送Tcp启动请求
    public void aSendStartUp(String aDevTypeId) {
        // Starting expects the lock to be released, mirroring how the start display clears the
        // lock.
        lockStartUp = 1;
        lockType = 0;
        aModel.aSendTcpRequest(aDevTypeId, aModel.getaPublicRequestCodeOne().length,
                aModel.getaMacAddress(), aModel.getaUserId(),
                aModel.getaStartUpRequestCode(), aModel.getaPublicRequestCodeOne());
    }

    //发送Tcp停车请求
    public void aSendNotStarted(String aDevTypeId) {
        // Only the start expectation changes. Lock and brake keep their stored values.
        lockStartUp = 0;
        aModel.aSendTcpRequest(aDevTypeId, aModel.getaPublicRequestCodeOne().length,
                aModel.getaMacAddress(), aModel.getaUserId(),
                aModel.getaStartUpRequestCode(), aModel.getGetaPublicRequestCodeZero());
    }

    //发送Tcp刹车请求
    public void aSendBrake(String aDevTypeId) {
        // Uses the brake request code with the "one" payload. aSendCloseBrake uses the same code
        // with the "zero" payload.
        lockbrake = 1;
        aModel.aSendTcpRequest(aDevTypeId, aModel.getaPublicRequestCodeOne().length,
                aModel.getaMacAddress(), aModel.getaUserId(),
                aModel.getaBrakeRequestCode(), aModel.getaPublicRequestCodeOne());
    }

    //解除刹车Tcp请求
    public void aSendCloseBrake(String aDevTypeId) {
        lockbrake = 0;
        aModel.aSendTcpRequest(aDevTypeId, aModel.getaPublicRequestCodeOne().length,
                aModel.getaMacAddress(), aModel.getaUserId(),
                aModel.getaBrakeRequestCode(), aModel.getGetaPublicRequestCodeZero());
    }

    /**
     * Stops speed polling. Turning isTimering off and cancelling the Timer, both inside the same
     * lock used by the polling methods, prevents another cycle. If the device is online, a stop
     * request with the "zero" payload is sent. The pending task is cancelled even when the Timer
     * was already null.
     */
    public synchronized void aToStopDeviceSpeedStatus(String aDevTypeId) {
        if (aToGetSpeedTimer != null) {

            isTimering = false;
            aToGetSpeedTimer.cancel();
            aToGetSpeedTimer = null;
            // The stop request is sent only on the first call after polling started, because a
            // second call finds the Timer already null.
            if (Public_Utils.aOnLine_618 == 1) {
                aModel.aSendTcpRequest(aDevTypeId, aModel.getaSpeedRequestArr().length,
                        aModel.getaMacAddress(), aModel.getaUserId(),
                        aModel.getaSpeedRequestCode(), aModel.getGetaPublicRequestCodeZero());
            } else {
                L.d("与设备交互:" + Public_Utils.aDevType, "设备不在线无法发送110");
            }
        }

        if (task != null) {
            task.cancel();
            task = null;
        }

    }

    /**
     * Shows why the SIM cannot be used. Only the exact text "欠费" gives the "device in arrears"
     * toast, and any other value, including an empty one, gives the recharging toast.
     */
    public void arrearsToast() {
        if (Public_Utils.aDevSim618CantUseCause.equals("欠费")) {
            BToast.showText(aContext, "设备已欠费");

        } else {
            BToast.showText(aContext, "设备充值中");
        }
    }
}

/*
 * Presenter for a vehicle tracker's home screen. It turns device events and server replies into
 * calls on the Frag_Home_625 view. A receiver registered in the constructor handles "HOME"
 * broadcasts: command states, timeouts, success acknowledgements, alarms, online changes, speed
 * readings and status arrays. Alarms also post a notification with sound or vibration. HTTP calls
 * through the two model objects load device status, mileage, service expiry and unread counts, and
 * pick reminder dialogs through static flags shared in DialogConfig and Public_Utils. Lock and
 * power commands record the intended state in lockType or fireTye before sending, so the later
 * acknowledgement can report which action succeeded.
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
import wu.fei.myditu.View.Fragment.Frag_Home_625;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

/**
 * GPS625引擎车型主页Presenter
 */
public class Presenter_Frag_Home_625 implements Int_Fragment_Home_Presenter {
    /**
     * Receives every UI update. Its context is captured once in the constructor and used for
     * dialogs, toasts, preferences and the receiver registration.
     */
    Frag_Home_625 view;                         //V层
    Model_Fragment_Home model;                  //M层
    /**
     * Used only by aDevStatus to fetch the per-service information list for the current device id.
     */
    private Model_Act_getDevStatus getDevStatus;
    Public_Utils_Times timeUtils;               //时间计算工具类
    private DaoSession session;                 //数据库相关
    private Context aContext;

    /**
     * 1 when the last HTTP status reply said the device is online, otherwise 0. Only
     * aSendRequestDeviceStatusByHttp writes it; broadcasts "10" and "11" update
     * Public_Utils.aOnLine_616 instead. aToReallyTimeFollow passes this value to the view.
     */
    public int online = 0;                      //是否上线
    private CustomDialogDoubleBtn customDialogDoubleBtn;        //自定义的对话框按钮样式
    private CustomDialogSingleBtn customDialogSingleBtn;        //自定义的单个按钮样式对话框
    private CustomDialog_EditDeviceName dialog;
    private CustomDialog customdialog;                          //重要提示的自定义对话框
    /**
     * Written just before a lock or unlock command is sent, and by a "0" state broadcast. The "16"
     * acknowledgement reads it to decide which success toast and icons to show. Note that
     * view.setSheFang takes the opposite number: lockType 0 pairs with setSheFang(1).
     */
    private int lockType = 0;                                   //当前锁车类型 1.表示上锁了，0，表示未上锁
    /**
     * Written by the power-cut and power-restore senders before the request goes out. The "16"
     * acknowledgement for order type "12" reads it to choose between the two success messages.
     */
    private int fireTye = 0;                                    //当前断电状态类型 1.表示断电了，0，表示未断电
    /**
     * Holds the dial view of the most recent "-1" dialog built in aLLOFFDialog, so a click
     * listener can be attached to it.
     */
    private TextView textViewPhone;
    /**
     * Radius shown for the electronic fence. It comes from the server's defenceValue, or from
     * Public_Utils.nowRadius when that override is active, and is 0 when the fence is off.
     * aToPowerElect hands it to the fence screen.
     */
    private int aElectSize;                                     //当前围栏大小
    /**
     * Filled from the HTTP status reply. It falls back to 0 when the server sends the text null,
     * so 0,0 means no known position.
     */
    private double aLastTimePositionLat;                        //上次定位的（纬度）
    private double aLastTimePositionLng;                        //上次定位的（经度）

    /**
     * Non-null while speed polling is active. aToGetDeviceSpeedStauts creates it;
     * aToStopDeviceSpeedStatus cancels it and sets it back to null. A cancelled Timer refuses new
     * schedules, which is why createGetSpeedTimer catches IllegalStateException.
     */
    public Timer aToGetSpeedTimer = null;                       //判断速度的定时器

    /**
     * Keyed by serveCode and mapped to remaining days. serviceFreeStatus uses the same keys and
     * maps them to the expireDate text. Entries are added and overwritten but never removed, so a
     * later call keeps codes seen in earlier replies.
     */
    private HashMap<String, Integer> serviceWarringMap = new HashMap<>();
    private HashMap<String, String> serviceFreeStatus = new HashMap<>();

    /**
     * createGetSpeedTimer checks this before scheduling the next poll. The stop method sets it to
     * false, so a poll that is already running will not queue another one.
     */
    public boolean isTimering = true;                         //当前是否正在请求速度
    /**
     * Set by the alarm cases inside the receiver. When it is non-null after the switch, a
     * notification is posted, and then it is reset to null.
     */
    String alarmTitle = null;

    private BroadcastReceiver aReceiver;
    /**
     * Exposes the registered receiver so the owner can unregister it. Until it is unregistered,
     * the receiver keeps this presenter and its view reachable.
     */
    public BroadcastReceiver getaReceiver() { return aReceiver; }

    /**
     * Called once, from the constructor. It builds the receiver and registers it for the "HOME"
     * action.
     */
    private void aRegistBroadCast() {
        aReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The switch below needs a non-null MessageType; a switch on a null String throws
                // NullPointerException.
                String MessageType = intent.getStringExtra("MessageType");
                L.d("ContentValuesTCP收到消息的广播数据: " + MessageType);
                switch (MessageType) {
                    // "0" reports the device's current state for an order. Type "1" is lock or
                    // defence, type "12" is power cut, and type "8" needs no UI change. The
                    // loading indicator is hidden first so a reply always ends the wait.
                    case "0":
                        if (view.isShowLoading()) {
                            view.aHideLoading();
                        }
                        if (intent.getStringExtra("OrderCodeType").equals("1")) {
                            String cmdOrder = intent.getStringExtra("resultCode");
                            // The result is applied only when CmdTimeReal accepts it as a command
                            // value. Otherwise the icons keep their previous state.
                            if (CmdTimeReal.I().isCmd(cmdOrder)) {
                                // A result of "0" means unlocked. The three image calls and
                                // setSheFang(1) must stay together, because the broadcast
                                // handlers, the HTTP status handler and the timeout handler all
                                // repeat the same grouping.
                                if ("0".equals(cmdOrder)) {
                                    view.aSetUnLocked();
                                    view.aSetUnLockClickImage();//解防
                                    view.aSetLockNoClickImage();
                                    view.setSheFang(1);
                                    lockType = 0;
                                } else {
                                    view.aSetLocked();             //设防
                                    view.aSetUnLockNoClickImage();
                                    view.aSetLockClickImage();
                                    view.setSheFang(0);
                                    lockType = 1;
                                }
                            }
                        } else if (intent.getStringExtra("OrderCodeType").equals("12")) {
                            // Same check as the lock branch. A "0" result shows power connected
                            // and sets fireTye to 0; any other accepted value shows power cut and
                            // sets fireTye to 1.
                            String cmdOrder = intent.getStringExtra("resultCode");
                            if (CmdTimeReal.I().isCmd(cmdOrder)) {
                                if ("0".equals(cmdOrder)) {
                                    fireTye = 0;
                                    view.aSetUnFire(); //断电状态
                                    view.aSetFireNoClickImage();
                                } else {
                                    fireTye = 1;
                                    view.aSetFireOpen(); //断电状态
                                    view.aSetFireClickImage();
                                }
                            }
                        } else if (intent.getStringExtra("OrderCodeType").equals("8")) {
                        }
                        break;
                    // "101" is a command timeout. It acts only while a progress dialog exists and
                    // is showing, so a timeout that arrives after a reply has already hidden the
                    // dialog is ignored. Each order code puts the icons back to the state they had
                    // before the attempt; for example, "0" was an unlock, so the locked look
                    // returns.
                    case "101":
                        String OrderCodeType = intent.getStringExtra("OrderCodeType");
                        if (view.getProgressDialog() != null) {
                            if (view.isShowLoading()) {
                                view.aHideLoading();
                                switch (OrderCodeType) {
                                    case "0":
                                        toToast("解防超时,请重新解防");
                                        view.aSetLocked();             //设防
                                        view.aSetUnLockNoClickImage();
                                        view.aSetLockClickImage();
                                        view.setSheFang(0);
                                        break;
                                    case "1":
                                        toToast("解防超时,请重新设防");
                                        view.aSetUnLocked();//解防
                                        view.aSetUnLockClickImage();
                                        view.aSetLockNoClickImage();
                                        view.setSheFang(1);
                                        break;
                                    case "2":
                                        toToast("断电超时,请重新断电");
                                        view.aSetUnFire(); //断电状态
                                        view.aSetFireNoClickImage();
                                        fireTye = 1;
                                        break;
                                    case "3":
                                        toToast("解除断电超时,请重新解除断电");
                                        view.aSetFireOpen(); //断电状态
                                        view.aSetFireClickImage();
                                        fireTye = 0;
                                        break;
                                    default:
                                        // Order codes other than 0 to 3 get the view's generic
                                        // request-timeout display instead of a specific toast.
                                        view.aShowRequestTimeOut();
                                        break;
                                }
                            }
                        }
                        break;
                    // "16" is the success acknowledgement, and it carries no state of its own. For
                    // example, aSendUnLockRequest sets lockType to 0, so an acknowledgement for
                    // type "1" then shows the unlocked toast and icons.
                    case "16":
                        if (intent.getStringExtra("OrderCodeType").equals("1")) {
                            if (view.isShowLoading()) {
                                view.aHideLoading();
                            }
                            if (lockType == 0) {  //1为上锁（设防 0为解锁（解除设防）
                                toToast("解防成功");
                                view.aSetUnLocked();//解防
                                view.aSetUnLockClickImage();
                                view.aSetLockNoClickImage();
                                view.setSheFang(1);
                            } else {
                                toToast("设防成功");
                                view.aSetLocked();//设防
                                view.aSetUnLockNoClickImage();
                                view.aSetLockClickImage();
                                view.setSheFang(0);
                            }
                        } else if (intent.getStringExtra("OrderCodeType").equals("12")) {
                            // Power acknowledgements work the same way. fireTye was set by
                            // aSendFireOpenReuest (0) or aSendFireOffRequest (1) when the request
                            // was sent.
                            if (view.isShowLoading()) {
                                view.aHideLoading();
                            }
                            if (fireTye == 0) {
                                toToast("解除断电成功");
                                view.aSetUnFire(); //断电状态
                                view.aSetFireNoClickImage();
                            } else {
                                toToast("断电成功");
                                view.aSetFireOpen(); //断电状态
                                view.aSetFireClickImage();
                            }
                        } else if (intent.getStringExtra("OrderCodeType").equals("8")) {
                            // The sensitivity acknowledgement only shows a toast and does not hide
                            // the loading indicator.
                            BToast.showText(aContext, "设置灵敏度成功");
                        }
                        break;
                    // Alarm cases only set rmdType and alarmTitle. The notification, sound and
                    // vibration are produced after the switch, so every alarm type shares that
                    // code.
                    case "1":
                        //移动报警
                        rmdType = 1;
                        alarmTitle = "【TCP】滚动告警";
                        break;
                    case "2":
                        //震动报警
                        rmdType = 2;
                        alarmTitle = "【TCP】震动告警";
                        break;
                    case "3":
                        //断电告警
                        rmdType = 3;
                        alarmTitle = "【TCP】断电告警";
                        break;
                    case "5":
                        //围栏告警
                        rmdType = 5;
                        alarmTitle = "【TCP】围栏告警";
                        // A fence alarm also clears the shared radius override and shows the fence
                        // as closed. The next HTTP status refresh reads nowRadius when
                        // Public_Utils.isNowRadius is set.
                        Public_Utils.nowRadius = 0;
                        view.aSetElectClose();

                        break;
                    // Online and offline events update the shared aOnLine_616 flag. The TCP
                    // senders check that flag, so commands stop going out while it is 0.
                    case "10":
                        //上线了
                        view.aSetSafeModel();
                        Public_Utils.aOnLine_616 = 1;
                        L.d("设备状态变化:上线了");
                        break;
                    case "11":
                        //下线了
                        view.aSetWarringModel();
                        Public_Utils.aOnLine_616 = 0;
                        L.d("设备状态变化:下线了");
                        break;
                    // "6" is a speed reading. Content must parse as a float or
                    // NumberFormatException is thrown. The value is scaled by 1.9, so "10" becomes
                    // 19.0 on the gauge, and the needle then wobbles around it.
                    case "6":
                        String content = intent.getStringExtra("Content");
                        float speed = (float) (Float.parseFloat(content) * 1.9);
                        view.aSetWatchSpeedValue(speed);

                        //摇摆一段时间后归零
                        aMoveLeftAndRightTimer(speed);
                        // Each reading cancels the previous zero timer, so the gauge only drops to
                        // 0 after readings stop. task1 marks zeroing allowed at 15 s, and task2
                        // posts message 3 at 16 s only if that mark is still set. A reading at 10
                        // s therefore pushes the zeroing to 26 s.
                        isToZero = false;
                        if (zeroTimer != null) {
                            zeroTimer.cancel();
                        }
                        zeroTimer = new Timer();

                        //归零操作
                        TimerTask task2 = new TimerTask() {
                            @Override
                            public void run() {
                                if (isToZero) {
                                    Message msg = new Message();
                                    msg.what = 3;
                                    messageHandler.sendMessage(msg);
                                }
                            }
                        };
                        TimerTask task1 = new TimerTask() {
                            @Override
                            public void run() {
                                if (!isToZero) {
                                    isToZero = true;
                                }
                            }
                        };
                        zeroTimer.schedule(task1, 15000);
                        zeroTimer.schedule(task2, 16000);
                        break;
                    // "12" carries the full device status array. Index 1 is battery, 2 is defence,
                    // 5 is power cut and 6 is ACC; other slots are ignored. The array needs at
                    // least seven elements.
                    case "12":   //获取设备状态
                        String[] contentArray = intent.getStringArrayExtra("ContentArray");

                        //电量状态的解析
                        if (contentArray[1].equals("0")) {
                            // A battery value of "0" uses the power-off display. Any other text is
                            // passed to the view unchanged.
                            view.aSetPowerOff();
                        } else {
                            view.aSetPowerOn(contentArray[1]);
                        }
                        //设防状态的解析
                        if (contentArray[2].equals("0")) {
                            view.aSetUnLocked();//解防
                            view.aSetLockNoClickImage();
                            view.aSetUnLockClickImage();
                            view.setSheFang(1);
                        } else {
                            view.aSetLocked();//设防
                            view.aSetUnLockNoClickImage();
                            view.aSetLockClickImage();
                            view.setSheFang(0);
                        }
                        //断电状态的解析
                        if (contentArray[5].equals("0")) {
                            view.aSetUnFire(); //断电状态
                            view.setaFireStatus(0);
                            view.aSetFireNoClickImage();
                        } else {
                            view.aSetFireOpen(); //断电状态
                            view.setaFireStatus(1);
                            view.aSetFireClickImage();
                        }

                        //ACC的解析
                        if (contentArray[6].equals("0")) {
                            view.aSetAccOff();
                        } else {
                            view.aSetAccOpen();
                        }
                        break;
                    default:
                        break;
                }
                // Runs after every message, but does something only when an alarm case set
                // alarmTitle. Notification id 0 is reused, so a new alarm replaces the previous
                // notification. The body text looks up the device name under Public_Utils.DEVID.
                if (alarmTitle != null) {
                    NotificationManager manager = (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    // Tapping the notification broadcasts to OtherOneRecevier. Request code 1 with
                    // FLAG_UPDATE_CURRENT reuses a single PendingIntent for every alarm.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(
                            context,
                            1,
                            new Intent(context, OtherOneRecevier.class),
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                            context);
                    mBuilder.setContentTitle("TCP" + alarmTitle)
                            .setContentText("您的爱车" + Public_Utils.aDeviceNameList.get(Public_Utils.DEVID) + "告警了")
                            .setContentIntent(pendingIntent).setSmallIcon(R.mipmap.logo);
                    Notification notification = mBuilder.build();
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    manager.notify(0, notification);
                    // In voice mode, one flag in a six-slot array is set at index rmdType minus 1.
                    // For example, a fence alarm (rmdType 5) sets index 4. Slot 5 carries the
                    // vibration setting to NotficationUtils.Setmedia.
                    if (Public_Utils.aVoiceModel == 1) {  //开放声音模式
                        boolean[] aIsPlayVoice = new boolean[6];
                        switch (rmdType) {
                            case 1:
                                aIsPlayVoice[0] = true;
                                break;
                            case 2:
                                aIsPlayVoice[1] = true;
                                break;
                            case 3:
                                aIsPlayVoice[2] = true;
                                break;
                            case 5:
                                aIsPlayVoice[4] = true;
                                break;
                            default:
                                break;
                        }
                        // Both branches use the same five 1000 ms pattern when vibration mode is
                        // 1. Without voice mode, vibration is the only alert besides the
                        // notification.
                        if (Public_Utils.aZhengDongModel == 1) { //开放震动模式
                            aIsPlayVoice[5] = true;
                            long[] pattern = {1000, 1000, 1000, 1000, 1000};
                            VibratorUtil.Vibrate(context, pattern, false);
                        } else {
                            aIsPlayVoice[5] = false;
                        }
                        NotficationUtils.Setmedia(aIsPlayVoice);
                    } else {
                        if (Public_Utils.aZhengDongModel == 1) { //开放震动模式
                            long[] pattern = {1000, 1000, 1000, 1000, 1000};
                            VibratorUtil.Vibrate(context, pattern, false);
                        }
                    }
                    // Cleared so that later non-alarm messages do not post the notification again.
                    alarmTitle = null;
                }
            }
        };
        // Registration goes through Public_Utils.aRegisterOwnReceiver for the single "HOME"
        // action. Every message type above must arrive on that action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("HOME");
        Public_Utils.aRegisterOwnReceiver(aContext, aReceiver, intentFilter);
    }

    // 摇动定时器
    public void aMoveLeftAndRightTimer(float speed) {
        Timer timer = new Timer();

        TimerTask task1 = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the timer's background thread, so the value goes to
                // messageHandler and the view is touched only on the handler's thread.
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putFloat("speed", speed);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
            }
        };
        TimerTask task2 = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putFloat("speed", speed);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
                timer.cancel();
            }
        };
        //一秒钟后向上摇动
        timer.schedule(task1, 1000);
        //两秒钟后向下摇动
        timer.schedule(task2, 2000);
    }

    //用于指针摇动指针的定时器使用
    private boolean isToZero = true;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the presenter. Message codes: 1 nudges up, 2 nudges down, 3 returns to zero.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //提速
                    view.aSetWatchSpeedValue(msg.getData().getFloat("speed") + 1);
                    break;
                case 2:
                    //降速
                    view.aSetWatchSpeedValue(msg.getData().getFloat("speed") - 2);
                    break;
                case 3:
                    //设置为0
                    view.aSetWatchSpeedValue(0);
                    break;
            }
        }
    };

    /**
     * Holds the zeroing timer from the latest speed reading so the next reading can cancel it.
     */
    Timer zeroTimer;

    /**
     * Order matters: the context must be taken from the view before the models are created with
     * it, and the receiver is registered last, after the handler and fields it uses exist.
     */
    public Presenter_Frag_Home_625(Frag_Home_625 view) {
        this.view = view;
        aContext = view.getContext();
        this.model = new Model_Fragment_Home(aContext);    //添加数据层
        getDevStatus = new Model_Act_getDevStatus(aContext);
        timeUtils = new Public_Utils_Times();
        session = Public_MyApplication.getDaoSession();
        aRegistBroadCast();
    }

    /**
     * These constants match the literal rmdType values set by the alarm cases. Value 4 is not
     * used, so slot 3 of the sound array is never set.
     */
    public final static int gundong = 1;   //滚动告警
    public final static int zhendong = 2;  //震动告警
    public final static int duandian = 3;  //断电告警
    public final static int weilan = 5;    //围栏告警
    /**
     * Kept between messages. Only alarm cases overwrite it, and the notification block reads it.
     */
    private int rmdType;
    /**
     * The pending two-minute poll. It is cancelled and replaced each cycle, and cancelled by the
     * stop method.
     */
    private TimerTask task;

    /**
     * Fetches service information and acts only on "DHBJ" entries with serveStatus 1. When the
     * service is judged a free trial and at most 30 days remain, todayRemindTiYan becomes 1;
     * otherwise it becomes 0. A server failure with the expired-login code shows the re-login
     * dialog.
     */
    public void aDevStatus() {
        getDevStatus.aRequestDeviceStatus(model.aGetDevId(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if (result.getString("success").equals("true")) {
                        JSONObject result1 = result.getJSONObject("result");
                        JSONArray serviceInfoList = result1.getJSONArray("serviceInfoList");
                        for (int i = 0; i < serviceInfoList.length(); i++) {
                            JSONObject object1 = serviceInfoList.getJSONObject((i));
                            switch (object1.getString("serveCode")) {
                                case "DHBJ":
                                    if (object1.getInt("serveStatus") == 1) {//已开启电话报警
                                        // overplusDays arrives as text. A non-numeric value throws
                                        // NumberFormatException, which the JSONException catch
                                        // does not handle.
                                        int endToDay = Integer.parseInt(object1.getString("overplusDays"));
                                        long gegetTimeInMillis = timeUtils.getDateToDay(endToDay, timeUtils.timeChangeove(object1.getString("expireDate")));
                                        boolean isTiYan = timeUtils.isFreeTrial(timeUtils.timeChangeove(object1.getString("createTime")), gegetTimeInMillis);
                                        if (isTiYan && Integer.parseInt(object1.getString("overplusDays")) <= 30) {
                                            Public_Utils.todayRemindTiYan = 1;
                                            // The trial dialog appears only on the day exactly 14
                                            // days remain. After the user taps its button, the
                                            // "tiyan" preference is "on" and the dialog never
                                            // appears again.
                                            if (Integer.parseInt(object1.getString("overplusDays")) == 14) {//电话提醒需要提醒的天数
                                                //显示今日是否提醒的
                                                if (!SharedPreferencesUtils.getParam(aContext, "tiyan", "").equals("on")) {
                                                    // The shared layout tag is set to 9 just before this
                                                    // dialog is built. A nonzero tag also lets later
                                                    // reminder checks in CustomDialog run.
                                                    DialogConfig.DIALOG_LAYOUT_TAG = 9;
                                                    customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)//单个按钮
                                                        .setNegativeButton(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                SharedPreferencesUtils.setParam(aContext, "tiyan", "on");
                                                                customDialogSingleBtn.dismiss();
                                                                customDialogSingleBtn = null;
                                                            }
                                                        })
                                                        .build();
                                                    if (!customDialogSingleBtn.isShowing())
                                                        customDialogSingleBtn.show();
                                                }
                                            }
                                            // This break exits the switch early for the trial
                                            // case. The else branch falls through to the break
                                            // after the if.
                                            break;
                                        } else {
                                            Public_Utils.todayRemindTiYan = 0;
                                        }
                                    }
                                    break;
                            }
                        }
                    } else {
                        // Any unsuccessful reply hides the pull-to-refresh spinner. Only the pair
                        // code "001027" with message "6" leads to the re-login dialog; other
                        // failures are silent here.
                        view.aHideRefresh();
                        if (result.getString("code").equals("001027") && result.getString("message").equals("6")) {
                            dialog = new CustomDialog_EditDeviceName.Builder(aContext)
                                    .setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //清空用户示例
                                            User quser = new User((long) 1
                                                    , Public_Utils.aTheUserName
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0");    //清空用户密码
                                            aGetUserDao().update(quser); //清空用户的密码
                                            Intent intent = new Intent(aContext, Act_Login.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            view.startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }).build();
                            TextView viewById = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                            viewById.setText("登录信息已过期,请重新登录");
                            dialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMeg) {
            }
        });
    }

    /**
     * Asks the model for unread counts and rebroadcasts them to the main activity. The badge flag
     * is true when system, defence or platform counts are above 0, or when roll or shake counts
     * exceed 20. For example, roll 15 with all others 0 gives false.
     */
    public void aChecHaveNewkMessage() {
        //6.检测是否有新消息
        model.checkHavaDataInSqlite(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if (result.getString("success").equals("true")) {
                        JSONObject jsonObject = result.getJSONObject("result");
                        int sysCounts = jsonObject.getInt("sysCounts");
                        int rollCounts = jsonObject.getInt("rollCounts");
                        int shakeCounts = jsonObject.getInt("shakeCounts");
                        int defeCounts = jsonObject.getInt("defeCounts");
                        int pltCounts = jsonObject.getInt("pltCounts");
                        boolean isExistenceUnreadMessage = sysCounts > 0 || rollCounts > 20 || shakeCounts > 20 || defeCounts > 0 || pltCounts > 0;
                        Intent fromMessageToMainActivity = new Intent();
                        fromMessageToMainActivity.putExtra("system", sysCounts);
                        fromMessageToMainActivity.putExtra("roll", rollCounts);
                        fromMessageToMainActivity.putExtra("shake", shakeCounts);
                        fromMessageToMainActivity.putExtra("defe", defeCounts);
                        fromMessageToMainActivity.putExtra("plt", pltCounts);
                        fromMessageToMainActivity.putExtra("havemessage", isExistenceUnreadMessage);
                        fromMessageToMainActivity.putExtra("frommessage", true);
                        fromMessageToMainActivity.setAction(BroadCastAll.ACTMAIN);
                        // Sent through the static context held by Frag_Home_Public, not this
                        // presenter's context, with action BroadCastAll.ACTMAIN.
                        Frag_Home_Public.aContext.sendBroadcast(fromMessageToMainActivity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMeg) {

            }
        });
    }

    /**
     * Returns true at most once per calendar day per device and sets the "LL" and "DH" preferences
     * to match. Only the first row of the AppWarringTips table is compared. If the device is
     * listed but is not in that first row, the result is false with both preferences "off".
     */
    public boolean aSearchIsShouldShow() {
        boolean flag = false;
        //5.查询有没有到期的设备
        List<AppWarringTips> appWarringTips = session.getAppWarringTipsDao().queryBuilder().list();
        ArrayList<Long> aAppWarringTips = new ArrayList<>();
        // Formatting today as yyyy-MM-dd and parsing it back gives local midnight. Dividing by
        // 1000 turns it into seconds, the unit stored in devidtime; 14:30 on any day becomes that
        // day's midnight in seconds.
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
        String aTodayDate = sp.format(new Date(System.currentTimeMillis()));
        long toDayTime = 0;
        try {
            // If parsing fails, toDayTime stays 0.
            toDayTime = sp.parse(aTodayDate).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < appWarringTips.size(); i++) {
            aAppWarringTips.add(appWarringTips.get(i).getDevid());
        }
        // Public_Utils.DEVID must be numeric text, or Long.parseLong throws NumberFormatException.
        if (aAppWarringTips.contains(Long.parseLong(Public_Utils.DEVID))) {
            if (0 < aAppWarringTips.size()) {
                if (aAppWarringTips.get(0).equals(Long.parseLong(Public_Utils.DEVID))) {
                    // A stored day earlier than today means the reminder has not been given yet
                    // today. The row is then rewritten with today's seconds, so a second call on
                    // the same day returns false.
                    if (toDayTime - appWarringTips.get(0).getDevidtime() > 0) {  //已不是同一天，需要再次提示
                        AppWarringTips bean = new AppWarringTips(appWarringTips.get(0).getId(), Long.parseLong(Public_Utils.DEVID), (toDayTime));
                        session.getAppWarringTipsDao().update(bean);           //表示设备到期需要提示的（充值）
                        flag = true;
                        SharedPreferencesUtils.setParam(aContext, "LL", "on");//获取流量数据
                        SharedPreferencesUtils.setParam(aContext, "DH", "on");  //是否需拨打电话
                    } else {
                        SharedPreferencesUtils.setParam(aContext, "LL", "off");//关闭流量数据（查询）
                        SharedPreferencesUtils.setParam(aContext, "DH", "off");  //是否需拨打电话
                    }
                } else {
                    SharedPreferencesUtils.setParam(aContext, "LL", "off");//关闭流量数据（查询）
                    SharedPreferencesUtils.setParam(aContext, "DH", "off");  //是否需拨打电话
                }
            } else {
                SharedPreferencesUtils.setParam(aContext, "LL", "off");//关闭流量数据（查询）
                SharedPreferencesUtils.setParam(aContext, "DH", "off");  //是否需拨打电话
            }
        } else {    //不包含
            // A device with no row yet is reminded immediately, and a row dated today is inserted.
            flag = true;
            AppWarringTips bean = new AppWarringTips(Long.parseLong(Public_Utils.DEVID), (toDayTime));
            session.getAppWarringTipsDao().insert(bean);      //表示设备到期需要提示的（充值）
            SharedPreferencesUtils.setParam(aContext, "LL", "on");//获取流量数据
            SharedPreferencesUtils.setParam(aContext, "DH", "on");  //是否需拨打电话
        }
        return flag;
    }

    /**
     * Updates the shared SIM-usable flag. Any entry with status "2" or "3" marks the SIM unusable
     * and records the reason. An empty array marks it usable. A non-empty array with no such
     * status, or an unsuccessful reply, leaves the flag unchanged.
     */
    public void aSearchUnAble() {
        //4.判断当前设备的是否可用
        model.aSearchSimIsGuoqi(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if (result.getString("success").equals("true")) {
                        JSONArray jsonArray = result.getJSONArray("result");
                        if (jsonArray.length() > 0) {
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(index);
                                String devStatus = jsonObject.getString("status");
                                if (devStatus.equals("2") || devStatus.equals("3")) {    //不能使用
                                    if (devStatus.equals("2")) {
                                        Public_Utils.aDevSim616CantUseCause = "欠费";
                                    } else {
                                        Public_Utils.aDevSim616CantUseCause = "充值中";
                                    }
                                    Public_Utils.aDevSim616CanUse = false;
                                }
                            }
                        } else {
                            Public_Utils.aDevSim616CanUse = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMeg) {

            }
        });
    }

    //    开启定时器
    public void createGetSpeedTimer(final String aData) {
        Timer timer = aToGetSpeedTimer;
        if (isTimering && timer != null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    aToGetDeviceSpeedStauts(aData);
                }
            };
            try {
                // Scheduling on a Timer that was already cancelled throws IllegalStateException.
                // It is caught so a stop that races with a reschedule does not crash.
                timer.schedule(task, 2 * 60 * 1000);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads remaining days and expiry per service for the current device into the two maps, then
     * runs the reminder selection if any service is known. Network failure shows the error text as
     * a toast.
     */
    public void aGetServiceWarringMessage() {
        model.aRequestWarringServiceMessage(Public_Utils.DEVID, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if (result.getString("success").equals("true")) {
                        JSONArray jsonArray = result.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject((i));
                            if (object.getString("serveCode") != null) {
                                serviceWarringMap.put(object.getString("serveCode"), object.getInt("overplusDays"));
                                serviceFreeStatus.put(object.getString("serveCode"), object.getString("expireDate"));
                            }
                        }
                        if (serviceWarringMap.size() > 0) {
                            aChanegWarringDialog(serviceWarringMap, serviceFreeStatus);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMeg) {
                BToast.showText(aContext, errorMeg);
            }
        });
    }

    /**
     * 根据各服务的剩余天数与到期时间决定要弹出的提醒
     */
    public void aChanegWarringDialog(HashMap<String, Integer> serviceWarringMap, HashMap<String, String> serviceFreeStatus) {
        for (Map.Entry<String, Integer> entry : serviceWarringMap.entrySet()) {
            int minllis = entry.getValue();
            String criteria = entry.getKey();
            long expireDate = timeUtils.timeChangeove(serviceFreeStatus.get(criteria));
            long gegetTimeInMillis = timeUtils.getDateToDay(minllis, expireDate);
            Public_Utils.pubToDayInMinllis = gegetTimeInMillis;
            Public_Utils.pubTimeInMinllis = expireDate;
            long aAdayMinllis = timeUtils.getLastMonth(expireDate);
            long aThreeDayMinllis = timeUtils.getNextMonth(expireDate);
            long aWeekDayMinllis = timeUtils.getTwoMonthsLater(expireDate);
            if (gegetTimeInMillis > aAdayMinllis && gegetTimeInMillis <= expireDate) {
                DialogConfig.TIME_TAG = 1;
            } else if (gegetTimeInMillis > aThreeDayMinllis && gegetTimeInMillis <= aWeekDayMinllis) {
                // todayRemind is used up by the first service that lands in window 2 or 3. Later
                // services in the same loop fall back to DIALOG_LAYOUT_TAG, which usually matches
                // none of the CustomDialog cases.
                if (Public_Utils.todayRemind == 1) {
                    DialogConfig.TIME_TAG = 2;
                    Public_Utils.todayRemind = 0;
                } else {
                    DialogConfig.TIME_TAG = DialogConfig.DIALOG_LAYOUT_TAG;
                }
            } else if (gegetTimeInMillis > aWeekDayMinllis) {
                if (Public_Utils.todayRemind == 1) {
                    DialogConfig.TIME_TAG = 3;
                    Public_Utils.todayRemind = 0;
                } else {
                    DialogConfig.TIME_TAG = DialogConfig.DIALOG_LAYOUT_TAG;
                }
            } else if (gegetTimeInMillis < aThreeDayMinllis && (gegetTimeInMillis > expireDate)) {
                DialogConfig.TIME_TAG = 4;
            } else {
                DialogConfig.TIME_TAG = DialogConfig.DIALOG_LAYOUT_TAG;
            }
            CustomDialog(aContext, minllis, gegetTimeInMillis, expireDate, criteria);
        }
    }

    /**
     * Does nothing while either shared tag is 0. Tag 1 sends "DHBJ" to aDHOnDialog and any other
     * code to the data-card dialog, but only when "LL" is "on"; "LL" is then set "off" so that
     * dialog appears once per reminder day. Tags 2, 3 and 4 apply only to "GPRSXF" and only while
     * isBulletBox is 0.
     */
    @Override
    public void CustomDialog(Context context, int minllis, long gegetTimeInMillis, long expireDate, String criteria) {
        //显示弹框判断条件
        if (DialogConfig.TIME_TAG != 0 && DialogConfig.DIALOG_LAYOUT_TAG != 0) {
            switch (DialogConfig.TIME_TAG) {
                case 1:
                    if (criteria.equals("DHBJ")) {
                        aDHOnDialog(context, minllis, gegetTimeInMillis, expireDate); //电话提醒判断提醒的
                    } else {
                        if (SharedPreferencesUtils.getParam(aContext, "LL", "").equals("on")) {
                            aLLOnDialog(context, minllis, gegetTimeInMillis, expireDate);  //流量卡提醒逻辑
                            SharedPreferencesUtils.setParam(aContext, "LL", "off");//关闭流量数据（查询）
                        }
                    }
                    break;
                case 2:
                    if (criteria.equals("GPRSXF")) { //流量卡
                        if (Public_Utils.isBulletBox == 0) {            //如果没有提醒
                            // The layout tag chooses the variant in aLLOFFDialog: -30 is the
                            // double-button recharge dialog, -60 the link dialog, and -1 the dial
                            // dialog.
                            DialogConfig.DIALOG_LAYOUT_TAG = -30;
                            aLLOFFDialog(context, minllis, gegetTimeInMillis, expireDate);
                        }
                    }
                    break;
                case 3:
                    if (criteria.equals("GPRSXF")) { //流量卡
                        if (Public_Utils.isBulletBox == 0) {            //如果没有提醒
                            DialogConfig.DIALOG_LAYOUT_TAG = -60;
                            aLLOFFDialog(context, minllis, gegetTimeInMillis, expireDate);
                        }
                    }
                    break;
                case 4:
                    if (criteria.equals("GPRSXF")) {
                        if (Public_Utils.isBulletBox == 0) {            //如果没有提醒
                            DialogConfig.DIALOG_LAYOUT_TAG = -1;
                            aLLOFFDialog(context, minllis, gegetTimeInMillis, expireDate);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 流量卡即将过期
     *
     * @param context
     * @param minllis
     * @param gegetTimeInMillis
     */
    @Override
    public void aLLOnDialog(final Context context, final int minllis, final long gegetTimeInMillis, final long expireDate) {
        if (DialogConfig.DIALOG_LAYOUT_TAG != 0) {
            if (timeUtils.isSameDayWarn(gegetTimeInMillis, minllis)) {
                if (timeUtils.isToDayOrMonth(gegetTimeInMillis, expireDate)) {
                    //符合条件弹出Dilog
                    if ((!timeUtils.getMonthDays(gegetTimeInMillis) || !timeUtils.isLLToDayIsTwo(gegetTimeInMillis))) {
                        if ((timeUtils.getMonthDaysTwo(gegetTimeInMillis) || !timeUtils.isLLToDayIsTwo(gegetTimeInMillis))) {
                            DialogConfig.DIALOG_LAYOUT_TAG = 1;
                            customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(context, false, "流量卡", minllis, gegetTimeInMillis)
                                    .setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            customDialogDoubleBtn.dismiss();
                                            customDialogDoubleBtn = null;
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            L.d("ContentValues", "onClick: 点击了一次知道");
                                        }
                                    }).setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The recharge screen receives the service name, code
                                            // "GPRSXF", a preset amount of "0", and the two
                                            // computed times. aLLOFFDialog and aDHOnDialog pass
                                            // these same extras.
                                            @SuppressLint({"NewApi", "LocalSuppress"})
                                            Intent intent = new Intent(context, Act_Recharge.class);
                                            intent.putExtra("serveName", "流量卡");
                                            intent.putExtra("serveCode", "GPRSXF");
                                            intent.putExtra("chooseMoney", "0");
                                            intent.putExtra("toDayInMillis", gegetTimeInMillis);
                                            intent.putExtra("timeInMillis", expireDate);
                                            context.startActivity(intent);
                                            customDialogDoubleBtn.dismiss();
                                            customDialogDoubleBtn = null;
                                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                            L.d("ContentValues", "onClick: 点击了一充值");
                                        }
                                    }).build();
                            if (!customDialogDoubleBtn.isShowing())
                                customDialogDoubleBtn.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void aLLOFFDialog(Context context, int minllis, long gegetTimeInMillis, long expireDate) {
        if (DialogConfig.DIALOG_LAYOUT_TAG != 0) {
            switch (DialogConfig.DIALOG_LAYOUT_TAG) {
                case -60:
                    customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    customDialogSingleBtn.dismiss();
                                    customDialogSingleBtn = null;
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                }
                            }).build();
                    TextView textView = (TextView) customDialogSingleBtn.findViewById(R.id.textViewUrl);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opening the link clears the layout tag but leaves this dialog on
                            // screen; only the button dismisses it.
                            Uri uri = Uri.parse("http://www.vendor.example/");
                            Intent actionView = new Intent(Intent.ACTION_VIEW, uri);
                            aContext.startActivity(actionView);
                            DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        }
                    });
                    if (!customDialogSingleBtn.isShowing())
                        customDialogSingleBtn.show();
                    break;
                case -30:
                    customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(context, false, "流量卡", minllis, gegetTimeInMillis)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //知道了
                                    customDialogDoubleBtn.dismiss();
                                    customDialogDoubleBtn = null;
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                }
                            }).setPositiveButton(new DialogInterface.OnClickListener() {
                                //充值
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    @SuppressLint({"NewApi", "LocalSuppress"})
                                    Intent intent = new Intent(context, Act_Recharge.class);
                                    intent.putExtra("serveName", "流量卡");
                                    intent.putExtra("serveCode", "GPRSXF");
                                    intent.putExtra("chooseMoney", "0");
                                    intent.putExtra("toDayInMillis", gegetTimeInMillis);
                                    intent.putExtra("timeInMillis", expireDate);
                                    context.startActivity(intent);
                                    customDialogDoubleBtn.dismiss();
                                    customDialogDoubleBtn = null;
                                    L.d("ContentValuesonClick: 点击了一充值");
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                }
                            }).build();
                    if (!customDialogDoubleBtn.isShowing())
                        customDialogDoubleBtn.show();
                    break;
                case -1:
                    customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Unlike the -60 and -30 variants, dismissing this one does
                                    // not reset the layout tag.
                                    dialog.dismiss();
                                }
                            }).build();
                    textViewPhone = (TextView) customDialogSingleBtn.findViewById(R.id.call_phone);
                    textViewPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                            Presenter_Frag_Home_625.this.view.startActivity(intent);
                            customDialogSingleBtn.dismiss();
                        }
                    });
                    if (!customDialogSingleBtn.isShowing())
                        customDialogSingleBtn.show();
                    break;
                default:
                    break;
            }
            Public_Utils.isBulletBox = 1;
        }
    }

    /**
     * 电话卡提醒逻辑
     *
     * @param context
     * @param minllis
     * @param gegetTimeInMillis
     * @param expireDate
     */
    @Override
    public void aDHOnDialog(final Context context, final int minllis, final long gegetTimeInMillis, final long expireDate) {
        if (DialogConfig.DIALOG_LAYOUT_TAG != 0 && minllis < 5) {
            switch (minllis) {
                case 4:
                    //判断是否需要弹出Dilog
                    if (!SharedPreferencesUtils.getParam(aContext, "wutian", "").equals("on")) {
                        // Each variant sets its own layout tag, 5 through 8, while shown. Its
                        // button sets the tag back to 0.
                        DialogConfig.DIALOG_LAYOUT_TAG = 5;
                        customDialogSingleBtn = new CustomDialogSingleBtn.Builder(aContext)
                                .setNegativeButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                        SharedPreferencesUtils.setParam(aContext, "wutian", "on");
                                        dialog.dismiss();
                                    }
                                }).build();
                        if (!customDialogSingleBtn.isShowing())
                            customDialogSingleBtn.show();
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
                                        dialog.dismiss();
                                    }
                                }).build();
                        if (!customDialogSingleBtn.isShowing())
                            customDialogSingleBtn.show();
                    }
                    break;
                case 1:
                    if (!SharedPreferencesUtils.getParam(aContext, "twotian", "").equals("on")) {
                        DialogConfig.DIALOG_LAYOUT_TAG = 7;
                        customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(aContext, false, "电话告警", 0, 0)
                                .setNegativeButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                        SharedPreferencesUtils.setParam(aContext, "twotian", "on");
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                        @SuppressLint({"NewApi", "LocalSuppress"})
                                        Intent intent = new Intent(context, Act_Recharge.class);
                                        intent.putExtra("serveName", "电话告警");
                                        intent.putExtra("serveCode", "DHBJ");
                                        intent.putExtra("chooseMoney", "0");
                                        intent.putExtra("toDayInMillis", gegetTimeInMillis);
                                        intent.putExtra("timeInMillis", expireDate);
                                        context.startActivity(intent);
                                        SharedPreferencesUtils.setParam(aContext, "twotian", "on");
                                        dialog.dismiss();
                                        L.d("ContentValuesonClick: 点击了一充值");
                                    }
                                }).build();
                        if (!customDialogDoubleBtn.isShowing())
                            customDialogDoubleBtn.show();
                    }
                    break;
                case 0:
                    if (!SharedPreferencesUtils.getParam(aContext, "onetian", "").equals("on")) {
                        DialogConfig.DIALOG_LAYOUT_TAG = 8;
                        customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(aContext, false, "电话告警", 0, 0)
                                .setNegativeButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                        SharedPreferencesUtils.setParam(aContext, "onetian", "on");
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                        @SuppressLint({"NewApi", "LocalSuppress"})
                                        Intent intent = new Intent(context, Act_Recharge.class);
                                        intent.putExtra("serveName", "电话告警");
                                        intent.putExtra("serveCode", "DHBJ");
                                        intent.putExtra("chooseMoney", "0");
                                        intent.putExtra("toDayInMillis", gegetTimeInMillis);
                                        intent.putExtra("timeInMillis", expireDate);
                                        context.startActivity(intent);
                                        SharedPreferencesUtils.setParam(aContext, "onetian", "on");
                                        dialog.dismiss();
                                        L.d("ContentValuesonClick: 点击了一充值");
                                    }
                                }).build();
                        if (!customDialogDoubleBtn.isShowing())
                            customDialogDoubleBtn.show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stops polling. When a timer exists, it clears isTimering, cancels and drops the timer, and
     * sends the speed-stop request with the zero code array if the device is online. Any pending
     * poll task is cancelled even when no timer exists.
     */
    public void aToStopDeviceSpeedStatus(String laHao) {
        if (aToGetSpeedTimer != null) {
            isTimering = false;
            aToGetSpeedTimer.cancel();
            aToGetSpeedTimer = null;
            if (Public_Utils.aOnLine_616 == 1) { //在线才去请求终止 否则直接结束
                // The length argument comes from the speed array while the payload is the zero
                // code array. Both come from the model.
                model.aSendTcpRequest(laHao, model.getaSpeedRequestArr().length, model.getaMacAddress(), model.getaUserId(), model.getaSpeedRequestCode(), model.getGetaPublicRequestCodeZero());
            } else {
                L.d("与设备交互:" + Public_Utils.aDevType + "设备不在线无法发送110");
            }
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Sends one speed request with no timer and no online check.
     */
    public void aSingleTcpSpeedCodeStatus(String aData) {   //每次都去获取
        model.aSendTcpRequest(aData, model.getaSpeedRequestArr().length, model.getaMacAddress(), model.getaUserId(), model.getaSpeedRequestCode(), model.getaSpeedRequestArr());
    }

    //定时获取设备的速度
    @Override
    public void aToGetDeviceSpeedStauts(String aData) {
        // If the SIM becomes unusable, the next timed call sends nothing and schedules nothing, so
        // the chain ends while the timer field stays non-null.
        if (Public_Utils.aDevSim616CanUse) { //SIM卡可用的情况下才可以使用
            if (aToGetSpeedTimer == null) {
                aToGetSpeedTimer = new Timer();
                isTimering = true;
                if (Public_Utils.aOnLine_616 == 1) {
                    model.aSendTcpRequest(aData, model.getaSpeedRequestArr().length, model.getaMacAddress(), model.getaUserId(), model.getaSpeedRequestCode(), model.getaSpeedRequestArr());
                } else {
                    L.d("与设备交互:" + Public_Utils.aDevType + "设备不在线无法发送116");
                }
                if (task != null) {
                    task.cancel();
                    task = null;
                }
                createGetSpeedTimer(aData);
            } else {
                if (Public_Utils.aOnLine_616 == 1) {
                    model.aSendTcpRequest(aData, model.getaSpeedRequestArr().length, model.getaMacAddress(), model.getaUserId(), model.getaSpeedRequestCode(), model.getaSpeedRequestArr());
                } else {
                    L.d("与设备交互:" + Public_Utils.aDevType + "设备不在线无法发送116");
                }
                if (task != null) {
                    task.cancel();
                    task = null;
                }
                createGetSpeedTimer(aData);
            }
        }
    }

    /**
     * Fetches full status over HTTP and updates the online state, lock, power, battery, fence,
     * ACC, last position and sensitivity. Mileage is then requested after any reply that parses,
     * success or not. A JSON error skips it, and network failure only toasts and hides the
     * refresh.
     */
    public void aSendRequestDeviceStatusByHttp() {
        model.aSendHttpRequest(Integer.parseInt(Public_Utils.DEVID), Public_Utils.aDevType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    if (result.getString("success").equals("true")) {
                        view.aHideRefresh();
                        JSONObject resultObject = result.getJSONObject("result");
                        if (resultObject.getInt("online") == 1) {
                            view.aSetSafeModel();
                            online = 1;
                            Public_Utils.aOnLine_616 = 1;
                        } else {
                            online = 0;
                            Public_Utils.aOnLine_616 = 0;
                            if (view.getSwiperefreshlayout() != null) {
                                view.aHideRefresh();
                            }
                            if (view.getProgressDialog() != null) {
                                view.aHideLoading();
                            }
                            view.aSetWarringModel();
                        }
                        // Only the icons change here. lockType is not updated, so a later "16"
                        // acknowledgement still uses the value from the last command sent.
                        if (resultObject.getInt("defenceStatus") == 1) {
                            view.aSetLocked();//设防
                            view.aSetUnLockNoClickImage();
                            view.aSetLockClickImage();
                            view.setSheFang(0);
                        } else {
                            view.aSetUnLocked();//解防
                            view.aSetLockNoClickImage();
                            view.aSetUnLockClickImage();
                            view.setSheFang(1);
                        }

                        if (resultObject.getInt("devClosed") == 0) {
                            view.aSetUnFire(); //断电状态
                            view.setaFireStatus(0);
                            view.aSetFireNoClickImage();
                            fireTye = 1;
                        } else {
                            view.aSetFireOpen(); //断电状态
                            view.setaFireStatus(1);
                            view.aSetFireClickImage();
                            fireTye = 0;
                        }
                        //电池电量

                        if (resultObject.getString("batteryResidual").equals("0.0")) {
                            view.aSetPowerOn("0");
                        } else {
                            int power_value = (int) (Double.parseDouble(resultObject.getString("batteryResidual")));
                            view.aSetPowerOn(String.valueOf(power_value));

                        }

                        //回显电子围栏
                        if (resultObject.getInt("defenceValue") == 0) {
                            view.aSetElectClose();
                            aElectSize = 0;
                        } else {
                            aElectSize = resultObject.getInt("defenceValue");
                            view.aSetElectValue(String.valueOf(aElectSize));
                        }
                        //如果表示需要更新当前围栏
                        if (Public_Utils.isNowRadius) {
                            if (Public_Utils.nowRadius > 0) {
                                aElectSize = Public_Utils.nowRadius;
                                view.aSetElectValue(String.valueOf(Public_Utils.nowRadius));
                            } else {
                                view.aSetElectClose();
                                aElectSize = 0;
                            }
                        }
                        //回显acc
                        if (resultObject.getInt("acc") == 0) {
                            view.aSetAccOff();
                        } else {
                            view.aSetAccOpen();
                        }

                        //获取经度
                        String lng = resultObject.getString("lng");
                        // The server may send the literal text null for a missing coordinate. That
                        // maps to 0; any other text must parse as a double.
                        if (!lng.equals("null")) {
                            aLastTimePositionLng = Double.parseDouble(resultObject.getString("lng"));
                        } else {
                            aLastTimePositionLng = 0;
                        }

                        //获取纬度
                        String lat = resultObject.getString("lat");
                        if (!lat.equals("null")) {
                            aLastTimePositionLat = Double.parseDouble(resultObject.getString("lat"));
                        } else {
                            aLastTimePositionLat = 0;
                        }

                        // Stored in the shared Public_Utils field for other screens.
                        Public_Utils.aLingMingDu = resultObject.getInt("sensibility");
                    } else {
                        if (result.getString("code").equals("001027") && result.getString("message").equals("6")) {
                            dialog = new CustomDialog_EditDeviceName.Builder(aContext)
                                    .setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //清空用户示例
                                            User quser = new User((long) 1
                                                    , Public_Utils.aTheUserName
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0"
                                                    , "0");    //清空用户密码
                                            aGetUserDao().update(quser); //清空用户的密码
                                            Intent intent = new Intent(aContext, Act_Login.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            // This path starts the activity from the stored
                                            // context, which is why the new-task flag is set. The
                                            // aDevStatus version starts it through the view.
                                            aContext.startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }).build();
                            TextView viewById = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                            viewById.setText("登录信息已过期,请重新登录");
                            dialog.show();
                        } else {
                            BToast.showText(aContext, result.getString("message"));
                        }
                    }
                    // Runs after both the success and the failure branch, so mileage and battery
                    // refresh even when the status call was refused.
                    aToGetDayCourse();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMeg) {
                BToast.showText(aContext, errorMeg);
                view.aHideRefresh();
            }
        });
    }

    /**
     * 获取数据库,user表
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    //返回今日里程与总里程
    public void aToGetDayCourse() {
        model.aGetDayCourse(Integer.parseInt(Public_Utils.DEVID), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject result) {
                try {
                    String milrageValue = result.getJSONObject("result").getString("milrageValue");
                    String totalMilrage = result.getJSONObject("result").getString("totalMilrage");
                    //绘制电池电量
                    double btrPercent = (double) result.getJSONObject("result").getDouble("batteryResidual");
                    L.d("AAA剩余电量：", String.valueOf(btrPercent));
                    //格式化保留两位小数
                    DecimalFormat df = new DecimalFormat("######0.00");
                    String percent = df.format(btrPercent);
                    view.aSetPowerTackColor(Double.parseDouble(percent));
                    view.aSetDayKmValue(milrageValue);
                    view.aSetFinalKmValue(totalMilrage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String errorMeg) {
                // On failure only the refresh spinner is hidden; the mileage labels keep their old
                // values.
                view.aHideRefresh();
            }
        });
    }

    //设防
    @Override
    public void aSendLockRequest(String aData) {
        view.aShowLoading();
        lockType = 1;
        model.aSendTcpRequest(aData, model.getaPublicRequestCodeOne().length, model.getaMacAddress()
                , model.getaUserId(), model.getaLockRequestCode(), model.getaPublicRequestCodeOne());
    }

    @Override
    public void aSendUnLockRequest(String aData) {
        view.aShowLoading();
        lockType = 0;
        model.aSendTcpRequest(aData, model.getaPublicRequestCodeOne().length, model.getaMacAddress()
                , model.getaUserId(), model.getaLockRequestCode(), model.getGetaPublicRequestCodeZero());
    }

    @Override
    public void aSendFireOpenReuest(String aData) {
        // Restoring power records fireTye 0 and sends the fire code with the zero payload. The
        // power-cut method below records 1 and sends the one payload.
        view.aShowLoading();
        fireTye = 0;
        model.aSendTcpRequest(aData, model.getaPublicRequestCodeOne().length, model.getaMacAddress()
                , model.getaUserId(), model.getaFireRequestCode(), model.getGetaPublicRequestCodeZero());
    }

    //断电
    @Override
    public void aSendFireOffRequest(String aData) {
        view.aShowLoading();
        fireTye = 1;
        model.aSendTcpRequest(aData, model.getaPublicRequestCodeOne().length, model.getaMacAddress()
                , model.getaUserId(), model.getaFireRequestCode(), model.getaPublicRequestCodeOne());
    }


    //进入电子围栏界面
    @Override
    public void aToPowerElect() {
        // Opens the fence screen with the stored radius and the last HTTP position, which is 0 for
        // any coordinate the server did not supply.
        L.d(Public_Utils.aDevType + "围栏大小：" + String.valueOf(aElectSize));
        L.d(Public_Utils.aDevType + "lat：" + String.valueOf(aLastTimePositionLat));
        L.d(Public_Utils.aDevType + "lng：" + String.valueOf(aLastTimePositionLng));
        view.aToPowerElect(aElectSize, aLastTimePositionLat, aLastTimePositionLng);
    }

    //轨迹查询按键
    @Override
    public void aToHistorySearch() {
        view.aToHistorySearch();
    }

    //实时车辆跟随
    @Override
    public void aToReallyTimeFollow() {
        // Uses the online field, which only the HTTP status call updates. Online broadcasts do not
        // change it.
        view.aToRealTimeFollow(online);
    }

    //请求设备状态
    @Override
    public void aToGetDeviceStatus(String aData) {
        // Requests status over TCP with no payload. The reply comes back through the receiver as
        // MessageType "12".
        model.aSendTcpRequest(aData, model.getaDeviceStatusArray().length, model.getaMacAddress()
                , model.getaUserId(), model.getaStatusRequestCode(), null);
    }

    @Override
    public void toToast(String message) {
        BToast.showText(aContext, message);
    }

    /**
     * 断电前的密码验证对话框
     */
    public void aGetMyCustomDialog(final String sendParam) {
        customdialog = new CustomDialog.Builder(aContext)
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when the confirm button is tapped, so whatever the user
                        // typed last is checked.
                        EditText editText = (EditText) customdialog.findViewById(R.id.custom_dialog_fire_edittext);

                        model.aSendCheckPwd(editText.getText().toString(), new Int_JSONRequestResult() {
                            @Override
                            public void aSuccess(JSONObject result) {
                                try {
                                    if (result.getString("success").equals("true") && result.getString("code").equals("000000")) {
                                        aSendFireOffRequest(sendParam);
                                        dialog.dismiss();
                                        customdialog = null;
                                    } else {
                                        dialog.dismiss();
                                        BToast.showText(aContext, "输入的密码错误");
                                        customdialog = null;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void aFailed(String errorMeg) {
                                dialog.dismiss();
                                BToast.showText(aContext, "网络异常,请稍后再试");
                                customdialog = null;
                            }
                        });
                    }
                })
                .build();
        customdialog.show();
    }

    public void arrearsToast() {
        // Any reason other than "欠费", including a value that was never set by aSearchUnAble,
        // produces the recharging message. The shared reason must not be null, because equals is
        // called on it.
        if (Public_Utils.aDevSim616CantUseCause.equals("欠费")) {
            BToast.showText(aContext, "设备已欠费");
        } else {
            BToast.showText(aContext, "设备充值中");
        }
    }

}

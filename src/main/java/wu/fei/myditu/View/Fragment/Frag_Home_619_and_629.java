/*
 * Home screen for one tracked device. It shows a speed dial, today's and total mileage, nine
 * battery bars, and the arm, fence, mode and voltage status. Taps on lock, unlock, find car,
 * fence, history and live follow go to the presenter or open a screen.
 * Presenter_Frag_Home_619_and_629 calls the view setters here, while onResume and the
 * pull-to-refresh listener tell it which requests to start, picked by the device prefix kept in
 * Public_Utils. Live speed arrives through a broadcast receiver that lives from onResume to
 * onPause, and its timer tasks post changes to speedHandler, which moves the dial. Device id,
 * IMEI, prefix and SIM flag are static Public_Utils fields that this class both reads and writes.
 */
package wu.fei.myditu.View.Fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.cytavel.dao.DaoSession;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.NetManager;
import wu.fei.myditu.Other.Public_Class.BroadCastAll;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Public_Utils_Times;
import wu.fei.myditu.Presenter.Presenter_Frag_Home_619_and_629;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.CmdTimeReal;
import wu.fei.myditu.View.Activity.Act_FindMyCar;
import wu.fei.myditu.View.Activity.Act_HistorySearch;
import wu.fei.myditu.View.Activity.Act_Powerelect;
import wu.fei.myditu.View.Activity.Act_ReallyTimeFollow;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading;
import wu.fei.myditu.View.Custom.TheWatch;
import wu.fei.myditu.View.Interface.Int_Frag_Home_619_and_629_View;

/**
 * Implements the view interface so the presenter, built with this in onCreateView, can push status
 * into the widgets and ask for screens or dialogs. Every setter relies on ButterKnife having bound
 * the views first.
 */
public class Frag_Home_619_and_629 extends Fragment implements Int_Frag_Home_619_and_629_View{
    //守护器-示方-动画判断
    protected boolean userVisible;
    /******************* 领命都-监控变量***********************/
    private BroadcastReceiver aReceiver;
    /**
     * Reused for every navigation: aToPowerElect, aToHistorySearch and aToTimeFollow each
     * overwrite it before calling startActivity.
     */
    private Intent intent;
    /**
     * Taken from the inflated root in onCreateView, so it stays null until the first view exists.
     * The receiver is registered and unregistered, and dialogs and toasts are built, with this
     * same context.
     */
    private Context aContext;
    /******************* 领命都-监控变量***********************/
    /******************* 领命都-菜单状态***********************/
    private View aView;
    /**
     * Created once, at the first inflation. onResume, onPause and the refresh listener check it
     * for null, but onDestroy and onClick use it directly, so they rely on onCreateView having
     * run.
     */
    private Presenter_Frag_Home_619_and_629 aPresenter;
    /******************* 领命都-菜单状态***********************/
    /******************* 领命都-图片处理***********************/
    private Bitmap aWatchOutBackgroundBitmap;//表盘背景外图
    private Bitmap aWatchInBackgroundBitmap;//表盘背景内图
    private Bitmap aWatchKeduBitmap;//表盘刻度背景
    private Bitmap aWatchIncludeBitmap;//表盘-刻度背景图标
    private Bitmap aWatchPowerTackBitmap;//表盘电量-电量图标
    private Bitmap aTheLightCar;//刷新等待-小车
    private Bitmap aStatusInBitmap;//状态背景内图
    private Bitmap aStatusOutBitmap;//状态背景外图
    private Bitmap aBackGroundBitmap;//主背景
    private Bitmap aLockBitmap;//锁图片
    private Bitmap aUnLocktBitmap;//解锁图片
    private Bitmap aDividerBitmap;//分割线图标
    private Bitmap aFindCarBitmap;//找车按钮图标
    /**
     * A new BitmapDrawable is made for every image, so reassigning this one field never makes two
     * views share a drawable object.
     */
    private BitmapDrawable drawable;//创建背景drawable
    /******************* 领命都-图片处理***********************/
    /******************* 领命都-状态状态记录***********************/
    private boolean isLockOrUnLock;//true为已锁防，false为未锁防
    /**
     * Holds "0" when the reported voltage string is exactly "0" and "1" otherwise;
     * aSetCenterPowerStatus sets it together with Public_Utils.aPowerStatus619.
     */
    String powerStatus;//电压状态
    /******************* 领命都-状态状态记录***********************/
    /******************* 领命都---**********************/
    private AlertDialog.Builder alertDialog;//大框
    /******************* 领命都---**********************/
    private DaoSession session;
    /*******************************************加载动画**********************************************/
    Custom_Loading loadingDialog;
    /*******************************************加载动画**********************************************/
    /*******************************************中心定时**********************************************/
    Timer resetTimer;
    /*******************************************中心定时**********************************************/
    /*******************************************Butterknife**********************************************/
    @BindView(R.id.frag_home_619_relativelayout_status)
    RelativeLayout fragHome619RelativelayoutStatus;
    /**
     * Bound as a LinearLayout whatever its name says; it receives the main background in
     * aLoadBackGround.
     */
    @BindView(R.id.frag_home_619_relativelayout)
    LinearLayout fragHome619Relativelayout;
    /**
     * Text and colour set by aSetCenterLockStatus: bright for armed, pale for unarmed.
     */
    @BindView(R.id.frag_home_619_textview_lock)
    TextView fragHome619TextviewLock;
    @BindView(R.id.frag_home_619_textview_model)
    TextView fragHome619TextviewModel;
    @BindView(R.id.frag_home_619_textview_power)
    TextView fragHome619TextviewPower;
    @BindView(R.id.frag_home_619_linearlayout_status_include)
    LinearLayout fragHome619LinearlayoutStatusInclude;
    /**
     * Written by aSetCenterElectStatus in the bright colour when a fence radius is shown, and by
     * aSetElectStatusToOff in the pale colour.
     */
    @BindView(R.id.frag_home_619_textview_elect)
    TextView fragHome619TextviewElect;
    /**
     * Its listener is attached once in setHandRefresh, and onResume enables the gesture only when
     * the stored prefix is 619.
     */
    @BindView(R.id.frag_home_619_swiperefreshlayout)
    SwipeRefreshLayout fragHome619Swiperefreshlayout;
    @BindView(R.id.frag_home_divider)
    ImageView fragHomeDivider;
    @BindView(R.id.frag_home_619light_car)
    ImageView fragHome619lightCar;
    /**
     * First of nine bar segments, counted from the low end; aSetPowerTackColor colours all nine
     * from a charge fraction.
     */
    @BindView(R.id.public_watch_layout_second_power_1)
    TextView publicWatchLayoutSecondPower1;
    @BindView(R.id.public_watch_layout_second_power_2)
    TextView publicWatchLayoutSecondPower2;
    @BindView(R.id.public_watch_layout_second_power_3)
    TextView publicWatchLayoutSecondPower3;
    @BindView(R.id.public_watch_layout_second_power_4)
    TextView publicWatchLayoutSecondPower4;
    @BindView(R.id.public_watch_layout_second_power_5)
    TextView publicWatchLayoutSecondPower5;
    @BindView(R.id.public_watch_layout_second_power_6)
    TextView publicWatchLayoutSecondPower6;
    @BindView(R.id.public_watch_layout_second_power_7)
    TextView publicWatchLayoutSecondPower7;
    @BindView(R.id.public_watch_layout_second_power_8)
    TextView publicWatchLayoutSecondPower8;
    @BindView(R.id.public_watch_layout_second_power_9)
    TextView publicWatchLayoutSecondPower9;
    @BindView(R.id.public_watch_layout_second_imageview_power)
    ImageView publicWatchLayoutSecondImageviewPower;
    /**
     * Takes the inner dial image in aLoadBackGround, while the field below takes the outer dial
     * image.
     */
    @BindView(R.id.public_watch_layout_second_relativelayout_relativelayout)
    RelativeLayout publicWatchLayoutSecondRelativelayoutRelativelayout;
    @BindView(R.id.public_watch_layout_second_relativelayout)
    RelativeLayout publicWatchLayoutSecondRelativelayout;
    @BindView(R.id.public_Watch_layout_watch_background)
    ImageView publicWatchLayoutWatchBackground;
    @BindView(R.id.public_Watch_layout_watch_include_background)
    ImageView publicWatchLayoutWatchIncludeBackground;
    /**
     * This label and the total-mileage label below are filled by aSetDayKmValue and
     * aSetFinalKmValue.
     */
    @BindView(R.id.public_watch_daykm_value)
    TextView publicWatchDaykmValue;
    @BindView(R.id.public_watch_historykm_value)
    TextView publicWatchHistorykmValue;
    /**
     * Every speed path ends in this view's setValue: the broadcast handler, the delayed
     * speedHandler steps, and the presenter's calls.
     */
    @BindView(R.id.public_watch)
    TheWatch publicWatch;
    /**
     * Lock and unlock buttons show pressed or normal art by swapping background resources; the arm
     * state itself is kept in isLockOrUnLock.
     */
    @BindView(R.id.frag_home_619_imagebutton_lock)
    ImageButton fragHome619ImagebuttonLock;
    @BindView(R.id.frag_home_619_imagebutton_unlock)
    ImageButton fragHome619ImagebuttonUnlock;
    /**
     * Starts with the unclicked art from aLoadBackGround; aSetFindCarButtonToClick and
     * aSetFindCarButtonToUnClick swap it later.
     */
    @BindView(R.id.frag_home_619_imagebutton_findcar)
    ImageButton fragHome619ImagebuttonFindcar;
    /*******************************************Butterknife**********************************************/
    Public_Utils_Times timeUtils;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All setup sits inside this null check. A fragment whose view is recreated gets back the
        // cached root with its bindings, backgrounds, presenter and refresh listener still in
        // place, and none of them run a second time.
        if (aView == null){
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            aView = inflater.inflate(R.layout.frag_home_619,container,false);
            aContext = aView.getContext();
            timeUtils = new Public_Utils_Times();
            /*******************************************Butterknife**********************************************/
            ButterKnife.bind(this,aView);
            /*******************************************Butterknife**********************************************/
            /*******************************************加载背景**********************************************/
            aLoadBackGround();
            /*******************************************加载背景**********************************************/
            aPresenter = new Presenter_Frag_Home_619_and_629(this);
            // Kept for the fragment's lifetime from the application-wide DaoSession.
            session = Public_MyApplication.getDaoSession();
            /*******************************************下拉刷新**********************************************/
            setHandRefresh();
            /*******************************************下拉刷新**********************************************/
        }
        return aView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }



    @Override
    public void onResume() {
        super.onResume();
        // The request block needs the presenter. The receiver registration and the refresh toggle
        // further down run whether or not it exists.
        if (aPresenter != null){
            // A device type other than "619" starts no request at all here; only the receiver and
            // the refresh toggle follow.
            if (Public_Utils.aDevType.equals("619")){
                /*******************************************初始化按钮**********************************************/
                aPresenter.aSearchUnAble();
                /*******************************************初始化按钮**********************************************/
                /***************************************获取设备状态-更新右侧监控面板***********************************/
                if (Public_Utils.aDeviceStartThree.equals("619")){
                    // Reached when the prefix stored by an earlier resume or refresh is 619,
                    // because the prefix is only recomputed from the IMEI further down. Speed
                    // commands go out only while the SIM flag allows them.
                    if (Public_Utils.aDevSim619CanUse){
                        // Command 27 with "C" pairs with the same command sent with "0" in
                        // onPause, so the two must change together. DEVID has to parse as an int
                        // or this throws NumberFormatException.
                        aPresenter.aSendRequestBySendC(Integer.parseInt(Public_Utils.DEVID),1,27,"C");
                        // Started in the presenter and stopped by aStopSpeedTimer in onPause.
                        aPresenter.aStartTimer();
                    }else {
                        L.d(Public_Utils.DEVID + "619无法发送速度指令");
                    }
                    // Device status is requested whether or not the SIM allowed the speed command.
                    aPresenter.aGetDeviceStatus(Public_Utils.DEVID);
                }else {
                    // Other prefixes use the presenter's "12" and "6" queries; onPause later
                    // passes "12" to aToStopDeviceSpeedStatus.
                    aPresenter.aToGetDeviceStatus("12");
                    aPresenter.aToGetDeviceSpeedStauts("6");
                }
                // The spinner is shown here and hidden later through aHideRefresh.
                aPresenter.aShowRefresh();
                /***************************************获取设备状态-更新右侧监控面板***********************************/
                /*********************************获取设备服务期，绑定用户，里程-更新中心面板***********************************/
                Public_Utils.aDeviceStartThree = Public_Utils.IMEI.substring(0,3);
                // The prefix is the IMEI's first three characters; an IMEI starting 619 asks for
                // "619" info and any other prefix asks for "616". substring throws if the IMEI is
                // shorter than three characters.
                if (Public_Utils.aDeviceStartThree.equals("619")){
                    aPresenter.aGetDevInfo("619");
                }else{
                    aPresenter.aGetDevInfo("616");
                }
                // Mileage, status, the hide check, service warning and message check run for every
                // prefix once the device type is 619.
                aPresenter.aGetDayMilrage();
                aPresenter.aDevStatus();
                /*******************************************查询是否需要隐藏接口**********************************************/
                aPresenter.aSearchIsShouldShow();
                /*******************************************查询是否需要隐藏接口**********************************************/
                /*********************************获取设备服务期，绑定用户，里程-更新中心面板***********************************/
                /****************************************检查服务期问题-小白提醒*******************************************/
                aPresenter.aGetServiceWarringMessage();
                /****************************************检查服务期问题-小白提醒*******************************************/
                aPresenter.aChecHaveNewkMessage();
            }
        }

        /*******************************************初始化监听广播**********************************************/
        startLingMinDuReceiver();
        /*******************************************初始化监听广播**********************************************/
        /*******************************************下拉刷新判断**********************************************/
        if (Public_Utils.aDeviceStartThree.equals("619")){
            // Uses the prefix as it stands after the block above, so after a recompute the gesture
            // follows the current IMEI.
            fragHome619Swiperefreshlayout.setEnabled(true);
        }else {
            fragHome619Swiperefreshlayout.setEnabled(false);
        }
        /*******************************************下拉刷新判断**********************************************/
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is removed and nulled on every pause. The next onResume registers a fresh
        // one, and no broadcast is delivered twice.
        if (aReceiver != null){
            aContext.unregisterReceiver(aReceiver);
            aReceiver = null;
        }
        // Pending +1 and -2 steps are dropped both at the timer and in the handler queue, since a
        // task may already have posted its message. The 30 s reset timer and message 1 are left
        // alone, so the dial can still drop to zero after a pause.
        if (addTimer != null){
            addTimer.cancel();
            addTimer = null;
        }
        speedHandler.removeMessages(2);
        speedHandler.removeMessages(3);
        if (aPresenter != null){
            //停止发送获取速度的请求
            if (Public_Utils.aDeviceStartThree.equals("619")){
                // The stop counterpart of the "C" command sent in onResume, chosen by the same
                // stored prefix.
                aPresenter.aSendRequestBySendC(Integer.parseInt(Public_Utils.DEVID),1,27,"0");
                aPresenter.aStopSpeedTimer();
            }else {
                aPresenter.aToStopDeviceSpeedStatus("12");
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, after onPause has already stopped speed requests, and clears through
        // the instance that CmdTimeReal.I() returns.
        CmdTimeReal.I().clearCmdTime();
    }

    //页面销毁时通知Presenter
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter cleanup; it needs the aPresenter created in onCreateView.
        aPresenter.OnDestory();
    }
    //守护器-示方-显示隐藏后--动画处理
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userVisible mirrors the hint after the super call has stored it.
        if(getUserVisibleHint()) {
            userVisible = true;
        }else {
            userVisible = false;
        }
    }
    /************************************************开启广播**************************************************/
    @SuppressLint("HandlerLeak")
    Handler speedHandler = new Handler(){
        // Built with the no-argument Handler constructor during fragment construction, so it posts
        // to that thread's Looper. Timer threads send here so that only this thread touches the
        // dial. what 1 zeroes the dial, 2 adds 1 to the bundled speed, and 3 subtracts 2 from it.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    aSetNowWatchSpeed(0);
                    break;
                case 2:
                    Bundle data = msg.getData();
                    float speedAdd = data.getFloat("speed");
                    // The bundle carries the speed captured when the broadcast arrived, not the
                    // dial's current value: a captured 19 shows 20 here.
                    aSetNowWatchSpeed(speedAdd + 1);
                    L.d("619速度","加1");
                    break;
                case 3:
                    Bundle dataDown = msg.getData();
                    float speedDown = dataDown.getFloat("speed");
                    // Subtracts 2 from the same captured value, so 19 shows 17. Nothing clamps the
                    // result, so a captured 1 would show -1.
                    aSetNowWatchSpeed(speedDown - 2);
                    L.d("619速度","减2");
                    break;
            }
        }
    };
    /**
     * Holds the two delayed steps for the newest speed message; it is replaced on each message and
     * cancelled in onPause.
     */
    private Timer addTimer;
    private void startLingMinDuReceiver(){
        // Built fresh on each resume and kept in aReceiver so that onPause unregisters exactly
        // this instance.
        aReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Content must be JSON text; a malformed body ends in the JSONException catch and
                // is only printed.
                String Content = intent.getStringExtra("Content");
                try {
                    JSONObject jsonObject = new JSONObject(Content);
                    int deviceId = jsonObject.getInt("deviceId");
                    // Messages for any other device id are ignored. DEVID is parsed again for each
                    // message, and a non-numeric DEVID throws outside the JSON catch.
                    int Values = Integer.parseInt(Public_Utils.DEVID);
                    if (deviceId == Values){
                        // Only messageType 4 changes the dial; type 1 and every other type fall
                        // through with no effect.
                        if (jsonObject.getInt("messageType") != 1){
                            if (jsonObject.getInt("messageType") == 4){
                                // The reported speed is scaled by 1.9 before display, so 10 shows
                                // about 19. The dial is set at once, and the same value is
                                // computed again for the timer tasks.
                                aSetNowWatchSpeed((float) (jsonObject.getDouble("speed") * 1.9));
                                float speed = (float) (jsonObject.getDouble("speed") * 1.9);
                                // A newer message cancels the earlier steps, both the Timer and
                                // any messages already queued, so only the latest speed drives the
                                // +1/-2 movement.
                                if (addTimer != null){
                                    addTimer.cancel();
                                }
                                speedHandler.removeMessages(2);
                                speedHandler.removeMessages(3);
                                addTimer = new Timer();
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        // Runs on the Timer thread, so it only posts a message
                                        // carrying the captured speed and never touches a view.
                                        Message message = new Message();
                                        Bundle data = new Bundle();
                                        float s = speed;
                                        data.putFloat("speed",s);
                                        message.setData(data);
                                        message.what = 2;
                                        speedHandler.sendMessage(message);
                                    }
                                };
                                // First step, 2 s after the message: captured speed plus 1.
                                addTimer.schedule(task,2000);

                                TimerTask taskD = new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        Bundle data = new Bundle();
                                        float s = speed;
                                        data.putFloat("speed",s);
                                        message.setData(data);
                                        message.what = 3;
                                        speedHandler.sendMessage(message);
                                    }
                                };
                                // Second step, 4 s after the message on the same Timer: captured
                                // speed minus 2. For a captured 19 the dial reads 19, then 20,
                                // then 17.
                                addTimer.schedule(taskD,4000);
                                //30s吧显示的速度置为0，用定时器做
                                if(resetTimer == null)
                                {
                                    // A reset timer is created only when none is pending, so a
                                    // stream of messages does not push it back. The dial returns
                                    // to 0 about 30 s after the first message of a run, even if
                                    // newer speeds arrived since.
                                    resetTimer = new Timer();
                                    TimerTask taskRest = new TimerTask() {
                                        @Override
                                        public void run() {
                                            // Sends what 1, which zeroes the dial, then clears
                                            // resetTimer from the timer thread so the next speed
                                            // message can schedule a new 30 s reset.
                                            speedHandler.sendEmptyMessage(1);
                                            L.d("619速度task","归0");
                                            resetTimer = null;
                                        }
                                    };
                                    resetTimer.schedule(taskRest,30000);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // Only the BroadCastAll.A_619 action is received; onPause must unregister through the same
        // aContext.
        intentFilter.addAction(BroadCastAll.A_619);
        aContext.registerReceiver(aReceiver,intentFilter);
    }
    /*******************************显示刷新加载中************************************/
    public void aShowRefreshButton(){
        /***************************下拉刷新-显示加载中***********************************/
        fragHome619Swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted through the layout's queue, so any thread can call this and the spinner
                // still changes on the UI thread.
                fragHome619Swiperefreshlayout.setRefreshing(true);
            }
        });
        /***************************下拉刷新-显示加载中***********************************/
    }
    /*******************************显示刷新加载中************************************/
    /*******************************隐藏刷新加载中************************************/
    public void aHideRefresh(){
        /*******************************停止-刷新************************************/
        fragHome619Swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                // Also posted, so a hide issued right after a show runs after it in queue order
                // and the spinner ends hidden.
                fragHome619Swiperefreshlayout.setRefreshing(false);
            }
        });
        /*******************************停止-刷新************************************/
    }
    /*******************************隐藏刷新加载中************************************/
    /*******************************判断是否正在刷新中************************************/
    public boolean aIsRefreshing(){
        /*******************************判断是否在刷新中************************************/
        return fragHome619Swiperefreshlayout.isRefreshing();
    }
    /*******************************判断是否正在刷新中************************************/
    /*******************************下拉刷新实现************************************/
    public void setHandRefresh(){
        /*******************************下拉刷新的实现************************************/
        fragHome619Swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats part of onResume: mileage, device info for a freshly
                // recomputed prefix, status, button state and messages. It does not restart speed
                // reporting.
                if (aPresenter != null){
                    aPresenter.aGetDayMilrage();
                    Public_Utils.aDeviceStartThree = Public_Utils.IMEI.substring(0,3);
                    if (Public_Utils.aDeviceStartThree.equals("619")){
                        aPresenter.aGetDevInfo("619");
                    }else{
                        aPresenter.aGetDevInfo("616");
                        // Only the non-619 branch adds the "12" status query; aGetDeviceStatus
                        // with DEVID runs for both prefixes.
                        aPresenter.aToGetDeviceStatus("12");
                    }
                    aPresenter.aGetDeviceStatus(Public_Utils.DEVID);
                    aPresenter.aSearchUnAble();
                    aPresenter.aChecHaveNewkMessage();
                }
            }
        });
        /*******************************下拉刷新的实现************************************/
    }
    /*******************************下拉刷新实现************************************/
    /*******************************设置背景图片***********************************/
    @Override
    public void aLoadBackGround() {
        /*********************表盘背景-外层-aWatchOutBackgroundBitmap********************/
        aWatchOutBackgroundBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_watch);
        // Each block below decodes a drawable resource with Public_Utils.readBitMap, wraps it
        // using this fragment's Resources, and passes it to Public_Utils.aSetBackGround.
        // getResources needs the fragment attached, which holds while onCreateView runs.
        drawable = new BitmapDrawable(getResources(),aWatchOutBackgroundBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutSecondRelativelayout,drawable);
        /*********************表盘背景-外层-aWatchOutBackgroundBitmap********************/
        /*********************表盘背景-内层-aWatchInBackgroundBitmap********************/
        aWatchInBackgroundBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_watch_2);
        drawable = new BitmapDrawable(getResources(),aWatchInBackgroundBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutSecondRelativelayoutRelativelayout,drawable);
        /*********************表盘背景-内层-aWatchInBackgroundBitmap********************/
        /*********************表盘背景-刻度背景-aWatchKeduBitmap********************/
        aWatchKeduBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_kedu);
        drawable = new BitmapDrawable(getResources(),aWatchKeduBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutWatchBackground,drawable);
        /*********************表盘背景-刻度背景-aWatchKeduBitmap********************/
        /*********************表盘背景-刻度背景图标-aWatchIncludeBitmap********************/
        aWatchIncludeBitmap = Public_Utils.readBitMap(aContext,R.drawable.icon_619_t1s);
        drawable = new BitmapDrawable(getResources(),aWatchIncludeBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutWatchIncludeBackground,drawable);
        /*********************表盘背景-刻度背景图标-aWatchIncludeBitmap********************/
        /*********************主背景-aBackGroundBitmap********************/
        aBackGroundBitmap = Public_Utils.readBitMap(aContext,R.drawable.background);
        drawable = new BitmapDrawable(getResources(),aBackGroundBitmap);
        Public_Utils.aSetBackGround(fragHome619Relativelayout,drawable);
        /*********************主背景-aBackGroundBitmap********************/
        /*********************状态背景-外层-aStatusOutBitmap********************/
        aStatusOutBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_status);
        drawable = new BitmapDrawable(getResources(),aStatusOutBitmap);
        Public_Utils.aSetBackGround(fragHome619RelativelayoutStatus,drawable);
        /*********************状态背景-外层-aStatusOutBitmap********************/
        /*********************状态背景-内层-aStatusInBitmap********************/
        aStatusInBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_item_recoding_list);
        drawable = new BitmapDrawable(getResources(),aStatusInBitmap);
        Public_Utils.aSetBackGround(fragHome619LinearlayoutStatusInclude,drawable);
        /*********************状态背景-内层-aStatusInBitmap********************/
        /*********************刷新时-小车背景-aTheLightCar********************/
        aTheLightCar = Public_Utils.readBitMap(aContext,R.drawable.icon_car_light);
        drawable = new BitmapDrawable(getResources(),aTheLightCar);
        Public_Utils.aSetBackGround(fragHome619lightCar,drawable);
        /*********************刷新时-小车背景-aTheLightCar********************/
        /*********************电量背景图标-aWatchPowerTackBitmap********************/
        aWatchPowerTackBitmap = Public_Utils.readBitMap(aContext,R.drawable.icon_watch_power);
        drawable = new BitmapDrawable(getResources(),aWatchPowerTackBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutSecondImageviewPower,drawable);
        /*********************电量背景图标-aWatchPowerTackBitmap********************/
        /*********************锁车背景图标-aLockBitmap********************/
        aLockBitmap = Public_Utils.readBitMap(aContext,R.drawable.icon_lock_m6);
        drawable = new BitmapDrawable(getResources(),aLockBitmap);
        // The lock, unlock and find-car buttons start with normal art here; the ToClick and
        // ToUnClick setters swap it later through setBackgroundResource.
        Public_Utils.aSetBackGround(fragHome619ImagebuttonLock,drawable);
        /*********************锁车背景图标-aLockBitmap********************/
        /*********************解锁背景图标-aUnLocktBitmap********************/
        aUnLocktBitmap = Public_Utils.readBitMap(aContext,R.drawable.icon_unlock_m6);
        drawable = new BitmapDrawable(getResources(),aUnLocktBitmap);
        Public_Utils.aSetBackGround(fragHome619ImagebuttonUnlock,drawable);
        /*********************解锁背景图标-aUnLocktBitmap********************/
        /*********************找车背景图标-aFindCarBitmap********************/
        aFindCarBitmap = Public_Utils.readBitMap(aContext,R.drawable.icon_findcar_unclick);
        drawable = new BitmapDrawable(getResources(),aFindCarBitmap);
        Public_Utils.aSetBackGround(fragHome619ImagebuttonFindcar,drawable);
        /*********************找车背景图标-aFindCarBitmap********************/
        /*********************分割线--aDividerBitmap********************/
        aDividerBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_divider);
        drawable = new BitmapDrawable(getResources(),aDividerBitmap);
        Public_Utils.aSetBackGround(fragHomeDivider,drawable);
        /*********************分割线-aDividerBitmap********************/

    }
    /*******************************设置背景图片***********************************/
    /*******************************显示电量条颜色***********************************/
    @Override
    public void aSetPowerTackColor(double power) {
        L.d("电量值",String.valueOf(power));
        // Charge is a fraction. From 0 to 0.2 one segment shows red; above that each further 0.1
        // lights another green one. For example, 0.55 falls in (0.5, 0.6] and turns segments 1 to
        // 5 green. No case shows a single green segment, because (0.2, 0.3] already lights two.
        // Negative values and NaN match no branch and keep the previous colours.
        if (power >= 0 && power <= 0.2){
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.RED);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        }else if (power > 0.2 && power <= 0.3){
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        }else if (power > 0.3 && power <= 0.4){
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        }else if (power > 0.4 &&  power <= 0.5){
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        }else if (power > 0.5 && power <= 0.6){
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        }else if (power > 0.6 && power <= 0.7){
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        }else if (power > 0.7 && power <= 0.8){
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        }else if (power > 0.8 && power <= 0.9){
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        }else if (power > 0.9){
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.GREEN);
        }
    }
    /*******************************速度与里程设置***********************************/
    @Override
    public void aSetNowWatchSpeed(float speed) {
        /*******************************设置速度***********************************/
        publicWatch.setValue(speed);//这个是处理修改速度的 利用TheWatch中自己写的方法
        /*******************************设置速度***********************************/
    }
    @Override
    public void aSetDayKmValue(double dayValue) {
        // Exactly zero shows "0.0". Any other value goes through the pattern ######0.00, which
        // gives at least one integer digit and exactly two decimals, so 3.456 shows "3.46".
        if (dayValue != 0){
            DecimalFormat decimalFormat=new DecimalFormat("######0.00");//格式化设置
            String dayMile = decimalFormat.format(dayValue);
            publicWatchDaykmValue.setText(dayMile);
        }else{
            String km = "0.0";
            publicWatchDaykmValue.setText(km);
        }
    }

    @Override
    public void aSetFinalKmValue(double historyValue) {
        // Same rule as the daily value, applied to the total mileage label.
        if (historyValue != 0){
            DecimalFormat decimalFormat=new DecimalFormat("######0.00");//格式化设置
            String historyMile = decimalFormat.format(historyValue);
            publicWatchHistorykmValue.setText(historyMile);
        }else{
            String km = "0.0";
            publicWatchHistorykmValue.setText(km);
        }
    }

    /*******************************速度与里程设置***********************************/
    /*******************************设防状态***********************************/
    @Override
    public void aSetCenterLockStatus(String lockStatus) {
        // Only the string "1" counts as armed, and any other value is unarmed. setSheFang(0)
        // records armed and setSheFang(1) unarmed. A null argument throws here.
        if (lockStatus.equals("1")){
            setSheFang(0);
            fragHome619TextviewLock.setText("已设防");
            fragHome619TextviewLock.setTextColor(Color.parseColor("#ffd800"));
        }else{
            setSheFang(1);
            fragHome619TextviewLock.setText("未设防");
            fragHome619TextviewLock.setTextColor(Color.parseColor("#fff7ca"));
        }
    }
    /*******************************设防状态***********************************/
    /*******************************电子围栏***********************************/
    @Override
    public void aSetCenterElectStatus(String elect) {
        // Values shorter than four characters are shown in metres. Longer ones are divided by 1000
        // and shown in kilometres with up to two decimals, so "500" shows as 500米 and "2500" as
        // 2.5公里. The string has to hold only digits for the kilometre branch to parse.
        if (elect.length() < 4){
            fragHome619TextviewElect.setText("电子围栏:" + elect + "米");
        }else{
            fragHome619TextviewElect.setText("电子围栏:" + Public_Utils.aKilometres(Integer.valueOf(elect)) + "公里");
        }
        // Both branches use the bright colour; only aSetElectStatusToOff switches to the pale one.
        fragHome619TextviewElect.setTextColor(Color.parseColor("#ffd800"));
    }

    /**
     * Not part of the view interface; it shows the fence as off in the pale colour.
     */
    public void aSetElectStatusToOff() {
        fragHome619TextviewElect.setText("电子围栏关闭");
        fragHome619TextviewElect.setTextColor(Color.parseColor("#fff7ca"));
    }

    /*******************************电子围栏***********************************/
    /*******************************安全模式***********************************/
    @Override
    public void aSetCenterModelStatus(String mode) {
        // Mode "0" shows the guarding text in the pale colour; any other mode shows safe mode in
        // the bright colour.
        if (mode.equals("0")){
            fragHome619TextviewModel.setText("守护中");
            fragHome619TextviewModel.setTextColor(Color.parseColor("#fff7ca"));
        }else{
            fragHome619TextviewModel.setText("安全模式");
            fragHome619TextviewModel.setTextColor(Color.parseColor("#ffd800"));
        }
    }
    /*******************************安全模式***********************************/
    /*******************************电压***********************************/
    @Override
    public void aSetCenterPowerStatus(String power) {
        // Both branches show the raw string; only the colour and the recorded status differ. The
        // static copy lets code outside this fragment read the status.
        if (power.equals("0")){
            fragHome619TextviewPower.setText("电压" + power + "V");
            fragHome619TextviewPower.setTextColor(Color.parseColor("#fff7ca"));
            powerStatus = "0";
            Public_Utils.aPowerStatus619 = "0";
        }else {
            fragHome619TextviewPower.setText("电压" + power + "V");
            fragHome619TextviewPower.setTextColor(Color.parseColor("#ffd800"));
            powerStatus = "1";
            Public_Utils.aPowerStatus619 = "1";
        }
    }
    /*******************************电压***********************************/
    /*******************************锁车，解锁，找车-按钮状态变化***********************************/
    @Override
    public void aSetLockButtonToClick() {
        // The ToClick and ToUnClick setters only swap button art; none of them changes
        // isLockOrUnLock.
        fragHome619ImagebuttonLock.setBackgroundResource(R.drawable.icon_locked_m6);
    }

    @Override
    public void aSetUnLockButtonToClick() {
        fragHome619ImagebuttonUnlock.setBackgroundResource(R.drawable.icon_unlocked_m6);
    }

    @Override
    public void aSetFindCarButtonToClick() {
        fragHome619ImagebuttonFindcar.setBackgroundResource(R.drawable.icon_findcar_click);
    }

    @Override
    public void aSetLockButtonToUnClick() {
        fragHome619ImagebuttonLock.setBackgroundResource(R.drawable.icon_lock_m6);
    }

    @Override
    public void aSetUnLockButtonToUnClick() {
        fragHome619ImagebuttonUnlock.setBackgroundResource(R.drawable.icon_unlock_m6);
    }

    @Override
    public void aSetFindCarButtonToUnClick() {
        fragHome619ImagebuttonFindcar.setBackgroundResource(R.drawable.icon_findcar_unclick);
    }

    /*******************************锁车，解锁，找车-按钮状态变化***********************************/
    /*******************************跳转电子围栏页面***********************************/
    @Override
    public void aToPowerElect(int electSize,double latitude,double longtitude) {
        // The position passes through Public_Utils.getlatlon first, and the fence screen gets the
        // radius plus the converted latitude and longitude as extras.
        intent = new Intent(aContext,Act_Powerelect.class);
        intent.putExtra("electsize",electSize);
        LatLng latLng = Public_Utils.getlatlon(latitude,longtitude);
        intent.putExtra("lat",latLng.latitude);
        intent.putExtra("lng",latLng.longitude);
        startActivity(intent);
    }
    /*******************************跳转电子围栏页面***********************************/
    /**********************************自定义弹框**********************************/
    public void aShowToast(String text){
        // Any exception from BToast is logged under the dialog tag and not rethrown.
        try{
            BToast.showText(aContext,text);
        }catch (Exception e){
            L.e("弹框",e.getMessage());
        }
    }
    /**********************************自定义弹框**********************************/
    /**********************************设置防盗状态记录**********************************/
    public void setSheFang(int sheFang){
        // Only 0 and 1 change state: 0 means armed and 1 unarmed. Any other value leaves
        // isLockOrUnLock as it was.
        switch (sheFang){
            case 0:
                isLockOrUnLock = true;
                break;
            case 1:
                isLockOrUnLock = false;
                break;
        }
    }
    /**********************************设置防盗状态记录**********************************/
    /**********************************跳转历史查询**********************************/
    @Override
    public void aToHistorySearch() {
        intent = new Intent(aContext,Act_HistorySearch.class);
        startActivity(intent);
    }
    /**********************************跳转历史查询**********************************/
    /**********************************跳转实时跟踪**********************************/
    @Override
    public void aToTimeFollow(int onLine) {
        // The online value is passed to the live-follow screen under the key "online".
        intent = new Intent(aContext, Act_ReallyTimeFollow.class);
        intent.putExtra("online",onLine);
        startActivity(intent);
    }
    /**********************************跳转实时跟踪**********************************/
    /**********************************显示Loading**********************************/
    @Override
    public void aShowLoading() {
        // Each call builds a new dialog and drops the reference to any earlier one, so
        // aHideLoading only ever dismisses the newest.
        loadingDialog = new Custom_Loading(aContext);
        loadingDialog.show();
    }
    public boolean aIsLoading(){
        // Null before the first aShowLoading and counted as not loading; onClick uses this to
        // reject taps while a command is pending.
        if (loadingDialog != null){
            return loadingDialog.isShowing();
        }else{
            return false;
        }
    }
    /**********************************显示Loading**********************************/
    /**********************************隐藏Loading**********************************/
    @Override
    public void aHideLoading() {
        // Precondition: aShowLoading has run at least once, since loadingDialog is null until
        // then.
        loadingDialog.dismiss();
    }
    /**********************************隐藏Loading**********************************/
    /***************************************大框************************************/
    @Override
    public void aShowSomethingByDialog(String message) {
        // The builder field also limits the screen to one dialog. While it is non-null, further
        // messages are dropped, and it returns to null only when the confirm button is pressed.
        if (alertDialog == null){
            alertDialog = new AlertDialog.Builder(aContext);
            alertDialog.setTitle("提示");
            alertDialog.setMessage(message);
            alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    alertDialog = null;
                }
            });
            alertDialog.create().show();
        }
    }
    /***************************************大框************************************/
    /******************************************点击事件*******************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler for the lock, unlock and find-car buttons and the three bottom links below the
     * dial.
     */
    @OnClick({R.id.frag_home_619_imagebutton_lock, R.id.frag_home_619_imagebutton_unlock, R.id.frag_home_619_imagebutton_findcar,R.id.public_watch_bottom_timefollow_layout,R.id.public_watch_bottom_elect_layout,R.id.public_watch_bottom_history_layout})
    public void onClick(View v) {

        // The checks run in order: network, then the loading dialog, then SIM usability. The first
        // one that fails shows its message and stops, so even the navigation links are blocked
        // offline or while the SIM is flagged unusable.
        if (!NetManager.instance().isNetworkConnected()){
            BToast.showText(aContext,"无网络连接");
        }else{
            if (aIsLoading()){
                BToast.showText(aContext,"请勿频繁操作");
            }else {
                if (!Public_Utils.aDevSim619CanUse){
                    aPresenter.arrearsToast();
                }else {
                    switch (v.getId()) {
                        case R.id.frag_home_619_imagebutton_lock:
                            // The arm state comes from the last aSetCenterLockStatus, so a repeat
                            // arm is refused here without sending a request.
                            if (isLockOrUnLock){
                                BToast.showText(aContext,"设备已经处于设防状态");
                            }else{
                                // For the 619 prefix the loading dialog shows before command 5
                                // goes out with "1", which also blocks further taps through
                                // aIsLoading. The other prefix calls aSendLockRequest without
                                // showing the dialog here.
                                if (Public_Utils.aDeviceStartThree.equals("619")){
                                    aShowLoading();
                                    aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID),1,5,"1");
                                }else{
                                    aPresenter.aSendLockRequest("1");
                                }
                            }
                            break;
                        case R.id.frag_home_619_imagebutton_unlock:
                            if (!isLockOrUnLock){
                                BToast.showText(aContext,"设备已经处于解防状态");
                            }else {
                                if (Public_Utils.aDeviceStartThree.equals("619")){
                                    aShowLoading();
                                    // Same command as arming, sent with "0".
                                    aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID),1,5,"0");
                                }else{
                                    aPresenter.aSendUnLockRequest("0");
                                }
                            }
                            break;
                        case R.id.frag_home_619_imagebutton_findcar:
                            // Find car opens its screen directly once the three checks above pass.
                            startActivity(new Intent(getActivity(), Act_FindMyCar.class));
                            break;
                        case R.id.public_watch_bottom_elect_layout:
                            aPresenter.aToPowerElect();
                            break;
                        case R.id.public_watch_bottom_history_layout:
                            aPresenter.aToHistorySearch();
                            break;
                        case R.id.public_watch_bottom_timefollow_layout:
                            aPresenter.aToReallyTimeFollow();
                            break;
                    }
                }
            }
        }
    }
    /******************************************点击事件*******************************************/

    public Custom_Loading getProgressDialog() {
        // May return null before the first aShowLoading.
        return loadingDialog;
    }

    /**
     * Same test as aIsLoading: false while no dialog has been created.
     */
    public boolean isShowLoading(){
        if (loadingDialog != null){
            return loadingDialog.isShowing();
        }else{
            return false;
        }
    }
    /**
     * Sets the dial just as aSetNowWatchSpeed does, but is not part of the view interface.
     */
    public void aSetWatchSpeedValue(float speed){
        publicWatch.setValue(speed);
    }


}

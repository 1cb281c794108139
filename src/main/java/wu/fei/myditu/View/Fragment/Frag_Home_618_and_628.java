/*
 * Shows the home dashboard for one tracked device: a speed gauge, day and total mileage, a
 * nine-bar battery meter, and lock, brake, start, fence and mode labels with matching buttons. A
 * presenter drives most updates through the view interface methods. A broadcast receiver
 * registered in onActivityCreated applies pushed JSON status and speed messages for the device
 * whose id equals Public_Utils.DEVID. Button taps pass network, loading, SIM, online and battery
 * checks, then send a numbered request for "618"-prefixed IMEIs, a string code for other devices,
 * or an experience code in demo mode. Static fields in Public_Utils (device id, IMEI prefix,
 * online and power flags) link the receiver, lifecycle methods and click handler.
 */
package wu.fei.myditu.View.Fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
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
import wu.fei.myditu.Presenter.Presenter_Frag_Home_618_628;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.CmdTimeReal;
import wu.fei.myditu.View.Activity.Act_HistorySearch;
import wu.fei.myditu.View.Activity.Act_Powerelect;
import wu.fei.myditu.View.Activity.Act_ReallyTimeFollow;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading;
import wu.fei.myditu.View.Custom.TheWatch;
import wu.fei.myditu.View.Interface.Int_Frag_Home_618_and_628_View;

/**
 * Implements the view interface the presenter calls into. The presenter is created with this
 * instance once the view is first inflated.
 */
public class Frag_Home_618_and_628 extends Fragment implements Int_Frag_Home_618_and_628_View {

    /**
     * DAO session fetched from the application object when the view is first inflated.
     */
    private DaoSession session;
    private final static String TAG = "618视图";

    /**
     * Holds the two delayed gauge adjustments scheduled after a speed push. Each new speed message
     * cancels it and creates a new one, so only the latest push has adjustments pending.
     */
    private Timer addTimer;
    //管理时间的类
    Public_Utils_Times timeUtils;
    /**
     * Command-in-progress dialog. A new instance replaces this reference on every aShowLoading
     * call, and it stays null until the first call.
     */
    Custom_Loading loadingDialog;

    /**
     * Inflated root kept for the fragment's lifetime. onCreateView returns it again instead of
     * inflating a new one, so binding and background setup happen once per fragment instance.
     */
    private View aView;
    /**
     * Context of the inflated view. It is used for receiver registration, toasts, dialogs and
     * intents, and stays null until onCreateView has run.
     */
    private Context aContext;
    //当前的电压情况：高或低
    private String aNowPowerValue;

    /**
     * Null until onCreateView runs, which is why onResume and onPause check it before calling it.
     */
    private Presenter_Frag_Home_618_628 aPresenter;

    //实时速度
    @BindView(R.id.public_watch)
    TheWatch publicWatch;
    //行驶里程
    @BindView(R.id.public_watch_daykm_value)
    TextView publicWatchDaykmValue;
    @BindView(R.id.public_watch_historykm)
    TextView publicWatchHistorykm;
    @BindView(R.id.public_watch_layout_second_daykm)
    TextView publicWatchLayoutSecondDaykm;
    //累计里程
    @BindView(R.id.public_watch_historykm_value)
    TextView publicWatchHistorykmValue;
    //锁车
    @BindView(R.id.frag_home_618_textview_lock)
    TextView fragHome618TextviewLock;
    //锁车按钮标题
    @BindView(R.id.frag_home_618_textview_lock_status)
    TextView fragHome618TextviewLockStatus;
    //刹车
    @BindView(R.id.frag_home_618_textview_shache)
    TextView fragHome618TextviewShache;
    //刹车按钮标题
    @BindView(R.id.frag_home_618_textview_shache_status)
    TextView fragHome618TextviewShacheStatus;
    //电压
    @BindView(R.id.frag_home_618_textview_power)
    TextView fragHome618TextviewPower;
    //电子围栏
    @BindView(R.id.frag_home_618_textview_elect)
    TextView fragHome618TextviewElect;
    //启动
    @BindView(R.id.frag_home_618_textview_qidong)
    TextView fragHome618TextviewQidong;
    //启动按钮标题
    @BindView(R.id.frag_home_618_textview_start_status)
    TextView fragHome618TextviewStartStatus;
    //安全模式
    @BindView(R.id.frag_home_618_textview_model)
    TextView fragHome618TextviewModel;
    //设防按钮
    @BindView(R.id.frag_home_618_imagebutton_lock)
    ImageButton fragHome618ImagebuttonLock;
    //一键启动
    @BindView(R.id.frag_home_618_imagebutton_start)
    ImageButton fragHome618ImagebuttonStart;
    //刹车按钮
    @BindView(R.id.frag_home_618_imagebutton_yuanchengshache)
    ImageButton fragHome618ImagebuttonYuanchengshache;

    /**
     * First of nine battery-bar cells, coloured left to right by aSetPowerTackColor from the
     * charge fraction.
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

    /**
     * Bound pull-up layout from the shared watch include; the refresh logic in this class drives
     * fragHome618Swiperefreshlayout, not this view.
     */
    @BindView(R.id.frag_home_616_loading_refreshlayout)
    SwipyRefreshLayout fragHome616LoadingRefreshlayout;

    @BindView(R.id.public_watch_bottom_elect_layout)
    RelativeLayout publicWatchBottomElectLayout;
    @BindView(R.id.public_watch_bottom_history_layout)
    RelativeLayout publicWatchBottomHistoryLayout;
    @BindView(R.id.public_watch_bottom_timefollow_layout)
    RelativeLayout publicWatchBottomTimefollowLayout;
    @BindView(R.id.frag_home_618_relativelayout)
    LinearLayout fragHome618Relativelayout;
    @BindView(R.id.frag_home_618_relativelayout_status)
    RelativeLayout fragHome618RelativelayoutStatus;
    @BindView(R.id.frag_home_618_linearlayout_status_include)
    LinearLayout fragHome618LinearlayoutStatusInclude;
    @BindView(R.id.public_watch_layout_second_relativelayout_relativelayout)
    RelativeLayout publicWatchLayoutSecondRelativelayoutRelativelayout;
    @BindView(R.id.public_watch_layout_second_relativelayout)
    RelativeLayout publicWatchLayoutSecondRelativelayout;
    /**
     * Pull-to-refresh container. onResume enables its swipe only for "618"-prefixed devices, and
     * aShowRefresh and aHideRefresh toggle its spinner.
     */
    @BindView(R.id.frag_home_618_swiperefreshlayout)
    SwipeRefreshLayout fragHome618Swiperefreshlayout;
    @BindView(R.id.public_Watch_layout_watch_background)
    ImageView publicWatchLayoutWatchBackground;
    @BindView(R.id.public_Watch_layout_watch_include_background)
    ImageView publicWatchLayoutWatchIncludeBackground;
    @BindView(R.id.frag_home_divider)
    ImageView fragHomeDivider;
    @BindView(R.id.frag_home_618_light_car)
    ImageView fragHome618LightCar;
    @BindView(R.id.public_watch_layout_second_imageview_power)
    ImageView publicWatchLayoutSecondImageviewPower;
    @BindView(R.id.frag_home_icon_location)
    ImageView fragHomeIconLocation;
    @BindView(R.id.frag_home_icon_follow)
    ImageView fragHomeIconFollow;
    @BindView(R.id.frag_home_icon_history)
    ImageView fragHomeIconHistory;


    /*------------------------------广播---------------------------------*/
    private BroadcastReceiver aReceiver;
    /*------------------------------广播---------------------------------*/

    private Bitmap aWatchOutBackgroundBitmap;
    /**
     * Each bitmap in this group is decoded once in aInitBackGround and kept so that onDestroy can
     * recycle it.
     */
    private Bitmap aWatchInBackgroundBitmap;
    private Bitmap aStatusOutBitmap;
    private Bitmap aStatusInBitmap;
    private Bitmap aLockBitmap;
    private Bitmap aOneStepStartBitmap;
    private Bitmap aShaCheBitmap;
    private Bitmap aWatchPowerTackBitmap;
    private Bitmap aWatchKeduBitmap;
    private Bitmap aWatchIncludeBitmap;
    private Bitmap aDividerBitmap;
    private Bitmap aTheLightCar;
    private Bitmap aBackGroundBitmap;
    /**
     * Scratch wrapper reused for every background in aInitBackGround. Once that method returns, it
     * holds only the divider's drawable.
     */
    private BitmapDrawable drawable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates and binds only when no view is cached. ButterKnife.bind must run before
     * aInitBackGround, because that method sets backgrounds on bound views and reads bitmaps
     * through aContext, which is assigned just before binding.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (aView == null) {
            aView = inflater.inflate(R.layout.frag_home_618, container, false);
            aContext = aView.getContext();
            ButterKnife.bind(this, aView);
            //设置背景
            aInitBackGround();
            //手动初始化session
            session = Public_MyApplication.getDaoSession();
            //计时器的类初始化
            timeUtils = new Public_Utils_Times();
            //初始化控制层
            aPresenter = new Presenter_Frag_Home_618_628(this);
        }

        return aView;
    }

    /**
     * Builds and registers the receiver that applies pushed device messages. It is rebuilt on each
     * call, and the earlier instance is unregistered first.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /*------------------------------广播---------------------------------*/
        if (aReceiver != null) {
            // Without this, a second activity creation would leave two receivers registered on the
            // same context, each updating the view.
            aContext.unregisterReceiver(aReceiver);
        }
        aReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The payload is a JSON string in the "Content" extra. If it does not parse, or a
                // later read hits a missing key, the JSONException is caught and logged. Updates
                // applied before that point stay applied; later ones in the same message are
                // skipped.
                String aContent = intent.getStringExtra("Content");
                L.d(TAG, "收到了广播" + aContent);
                try {
                    JSONObject aJson = new JSONObject(aContent);
                    //接到车辆的设备ID 来判断是否是当前设备
                    int aDevId = aJson.getInt("deviceId");

                    // messageType 1 carries a full status snapshot and messageType 4 carries a
                    // speed reading. Any other type is parsed and then ignored.
                    if (aJson.getInt("messageType") == 1) {
                        // Messages for other devices are dropped. DEVID is parsed as an int on
                        // every message, so it must hold a numeric id.
                        if (Integer.parseInt(Public_Utils.DEVID) == aDevId) {
                            // The online flag is copied into Public_Utils.aOnLine_618, which
                            // onClick reads to refuse commands while the device is offline.
                            // aSetModelStatus does not read the "1" or "0" passed to it.
                            if (aJson.getInt("online") == 1) {
                                aSetModelStatus("1");
                                Public_Utils.aOnLine_618 = 1;
                            } else {
                                aSetModelStatus("0");
                                Public_Utils.aOnLine_618 = 0;
                            }
                            //电压状态
                            int aResBattery = aJson.getInt("resBattery");
                            // The battery value is passed as decimal text. For example, 48 shows
                            // "电压48V" and records the power as present, while 0 marks the battery
                            // as not connected, which blocks the command buttons in onClick.
                            aSetPowerStatus(String.valueOf(aResBattery));

                            //锁车状态
                            if (aJson.getInt("defense") == 1) {
                                aSetLockStatus("1");
                                aSetLockStatucToClick();
                                aSetLockButtonTextToUnLock();
                            } else {
                                aSetLockStatus("0");
                                aSetLockStatucToUnClick();
                                aSetLockButtonTextToLock();
                            }

                            //刹车状态
                            if (aJson.getInt("broke") == 0) {
                                aSetShaCheStatus("0");
                                aSetShacheStatusUnClick();
                                aSetShaCheButtonTextToUnClick();
                            } else if (aJson.getInt("broke") == 1) {
                                aSetShaCheStatus("1");
                                aSetShacheStatusToClick();
                                aSetShaCheButtonTextToClick();
                            }

                            //启动状态
                            Public_Utils.aMobility_618 = aJson.getInt("mobility");
                            // A ptrlElec value of 1 marks the vehicle as started, so the caption
                            // offers switching off. Any other value marks it as not started.
                            if (aJson.getInt("ptrlElec") == 1) {
                                aSetStartStatus("1");//0是未启动，1是已启动
                                aSetStartStatusToClick();
                                aSetStartButtonTextToClick();
                            } else {
                                aSetStartStatus("0");
                                aSetStartStatusUnClick();
                                aSetStartButtonTextToUnClick();
                            }
                        }
                    } else if (aJson.getInt("messageType") == 4) {
                        if (Integer.parseInt(Public_Utils.DEVID) == aDevId) {
                            // The pushed speed is scaled by 1.9 before display. Worked example: a
                            // push of 10 shows 19, then 20 two seconds later (message 2 adds 1),
                            // then 17 at four seconds (message 3 subtracts 2 from 19). After 30
                            // seconds with no further push, it shows 0.
                            aSetNowWatchSpeed((float) (aJson.getDouble("speed") * 1.9));
                            final float speed = (float) (aJson.getDouble("speed") * 1.9);

                            // Pending adjustments are cancelled both in the timer and in the
                            // handler queue. Otherwise a queued message from an older push could
                            // overwrite the newer reading.
                            if (addTimer != null) {
                                addTimer.cancel();
                            }
                            speedHandler.removeMessages(2);
                            speedHandler.removeMessages(3);
                            addTimer = new Timer();
                            // Timer tasks run on the timer's own thread, so they post a message to
                            // speedHandler instead of touching the gauge view directly.
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    Bundle b = new Bundle();
                                    b.putFloat("speed", speed);
                                    msg.setData(b);
                                    msg.what = 2;
                                    speedHandler.sendMessage(msg);
                                }
                            };
                            // The first adjustment (what 2) fires two seconds after the push.
                            addTimer.schedule(task, 2000);

                            TimerTask task2 = new TimerTask() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    Bundle b = new Bundle();
                                    b.putFloat("speed", speed);
                                    msg.setData(b);
                                    msg.what = 3;
                                    speedHandler.sendMessage(msg);
                                }
                            };
                            // The second adjustment (what 3) fires four seconds after the push, on
                            // the same timer, so one cancel removes both.
                            addTimer.schedule(task2, 4000);

                            // The reset timer restarts on every speed push, so the gauge drops to
                            // zero only after 30 seconds without a speed message for this device.
                            if (speedResetTimer != null) {
                                speedResetTimer.cancel();
                            }

                            speedResetTimer = new Timer();
                            TimerTask task3 = new TimerTask() {
                                @Override
                                public void run() {
                                    speedHandler.sendEmptyMessage(1);
                                    L.d("618视图618速度task", "归0");
                                }
                            };
                            speedResetTimer.schedule(task3, 30 * 1000);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        /*------------------------------广播---------------------------------*/

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Only the BroadCastAll.A_618 action reaches this receiver.
        intentFilter.addAction(BroadCastAll.A_618);
        aContext.registerReceiver(aReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts data loading on every resume. In experience mode (experienceIdentifier non-zero) it
     * loads demo data with aExperience(10) and skips the device requests. Otherwise it branches on
     * the IMEI prefix between the "618" request path and the string-code path. Live speed polling
     * starts only when the SIM is usable.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (aPresenter != null && Public_Utils.aDevType.equals("618") || Public_Utils.aDevType.equals("626")) {

            aPresenter.aShowRefresh();
            // The IMEI prefix is recomputed and stored statically on each resume. onPause, onClick
            // and the refresh listener branch on it, so IMEI must have at least three characters
            // here.
            Public_Utils.aDeviceStartThree = Public_Utils.IMEI.substring(0, 3);

            if (Public_Utils.experienceIdentifier != 0) {
                aPresenter.aExperience(10);
            } else {
                aPresenter.aSearchUnAble();
                if (Public_Utils.aDeviceStartThree.equals("618")) {
                    aPresenter.aGetDeviceStatus();
                    aPresenter.aGetDevInfo("618");
                } else {
                    aPresenter.aGetDevInfo("616");
                    aPresenter.aToGetDeviceStatus("12");
                }

                aPresenter.aGetDayMilrage();
                // Live polling is skipped while the SIM is marked unusable; the rest of the
                // loading still runs.
                if (Public_Utils.aDevSim618CanUse) {
                    if (Public_Utils.aDeviceStartThree.equals("618")) {
                        aPresenter.aStartTimer();
                        // For "618" devices this starts the presenter timer and sends request 27
                        // with "C"; onPause sends 27 with "0" and stops the timer. Other devices
                        // request "6" instead.
                        aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, 27, "C");
                    } else {
                        aPresenter.aToGetDeviceSpeedStauts("6");
                    }
                }
                aPresenter.aDevStatus();
                aPresenter.aSearchIsShouldShow();
                aPresenter.aGetServiceWarringMessage();
            }
            // The new-message check runs in both demo and device modes.
            aPresenter.aChecHaveNewkMessage();
        }
        // Swipe-to-refresh is enabled only for the "618" prefix. If the layout is not bound yet,
        // the call is retried once after 200 ms on the main looper. An exception in that retry is
        // swallowed, leaving the enabled state as it was.
        final boolean is618 = Public_Utils.aDeviceStartThree.equals("618");
        if (fragHome618Swiperefreshlayout != null) {
            fragHome618Swiperefreshlayout.setEnabled(is618);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        fragHome618Swiperefreshlayout.setEnabled(is618);
                    } catch (Exception e) {
                    }
                }
            }, 200);
        }
    }


    //当前fragment在前台则为true,在后台则为false
    protected boolean userVisible;

    /**
     * Copies the visibility hint into userVisible, so the field tracks whether this page is the
     * one shown to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
        } else {
            userVisible = false;
        }
    }

    @Override
    public void onPause() {
        // Undoes the live polling that onResume started. It is skipped in experience mode or
        // before the presenter exists. "618" devices send request 27 with "0" and stop the timer;
        // other devices stop "12" and then request "6".
        if (aPresenter != null && Public_Utils.experienceIdentifier == 0) {
            if (Public_Utils.aDeviceStartThree.equals("618")) {
                aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, 27, "0");
                aPresenter.aStopTimer();
            } else {
                aPresenter.aToStopDeviceSpeedStatus("12");
                aPresenter.aToGetDeviceSpeedStauts("6");
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the CmdTimeReal command-time record once the fragment is no longer visible.
        CmdTimeReal.I().clearCmdTime();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Recycles each bitmap decoded in aInitBackGround, nulls the fields, unregisters both
     * receivers and cancels the adjustment timer. aInitBackGround must have run for the recycle
     * calls to find non-null bitmaps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        aWatchOutBackgroundBitmap.recycle();
        aWatchInBackgroundBitmap.recycle();
        aWatchPowerTackBitmap.recycle();
        aWatchKeduBitmap.recycle();
        aWatchIncludeBitmap.recycle();
        aStatusOutBitmap.recycle();
        aStatusInBitmap.recycle();
        aLockBitmap.recycle();
        aOneStepStartBitmap.recycle();
        aShaCheBitmap.recycle();
        aDividerBitmap.recycle();
        aTheLightCar.recycle();
        aBackGroundBitmap.recycle();

        aWatchOutBackgroundBitmap = null;
        aWatchInBackgroundBitmap = null;
        aWatchPowerTackBitmap = null;
        aWatchKeduBitmap = null;
        aWatchIncludeBitmap = null;
        aStatusOutBitmap = null;
        aStatusInBitmap = null;
        aLockBitmap = null;
        aOneStepStartBitmap = null;
        aShaCheBitmap = null;
        aDividerBitmap = null;
        aTheLightCar = null;
        aBackGroundBitmap = null;

        aContext.unregisterReceiver(aReceiver);
        // The presenter's receiver is unregistered through aContext, so it must have been
        // registered on that same context for this call to succeed.
        aContext.unregisterReceiver(aPresenter.getaReceiver());
        if (addTimer != null) {
            addTimer.cancel();
        }
        System.gc();
    }

    /**
     * When the vehicle is started, the start button's caption offers one-tap switch-off.
     */
    public void aSetStartButtonTextToClick() {
        fragHome618TextviewStartStatus.setText("一键关闭");
    }

    /**
     * When the vehicle is not started, the caption offers one-tap start.
     */
    public void aSetStartButtonTextToUnClick() {
        fragHome618TextviewStartStatus.setText("一键启动");
    }

    /**
     * While braked, the brake button's caption offers releasing the brake.
     */
    public void aSetShaCheButtonTextToClick() {
        fragHome618TextviewShacheStatus.setText("解除刹车");
    }

    /**
     * While not braked, the caption offers a remote brake.
     */
    public void aSetShaCheButtonTextToUnClick() {
        fragHome618TextviewShacheStatus.setText("远程刹车");
    }

    //判断是否正在刷新
    public boolean aIsRefreshing() {
        // Reads the spinner state straight from the bound layout, so this must not be called
        // before the view is bound.
        return fragHome618Swiperefreshlayout.isRefreshing();
    }

    //判断加载对话框是否显示
    public boolean aIsLoading() {
        // Returns false when no dialog has been created yet. onClick uses this to reject taps
        // while a command is in progress.
        return loadingDialog != null ? loadingDialog.isShowing() : false;
    }

    /**
     * Installs the pull-to-refresh handler. In experience mode it reloads demo data. Otherwise it
     * recomputes the IMEI prefix and fetches status, day mileage and info for "618" devices, or
     * "616" info with the "12" status and "6" speed requests for others. Unlike onResume, it
     * neither checks the SIM flag nor starts the "618" polling timer.
     */
    public void setHandRefreshListener() {
        fragHome618Swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Public_Utils.experienceIdentifier != 0) {
                    aPresenter.aExperience(10);
                } else {
                    Public_Utils.aDeviceStartThree = Public_Utils.IMEI.substring(0, 3);
                    if (Public_Utils.aDeviceStartThree.equals("618")) {
                        aPresenter.aGetDeviceStatus();
                        aPresenter.aGetDayMilrage();
                        aPresenter.aGetDevInfo("618");
                    } else {
                        aPresenter.aGetDevInfo("616");
                        aPresenter.aToGetDeviceStatus("12");
                        aPresenter.aToGetDeviceSpeedStauts("6");
                    }
                    aPresenter.aSearchUnAble();
                    aPresenter.aChecHaveNewkMessage();
                }
            }
        });
    }

    @Override
    public void aInitBackGround() {//背景图片的初始化，大部分都是循环调用

        aWatchOutBackgroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_watch);
        drawable = new BitmapDrawable(getResources(), aWatchOutBackgroundBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutSecondRelativelayout, drawable);

        aWatchInBackgroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_watch_2);
        drawable = new BitmapDrawable(getResources(), aWatchInBackgroundBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutSecondRelativelayoutRelativelayout, drawable);

        aWatchKeduBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_kedu);
        drawable = new BitmapDrawable(getResources(), aWatchKeduBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutWatchBackground, drawable);

        aWatchIncludeBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_kedu_d6);
        drawable = new BitmapDrawable(getResources(), aWatchIncludeBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutWatchIncludeBackground, drawable);

        aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(fragHome618Relativelayout, drawable);

        aStatusOutBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_status);
        drawable = new BitmapDrawable(getResources(), aStatusOutBitmap);
        Public_Utils.aSetBackGround(fragHome618RelativelayoutStatus, drawable);

        aStatusInBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_item_recoding_list);
        drawable = new BitmapDrawable(getResources(), aStatusInBitmap);
        Public_Utils.aSetBackGround(fragHome618LinearlayoutStatusInclude, drawable);

        aTheLightCar = Public_Utils.readBitMap(aContext, R.drawable.icon_car_light);
        drawable = new BitmapDrawable(getResources(), aTheLightCar);
        Public_Utils.aSetBackGround(fragHome618LightCar, drawable);

        aWatchPowerTackBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_watch_power);
        drawable = new BitmapDrawable(getResources(), aWatchPowerTackBitmap);
        Public_Utils.aSetBackGround(publicWatchLayoutSecondImageviewPower, drawable);


        // The lock, start and brake buttons start with their unpressed images. The status setters
        // later swap in drawable resources by id, but these decoded bitmaps stay in their fields
        // until onDestroy.
        aLockBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_lock_m6);
        drawable = new BitmapDrawable(getResources(), aLockBitmap);
        Public_Utils.aSetBackGround(fragHome618ImagebuttonLock, drawable);

        aOneStepStartBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_power_unclick_618);
        drawable = new BitmapDrawable(getResources(), aOneStepStartBitmap);
        Public_Utils.aSetBackGround(fragHome618ImagebuttonStart, drawable);

        aShaCheBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_shache_unclick_618);
        drawable = new BitmapDrawable(getResources(), aShaCheBitmap);
        Public_Utils.aSetBackGround(fragHome618ImagebuttonYuanchengshache, drawable);

        aDividerBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_divider);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(fragHomeDivider, drawable);
    }

    @Override
    public void aHideRefresh() {
        // Posting to the layout runs the change on the UI thread, whichever thread calls this
        // method.
        fragHome618Swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                fragHome618Swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void aSetPowerTackColor(double aBet) {
        if (aBet >= 0 && aBet <= 0.2) {
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.RED);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        } else if (aBet > 0.2 && aBet <= 0.3) {
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        } else if (aBet > 0.3 && aBet <= 0.4) {
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        } else if (aBet > 0.4 && aBet <= 0.5) {
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        } else if (aBet > 0.5 && aBet <= 0.6) {
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        } else if (aBet > 0.6 && aBet <= 0.7) {
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        } else if (aBet > 0.7 && aBet <= 0.8) {
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.WHITE);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        } else if (aBet > 0.8 && aBet <= 0.9) {
            publicWatchLayoutSecondPower1.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower2.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower3.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower4.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower5.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower6.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower7.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower8.setBackgroundColor(Color.GREEN);
            publicWatchLayoutSecondPower9.setBackgroundColor(Color.WHITE);
        } else if (aBet > 0.9) {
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

    @Override
    public void aSetNowWatchSpeed(float NowSpeed) {
        // Passes the value straight to the gauge. Both the broadcast receiver and speedHandler
        // update the display through here.
        publicWatch.setValue(NowSpeed);
    }

    @Override
    public void aSetDayKmValue(double km) {
        String aDayKm = "0.0";
        if (km != 0.00) {
            DecimalFormat aKmFormat = new DecimalFormat("######0.00");
            aDayKm = aKmFormat.format(km);
        }
        publicWatchDaykmValue.setText(aDayKm);
    }

    @Override
    public void aSetFinalKmValue(double km) {
        String afinalKm = "0.0";
        if (km != 0.00) {
            DecimalFormat aKmFormat = new DecimalFormat("######0.00");
            afinalKm = aKmFormat.format(km);
        }
        publicWatchHistorykmValue.setText(afinalKm);
    }

    @Override
    public void aSetLockStatus(String status) {

        if (status.equals("1")) {
            isLock = true;
            fragHome618TextviewLock.setText("已设防");
            fragHome618TextviewLock.setTextColor(Color.parseColor("#ffd800"));
        } else {
            isLock = false;
            fragHome618TextviewLock.setText("未设防");
            fragHome618TextviewLock.setTextColor(Color.parseColor("#fff7ca"));
        }
    }

    /**
     * While disarmed, the lock button's caption offers arming.
     */
    public void aSetLockButtonTextToLock() {
        fragHome618TextviewLockStatus.setText("设防");
    }

    /**
     * While armed, the caption offers disarming.
     */
    public void aSetLockButtonTextToUnLock() {
        fragHome618TextviewLockStatus.setText("解防");
    }

    @Override
    public void aSetShaCheStatus(String status) {

        if (status.equals("1")) {
            isShache = true;
            fragHome618TextviewShache.setText("已刹车");
            fragHome618TextviewShache.setTextColor(Color.parseColor("#ffd800"));
        } else {
            isShache = false;
            fragHome618TextviewShache.setText("未刹车");
            fragHome618TextviewShache.setTextColor(Color.parseColor("#fff7ca"));
        }
    }

    @Override
    public void aSetStartStatus(String status) {

        if (status.equals("1")) {
            isStart = true;
            fragHome618TextviewQidong.setText("已启动");
            fragHome618TextviewQidong.setTextColor(Color.parseColor("#ffd800"));
        } else {
            isStart = false;
            fragHome618TextviewQidong.setText("未启动");
            fragHome618TextviewQidong.setTextColor(Color.parseColor("#fff7ca"));
        }
    }

    @Override
    public void aSetModelStatus(String status) {

        fragHome618TextviewModel.setText("安全模式");
        fragHome618TextviewModel.setTextColor(Color.parseColor("#ffd800"));

    }

    @Override
    public void aSetPowerStatus(String status) {

        if (status.equals("0")) {
            fragHome618TextviewPower.setText("电压" + status + "V");
            fragHome618TextviewPower.setTextColor(Color.parseColor("#fff7ca"));
            aNowPowerValue = "0";
            Public_Utils.aPowerStatus618 = "0";
        } else {
            fragHome618TextviewPower.setText("电压" + status + "V");
            fragHome618TextviewPower.setTextColor(Color.parseColor("#ffd800"));
            aNowPowerValue = "1";
            Public_Utils.aPowerStatus618 = "1";
        }
    }

    @Override
    public void aSetElectStatus(String status) {

        if (status.length() < 4) {
            fragHome618TextviewElect.setText("电子围栏:" + status + "米");
        } else {
            fragHome618TextviewElect.setText("电子围栏:" + Public_Utils.aKilometres(Integer.valueOf(status)) + "公里");
        }
        fragHome618TextviewElect.setTextColor(Color.parseColor("#ffd800"));
    }

    public void aSetElectStatusToOff() {
        // Shows the fence as off, in the inactive colour.
        fragHome618TextviewElect.setTextColor(Color.parseColor("#fff7ca"));
        fragHome618TextviewElect.setText("电子围栏关闭");
    }

    @Override
    public void aSetLockStatucToClick() {
        // The icon swaps below mirror the armed, started and braked states: the click variants
        // show the active state and the unclick variants restore the idle images.
        fragHome618ImagebuttonLock.setBackgroundResource(R.drawable.icon_locked_m6);
    }

    @Override
    public void aSetStartStatusToClick() {
        fragHome618ImagebuttonStart.setBackgroundResource(R.drawable.icon_power_click_618);
    }

    @Override
    public void aSetShacheStatusToClick() {
        fragHome618ImagebuttonYuanchengshache.setBackgroundResource(R.drawable.icon_shache_click_618);
    }

    @Override
    public void aSetLockStatucToUnClick() {
        fragHome618ImagebuttonLock.setBackgroundResource(R.drawable.icon_lock_m6);
    }

    @Override
    public void aSetStartStatusUnClick() {
        fragHome618ImagebuttonStart.setBackgroundResource(R.drawable.icon_power_unclick_618);
    }

    @Override
    public void aSetShacheStatusUnClick() {
        fragHome618ImagebuttonYuanchengshache.setBackgroundResource(R.drawable.icon_shache_unclick_618);
    }

    /**
     * Reused by each navigation method to build the next activity launch.
     */
    private Intent intent;

    @Override
    public void aToPowerElect(int drapval, double latBai, double lngBai) {
        intent = new Intent(aContext, Act_Powerelect.class);
        intent.putExtra("electsize", drapval);

        LatLng location = Public_Utils.getlatlon(latBai, lngBai);
        intent.putExtra("lat", location.latitude);
        intent.putExtra("lng", location.longitude);
        startActivity(intent);
    }

    @Override
    public void aToHistorySearch() {
        intent = new Intent(aContext, Act_HistorySearch.class);
        startActivity(intent);
    }

    @Override
    public void aToTimeFollow(int aOnlineValue) {
        intent = new Intent(aContext, Act_ReallyTimeFollow.class);

        intent.putExtra("online", aOnlineValue);

        startActivity(intent);
    }

    @Override
    public void aShowLoading() {
        loadingDialog = new Custom_Loading(aContext);
        loadingDialog.show();
    }

    @Override
    public void aHideLoading() {
        loadingDialog.dismiss();
    }

    public boolean isShowLoading(){
        // Same check as aIsLoading: false when no dialog exists, otherwise whether it is showing.
        return loadingDialog != null ? loadingDialog.isShowing() : false;
    }

    private ProgressDialog progressDialog;

    public ProgressDialog getProgressDialog(){
        return progressDialog;
    }

    @Override
    public void aShowSomethingByDialog(String aResult) {
        BToast.showText(aContext, aResult);
    }

    @Override
    public void aShowRefresh() {
        fragHome618Swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                fragHome618Swiperefreshlayout.setRefreshing(true);
            }
        });
    }

    /**
     * Toggle state read by onClick to choose the direction of each command. The status setters
     * update all three, and setSheFang also sets isLock.
     */
    private boolean isLock = false;
    private boolean isStart = false;
    private boolean isShache = false;

    @OnClick({R.id.public_watch_bottom_history_layout, R.id.public_watch_bottom_elect_layout,
            R.id.public_watch_bottom_timefollow_layout, R.id.frag_home_618_imagebutton_lock,
            R.id.frag_home_618_imagebutton_start, R.id.frag_home_618_imagebutton_yuanchengshache})
    public void onClick(View view) {

        if (!NetManager.instance().isNetworkConnected()) {
            BToast.showText(aContext, "无网络连接");
            return;
        }

        // Every command branch shows the loading dialog before sending, so this rejects a second
        // command until aHideLoading dismisses the dialog.
        if (aIsLoading()) {
            BToast.showText(aContext, "请勿频繁操作");
            return;
        }

        //SIM卡在欠费时候，不可以使用
        if (!Public_Utils.aDevSim618CanUse) {
            // SIM unusability blocks all six buttons, including the three navigation entries.
            aPresenter.arrearsToast();
            return;
        }

        switch (view.getId()) {
            // The three navigation entries delegate straight to the presenter after the shared
            // checks.
            case R.id.public_watch_bottom_history_layout://点击历史轨迹
                aPresenter.aToHistorySearch();
                break;
            case R.id.public_watch_bottom_elect_layout://点击进入电子围栏
                aPresenter.aToPowerElect();
                break;
            case R.id.public_watch_bottom_timefollow_layout://点击进入实时跟踪
                aPresenter.aToReallyTimeFollow();
                break;
            case R.id.frag_home_618_imagebutton_lock://锁车
                //当前设备不在线，不可以操作
                if (Public_Utils.aOnLine_618 == 0) {
                    BToast.showText(aContext, "设备处于离线状态");
                    return;
                }
                //电池无电时，不可以进行操作
                if ("0".equals(aNowPowerValue)) {
                    BToast.showText(aContext, "电池未接");
                    return;
                }
                // The dialog is shown before the request is sent, so repeated taps are rejected by
                // aIsLoading.
                aShowLoading();
                // Disarmed sends arm: experience 1, request 5 with "1" for "618" devices, or "1"
                // through aSendLockRequest. Armed sends disarm: experience 2, request 5 with "0",
                // or "0" through aSendUnLockRequest.
                if (!isLock) {
                    if (Public_Utils.experienceIdentifier != 0) {
                        aPresenter.aSendExperience(1);
                    } else {
                        if (Public_Utils.aDeviceStartThree.equals("618")) {
                            aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, 5, "1");
                        } else {
                            aPresenter.aSendLockRequest("1");
                        }
                    }
                } else {
                    if (Public_Utils.experienceIdentifier != 0) {
                        aPresenter.aSendExperience(2);
                    } else {
                        if (Public_Utils.aDeviceStartThree.equals("618")) {
                            aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, 5, "0");
                        } else {
                            aPresenter.aSendUnLockRequest("0");
                        }
                    }
                }
                break;
            case R.id.frag_home_618_imagebutton_start://一键启动
                //当前设备不在线，不可以操作
                if (Public_Utils.aOnLine_618 == 0) {
                    BToast.showText(aContext, "设备处于离线状态");
                    return;
                }
                //电池无电时，不可以进行操作
                if ("0".equals(aNowPowerValue)) {
                    BToast.showText(aContext, "电池未接");
                    return;
                }
                aShowLoading();
                // Not started sends start: experience 3, request 10 with "1", or "3". Started
                // sends switch-off: experience 4, request 10 with "0", or "4".
                if (!isStart) {
                    if (Public_Utils.experienceIdentifier != 0) {
                        aPresenter.aSendExperience(3);
                    } else {
                        if (Public_Utils.aDeviceStartThree.equals("618")) {
                            aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, 10, "1");
                        } else {
                            aPresenter.aSendStartUp("3");
                        }
                    }
                } else {
                    if (Public_Utils.experienceIdentifier != 0) {
                        aPresenter.aSendExperience(4);
                    } else {
                        if (Public_Utils.aDeviceStartThree.equals("618")) {
                            aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, 10, "0");
                        } else {
                            aPresenter.aSendNotStarted("4");
                        }
                    }
                }
                break;
            case R.id.frag_home_618_imagebutton_yuanchengshache://刹车按钮
                //当前设备不在线，不可以操作
                if (Public_Utils.aOnLine_618 == 0) {
                    BToast.showText(aContext, "设备处于离线状态");
                    return;
                }
                //电池无电时，不可以进行操作
                if ("0".equals(aNowPowerValue)) {
                    BToast.showText(aContext, "电池未接");
                    return;
                }
                // Braking is refused while armed. This check comes before the loading dialog is
                // shown, so no dialog is left open.
                if (isLock) {
                    BToast.showText(aContext, "设防状态下无需刹车");
                    return;
                }
                aShowLoading();
                // Not braked sends brake: experience 5, request 11 with "1", or "5". Braked sends
                // release: experience 6, request 11 with "0", or "7".
                if (!isShache) {
                    if (Public_Utils.experienceIdentifier != 0) {
                        aPresenter.aSendExperience(5);
                    } else {
                        if (Public_Utils.aDeviceStartThree.equals("618")) {
                            aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, 11, "1");
                        } else {
                            aPresenter.aSendBrake("5");
                        }
                    }
                } else {
                    if (Public_Utils.experienceIdentifier != 0) {
                        aPresenter.aSendExperience(6);
                    } else {
                        if (Public_Utils.aDeviceStartThree.equals("618")) {
                            aPresenter.aSendRequest(Integer.parseInt(Public_Utils.DEVID), 1, 11, "0");
                        } else {
                            aPresenter.aSendCloseBrake("7");
                        }
                    }
                }
                break;
        }

    }

    /**
     * The mapping is inverted relative to the status strings: 0 marks armed and 1 disarmed. Other
     * values leave isLock unchanged, and no label or icon is touched.
     */
    public void setSheFang(int value) {
        switch (value) {
            case 0:
                isLock = true;
                break;

            case 1:
                isLock = false;
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler speedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    aSetNowWatchSpeed(0);
                    break;
                case 2:
                    Bundle b = msg.getData();
                    float speed = b.getFloat("speed");
                    aSetNowWatchSpeed(speed + 1);
                    L.d("618速度加1");
                    break;
                case 3:
                    Bundle b2 = msg.getData();
                    float oldspeed = b2.getFloat("speed");
                    aSetNowWatchSpeed(oldspeed - 2);
                    L.d("618速度减2");
                    break;
            }
        }
    };

    /**
     * Resets the gauge to zero 30 seconds after the last speed push. It is replaced on every push.
     */
    Timer speedResetTimer;

    /**
     * Like aSetLockStatus, but it goes through setSheFang, so "1" becomes setSheFang(0), which
     * sets isLock true. Only the label and isLock change; the lock button's icon and caption stay
     * as they were.
     */
    public void aSetCenterLockStatus(String mLockStatus618) {

        if (mLockStatus618.equals("1")) {
            setSheFang(0);
            fragHome618TextviewLock.setText("已设防");
            fragHome618TextviewLock.setTextColor(Color.parseColor("#ffd800"));
        } else {
            setSheFang(1);
            fragHome618TextviewLock.setText("未设防");
            fragHome618TextviewLock.setTextColor(Color.parseColor("#fff7ca"));
        }
    }
}

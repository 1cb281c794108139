/*
 * Home screen for a device whose shared type string is "625". It shows daily and total distance, a
 * speed gauge, a nine-segment battery bar and status texts, and lets the user send lock, unlock
 * and power commands or open other screens. A Presenter_Frag_Home_625 created in init holds the
 * request logic and writes results back through the Int_FragmentHome_View methods here. Lifecycle
 * callbacks drive it: onResume asks for status and speed, onPause stops code "6", onStop clears
 * command timing, and onDestroy unregisters the presenter's receiver and releases all fourteen
 * bitmaps. Static Public_Utils fields (aDevType, isTurnOff, aDevSim616CanUse, nowRadius) carry
 * state shared with other screens.
 */
package wu.fei.myditu.View.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import wu.fei.myditu.Model.NetManager;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Frag_Home_625;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.CmdTimeReal;
import wu.fei.myditu.View.Activity.Act_HistorySearch;
import wu.fei.myditu.View.Activity.Act_Powerelect;
import wu.fei.myditu.View.Activity.Act_ReallyTimeFollow;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_JiDianQi;
import wu.fei.myditu.View.Custom.Custom_Loading;
import wu.fei.myditu.View.Custom.TheWatch;
import wu.fei.myditu.View.Interface.Int_FragmentHome_View;

/**
 * Most interface methods set text, colour or image on one bound view. A few also update the local
 * state fields that the click handler reads.
 */
public class Frag_Home_625 extends Fragment implements Int_FragmentHome_View {

    private static String TAG="625设备";
    /**
     * Kept in step with the power-cut text: aSetFireOpen sets 1, aSetUnFire sets 0, and
     * setaFireStatus writes it directly. The fire button reads it to choose between the confirm
     * dialog (0) and sending "3" at once.
     */
    private int aFireStatus = 0;    // 0 未断电  1 已断电
    /**
     * Written only by setSheFang. The lock button sends its command only while this is false, and
     * the unlock button only while it is true.
     */
    private boolean isLockOrUnLock;   // true 已设防  false 未设防

    /**
     * Inflated once and reused by later onCreateView calls, so bindings and loaded bitmaps outlive
     * a destroyed view.
     */
    private View   aView;
    private Presenter_Frag_Home_625    presenter;
    /**
     * Null until the first onCreateView has run init.
     */
    public Presenter_Frag_Home_625 getPresenter() {
        return presenter;
    }
    /**
     * Scratch holder reused by loadBackGround; each new drawable is handed to a view before the
     * field is overwritten.
     */
    private BitmapDrawable drawable;
    /**
     * Static, and assigned from the inflated view before init runs. Bitmap loading, toasts,
     * intents, the dialogs and receiver unregistration all go through it.
     */
    public static Context aContext; // 上下文对象

    /****************** 手动创建的图片资源引用 用来做 recycle ******************/

    private Bitmap aPublicWatchBackGroundBitmap;
    /**
     * Every bitmap field here is read in loadBackGround, wrapped for exactly one view, then
     * recycled and nulled in onDestroy. A bitmap added to loading must also be released there, and
     * one removed must be removed from both places.
     */
    private Bitmap aPublicWatchShenBackGroundBitmap;
    private Bitmap aPublicWatchKeduBitmap;
    private Bitmap aPublicWatchKeduTipsBitmap;
    private Bitmap aBackGroundBitmap;
    private Bitmap aStatusBackGroundBitmap;
    private Bitmap aStatusShenBackGroundBitmap;
    private Bitmap aLightCarBitmap;
    private Bitmap aLockBitmap;
    private Bitmap aUnLockBitmap;
    private Bitmap aFireBitmap;
    private Bitmap aDividerBitmap;

    /**
     * These two are read from the same icon resource by two separate readBitMap calls. Each one
     * backs its own bottom layout and is recycled on its own.
     */
    private Bitmap aToHistorySearchBitmap;
    private Bitmap aToTimeFollowBitmap;

    /**********************************************************/

    private Intent intent;
    private DaoSession session;

    /**
     * ButterKnife fills all bound fields during the bind call in onCreateView; they are null
     * before it.
     */
    @BindView(R.id.d7_daykm_value)
    TextView       mDaykmValue;
    @BindView(R.id.d7_historykm_value)
    TextView       mHistorykmValue;
    /**
     * Nine battery-bar segments, which aSetPowerTackColor lights in order starting from mPower1.
     */
    @BindView(R.id.d7_second_power_1)
    TextView       mPower1;
    @BindView(R.id.d7_second_power_2)
    TextView       mPower2;
    @BindView(R.id.d7_second_power_3)
    TextView       mPower3;
    @BindView(R.id.d7_second_power_4)
    TextView       mPower4;
    @BindView(R.id.d7_second_power_5)
    TextView       mPower5;
    @BindView(R.id.d7_second_power_6)
    TextView       mPower6;
    @BindView(R.id.d7_second_power_7)
    TextView       mPower7;
    @BindView(R.id.d7_second_power_8)
    TextView       mPower8;
    @BindView(R.id.d7_second_power_9)
    TextView       mPower9;
    /**
     * Speed gauge; aSetWatchSpeedValue hands the presenter's float to it unchanged.
     */
    @BindView(R.id.d7_watch)
    TheWatch       mTheWatch;
    @BindView(R.id.d7_watch_background)
    ImageView      mWatchBg;                   // 仪表盘刻度区域背景
    @BindView(R.id.d7_include_background)
    ImageView      mIncludeBg;
    @BindView(R.id.d7_relativelayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.public_watch_relativelayout)
    RelativeLayout publicWatchRelativelayout;
    // 跳转历史轨迹
    @BindView(R.id.public_watch_bottom_history_layout)
    RelativeLayout publicWatchBottomHistoryLayout;
    // 跳转实时跟随
    @BindView(R.id.public_watch_bottom_timefollow_layout)
    RelativeLayout publicWatchBottomTimefollowLayout;
    @BindView(R.id.frag_menthome_status_layout)
    LinearLayout   fragMenthomeStatusLayout;
    @BindView(R.id.frag_home_linearlayout)
    LinearLayout   fragHomeLinearlayout;
    /**
     * aSetFireOpen shows fragHomeStatusFireing and hides fragHomeStatusFireed, and aSetUnFire does
     * the reverse.
     */
    @BindView(R.id.frag_home_status_fireing)
    TextView       fragHomeStatusFireing;
    @BindView(R.id.frag_home_status_fireed)
    TextView       fragHomeStatusFireed;
    @BindView(R.id.frag_home_lock_button)   // 设防
    ImageView      fragHomeLockButton;
    @BindView(R.id.frag_home_unlock_button) // 解防
    ImageView      fragHomeUnlockButton;
    @BindView(R.id.frag_home_fire_button)   // 断电 / 恢复供电
    ImageView      fragHomeFireButton;
    @BindView(R.id.frag_home_lock_status_value) // 设防状态
    TextView fragHomeLockStatusValue;
    @BindView(R.id.frag_home_fire_status_value) // 断电状态
    TextView fragHomeFireStatusValue;
    @BindView(R.id.frag_home_key_status_value) // 钥匙开 / 钥匙关
    TextView fragHomeKeyStatusValue;
    @BindView(R.id.frag_home_elect_status_value) // 电子围栏状态
    TextView fragHomeElectStatusValue;
    @BindView(R.id.frag_home_power_status_value) // 电压
    TextView fragHomePowerStatusValue;
    // 模式
    @BindView(R.id.frag_home_moudle_status_value)
    TextView fragHomeMoudleStatusValue;
    // 小车灯
    @BindView(R.id.frag_home_light_car)
    ImageView fragHomeLightCar;
    // 间隔
    @BindView(R.id.frag_home_divider)
    ImageView fragHomeDivider;
    @BindView(R.id.frag_home_layout)
    RelativeLayout fragHomeLayout;
    @BindView(R.id.frag_home_icon_history)   // 状态区域的历史轨迹ICON
    ImageView      fragHomeIconHistory;
    @BindView(R.id.frag_home_icon_follow)  // 状态区域的实时跟随
    ImageView      fragHomeIconFollow;
    @BindView(R.id.frag_home_icon_location)  // 状态区域的定位
    ImageView      fragHomeIconLocation;
    /**
     * Serves mainly as a busy indicator through aShowRefresh and aHideRefresh. onResume disables
     * the pull gesture, so the listener from setHandRefreshListener does not fire from a swipe
     * while it stays disabled.
     */
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Replaced by a new instance on each aShowLoading call. It is null before the first call,
     * which isShowLoading checks for.
     */
    Custom_Loading progressDialog;

    /**
     * 当前是否对用户可见
     */
    protected boolean isUserVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On the first call it inflates, binds and runs init; later calls return the cached view, so
     * bitmaps are never loaded twice. Inflating with a null parent means the root's layout params
     * are not resolved against container.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {

        // 视图只创建一次，之后复用，避免图片对象重复创建
        if (aView == null) {
            aView =inflater.inflate(R.layout.frag_home_625, null);

            // Must be set before init, because loadBackGround reads resources through aContext.
            aContext =aView.getContext();
            // Binding has to come before init, since loadBackGround and aShowRefresh touch bound
            // views.
            ButterKnife.bind(Frag_Home_625.this, aView);

            init();
            return aView;
        } else {
            return aView;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run at this point, so swiperefreshlayout is bound when the
        // listener is attached.
        setHandRefreshListener();
        session = Public_MyApplication.getDaoSession();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when the presenter exists and the device type equals "625". The message, alarm
        // and display checks run on every resume. The "12" status request, the "6" speed request
        // and the HTTP status request are skipped while isTurnOff is true.
        if (presenter != null && Public_Utils.aDevType.equals("625")) {
            presenter.aSearchUnAble();
            // The fire-button paths set isTurnOff to true; onStop and the navigation methods reset
            // it. A resume right after a power command therefore skips these three requests.
            if (!Public_Utils.isTurnOff) {
                presenter.aToGetDeviceStatus("12");
                presenter.aToGetDeviceSpeedStauts("6");
                presenter.aSendRequestDeviceStatusByHttp();
            }
            presenter.aDevStatus();
            presenter.aSearchIsShouldShow();
            presenter.aGetServiceWarringMessage();
            presenter.aChecHaveNewkMessage();
        }

        // 禁用下拉刷新
        swiperefreshlayout.setEnabled(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Copies the hint only and touches no views, because this can be called before the view
        // exists.
        if (this.getUserVisibleHint()) //判断是否可见
        {
            isUserVisible = true;
        } else {
            isUserVisible = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops code "6", the same code onResume passes to aToGetDeviceSpeedStauts, and does so
        // only for a "625" device. The presenter is used without a null check.
        if (Public_Utils.aDevType.equals("625"))
                presenter.aToStopDeviceSpeedStatus("6");
    }

    @Override
    public void onStop() {
        // Clearing isTurnOff lets the next onResume issue the status requests again. Command
        // timing in the CmdTimeReal singleton is then reset.
        Public_Utils.isTurnOff = false;

        super.onStop();
        // 清除指令计时
        CmdTimeReal.I().clearCmdTime();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is taken from the presenter and unregistered through the static aContext.
        aContext.unregisterReceiver(presenter.getaReceiver());

        /********* 释放图片资源 *********/

        aPublicWatchBackGroundBitmap.recycle();
        // Each bitmap is recycled and then nulled. A view still holding its drawable must not draw
        // again, since drawing a recycled bitmap fails.
        aPublicWatchBackGroundBitmap = null;
        aPublicWatchShenBackGroundBitmap.recycle();
        aPublicWatchShenBackGroundBitmap = null;

        aPublicWatchKeduBitmap.recycle();
        aPublicWatchKeduBitmap = null;
        aPublicWatchKeduTipsBitmap.recycle();
        aPublicWatchKeduTipsBitmap = null;

        aBackGroundBitmap.recycle();
        aBackGroundBitmap = null;

        aStatusBackGroundBitmap.recycle();
        aStatusBackGroundBitmap = null;
        aStatusShenBackGroundBitmap.recycle();
        aStatusShenBackGroundBitmap = null;

        aLightCarBitmap.recycle();
        aLightCarBitmap = null;
        aLockBitmap.recycle();
        aLockBitmap = null;
        aUnLockBitmap.recycle();
        aUnLockBitmap = null;
        aFireBitmap.recycle();
        aFireBitmap = null;

        aDividerBitmap.recycle();
        aDividerBitmap = null;

        aToHistorySearchBitmap.recycle();
        aToHistorySearchBitmap = null;
        aToTimeFollowBitmap.recycle();
        aToTimeFollowBitmap = null;

        // Clears the presenter's isTimering flag directly. System.gc is only a request to the
        // runtime.
        presenter.isTimering = false;
        System.gc();
    }

    /**
     * 设置下拉刷新监听
     */
    public void setHandRefreshListener() {
        // A refresh gesture re-sends the HTTP status request, runs aSearchUnAble and
        // aChecHaveNewkMessage, and sends "12". Unlike onResume, it checks neither isTurnOff nor
        // the device type.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                presenter.aSendRequestDeviceStatusByHttp();
                presenter.aSearchUnAble();
                presenter.aChecHaveNewkMessage();
                presenter.aToGetDeviceStatus("12");

            }
        });
    }

    public void aStopTcpCodeAndTimer()
    {
        // Calls onPause directly, so outside callers get the same stop of code "6" for a "625"
        // device.
        onPause();
    }

    /**
     * 通过http获取设备状态
     */
    public void aGetDeviceStatusByHttp()
    {
        // Lets other classes start the presenter's HTTP status request without holding the
        // presenter.
        presenter.aSendRequestDeviceStatusByHttp();
    }

    /**
     * 初始化
     */
    protected void init() {
        // The order matters. Bitmaps load first, then the presenter is built around this view, the
        // spinner is shown, and the first HTTP status request goes out.
        loadBackGround();
        presenter=new Presenter_Frag_Home_625(this);
        aShowRefresh();
        presenter.aSendRequestDeviceStatusByHttp();
    }

    /**
     * 电压条的颜色变化
     *
     * @param power
     */
    public void aSetPowerTackColor(double power) {

        // power is treated as a fraction. From 0 to 0.2 only segment 1 lights, in red. Above that,
        // each further tenth lights one more green segment: 0.35 lights segments 1 to 3, and
        // anything above 0.9, including values over 1, lights all nine. Negative values and NaN
        // match no branch and leave the previous colours in place.
        L.d("电量值", String.valueOf(power));
        // Each range includes its upper bound: exactly 0.2 is red, and exactly 0.3 still lights
        // only two green segments.
        if ((power >= 0) && (power <= 0.2)) {
            mPower1.setBackgroundColor(Color.RED);
            mPower2.setBackgroundColor(Color.WHITE);
            mPower3.setBackgroundColor(Color.WHITE);
            mPower4.setBackgroundColor(Color.WHITE);
            mPower5.setBackgroundColor(Color.WHITE);
            mPower6.setBackgroundColor(Color.WHITE);
            mPower7.setBackgroundColor(Color.WHITE);
            mPower8.setBackgroundColor(Color.WHITE);
            mPower9.setBackgroundColor(Color.WHITE);
        } else if ((power > 0.2) && (power <= 0.3)) {
            mPower1.setBackgroundColor(Color.GREEN);
            mPower2.setBackgroundColor(Color.GREEN);
            mPower3.setBackgroundColor(Color.WHITE);
            mPower4.setBackgroundColor(Color.WHITE);
            mPower5.setBackgroundColor(Color.WHITE);
            mPower6.setBackgroundColor(Color.WHITE);
            mPower7.setBackgroundColor(Color.WHITE);
            mPower8.setBackgroundColor(Color.WHITE);
            mPower9.setBackgroundColor(Color.WHITE);
        } else if ((power > 0.3) && (power <= 0.4)) {
            mPower1.setBackgroundColor(Color.GREEN);
            mPower2.setBackgroundColor(Color.GREEN);
            mPower3.setBackgroundColor(Color.GREEN);
            mPower4.setBackgroundColor(Color.WHITE);
            mPower5.setBackgroundColor(Color.WHITE);
            mPower6.setBackgroundColor(Color.WHITE);
            mPower7.setBackgroundColor(Color.WHITE);
            mPower8.setBackgroundColor(Color.WHITE);
            mPower9.setBackgroundColor(Color.WHITE);

        } else if ((power > 0.4) && (power <= 0.5)) {
            mPower1.setBackgroundColor(Color.GREEN);
            mPower2.setBackgroundColor(Color.GREEN);
            mPower3.setBackgroundColor(Color.GREEN);
            mPower4.setBackgroundColor(Color.GREEN);
            mPower5.setBackgroundColor(Color.WHITE);
            mPower6.setBackgroundColor(Color.WHITE);
            mPower7.setBackgroundColor(Color.WHITE);
            mPower8.setBackgroundColor(Color.WHITE);
            mPower9.setBackgroundColor(Color.WHITE);
        } else if ((power > 0.5) && (power <= 0.6)) {
            mPower1.setBackgroundColor(Color.GREEN);
            mPower2.setBackgroundColor(Color.GREEN);
            mPower3.setBackgroundColor(Color.GREEN);
            mPower4.setBackgroundColor(Color.GREEN);
            mPower5.setBackgroundColor(Color.GREEN);
            mPower6.setBackgroundColor(Color.WHITE);
            mPower7.setBackgroundColor(Color.WHITE);
            mPower8.setBackgroundColor(Color.WHITE);
            mPower9.setBackgroundColor(Color.WHITE);
        } else if ((power > 0.6) && (power <= 0.7)) {
            mPower1.setBackgroundColor(Color.GREEN);
            mPower2.setBackgroundColor(Color.GREEN);
            mPower3.setBackgroundColor(Color.GREEN);
            mPower4.setBackgroundColor(Color.GREEN);
            mPower5.setBackgroundColor(Color.GREEN);
            mPower6.setBackgroundColor(Color.GREEN);
            mPower7.setBackgroundColor(Color.WHITE);
            mPower8.setBackgroundColor(Color.WHITE);
            mPower9.setBackgroundColor(Color.WHITE);
        } else if ((power > 0.7) && (power <= 0.8)) {
            mPower1.setBackgroundColor(Color.GREEN);
            mPower2.setBackgroundColor(Color.GREEN);
            mPower3.setBackgroundColor(Color.GREEN);
            mPower4.setBackgroundColor(Color.GREEN);
            mPower5.setBackgroundColor(Color.GREEN);
            mPower6.setBackgroundColor(Color.GREEN);
            mPower7.setBackgroundColor(Color.GREEN);
            mPower8.setBackgroundColor(Color.WHITE);
            mPower9.setBackgroundColor(Color.WHITE);
        } else if ((power > 0.8) && (power <= 0.9)) {
            mPower1.setBackgroundColor(Color.GREEN);
            mPower2.setBackgroundColor(Color.GREEN);
            mPower3.setBackgroundColor(Color.GREEN);
            mPower4.setBackgroundColor(Color.GREEN);
            mPower5.setBackgroundColor(Color.GREEN);
            mPower6.setBackgroundColor(Color.GREEN);
            mPower7.setBackgroundColor(Color.GREEN);
            mPower8.setBackgroundColor(Color.GREEN);
            mPower9.setBackgroundColor(Color.WHITE);
        } else if (power > 0.9) {
            mPower1.setBackgroundColor(Color.GREEN);
            mPower2.setBackgroundColor(Color.GREEN);
            mPower3.setBackgroundColor(Color.GREEN);
            mPower4.setBackgroundColor(Color.GREEN);
            mPower5.setBackgroundColor(Color.GREEN);
            mPower6.setBackgroundColor(Color.GREEN);
            mPower7.setBackgroundColor(Color.GREEN);
            mPower8.setBackgroundColor(Color.GREEN);
            mPower9.setBackgroundColor(Color.GREEN);
        }

    }

    /**
     * Each block reads one resource into a field, wraps it in a new BitmapDrawable built with the
     * fragment's resources, and hands it to one bound view. getResources needs the fragment to be
     * attached, which holds when this runs from onCreateView.
     */
    private void loadBackGround() {
        aPublicWatchShenBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_watch_2);
        drawable = new BitmapDrawable(getResources(), aPublicWatchShenBackGroundBitmap);
        Public_Utils.aSetBackGround(mRelativeLayout, drawable);
        // The container is made visible only after its background is in place.
        mRelativeLayout.setVisibility(View.VISIBLE);

        aPublicWatchKeduBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_kedu);
        drawable = new BitmapDrawable(getResources(), aPublicWatchKeduBitmap);
        Public_Utils.aSetBackGround(mWatchBg, drawable);

        aPublicWatchKeduTipsBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_625_d7);
        drawable = new BitmapDrawable(getResources(), aPublicWatchKeduTipsBitmap);
        Public_Utils.aSetBackGround(mIncludeBg, drawable);

        aFireBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_power_off);
        drawable = new BitmapDrawable(getResources(), aFireBitmap);
        // Buttons go through aSetImageViewBackGround and layouts through aSetBackGround. The fire,
        // lock and unlock buttons start with the same icons that the matching NoClick image
        // setters restore.
        Public_Utils.aSetImageViewBackGround(fragHomeFireButton, drawable);

        aPublicWatchBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_watch);
        drawable = new BitmapDrawable(getResources(), aPublicWatchBackGroundBitmap);
        Public_Utils.aSetBackGround(publicWatchRelativelayout, drawable);

        aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(fragHomeLinearlayout, drawable);

        aStatusBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_status);
        drawable = new BitmapDrawable(getResources(), aStatusBackGroundBitmap);
        Public_Utils.aSetBackGround(fragHomeLayout, drawable);

        aStatusShenBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_item_recoding_list);
        drawable = new BitmapDrawable(getResources(), aStatusShenBackGroundBitmap);
        Public_Utils.aSetBackGround(fragMenthomeStatusLayout, drawable);

        aLightCarBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_car_light);
        drawable = new BitmapDrawable(getResources(), aLightCarBitmap);
        Public_Utils.aSetBackGround(fragHomeLightCar, drawable);

        aLockBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_lock_m6);
        drawable = new BitmapDrawable(getResources(), aLockBitmap);
        Public_Utils.aSetImageViewBackGround(fragHomeLockButton, drawable);

        aUnLockBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_unlock_m6);
        drawable = new BitmapDrawable(getResources(), aUnLockBitmap);
        Public_Utils.aSetImageViewBackGround(fragHomeUnlockButton, drawable);

        aDividerBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_divider);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(fragHomeDivider, drawable);

        aToHistorySearchBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_public_choice);
        drawable = new BitmapDrawable(getResources(), aToHistorySearchBitmap);
        Public_Utils.aSetBackGround(publicWatchBottomHistoryLayout, drawable);

        aToTimeFollowBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_public_choice);
        drawable = new BitmapDrawable(getResources(), aToTimeFollowBitmap);
        Public_Utils.aSetBackGround(publicWatchBottomTimefollowLayout, drawable);

    }

    public void setaFireStatus(int aFireStatus) {
        // Changes the state without touching the status texts, unlike aSetFireOpen and aSetUnFire.
        this.aFireStatus = aFireStatus;
    }

    @Override
    public void aShowRefresh() {
        // Posting runs the change on the UI thread after the view is laid out. It therefore works
        // both from init, before the view is attached, and from callbacks on other threads.
        swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.setRefreshing(true);
            }
        });

    }

    @Override
    public void aHideRefresh() {
        swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * 显示加载进度条
     */
    @Override
    public void aShowLoading() {
        // Builds a fresh dialog on each call. Only the latest one is kept, and isShowLoading and
        // aHideLoading act on it.
        progressDialog=new Custom_Loading(aContext);
        progressDialog.show();
    }

    @Override
    public void aHideLoading() {
        // Needs a prior aShowLoading call, since progressDialog starts out null.
        progressDialog.dismiss();
    }

    /**
     * 是否显示着加载条
     * @return
     */
    public boolean isShowLoading()
    {
        // Returns false before any dialog exists. The command buttons use it to ignore taps while
        // the loading dialog shows.
        if (progressDialog!=null)
            return progressDialog.isShowing();
        return false;
    }

    public SwipeRefreshLayout getSwiperefreshlayout() {
        return swiperefreshlayout;
    }

    public Custom_Loading getProgressDialog() {
        return progressDialog;
    }

    @Override
    public void aShowSomeTips(String text) {
        BToast.showText(aContext,text);
    }

    @Override
    public void aSetDayKmValue(String dayKm) {
        // Only the exact text "0.0" is shown as is. Anything else is parsed and shown with at
        // least one integer digit and exactly two decimals, so "0" shows 0.00 and "12.3" shows
        // 12.30. Non-numeric text makes parseDouble throw, and null fails at equals.
        if(!dayKm.equals("0.0")){
            Double mDayKm = Double.parseDouble(dayKm);
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            mDaykmValue.setText(decimalFormat.format(mDayKm));
        }else {
            mDaykmValue.setText("0.0");
        }
    }

    @Override
    public void aSetFinalKmValue(String finalKm) {
        // Same rule as the daily value: "0.0" is kept as is, and "7" becomes 7.00.
        if(!finalKm.equals("0.0")){
            double mFinalKm = Double.parseDouble(finalKm);
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            mHistorykmValue.setText(decimalFormat.format(mFinalKm));
        }else {
            mHistorykmValue.setText("0.0");
        }
    }

    @Override
    public void aSetWatchSpeedValue(float speed) {
        mTheWatch.setValue(speed);
    }

    @Override
    public void aSetLocked() {
        // These status setters share one colour pair: #ffd800 for the set or active state and
        // #fff7ca for the cleared one.
        fragHomeLockStatusValue.setText("已设防");
        fragHomeLockStatusValue.setTextColor(Color.parseColor("#ffd800"));
    }

    @Override
    public void aSetUnLocked() {
        fragHomeLockStatusValue.setText("未设防");
        fragHomeLockStatusValue.setTextColor(Color.parseColor("#fff7ca"));
    }

    @Override
    public void aSetFireOpen() {
        fragHomeFireStatusValue.setText("已断电");
        // Recording 1 here means the next fire tap sends "3" directly, without the confirm dialog.
        aFireStatus = 1;
        fragHomeStatusFireing.setVisibility(View.VISIBLE);
        fragHomeStatusFireed.setVisibility(View.GONE);
        fragHomeFireStatusValue.setTextColor(Color.parseColor("#ffd800"));
    }

    @Override
    public void aSetUnFire() {
        fragHomeFireStatusValue.setText("未断电");
        // Resetting to 0 means the next fire tap asks for confirmation before "2" is sent.
        aFireStatus = 0;
        fragHomeStatusFireing.setVisibility(View.GONE);
        fragHomeStatusFireed.setVisibility(View.VISIBLE);
        fragHomeFireStatusValue.setTextColor(Color.parseColor("#fff7ca"));
    }

    @Override
    public void aSetAccOpen() {
        fragHomeKeyStatusValue.setText("钥匙开");
        fragHomeKeyStatusValue.setTextColor(Color.parseColor("#ffd800"));
    }

    @Override
    public void aSetAccOff() {
        fragHomeKeyStatusValue.setText("钥匙关");
        fragHomeKeyStatusValue.setTextColor(Color.parseColor("#fff7ca"));
    }

    @Override
    public void aSetElectClose() {
        fragHomeElectStatusValue.setText("电子围栏关闭");
        fragHomeElectStatusValue.setTextColor(Color.parseColor("#fff7ca"));
    }

    /**
     * Fewer than four characters is shown in metres. Otherwise the value is parsed and divided by
     * 1000 with up to two decimals, so "1500" shows 1.5 km and "999" shows 999 m. Text of four or more
     * characters that is not an integer makes Integer.valueOf throw.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void aSetElectValue(String elect) {
        if (elect.length()<4){  // 米
            fragHomeElectStatusValue.setText("电子围栏："+elect+"米");
        }
        else {   // 公里
            fragHomeElectStatusValue.setText("电子围栏："+Public_Utils.aKilometres(Integer.valueOf(elect))+"公里");
        }

        fragHomeElectStatusValue.setTextColor(Color.parseColor("#ffd800"));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void aSetPowerOff() {
        // Fixed zero text in the inactive colour, whatever the last value shown was.
        fragHomePowerStatusValue.setText("电压0V");
        fragHomePowerStatusValue.setTextColor(Color.parseColor("#fff7ca"));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void aSetPowerOn(String power) {
        // Only the colour depends on the value. Exactly "0" gets #fff7ca; anything else, including
        // "0.0", gets #ffd800. The text is built the same way in both branches.
        if (power.equals("0")){
            fragHomePowerStatusValue.setText("电压:"+power+"V");
            fragHomePowerStatusValue.setTextColor(Color.parseColor("#fff7ca"));

        }
        else {
            fragHomePowerStatusValue.setText("电压:"+power+"V");
            fragHomePowerStatusValue.setTextColor(Color.parseColor("#ffd800"));

        }

    }

    @Override
    public void aSetSafeModel() {
        fragHomeMoudleStatusValue.setText("安全模式");
        fragHomeMoudleStatusValue.setTextColor(Color.parseColor("#ffd800"));
    }

    @Override
    public void aSetWarringModel() {
        fragHomeMoudleStatusValue.setText("守护中");
        fragHomeMoudleStatusValue.setTextColor(Color.parseColor("#fff7ca"));
    }

    @Override
    public void aSetLockClickImage() {
        // The image setters in pairs swap each button's source between its pressed icon and the
        // normal icon loaded at start.
        fragHomeLockButton.setImageResource(R.drawable.icon_locked_m6);
    }

    @Override
    public void aSetLockNoClickImage() {
        fragHomeLockButton.setImageResource(R.drawable.icon_lock_m6);
    }

    /**
     * 提示 发送指令超时了
     */
    public void aShowRequestTimeOut(){
        // Shows a toast and logs that a command received no reply within its time.
        BToast.showText(aContext,"操作超时");
        L.d("非TCP回调                          超时了");
    }

    @Override
    public void aSetUnLockClickImage() {
        fragHomeUnlockButton.setImageResource(R.drawable.icon_unlocked_m6);
    }

    @Override
    public void aSetUnLockNoClickImage() {
        fragHomeUnlockButton.setImageResource(R.drawable.icon_unlock_m6);
    }

    @Override
    public void aSetFireClickImage() {
        fragHomeFireButton.setImageResource(R.drawable.icon_pelease_power);
    }

    @Override
    public void aSetFireNoClickImage() {
        fragHomeFireButton.setImageResource(R.drawable.icon_power_off);
    }

    @Override
    public void aToPowerElect(int aEFenceStatus, double d, double d1) {
        // Clearing isTurnOff before leaving means onResume does not skip its status requests on
        // return.
        Public_Utils.isTurnOff = false;

        intent = new Intent(aContext,Act_Powerelect.class);
        intent.putExtra("electsize",aEFenceStatus);

        // Raw coordinates are converted by Public_Utils.getlatlon; only the converted latitude and
        // longitude go into the intent.
        LatLng  aLatLng=Public_Utils.getlatlon(d,d1);

        intent.putExtra("lat", aLatLng.latitude);
        intent.putExtra("lng", aLatLng.longitude);
        // Request code 1 pairs with onActivityResult, which checks the result code and ignores
        // requestCode.
        startActivityForResult(intent,1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when resultCode is 1. The radius comes from the shared Public_Utils.nowRadius
        // rather than from data, so the fence screen must leave it set. A radius of 0 shows the
        // fence as closed. The spinner then shows and a status refresh is requested.
        if (resultCode == 1) {
            if (Public_Utils.nowRadius != 0) {
                aSetElectValue(String.valueOf(Public_Utils.nowRadius));
            } else {
                aSetElectClose();
            }
            aShowRefresh();
            presenter.aSendRequestDeviceStatusByHttp();
        }
    }

    @Override
    public void aToHistorySearch() {
        // Clears isTurnOff before opening history, as the other navigation methods do.
        Public_Utils.isTurnOff = false;
        intent = new Intent(aContext,Act_HistorySearch.class);
        startActivity(intent);

    }

    @Override
    public void aToRealTimeFollow(int aLockStatus) {
        Public_Utils.isTurnOff = false;
        intent = new Intent(aContext,Act_ReallyTimeFollow.class);
        // aLockStatus is passed under the key "online".
        intent.putExtra("online",aLockStatus);
        startActivity(intent);
    }

    @OnClick({R.id.frag_home_lock_button, R.id.frag_home_unlock_button, R.id.frag_home_fire_button,
            R.id.public_watch_bottom_elect_layout, R.id.public_watch_bottom_history_layout,
            R.id.public_watch_bottom_timefollow_layout})
    public void onClick(View view) {
        // The three command buttons share a guard chain. No network shows a toast; a showing
        // loading dialog makes the tap do nothing; and aDevSim616CanUse false routes to
        // presenter.arrearsToast. The navigation layouts skip the network and loading checks and
        // test only aDevSim616CanUse.
        switch (view.getId()) {
            case R.id.frag_home_lock_button:

                /**
                 * 判断网络状态
                 */

                if (NetManager.instance().isNetworkConnected()){
                    /**
                     * 检查 发送指令界面是否在显示
                     */
                    if (!isShowLoading()) {
                        if (Public_Utils.aDevSim616CanUse) {
                            // Lock code "1" is sent only when isLockOrUnLock is false; otherwise a
                            // tip is shown and nothing is sent.
                            if (!isLockOrUnLock) {
                                Public_Utils.isTurnOff = false;
                                presenter.aSendLockRequest("1");
                            } else {
                                aShowSomeTips("设备已经处于设防状态!");
                            }
                        } else {
                            presenter.arrearsToast();
                        }
                    }
                } else {
                    BToast.showText(aContext, "发送指令失败，无网络连接");
                }

                break;
            case R.id.frag_home_unlock_button:

                if (NetManager.instance().isNetworkConnected()){
                    /**
                     * 检查 发送指令界面是否在显示
                     */
                    if (!isShowLoading()) {
                        if (Public_Utils.aDevSim616CanUse) {
                            // The mirror case: unlock code "0" is sent only when isLockOrUnLock is
                            // true.
                            if (isLockOrUnLock) {
                                Public_Utils.isTurnOff = false;
                                presenter.aSendUnLockRequest("0");
                            } else {
                                aShowSomeTips("设备已经处于解防状态!");
                            }
                        } else {
                            presenter.arrearsToast();
                        }
                    }
                } else {
                    BToast.showText(aContext, "发送指令失败,无网络连接");
                }

                break;
            case R.id.frag_home_fire_button:

                if (NetManager.instance().isNetworkConnected()){
                    /**
                     * 检查 发送指令界面是否在显示
                     */
                    if (!isShowLoading()) {
                        if (Public_Utils.aDevSim616CanUse) {
                            // With aFireStatus 0, "2" is sent only after the dialog is confirmed.
                            // With any other value, "3" is sent at once. Both paths raise
                            // isTurnOff, so onResume skips status requests until onStop clears it.
                            if (aFireStatus == 0) {
                                CustomDialog_JiDianQi.Builder builder = new CustomDialog_JiDianQi.Builder(aContext);
                                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // isTurnOff is raised only on confirm; the negative button
                                        // only closes the dialog.
                                        Public_Utils.isTurnOff = true;
                                        presenter.aGetMyCustomDialog("2");
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.build().show();
                            } else {
                                Public_Utils.isTurnOff = true;
                                presenter.aSendFireOpenReuest("3");
                            }
                        } else {
                            presenter.arrearsToast();
                        }
                    }
                } else {
                    BToast.showText(aContext, "发送指令失败,无网络连接");
                }
                break;
            case R.id.public_watch_bottom_elect_layout:

                // Fence, history and follow screens open through the presenter, gated only by the
                // account flag.
                if (Public_Utils.aDevSim616CanUse) {   // 判断设备是否欠费
                    presenter.aToPowerElect();
                } else {
                    presenter.arrearsToast();
                }
                break;
            case R.id.public_watch_bottom_history_layout:
                if (Public_Utils.aDevSim616CanUse) {
                    presenter.aToHistorySearch();
                } else {
                    presenter.arrearsToast();
                }
                break;
            case R.id.public_watch_bottom_timefollow_layout:
                if (Public_Utils.aDevSim616CanUse) {
                    presenter.aToReallyTimeFollow();
                } else {
                    presenter.arrearsToast();
                }
                break;
        }
    }

    public void setSheFang(int sheFang) {
        // Maps 0 to true and 1 to false; any other value keeps the previous state. The lock and
        // unlock branches in onClick rely on this field to decide whether to send.
        switch (sheFang) {
            case 0:
                isLockOrUnLock = true;
                break;
            case 1:
                isLockOrUnLock = false;
                break;
        }
    }

}

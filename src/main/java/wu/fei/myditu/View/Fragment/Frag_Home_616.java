/*
 * Drives the home screen for the device type "616". On the first view creation it inflates and
 * caches one layout, binds its widgets, paints fourteen decoded bitmaps as backgrounds, builds a
 * Presenter_Frag_Home_616 around itself and requests the device status over HTTP. The presenter
 * reports back through the Int_FragmentHome_View methods, which set widget text, colours, images,
 * the speed dial and the refresh spinner, and keep the fire and lock flags that the click handler
 * reads. Resume sends status requests, pause stops the speed code, stop clears command times, and
 * onDestroy unregisters the presenter's receiver and recycles every bitmap. Public_Utils.isTurnOff
 * links clicks and resume: fire commands set it true, which makes onResume skip its status
 * requests, and lock/unlock, navigation and onStop set it back to false.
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
import wu.fei.myditu.Presenter.Presenter_Frag_Home_616;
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
 * Frag_Home 碎片的实现
 */
public class Frag_Home_616 extends Fragment implements Int_FragmentHome_View {
  /**
   * Mirrors getUserVisibleHint and is rewritten on every setUserVisibleHint call.
   */
  protected boolean userVisible;
  /**
   * Root view, inflated once and returned again by later onCreateView calls; its non-null value is
   * what keeps init from running a second time.
   */
  private View aView;
  Custom_Loading loadingDialog;
  private static String TAG = "616设备";
  /**
   * Static, so it is shared by all instances of this class; set from the inflated view and used to
   * decode bitmaps and show toasts, dialogs and intents, and to unregister the receiver in
   * onDestroy.
   */
  public static Context aContext;
  private Intent intent;
  /**
   * True after setSheFang(0) and false after setSheFang(1); the lock click sends its request only
   * while this is false and the unlock click only while it is true, and otherwise shows a tip.
   */
  private boolean isLockOrUnLock;
  private Presenter_Frag_Home_616 presenter;
  /**
   * Each decoded bitmap is kept in a field of its own so that onDestroy can recycle it;
   * loadBackGround fills all fourteen and onDestroy recycles and nulls all fourteen.
   */
  private Bitmap aPublicWatchBackGroundBitmap, aPublicWatchShenBackGroundBitmap,
      aPublicWatchKeduBitmap, aPublicWatchKeduTipsBitmap, aBackGroundBitmap, aStatusBackGroundBitmap,
      aStatusShenBackGroundBitmap, aLightCarBitmap, aLockBitmap, aUnLockBitmap, aFireBitmap,
      aDividerBitmap, aToHistorySearchBitmap, aToTimeFollowBitmap;
  /**
   * Scratch holder reused by each step of loadBackGround, so after loading it only refers to the
   * last drawable built.
   */
  private BitmapDrawable drawable;

  @BindView(R.id.public_watch_bottom_history_layout)
  RelativeLayout publicWatchBottomHistoryLayout;
  @BindView(R.id.public_watch_bottom_timefollow_layout)
  RelativeLayout publicWatchBottomTimefollowLayout;
  /**
   * Speed dial, updated only through aSetWatchSpeedValue.
   */
  @BindView(R.id.public_watch)
  TheWatch publicWatch;
  @BindView(R.id.public_watch_daykm)
  TextView publicWatchDaykm;
  @BindView(R.id.public_watch_daykm_value)
  TextView publicWatchDaykmValue;
  @BindView(R.id.public_watch_historykm)
  TextView publicWatchHistorykm;
  @BindView(R.id.public_watch_historykm_value)
  TextView publicWatchHistorykmValue;
  @BindView(R.id.public_watch_relativelayout)
  RelativeLayout publicWatchRelativelayout;
  @BindView(R.id.public_watch_relativelayout_relativelayout)
  RelativeLayout publicWatchRelativelayoutRelativelayout;
  @BindView(R.id.public_Watch_layout_watch_background)
  ImageView publicWatchLayoutWatchBackground;
  @BindView(R.id.public_Watch_layout_watch_include_background)
  ImageView publicWatchLayoutWatchIncludeBackground;
  @BindView(R.id.frag_home_linearlayout)
  LinearLayout fragHomeLinearlayout;
  @BindView(R.id.frag_home_divider)
  ImageView fragHomeDivider;
  @BindView(R.id.frag_home_layout)
  RelativeLayout fragHomeLayout;
  @BindView(R.id.frag_menthome_status_layout)
  LinearLayout fragMenthomeStatusLayout;
  @BindView(R.id.frag_home_light_car)
  ImageView fragHomeLightCar;

  /**
   * aSetFireOpen and aSetUnFire toggle these two labels, so after either call exactly one of them
   * is visible.
   */
  @BindView(R.id.frag_home_status_fireing)
  TextView fragHomeStatusFireing;
  @BindView(R.id.frag_home_status_fireed)
  TextView fragHomeStatusFireed;

  @BindView(R.id.frag_home_icon_history)
  ImageView fragHomeIconHistory;
  @BindView(R.id.frag_home_icon_follow)
  ImageView fragHomeIconFollow;
  @BindView(R.id.frag_home_icon_location)
  ImageView fragHomeIconLocation;
  @BindView(R.id.frag_home_moudle_status_value)
  TextView fragHomeMoudleStatusValue;
  @BindView(R.id.frag_home_lock_status_value)
  TextView fragHomeLockStatusValue;
  @BindView(R.id.frag_home_fire_status_value)
  TextView fragHomeFireStatusValue;
  @BindView(R.id.frag_home_key_status_value)
  TextView fragHomeKeyStatusValue;
  @BindView(R.id.frag_home_elect_status_value)
  TextView fragHomeElectStatusValue;
  @BindView(R.id.frag_home_power_status_value)
  TextView fragHomePowerStatusValue;

  @BindView(R.id.frag_home_lock_button)
  ImageView fragHomeLockButton;
  @BindView(R.id.frag_home_unlock_button)
  ImageView fragHomeUnlockButton;
  @BindView(R.id.frag_home_fire_button)
  ImageView fragHomeFireButton;
  /**
   * Its spinner is driven by the posted setRefreshing calls, and onResume disables its pull
   * gesture.
   */
  @BindView(R.id.swiperefreshlayout)
  SwipeRefreshLayout swiperefreshlayout;

  private int aFireStatus = 0; // 0:未熄火 1:已熄火

  private DaoSession session;// 数据库连接对象

  /**
   * Null until the first onCreateView has run init.
   */
  public Presenter_Frag_Home_616 getPresenter() {
    return presenter;
  }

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
    // The layout is inflated with a null parent and cached, so bitmap loading and presenter
    // creation happen only the first time; later calls return the same view with its existing
    // bindings.
    if (aView == null) {
      aView = inflater.inflate(R.layout.frag_home_616, null);
      // aContext must be set before init because loadBackGround decodes with it, and
      // ButterKnife.bind must run before init so the widgets it paints are not null.
      aContext = aView.getContext();
      ButterKnife.bind(this, aView);
      init();
    } else {
      return aView;
    }
    return aView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The listener is installed on every activity creation, while init runs only once per
    // instance; the DAO session comes from Public_MyApplication.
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
    // Nothing is requested before the presenter exists or when Public_Utils.aDevType, which must
    // be non-null here, is not "616". While isTurnOff is true the codes "12" and "6" and the HTTP
    // status request are skipped; the remaining presenter calls run either way.
    if (presenter != null && (Public_Utils.aDevType.equals("616"))) {
      presenter.aSearchUnAble();
      if (!Public_Utils.isTurnOff) {
        // 接收指令码
        presenter.aToGetDeviceStatus("12");
        presenter.aToGetDeviceSpeedStauts("6");
        presenter.aSendRequestDeviceStatusByHttp();
      }
      presenter.aDevStatus();
      presenter.aSearchIsShouldShow();
      presenter.aGetServiceWarringMessage();
      presenter.aChecHaveNewkMessage();
    }
    // Runs for every device type and turns off the pull gesture, so the refresh listener fires
    // only after something re-enables the layout; aShowRefresh can still show the spinner.
    swiperefreshlayout.setEnabled(false);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // userVisible simply copies the current hint, true or false.
    if (getUserVisibleHint()) {
      userVisible = true;
    } else {
      userVisible = false;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // 616设备停止获取速度状态
    if (Public_Utils.aDevType.equals("616")) {
      // Stops the same code "6" that onResume starts. The presenter must already exist here, so
      // onCreateView has to have run first.
      presenter.aToStopDeviceSpeedStatus("6");
    }
  }

  @Override
  public void onStop() {
    // Clearing isTurnOff means that a return to the screen after it was fully hidden sends the
    // status requests again in onResume; CmdTimeReal's command times are cleared after
    // super.onStop.
    Public_Utils.isTurnOff = false;
    super.onStop();
    CmdTimeReal.I().clearCmdTime();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters the presenter's receiver through the static aContext and then recycles and nulls
    // every bitmap. This needs the first onCreateView to have run, because the presenter and the
    // bitmaps are null before it.
    aContext.unregisterReceiver(presenter.getaReceiver());
    aPublicWatchBackGroundBitmap.recycle();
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
    // Clears the presenter's public isTimering flag before requesting a collection with System.gc.
    presenter.isTimering = false;
    System.gc();
  }

  public void setHandRefreshListener() {
    // A pull re-requests the HTTP status, runs the same searches as onResume and sends code "12",
    // but unlike onResume it checks neither the device type nor isTurnOff.
    swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Home页下拉刷新时重新获取数据
        presenter.aSendRequestDeviceStatusByHttp();
        presenter.aSearchUnAble();
        presenter.aChecHaveNewkMessage();
        presenter.aToGetDeviceStatus("12");
      }
    });
  }

  /**
   * 暂停所有数据接受的指令
   */
  public void aStopTcpCodeAndTimer() {
    // Calls this fragment's own onPause, including Fragment.onPause, to reuse its stop of code "6"
    // for device type "616".
    onPause();
  }

  public void aGetDeviceStatusByHttp() {
    presenter.aSendRequestDeviceStatusByHttp();
  }

  /**
   * 初始化数据
   */
  protected void init() {
    // The order matters: the backgrounds need the bound widgets and aContext, and the presenter
    // must exist before the HTTP request; the spinner is shown first so that it is visible while
    // the request runs.
    loadBackGround();
    presenter = new Presenter_Frag_Home_616(this);
    // 页面启动时显示刷新提示并请求设备状态
    aShowRefresh();
    presenter.aSendRequestDeviceStatusByHttp();
  }

  /**
   * 加载背景
   */
  private void loadBackGround() {
    // 手表底部
    aPublicWatchShenBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_watch_2);
    // Each block decodes one drawable resource with Public_Utils.readBitMap, wraps it in a
    // BitmapDrawable for this fragment's resources, and passes it to aSetBackGround, or for the
    // fire, lock and unlock buttons to aSetImageViewBackGround.
    drawable = new BitmapDrawable(getResources(), aPublicWatchShenBackGroundBitmap);
    Public_Utils.aSetBackGround(publicWatchRelativelayoutRelativelayout, drawable);
    // The inner watch layout is made visible once its background is in place.
    publicWatchRelativelayoutRelativelayout.setVisibility(View.VISIBLE);
    // 手表刻度
    aPublicWatchKeduBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_kedu);
    drawable = new BitmapDrawable(getResources(), aPublicWatchKeduBitmap);
    Public_Utils.aSetBackGround(publicWatchLayoutWatchBackground, drawable);
    // 手表刻度提示
    aPublicWatchKeduTipsBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_kedu_tips);
    drawable = new BitmapDrawable(getResources(), aPublicWatchKeduTipsBitmap);
    Public_Utils.aSetBackGround(publicWatchLayoutWatchIncludeBackground, drawable);
    //  点火按钮背景
    aFireBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_fire_m6);
    drawable = new BitmapDrawable(getResources(), aFireBitmap);
    Public_Utils.aSetImageViewBackGround(fragHomeFireButton, drawable);
    // 仪表盘背景
    aPublicWatchBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_watch);
    drawable = new BitmapDrawable(getResources(), aPublicWatchBackGroundBitmap);
    Public_Utils.aSetBackGround(publicWatchRelativelayout, drawable);
    // 整个背景
    aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background);
    drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
    Public_Utils.aSetBackGround(fragHomeLinearlayout, drawable);
    // 状态信息查看背景
    aStatusBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_status);
    drawable = new BitmapDrawable(getResources(), aStatusBackGroundBitmap);
    Public_Utils.aSetBackGround(fragHomeLayout, drawable);
    // 状态加载布局中背景
    aStatusShenBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_item_recoding_list);
    drawable = new BitmapDrawable(getResources(), aStatusShenBackGroundBitmap);
    Public_Utils.aSetBackGround(fragMenthomeStatusLayout, drawable);
    // 照明图片背景
    aLightCarBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_car_light);
    drawable = new BitmapDrawable(getResources(), aLightCarBitmap);
    Public_Utils.aSetBackGround(fragHomeLightCar, drawable);
    // 设防按钮
    aLockBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_lock_m6);
    drawable = new BitmapDrawable(getResources(), aLockBitmap);
    Public_Utils.aSetImageViewBackGround(fragHomeLockButton, drawable);
    // 解防按钮
    aUnLockBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_unlock_m6);
    drawable = new BitmapDrawable(getResources(), aUnLockBitmap);
    Public_Utils.aSetImageViewBackGround(fragHomeUnlockButton, drawable);
    // 分割线
    aDividerBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_divider);
    drawable = new BitmapDrawable(getResources(), aDividerBitmap);
    Public_Utils.aSetBackGround(fragHomeDivider, drawable);
    // 历史查询点击背景
    aToHistorySearchBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_public_choice);
    drawable = new BitmapDrawable(getResources(), aToHistorySearchBitmap);
    Public_Utils.aSetBackGround(publicWatchBottomHistoryLayout, drawable);
    // 实时跟踪点击背景
    aToTimeFollowBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_public_choice);
    drawable = new BitmapDrawable(getResources(), aToTimeFollowBitmap);
    Public_Utils.aSetBackGround(publicWatchBottomTimefollowLayout, drawable);
  }

  /**
   * 设置点火状态
   */
  public void setaFireStatus(int aFireStatus) {
    // Writes the flag alone without touching labels, unlike aSetFireOpen and aSetUnFire, which
    // also change text, colour and visibility.
    this.aFireStatus = aFireStatus;
  }


  /**
   * 展示Home数据更新的提示
   */
  @Override
  public void aShowRefresh() {
    // Posting defers the change to the view's message queue, so it also works when called from
    // init before the view is attached.
    swiperefreshlayout.post(new Runnable() {
      @Override
      public void run() {
        swiperefreshlayout.setRefreshing(true);
      }
    });
  }

  /**
   * 取消Home数据更新的提示
   */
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
   * 展示加载Dialog
   */
  @Override
  public void aShowLoading() {
    // Each call creates a new dialog and replaces the field, so aHideLoading and isShowLoading
    // only see the latest one.
    loadingDialog = new Custom_Loading(aContext);
    loadingDialog.show();
  }

  /**
   * 隐藏加载Dialog
   */
  @Override
  public void aHideLoading() {
    loadingDialog.dismiss();
  }

  /**
   * 加载Dialog是否显示
   */
  public boolean isShowLoading() {
    // A null dialog, as before the first aShowLoading, counts as not showing; onClick uses this
    // result to drop command clicks while a dialog is open.
    if (loadingDialog != null) {
      return loadingDialog.isShowing();
    } else {
      return false;
    }
  }

  public SwipeRefreshLayout getSwiperefreshlayout() {
    return swiperefreshlayout;
  }

  public Custom_Loading getProgressDialog() {
    return loadingDialog;
  }

  /**
   * 展示一些基本的提示
   */
  @Override
  public void aShowSomeTips(String tips) {
    BToast.showText(aContext, tips);
  }

  @Override
  public void aSetDayKmValue(String dayKm) {
    // Exactly "0.0" is shown as is. Any other text is parsed, so it must be numeric, and is
    // formatted with at least one integer digit and two decimals: "12.3456" gives "12.35", "5"
    // gives "5.00" and "0" gives "0.00".
    if (!dayKm.equals("0.0")) {
      Double toDouble = Double.parseDouble(dayKm);
      DecimalFormat decimalFormat = new DecimalFormat("######0.00");
      publicWatchDaykmValue.setText(decimalFormat.format(toDouble));
    } else {
      publicWatchDaykmValue.setText("0.0");
    }
  }

  @Override
  public void aSetFinalKmValue(String finalKm) {
    // Same rule as aSetDayKmValue, applied to the history label.
    if (!finalKm.equals("0.0")) {
      double toDouble = Double.parseDouble(finalKm);
      DecimalFormat decimalFormat = new DecimalFormat("######0.00");
      publicWatchHistorykmValue.setText(decimalFormat.format(toDouble));
    } else {
      publicWatchHistorykmValue.setText("0.0");
    }
  }

  @Override
  public void aSetWatchSpeedValue(float currentSpeed) {
    publicWatch.setValue(currentSpeed);
  }

  @Override
  public void aSetLocked() {
    // Across the status setters, the locked state, aSetFireOpen, key on, a fence value, a non-zero
    // voltage and safe mode colour their label #ffd800, while their counterparts use #fff7ca.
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
    fragHomeFireStatusValue.setText("已熄火");
    // With aFireStatus at 1, the next fire click skips the confirmation dialog and sends code "3"
    // directly.
    aFireStatus = 1;
    fragHomeStatusFireing.setVisibility(View.VISIBLE);
    fragHomeStatusFireed.setVisibility(View.GONE);
    fragHomeFireStatusValue.setTextColor(Color.parseColor("#ffd800"));
  }

  @Override
  public void aSetUnFire() {
    fragHomeFireStatusValue.setText("未熄火");
    // Back to 0, so the next fire click opens the confirmation dialog first.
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

  @SuppressLint("SetTextI18n")
  @Override
  public void aSetElectValue(String radius) {
    if (radius.length() < 4) {
      fragHomeElectStatusValue.setText("电子围栏：" + radius + "米");
    } else {
      // Four or more characters switch to kilometres with up to two decimals, so "2500" shows 2.5 km
      // while "999" shows 999 m. This branch needs an all-digit string, or Integer.valueOf throws.
      fragHomeElectStatusValue.setText("电子围栏：" + Public_Utils.aKilometres(Integer.valueOf(radius)) + "公里");
    }
    // The metre form and the kilometre form both use #ffd800; only aSetElectClose uses #fff7ca.
    fragHomeElectStatusValue.setTextColor(Color.parseColor("#ffd800"));
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void aSetPowerOff() {
    fragHomePowerStatusValue.setText("电压0V");
    fragHomePowerStatusValue.setTextColor(Color.parseColor("#fff7ca"));
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void aSetPowerOn(String aPower) {
    // The text is the same in both branches and only the colour depends on the value: exactly "0"
    // gets #fff7ca and anything else gets #ffd800, so "12.5" shows 电压:12.5V and "0.0" is still
    // coloured #ffd800.
    if (aPower.equals("0")) {
      fragHomePowerStatusValue.setText("电压:" + aPower + "V");
      fragHomePowerStatusValue.setTextColor(Color.parseColor("#fff7ca"));
    } else {
      fragHomePowerStatusValue.setText("电压:" + aPower + "V");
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
    // These image setters only swap the button image; they leave the lock and fire flags
    // unchanged.
    fragHomeLockButton.setImageResource(R.drawable.icon_locked_m6);
  }

  @Override
  public void aSetLockNoClickImage() {
    fragHomeLockButton.setImageResource(R.drawable.icon_lock_m6);
  }

  /**
   * Not part of the view interface; it shows a timeout toast and writes a debug log line.
   */
  public void aShowRequestTimeOut() {
    BToast.showText(aContext, "操作超时");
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
    fragHomeFireButton.setImageResource(R.drawable.icon_fireed_m6);
  }

  @Override
  public void aSetFireNoClickImage() {
    fragHomeFireButton.setImageResource(R.drawable.icon_fire_m6);
  }

  @Override
  public void aToPowerElect(int aElectSize, double mLat, double mLng) {
    Public_Utils.isTurnOff = false;
    // isTurnOff is reset first so that onResume requests status again after the return.
    // Coordinates pass through Public_Utils.getlatlon before being stored, and the activity starts
    // with request code 1.
    intent = new Intent(aContext, Act_Powerelect.class);
    intent.putExtra("electsize", aElectSize);
    LatLng lng = Public_Utils.getlatlon(mLat, mLng);
    intent.putExtra("lat", lng.latitude);
    intent.putExtra("lng", lng.longitude);
    startActivityForResult(intent, 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // This switches on the result code, not the request code, and only 1 is handled. The fence
    // label is rebuilt from Public_Utils.nowRadius, where 0 means closed and any other value goes
    // through aSetElectValue; the spinner and an HTTP status request follow. Any other result code
    // changes nothing.
    switch (resultCode) {
      case 1:
        // 电子围栏页面返回后刷新围栏显示和设备状态
        if (Public_Utils.nowRadius != 0) {
          aSetElectValue(String.valueOf(Public_Utils.nowRadius));
        } else {
          aSetElectClose();
        }
        aShowRefresh();
        presenter.aSendRequestDeviceStatusByHttp();
        break;
    }
  }

  @Override
  public void aToHistorySearch() {
    Public_Utils.isTurnOff = false;
    intent = new Intent(aContext, Act_HistorySearch.class);
    startActivity(intent);
  }

  @Override
  public void aToRealTimeFollow(int aOnline) {
    Public_Utils.isTurnOff = false;
    intent = new Intent(aContext, Act_ReallyTimeFollow.class);
    intent.putExtra("online", aOnline);
    startActivity(intent);
  }

  /**
   * 控件点击事件监听
   */
  @OnClick({R.id.frag_home_lock_button, R.id.frag_home_unlock_button,
      R.id.frag_home_fire_button, R.id.public_watch_bottom_elect_layout,
      R.id.public_watch_bottom_history_layout, R.id.public_watch_bottom_timefollow_layout})
  public void onClick(View view) {
    // The three command buttons check, in order, the network, that no loading dialog is open, and
    // Public_Utils.aDevSim616CanUse; if that last check fails, presenter.arrearsToast runs. A
    // click while the dialog is showing is dropped without a tip.
    switch (view.getId()) {
      case R.id.frag_home_lock_button:
        if (NetManager.instance().isNetworkConnected()) {
          if (!isShowLoading()) {
            if (Public_Utils.aDevSim616CanUse) {
              if (!isLockOrUnLock) {
                Public_Utils.isTurnOff = false;
                // Code "1" goes out only while isLockOrUnLock is false; isTurnOff is cleared
                // first.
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
        if (NetManager.instance().isNetworkConnected()) {
          if (!isShowLoading()) {
            if (Public_Utils.aDevSim616CanUse) {
              if (isLockOrUnLock) {
                Public_Utils.isTurnOff = false;
                // Code "0" goes out only while isLockOrUnLock is true, the mirror of the lock
                // branch.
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
        if (NetManager.instance().isNetworkConnected()) {
          if (!isShowLoading()) {
            if (Public_Utils.aDevSim616CanUse) {
              // With aFireStatus 0, the confirmation dialog must be accepted before code "2"
              // reaches aGetMyCustomDialog; with any other value, code "3" is sent at once. Both
              // paths set isTurnOff, so onResume skips its status requests until onStop or another
              // action clears it.
              if (aFireStatus == 0) {
                new CustomDialog_JiDianQi.Builder(aContext).setPositiveButton(new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    Public_Utils.isTurnOff = true;
                    presenter.aGetMyCustomDialog("2");
                    dialog.dismiss();
                  }
                }).setNegativeButton(new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                }).build().show();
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
        // The three bottom layouts skip the network and dialog checks, are gated only by
        // aDevSim616CanUse, and leave the navigation to the presenter.
        if (Public_Utils.aDevSim616CanUse) {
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
      default:
        break;
    }
  }

  public void setSheFang(int sheFang) {
    // 0 sets isLockOrUnLock to true and 1 sets it to false; any other value leaves it unchanged.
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

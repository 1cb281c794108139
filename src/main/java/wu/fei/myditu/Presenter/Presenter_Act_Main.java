/*
 * Drives the main screen: it binds the fragment pager, paints bitmap backgrounds and frees them,
 * and loads the ring and vibrate flags from the local database into static fields and shared
 * preferences. It also checks the server for a newer app version and then shows a tips dialog or
 * starts an in-app download with a progress dialog. Finally, it writes a contact holding
 * server-supplied numbers. The constructor must run first because it sets the static view used by
 * every method. aInitBackGroundResource and aCreateStartDownDialog fill the bitmap fields that
 * aReleaseAllResource later recycles. Public_Utils.isQuery gates the contact sync so one write
 * runs at a time.
 */
package wu.fei.myditu.Presenter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytavel.bean.AppInfo;
import com.cytavel.bean.AppNotifyStatus;
import com.cytavel.bean.UpDateInfo;
import com.cytavel.dao.AppNotifyStatusDao;
import com.cytavel.dao.DaoSession;
import com.townwang.contactutils.ContactBean;
import com.townwang.contactutils.ContactUtils;
import com.townwang.contactutils.DeleteListener;
import com.townwang.contactutils.InsertListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Adapter.Adapter_Act_ViewPager;
import wu.fei.myditu.Model.Model_Act_Main;
import wu.fei.myditu.Other.Fire_csf_code.SharedUtil;
import wu.fei.myditu.Other.Public_Class.DownLoadFileTask;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.PhoneOS;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_Main_Presenter;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_Main;
import wu.fei.myditu.View.Custom.CustomUpdateDialog;

/**
 * Implements DeleteListener so that deleteResult is called after the non-matching-brand path
 * deletes the old contact, which chains into the insert.
 */
public class Presenter_Act_Main implements DeleteListener,Int_Act_Main_Presenter {

    /**
     * Static, so each new presenter replaces it and aShowHomeB2 talks to the most recently
     * constructed activity; calling aShowHomeB2 before any constructor has run throws
     * NullPointerException.
     */
    private static Act_Main aView;
    private Model_Act_Main aModel;
    private FragmentManager fragmentManager;
    /**
     * Reused wrapper: each background step overwrites it, so only the last drawable stays
     * referenced here until aReleaseAllResource nulls it.
     */
    private BitmapDrawable drawable;
    /**
     * Set only when the download dialog is built; a second download dialog replaces the reference.
     */
    private Bitmap aUpDateBitmap;
    /**
     * Kept so aReleaseAllResource can dismiss the progress dialog and detach the download
     * callback.
     */
    private AlertDialog downloadDialog;
    private Bitmap aBackgroundBitmap;//背景
    private Bitmap aRedPointBitmap;//小红点图标
    private Bitmap aMessageIconBitmap;//消息图标
    private Bitmap aToolbarBgBitMap;//toolbar背景控件
    private Bitmap aToolBarTitleBitmap;//toolbar标题
    private Bitmap aBottomBarBitmap;//底部bottom
    /**
     * Builder for the upgrade-failed alert, cleared again when the user confirms.
     */
    private AlertDialog.Builder alertDialogs;
    /**
     * Filled by aInitDeviceNotifyStatus from the activity's DAO; null before that call.
     */
    private AppNotifyStatusDao dao;
    /**
     * App-wide database session used to read AppInfo and UpDateInfo rows.
     */
    private final DaoSession session;
    private String build;
    /**
     * Holds the latest tips dialog; each aShowUpdateTipsDialog call overwrites it.
     */
    CustomUpdateDialog updateDialog;
    private ContactUtils contactUtils;
    private ContentResolver contentResolver;

    /**
     * The activity must already be attached so getSupportFragmentManager works; the resolver is
     * used later only for contact delete and insert.
     */
    public Presenter_Act_Main(Act_Main aView, ContentResolver contentResolver) {
        this.aView = aView;
        this.contentResolver = contentResolver;
        aModel = new Model_Act_Main(aView);
        fragmentManager = aView.getSupportFragmentManager();
        //得到数据库操作对象
        session = Public_MyApplication.getDaoSession();
        contactUtils = new ContactUtils();
    }

    /**
     * 显示首页fragment
     */
    @Override
    public void aShowHome() {
        aView.aShowHomeFragment();
    }

    /**
     * Static entry point for code without a presenter instance; it depends on aView set by the
     * latest constructor.
     */
    public static void aShowHomeB2(){
        aView.aShowHomeFragment();
    }

    /**
     * 显示订阅
     */
    @Override
    public void aShowLoveCar() {
        aView.aShowCarFragment();
    }

    /**
     * 显示充值
     */
    public void aShowRecharge(){
        aView.aShowRecharge();
    }

    /**
     * 显示服务fragment
     */
    @Override
    public void aShowService() {
        aView.aShowServerFragment();
    }

    /**
     * 显示我的fragment
     */
    @Override
    public void aShowMe() {
        aView.aShowMeFragment();
    }

    /**
     * 去消息中心
     */
    @Override
    public void aToMessageCenter() {
        aView.aToMessageCenter();
    }

    /**
     * 实现ViewPager数据绑定
     */
    @Override
    public void aLinkDataWithViewPager() {
        //获取集合
        ArrayList<Fragment> aList = aModel.aCreateFragmentList();
        //得到适配器
        Adapter_Act_ViewPager aAdapter = new Adapter_Act_ViewPager(fragmentManager, aList);
        //与控件绑定
        aView.aLinkDataAndViewPager(aAdapter);
    }

    /**
     * 设置ViewPager不能滑动
     */
    @SuppressLint("ClickableViewAccessibility")
    public void aSetTheViewPagerCantScroll() {
        // Returning true consumes every touch before the ViewPager handles it, so swiping never
        // changes pages and only the aShow methods switch fragments.
        aView.getActMainViewpager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 初始化背景
     */
    public void aInitBackGroundResource() {
        //设置Fragment Activity背景图
        aBackgroundBitmap = Public_Utils.readBitMap(aView, R.drawable.background);
        // Each bitmap is kept in its own field so aReleaseAllResource can recycle it later; the
        // shared drawable field is overwritten at every step.
        drawable = new BitmapDrawable(Resource.getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(aView.getActivityMain(), drawable);
        //设置Toolbar背景图
        aToolbarBgBitMap = Public_Utils.readBitMap(aView, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(Resource.getResources(), aToolbarBgBitMap);
        Public_Utils.aSetBackGround(aView.getActMainToolbar(), drawable);
        //设置Toolbar中间标题
        aToolBarTitleBitmap = Public_Utils.readBitMap(aView, R.drawable.texticon_home);
        drawable = new BitmapDrawable(Resource.getResources(), aToolBarTitleBitmap);
        Public_Utils.aSetImageViewBackGround(aView.getActMainImageviewToolbarTitle(), drawable);
        //设置Toolbar右上角消息图标
        aMessageIconBitmap = Public_Utils.readBitMap(aView, R.drawable.icon_message);
        drawable = new BitmapDrawable(Resource.getResources(), aMessageIconBitmap);
        Public_Utils.aSetBackGround(aView.getActMainImageviewMessageicon(), drawable);
        //设置Toolbar右上角红点图标
        aRedPointBitmap = Public_Utils.readBitMap(aView, R.drawable.icon_redpoint);
        drawable = new BitmapDrawable(Resource.getResources(), aRedPointBitmap);
        Public_Utils.aSetBackGround(aView.getActMainImageviewRedpointicon(), drawable);
        //设置底部BarBackGround
        aBottomBarBitmap = Public_Utils.readBitMap(aView, R.drawable.background_bottom_bar);
        drawable = new BitmapDrawable(Resource.getResources(), aBottomBarBitmap);
        Public_Utils.aSetBackGround(aView.getActPublicBottomLinearlayout(), drawable);
    }

    /**
     * 释放bitmap
     */
    public void aReleaseAllResource() {
        // Call this only once the activity's views no longer draw, because the drawables set in
        // aInitBackGroundResource wrap these same bitmaps and Android cannot draw a recycled
        // bitmap.
        Public_Utils.aRecycle(aBackgroundBitmap);
        Public_Utils.aRecycle(aToolbarBgBitMap);
        Public_Utils.aRecycle(aToolBarTitleBitmap);
        Public_Utils.aRecycle(aMessageIconBitmap);
        Public_Utils.aRecycle(aRedPointBitmap);
        Public_Utils.aRecycle(aBottomBarBitmap);
        // The callback is detached before dismissing so that later download events do not update a
        // dialog that has gone; a dialog that is not showing is simply forgotten.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            DownLoadFileTask.Interface(null);
            downloadDialog.dismiss();
        }
        downloadDialog = null;
        Public_Utils.aRecycle(aUpDateBitmap);
        drawable = null;
    }

    /**
     * 获取设备像素
     */
    public void aGetDeviceScreenParams() {
        // Stores the current pixel size in static Public_Utils fields for other screens; the
        // values reflect the orientation at the time of the call.
        DisplayMetrics aDisplayMetrics = new DisplayMetrics();
        aView.getWindowManager().getDefaultDisplay().getMetrics(aDisplayMetrics);
        Public_Utils.aDeviceHeight = aDisplayMetrics.heightPixels;
        Public_Utils.aDeviceWidth = aDisplayMetrics.widthPixels;
    }

    /**
     * 获取本地数据库存储中设备的状态(震动或响铃)
     */
    public void aInitDeviceNotifyStatus() {
        dao = aView.getNotifyStatusDao();
        //本地没有记录时插入默认状态
        if (dao.queryBuilder().build().list().size() <= 0) {
            AppNotifyStatus status = new AppNotifyStatus(Long.valueOf(1), "1", "1");
            dao.insert(status);
        }
        List<AppNotifyStatus> list = dao.queryBuilder().build().list();
        // Only the first row counts; any value other than exactly "1" maps to mode 0, e.g. "0" or
        // "2" both give 0.
        String lingshengStatus = list.get(0).getLingsheng();
        String zhengdongStatus = list.get(0).getZhengdong();
        L.d("数据库查询的铃声状态:" + lingshengStatus);
        L.d("数据库查询的震动状态:" + zhengdongStatus);
        // Both the static field and the shared preference are written, so in-memory and persisted
        // modes agree after launch.
        if (zhengdongStatus.equals("1")) {
            Public_Utils.aZhengDongModel = 1;
            SharedUtil.getShare(Public_MyApplication.appContext).setZhengDongMode(1);
        } else {
            Public_Utils.aZhengDongModel = 0;
            SharedUtil.getShare(Public_MyApplication.appContext).setZhengDongMode(0);
        }
        if (lingshengStatus.equals("1")) {
            Public_Utils.aVoiceModel = 1;
            SharedUtil.getShare(Public_MyApplication.appContext).setVoiceMode(1);
        } else {
            Public_Utils.aVoiceModel = 0;
            SharedUtil.getShare(Public_MyApplication.appContext).setVoiceMode(0);
        }
    }

    /**
     * 获取app当前版本号
     */
    public PackageInfo aGetAppNowVersion(Context context) {
        // Stays null if the package lookup throws, so callers get null rather than an exception
        // and must check it.
        PackageInfo aPackageInfo = null;
        try {
            aPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aPackageInfo;
    }

    /**
     * 开始强制进行下载
     *
     * @param aAppVersion
     * @param downloadUrl
     */
    public void aStartStrongUpdate(String aAppVersion, String downloadUrl) {
        try {
            // This is a plain string inequality, not a numeric check: "1.9" against a local "2.0"
            // also starts the download.
            if (!Public_Utils.aAppVersion.equals(aAppVersion)) {
                //先将本地的旧版本号更换成服务器新的版本号
                List<AppInfo> userList = session.getAppInfoDao().queryBuilder().list();
                if (userList.size() > 0) {
                    //本地有
                    AppInfo oldAppInfo = userList.get(0);
                    // Reusing the old id makes update replace that row in place, this time through
                    // the activity's DAO rather than the session.
                    aView.getAppInfoDao().update(new AppInfo(oldAppInfo.getId(), aAppVersion));
                }
                //进行创建
                aCreateStartDownDialog(downloadUrl);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The positive button starts the in-app download and the negative button only dismisses; the
     * text views below are looked up after build(), so the dialog layout must contain these ids.
     */
    public void aShowUpdateTipsDialog(final String downloadUrl, String aAppVersion, final String changeTimes, final String aSize, final String[] ChangeLogs) {
        updateDialog = new CustomUpdateDialog.Builder(aView)
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aCreateStartDownDialog(downloadUrl);
                        dialog.dismiss();
                    }
                }).build();
        TextView updateAppversion = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_appversion_value);
        updateAppversion.setText(aAppVersion);
        TextView updateSize = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_size_value);
        updateSize.setText(aSize);
        TextView updateTime = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_time_time);
        updateTime.setText(changeTimes);
        TextView updateLogOne = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_one);
        TextView updateLogTwo = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_two);
        TextView updateLogThree = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_three);
        TextView updateLogFour = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_four);
        TextView updateLogFive = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_five);
        TextView[] updateLog = {updateLogOne, updateLogTwo, updateLogThree, updateLogFour, updateLogFive};
        // At most five log lines are shown and extra entries are dropped; for example "A##B" fills
        // two views, and the rest keep their layout visibility.
        for (int i = 0; i < Math.min(ChangeLogs.length, updateLog.length); i++) {
            updateLog[i].setVisibility(View.VISIBLE);
            updateLog[i].setText(ChangeLogs[i]);
        }
        updateDialog.show();
    }

    /**
     * Same layout and filling as aShowUpdateTipsDialog, but confirming hands the URL to the
     * activity's browser method instead of downloading in-app.
     */
    public void aShowUpdateTipsDialog2(final String downloadUrl, String aAppVersion, final String changeTimes, final String aSize, final String[] ChangeLogs) {
        updateDialog = new CustomUpdateDialog.Builder(aView)
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aView.toBrowser(downloadUrl);
                        dialog.dismiss();
                    }
                }).build();
        TextView updateAppversion = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_appversion_value);
        updateAppversion.setText(aAppVersion);
        TextView updateSize = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_size_value);
        updateSize.setText(aSize);
        TextView updateTime = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_time_time);
        updateTime.setText(changeTimes);
        TextView updateLogOne = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_one);
        TextView updateLogTwo = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_two);
        TextView updateLogThree = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_three);
        TextView updateLogFour = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_four);
        TextView updateLogFive = (TextView) updateDialog.findViewById(R.id.custom_update_dialog_new_five);
        TextView[] updateLog = {updateLogOne, updateLogTwo, updateLogThree, updateLogFour, updateLogFive};
        for (int i = 0; i < Math.min(ChangeLogs.length, updateLog.length); i++) {
            updateLog[i].setVisibility(View.VISIBLE);
            updateLog[i].setText(ChangeLogs[i]);
        }
        updateDialog.show();
    }

    /**
     * 获取应用更新信息
     */
    public void aGetAppVersionUpdateMessage() {
        // Only the first entry of "result" is examined, and its "name" is the server version
        // string.
        aModel.aAppVersionUpdate(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject aJSONObject) {
                L.d("APP版本检测结果：", aJSONObject.toString());
                try {
                    // "success" is compared as text, so any value other than "true" skips all
                    // handling, including the empty-result insert.
                    if (aJSONObject.getString("success").equals("true")) {
                        if (aJSONObject.getJSONArray("result").length() > 0) {
                            JSONObject data = aJSONObject.getJSONArray("result").getJSONObject(0);
                            String aAppVersion = data.getString("name");
                            //判断版本号是否最新
                            if (!Public_Utils.aAppVersion.equals(aAppVersion)) {
                                //不是最新版本的APP
                                if (data.getInt("forceUpdade") == 0) {
                                    //非强制更新
                                    if (data.getInt("openType") == 1) {
                                        //打开预留
                                        String downloadUrl = data.getString("downloadUrl");//下载的地址
                                        long timesMillis = data.getLong("deployTime");//部署时间毫秒值
                                        String size = data.getString("size");//APP大小
                                        String ChangeLog = data.getString("description");//App更新信息
                                        // The description is split on "##" into log lines, e.g.
                                        // "Fix A##Fix B" gives two entries.
                                        String[] ChangeLogs = ChangeLog.split("##");

                                        //服务器版本号
                                        String[] aServerVersion = aAppVersion.split("\\.");
                                        //本地版本号
                                        String[] aLocalVersion = Public_Utils.aAppVersion.split("\\.");

                                        // Compares the versions segment by segment as integers,
                                        // with missing segments counted as 0. Server "1.10"
                                        // against local "1.9": segment 0 is 1 versus 1, which
                                        // gives 0; segment 1 is 10 versus 9, which gives 1, so the
                                        // dialog shows. "1.0" against "1" stays 0.
                                        int aCompare = 0;
                                        try {
                                            for (int i = 0; aCompare == 0 && i < Math.max(aServerVersion.length, aLocalVersion.length); i++) {
                                                int server = i < aServerVersion.length ? Integer.parseInt(aServerVersion[i]) : 0;
                                                int local = i < aLocalVersion.length ? Integer.parseInt(aLocalVersion[i]) : 0;
                                                aCompare = server > local ? 1 : (server < local ? -1 : 0);
                                            }
                                        } catch (NumberFormatException e) {
                                            // A non-numeric segment stops the loop and keeps the
                                            // result from earlier segments, which is 0 if the
                                            // first segment fails, so no dialog is shown.
                                            e.printStackTrace();
                                        }
                                        // Only this branch checks that the server version is
                                        // numerically higher; every other branch acts on any
                                        // string difference.
                                        if (aCompare > 0) {
                                            aShowUpdateTipsDialog(downloadUrl, aAppVersion, Public_Utils.changeTimes(timesMillis), size, ChangeLogs);
                                        }


                                    } else if (data.getInt("openType") == 2) {
                                        //打开下载平台
                                        long timesMillis = data.getLong("deployTime");//部署时间毫秒值
                                        String ChangeLog = data.getString("description");//App更新信息
                                        String[] ChangeLogs = ChangeLog.split("##");
                                        String size = data.getString("size");//APP大小
                                        String downloadUrl = data.getString("downloadUrl");//下载的地址
                                        // openType 2 always shows the browser dialog here, without
                                        // the numeric comparison.
                                        aShowUpdateTipsDialog2(downloadUrl, aAppVersion, Public_Utils.changeTimes(timesMillis), size, ChangeLogs);
                                    }
                                } else if (data.getInt("forceUpdade") == 1) {
                                    //强制更新
                                    if (data.getInt("openType") == 1) {
                                        //打开预留,弹出提示开始下载
                                        String downloadUrl = data.getString("downloadUrl");
                                        // A forced update with openType 1 skips the tips dialog
                                        // and goes straight to the non-cancelable download.
                                        aStartStrongUpdate(aAppVersion, downloadUrl);
                                    } else if (data.getInt("openType") == 2) {
                                        //打开下载平台
                                        long timesMillis = data.getLong("deployTime");//部署时间毫秒值
                                        String ChangeLog = data.getString("description");//App更新信息
                                        String[] ChangeLogs = ChangeLog.split("##");
                                        String size = data.getString("size");//APP大小
                                        String downloadUrl = data.getString("downloadUrl");//下载的地址
                                        // A forced update with openType 2 reuses the same
                                        // dismissible browser dialog as the non-forced path.
                                        aShowUpdateTipsDialog2(downloadUrl, aAppVersion, Public_Utils.changeTimes(timesMillis), size, ChangeLogs);
                                    }
                                }
                            }
                        } else {
                            //查询不到数据时,本地无更新记录则插入版本号18
                            if (session.getUpDateInfoDao().queryBuilder().list().size() <= 0) {
                                // With an empty result and no UpDateInfo row, a row holding 18 is
                                // stored once; existing rows are left unchanged.
                                UpDateInfo tempInfo = new UpDateInfo(Integer.valueOf(18));
                                session.getUpDateInfoDao().insert(tempInfo);
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A missing key at any step ends handling here, leaving only a stack trace and
                    // no dialog.
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aErrorMesssage) {
                // Network or request failures are shown through the activity's error display.
                aView.aShowSomeThingErrorMessage(aErrorMesssage);
            }
        });
    }

    /**
     * Builds a progress dialog that cannot be closed by touching outside it or by any key, so it
     * stays until the download completes or the watchdog in Click gives up.
     */
    private void aCreateStartDownDialog(final String downloadUrl) {
        final AlertDialog dialog = new AlertDialog.Builder(aView).create();
        // Stored so aReleaseAllResource can dismiss it if the activity goes away mid-download.
        downloadDialog = dialog;
        View view = aView.getLayoutInflater().inflate(R.layout.act_update_view, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.act_update_view_relativelayout);
        final TextView textview_speed = (TextView) view.findViewById(R.id.act_update_view_speed_textview);
        final SeekBar updata_seekba = (SeekBar) view.findViewById(R.id.act_update_view_seekbar);
        aUpDateBitmap = Public_Utils.readBitMap(aView, R.drawable.background);
        drawable = new BitmapDrawable(Resource.getResources(), aUpDateBitmap);
        Public_Utils.aSetBackGround(rl, drawable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Returning true consumes every key, including Back.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // The content view is set after show(), because an AlertDialog installs its own layout
        // when first shown and would replace an earlier one.
        dialog.getWindow().setContentView(view);
        // The callback is registered on DownLoadFileTask before start() so that the first size and
        // progress events reach this dialog.
        DownLoadFileTask.Interface(new DownLoadFileTask.DownLoadclass() {
            // listenNum counts Click calls since the last size or progress event; Done stops the
            // watchdog after a successful download.
            int listenNum = 0;
            boolean Done = false;
            @Override
            public void DownloadSpeed(String arg0) {
                textview_speed.setText(arg0);
                L.d("downspeedDownloadSpeed:" + arg0);
            }

            @Override
            public void DownloadDone() {
                L.d("downspeedDownloadDone:");
                // Installs from the same relative path handed to the task below, then closes the
                // dialog and detaches the callback so later events are ignored.
                DownLoadFileTask.install("智护伞/安装包", aView);
                dialog.dismiss();
                DownLoadFileTask.Interface(null);
                Done = true;
            }

            @Override
            public void DownLoadSize(int arg0) {
                updata_seekba.setMax(arg0);
                // Any size or progress event resets the watchdog counter.
                listenNum = 0;
                L.d("downspeedDownLoadSize:" + arg0);
            }

            @Override
            public void DownLoadProgress(int arg0) {
                updata_seekba.setProgress(arg0);
                listenNum = 0;
                L.d("downspeedDownLoadProgress:" + arg0);

            }

            @Override
            public void DownLoadError() {
                L.d("downspeedDownLoadError:");
                // Setting the counter to 25 shortens the wait: Click compares before incrementing,
                // so calls seeing 25 to 29 pass, and the sixth Click after an error fails the
                // upgrade.
                listenNum = 25;
                Done = false;
            }

            @Override
            public void Click() {
               // Without errors, the 31st Click with no progress in between (counts 0 to 29 pass,
               // 30 fails) ends the download attempt.
               if (!Done){
                   if (listenNum++ >=30){
                       // Failure path: close the progress dialog, detach the callback, then show a
                       // one-button alert.
                       dialog.dismiss();
                       DownLoadFileTask.Interface(null);
                       alertDialogs = new AlertDialog.Builder(aView);
                       alertDialogs.setTitle("提示");
                       alertDialogs.setMessage("升级失败");
                       alertDialogs.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               dialog.dismiss();
                               // The onClick parameter shadows the outer dialog; this clears the
                               // builder field once the alert is confirmed.
                               alertDialogs=null;
                           }
                       });
                       alertDialogs.create().show();
                   }
               }
            }
        });
        // Started only after the listener is set, with the same path later passed to install.
        DownLoadFileTask downLoadFileTask = new DownLoadFileTask(downloadUrl, "智护伞/安装包", aView);
        downLoadFileTask.start();
    }

    /**
     * Runs only while isQuery is true and clears it at once, so repeat calls are skipped while a
     * sync is in flight; the failure paths below set it back to true for a retry.
     */
    public void aInSertContactMan() {
        //判断是否需要执行联系人写入
        if(!Public_Utils.isQuery) {
            return ;
        }
        Public_Utils.isQuery = false;
        //判断是不是小米的机型
        if (PhoneOS.XIAOMI.getBrand().equals(Build.BRAND.toLowerCase())) {
            //是小米的机型
            Log.d("联系人", "小米手机");
            getContactInsert();
        } else {
            //不是小米的机型
            //先删除同名联系人,删除结束后在回调中插入
            contactUtils.delete(contentResolver,Resource.getString(R.string.phone_name),"raw_contact_id",this);
            Log.d("联系人", "不是小米手机");
        }
    }

    @Override
    public void deleteResult(boolean result) {
        // Inserts whether the delete succeeded or not.
        L.d("联系人","删除联系人结果"+result);
        getContactInsert();
    }

    private void getContactInsert() {
        aModel.aInSertContactMan(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject aJSONObject) {
                try {
                    ContactBean bean = new ContactBean();
                    ArrayList<String> number = new ArrayList<>();
                    // Only entries with status 1 contribute numbers; if none qualify, a contact
                    // with an empty number list is still inserted.
                    if (aJSONObject.getString("success").equals("true")) {
                        JSONArray jsonArray = aJSONObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject contactJSONObject = jsonArray.getJSONObject(i);
                            if (contactJSONObject.getInt("status") == 1) {
                                number.add(contactJSONObject.getString("tel"));
                            }
                        }
                        bean.setName(Resource.getString(R.string.phone_name));
                        bean.setNumbers(number);
                        L.d("联系人", "开始插入联系人");
                        contactUtils.insert(contentResolver, bean, new InsertListener() {
                            @Override
                            public void insertResult(boolean result) {
                                Log.d("联系人", "插入结果" + result);
                                // A failed insert sets isQuery back to true so the next
                                // aInSertContactMan call retries; success keeps it false.
                                if (!result) {
                                    Public_Utils.isQuery = true;
                                } else {
                                    Public_Utils.isQuery = false;
                                }
                            }
                        });
                    } else {
                        // An unsuccessful response, bad JSON or a request failure each re-enable
                        // the sync for a later retry.
                        Public_Utils.isQuery = true;
                    }
                } catch (JSONException e) {
                    Public_Utils.isQuery = true;
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aErrorMesssage) {
                Public_Utils.isQuery = true;
                aView.aShowSomeThingErrorMessage(VolleyErrorHelper.getMessage(aErrorMesssage));
            }
        });
    }
}

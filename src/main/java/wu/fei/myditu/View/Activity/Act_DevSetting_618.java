/*
 * Shows and changes the settings of the current device: five sensitivity levels, vibration, horn
 * and phone alarms, two local alert toggles, links to two power screens and a password-protected
 * remote-control dialog. onCreate binds the views, loads the backgrounds, creates the presenter,
 * shows the loading dialog, asks the presenter for status and the power list, restores the local
 * toggles from the database and registers a receiver for "SETTING" broadcasts. When
 * Public_Utils.aDeviceStartThree is "628" or aDevType is "626", a click records the requested
 * value in a field and calls the presenter, and the view changes only when a matching broadcast
 * arrives. Other devices check the battery status, show the loading dialog and send a command
 * through aPresenter.aSendc. Settings are shared through Public_Utils statics, SharedUtil and the
 * single AppNotifyStatus row with id 1.
 */
package wu.fei.myditu.View.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bean.AppNotifyStatus;
import com.cytavel.dao.AppNotifyStatusDao;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.NetManager;
import wu.fei.myditu.Other.Fire_csf_code.SharedUtil;
import wu.fei.myditu.Other.Public_Class.DialogConfig;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Presenter_Act_DevSetting_618;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog4;
import wu.fei.myditu.View.Custom.CustomDialogDoubleBtn;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;

/**
 * 功能描述：关于设备设置的界面
 */

public class Act_DevSetting_618 extends AutoLayoutActivity {

    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Each sensitivity level pairs an outer circle with an inner "In" image. The aShowLingMindDuTo
     * methods make exactly one inner image visible, and circle zero belongs to the first level
     * button.
     */
    @BindView(R.id.act_devsetting_imageview_circle_one)
    ImageView actDevsettingImageviewCircleOne;
    @BindView(R.id.act_devsetting_imageview_circle_one_in)
    ImageView actDevsettingImageviewCircleOneIn;
    @BindView(R.id.act_devsetting_imageview_circle_two)
    ImageView actDevsettingImageviewCircleTwo;
    @BindView(R.id.act_devsetting_imageview_circle_two_in)
    ImageView actDevsettingImageviewCircleTwoIn;
    @BindView(R.id.act_devsetting_imageview_circle_three)
    ImageView actDevsettingImageviewCircleThree;
    @BindView(R.id.act_devsetting_imageview_circle_three_in)
    ImageView actDevsettingImageviewCircleThreeIn;
    @BindView(R.id.act_devsetting_imageview_circle_four)
    ImageView actDevsettingImageviewCircleFour;
    @BindView(R.id.act_devsetting_imageview_circle_four_in)
    ImageView actDevsettingImageviewCircleFourIn;
    @BindView(R.id.act_devsetting_imageview_circle_zero)
    ImageView actDevsettingImageviewCircleZero;
    @BindView(R.id.act_devsetting_imageview_circle_zero_in)
    ImageView actDevsettingImageviewCircleZeroIn;
    @BindView(R.id.act_devsetting_one)
    FrameLayout actDevsettingOne;
    @BindView(R.id.act_devsetting_two)
    FrameLayout actDevsettingTwo;
    @BindView(R.id.act_devsetting_three)
    FrameLayout actDevsettingThree;
    @BindView(R.id.act_devsetting_four)
    FrameLayout actDevsettingFour;
    @BindView(R.id.act_devsetting_five)
    FrameLayout actDevsettingFive;
    @BindView(R.id.act_devsetting_imageview_line)
    ImageView actDevsettingImageviewLine;
    /**
     * The warringtipsremove and warringtipsring inner images show the two local alert toggles.
     * Their visibility is kept in step with Public_Utils.aZhengDongModel and aVoiceModel and with
     * the AppNotifyStatus row.
     */
    @BindView(R.id.act_devsetting_imageview_warringtipsremove_out)
    ImageView actDevsettingImageviewWarringtipsremoveOut;
    @BindView(R.id.act_devsetting_imageview_warringtipsremove_in)
    ImageView actDevsettingImageviewWarringtipsremoveIn;
    @BindView(R.id.act_devsetting_framelayout_warringtipsremove)
    FrameLayout actDevsettingFramelayoutWarringtipsremove;
    @BindView(R.id.act_devsetting_imageview_warringtipsring_out)
    ImageView actDevsettingImageviewWarringtipsringOut;
    @BindView(R.id.act_devsetting_imageview_warringtipsring_in)
    ImageView actDevsettingImageviewWarringtipsringIn;
    @BindView(R.id.act_devsetting_framelayout_warringtipsrephone)
    FrameLayout actDevsettingFramelayoutWarringtipsrephone;
    @BindView(R.id.act_devsetting_618_top)
    ImageView actDevsetting618Top;
    @BindView(R.id.act_devsetting_618_linearlayout)
    LinearLayout actDevsetting618Linearlayout;
    @BindView(R.id.act_devsetting_618_relativelayout_powerdianya)
    RelativeLayout actDevsetting618RelativelayoutPowerdianya;
    @BindView(R.id.act_devsetting_618_relativelayout_powerrongliang)
    RelativeLayout actDevsetting618RelativelayoutPowerrongliang;
    @BindView(R.id.act_devsetting_618_relativelayout_yaokongqi)
    RelativeLayout actDevsetting618RelativelayoutYaokongqi;
    @BindView(R.id.act_devsetting_618_framelayout_zhengdongbaojing)
    FrameLayout actDevsetting618FramelayoutZhengdongbaojing;
    @BindView(R.id.act_devsetting_618_framelayout_duandianjing)
    FrameLayout actDevsetting618FramelayoutDuandianjing;
    @BindView(R.id.act_devsetting_618_framelayout_gundongjing)
    FrameLayout actDevsetting618FramelayoutGundongjing;
    @BindView(R.id.act_devsetting_618_framelayout_lababaojing)
    FrameLayout actDevsetting618FramelayoutLababaojing;
    @BindView(R.id.act_devsetting_618_framelayout_dianhuabaojing)
    FrameLayout actDevsetting618FramelayoutDianhuabaojing;
    /**
     * Each alarm option has a green and a white icon. onClick reads whether the green one is
     * visible as the option's current state, so code that shows one icon of a pair should hide the
     * other.
     */
    @BindView(R.id.act_devsetting_618_imageview_zhengdong_green)
    ImageView actDevsetting618ImageviewZhengdongGreen;
    @BindView(R.id.act_devsetting_618_imageview_zhengdong_white)
    ImageView actDevsetting618ImageviewZhengdongWhite;
    @BindView(R.id.act_devsetting_618_imageview_gundongjing_green)
    ImageView actDevsetting618ImageviewGundongjingGreen;
    @BindView(R.id.act_devsetting_618_imageview_gundongjing_white)
    ImageView actDevsetting618ImageviewGundongjingWhite;
    @BindView(R.id.act_devsetting_618_imageview_duandianjing_green)
    ImageView actDevsetting618ImageviewDuandianjingGreen;
    @BindView(R.id.act_devsetting_618_imageview_duandianjing_white)
    ImageView actDevsetting618ImageviewDuandianjingWhite;
    @BindView(R.id.act_devsetting_618_imageview_lababaojing_green)
    ImageView actDevsetting618ImageviewLababaojingGreen;
    @BindView(R.id.act_devsetting_618_imageview_lababaojing_white)
    ImageView actDevsetting618ImageviewLababaojingWhite;
    @BindView(R.id.act_devsetting_618_imageview_dianhuabaojing_green)
    ImageView actDevsetting618ImageviewDianhuabaojingGreen;
    @BindView(R.id.act_devsetting_618_imageview_dianhuabaojing_white)
    ImageView actDevsetting618ImageviewDianhuabaojingWhite;
    /**
     * Holds the power voltage text. setActDevsetting618Dianpingdianya writes it, and
     * onActivityResult also writes it with a "V" suffix.
     */
    @BindView(R.id.act_devsetting_618_dianpingdianya)
    TextView actDevsetting618Dianpingdianya;

    /**
     * Used to add and remove this activity in the application's activity list. onDestroy removes
     * the activity and then clears the field.
     */
    private Public_MyApplication application;
    /**
     * Reassigned for every background in initBackGround, so afterwards it refers only to the last
     * drawable built. The views keep references to their own drawables.
     */
    private BitmapDrawable drawable;
    /**
     * Reused for both child screens opened from onClick.
     */
    Intent intent;
    /**
     * Created and registered in initBroad and unregistered in onDestroy. initBroad must have run
     * before onDestroy, or the unregister has no receiver to remove.
     */
    private BroadcastReceiver aReceiver;

    /**
     * All eight bitmaps are read in initBackGround and recycled in onDestroy, after the views that
     * drew them are no longer shown.
     */
    private Bitmap
            aTopBitmap,//最顶部盒子背景
            aToolbarBg,//toolbar背景
            aBackGroundBitmap,//页面小人背景
            aBackIconBitmap,//返回键图片
            aToolbarTitleBitmap,//页面标题背景
            aSettingBackgroundBitmap,//选择框的背景
            aWhiteIconBitmap,//没有选择的选项背景
            aGreenIconBitmap;//选择点击之后的选项背景

    //当前灵敏度选择
    int sensibilityLevel = 1;
    /**
     * Replaced by a new instance on every aShowLodaing call. onCreate makes the first call before
     * anything reads it, so aHideLoading, aIsShowing and aIsLoading depend on that call having
     * happened.
     */
    private Custom_Loading_Center mydialog = null;
    /**
     * The password dialog for the remote-control option. Its own button listeners read this field
     * to find the edit text, which works because the field is assigned before show is called.
     */
    private CustomDialog4 customdialog;
    /**
     * The confirm dialog built after a password check succeeds. Each successful check replaces it.
     */
    private CustomDialogDoubleBtn customDialogDoubleBtn;
    /**
     * Built with this activity in onCreate and cleared in onDestroy.
     */
    private Presenter_Act_DevSetting_618 aPresenter;
    /**
     * The vibration state requested on the 628/626 branch, with 1 meaning on and 0 meaning off.
     * onClick sets it before the presenter call, and the receiver reads it when OrderCodeType "6"
     * arrives to decide which state to show.
     */
    private int aZhenDong = 0;
    /**
     * The horn state requested on the 628/626 branch, with 1 meaning on. It works like aZhenDong
     * but is read when OrderCodeType "9" arrives.
     */
    private int aLaBa = 0;
    /**
     * Taken from the application in onCreate. getNotifyStatusDao builds the DAO from it, so
     * initChoice and the toggle clicks need it to be set.
     */
    private DaoSession session;
    private AppNotifyStatusDao dao;

    /**
     * The order matters: the views are bound before backgrounds are set on them, the session is
     * set before initChoice reads the DAO, and the loading dialog is created before any status
     * request can hide it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_devsetting_618);
        // Must run after setContentView and before initBackGround, which sets backgrounds on the
        // bound views.
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        initBackGround();
        session = Public_MyApplication.getDaoSession();
        aPresenter = new Presenter_Act_DevSetting_618(this);
        // Creates mydialog and shows it while the status requests below are outstanding. It stays
        // up until some code calls aHideLoading.
        aShowLodaing();
        // The presenter is asked for the current status and then for the power list. How their
        // answers reach this screen is handled by the presenter through the public setters here.
        aPresenter.aSetStatus();
        aPresenter.aGetPowerVList();
        // Restores the two local toggles only after the session is set, because the DAO comes from
        // it.
        initChoice();
        // Registered last, so confirmations can arrive only after the views and fields are ready.
        initBroad();
    }

    /**
     * Shows the string exactly as given. onActivityResult passes values that already end in "V".
     */
    public void setActDevsetting618Dianpingdianya(String powerV) {
        actDevsetting618Dianpingdianya.setText(powerV);
    }

    /**
     * Returns sensibilityLevel as stored. The range depends on what set it: 0 to 4 from onClick on
     * the 628/626 branch, 1 to 5 from aChanegLingMingDu, and 1 at start.
     */
    public int getaNowChoice() {
        return sensibilityLevel;
    }

    /**
     * Builds the DAO from the session on each call instead of caching it, so it can be used
     * whenever session is set.
     */
    public AppNotifyStatusDao getNotifyStatusDao() {
        return session.getAppNotifyStatusDao();
    }

    /**
     * Loads the two local alert flags from the AppNotifyStatus table and mirrors each one into the
     * inner toggle image, a Public_Utils static and SharedUtil.
     */
    private void initChoice() {
        dao = getNotifyStatusDao();
        // On an empty table, a default row with id 1 and two "1" values is inserted. The toggle
        // clicks later update the row by id 1, so they rely on this row existing.
        if (dao.queryBuilder().build().list().size()<= 0) {
            AppNotifyStatus status = new AppNotifyStatus(1L, "1", "1");
            dao.insert(status);
        }

        // Only the first row is read. Any further rows have no effect here.
        List<AppNotifyStatus> list = dao.queryBuilder().build().list();

        String lingsheng = list.get(0).getLingsheng();

        // A zhengdong value of "1" shows the inner image and sets 1 in both places; any other
        // value counts as off and sets 0.
        if (list.get(0).getZhengdong().equals("1")) {
            actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.VISIBLE);
            Public_Utils.aZhengDongModel = 1;
            SharedUtil.getShare(this).setZhengDongMode(1);
        } else {
            actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.GONE);
            Public_Utils.aZhengDongModel = 0;
            SharedUtil.getShare(this).setZhengDongMode(0);
        }

        // The ring flag follows the same rule: only "1" means on.
        if (lingsheng.equals("1")) {
            actDevsettingImageviewWarringtipsringIn.setVisibility(View.VISIBLE);
            Public_Utils.aVoiceModel = 1;
            SharedUtil.getShare(this).setVoiceMode(1);
        } else {
            actDevsettingImageviewWarringtipsringIn.setVisibility(View.GONE);
            Public_Utils.aVoiceModel = 0;
            SharedUtil.getShare(this).setVoiceMode(0);
        }
    }


    /**
     * Releases what onCreate set up: the receiver, the bitmaps, the presenter, the session and the
     * activity's entry in the application list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initBroad, so each created activity unregisters its
        // own receiver once.
        unregisterReceiver(aReceiver);
        // The bitmaps are recycled only here, after the activity is being destroyed, so no visible
        // view still needs them to draw.
        Public_Utils.aRecycle(aTopBitmap);
        Public_Utils.aRecycle(aToolbarBg);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBackIconBitmap);
        Public_Utils.aRecycle(aToolbarTitleBitmap);
        Public_Utils.aRecycle(aSettingBackgroundBitmap);
        Public_Utils.aRecycle(aWhiteIconBitmap);
        Public_Utils.aRecycle(aGreenIconBitmap);
        session = null;
        aPresenter = null;
        // The null check lets this step run without failing when application is already null, and
        // clearing the field afterwards drops the reference.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        drawable = null;
        // Asks the runtime to run garbage collection after the references above are cleared. The
        // runtime may ignore the request.
        System.gc();
    }

    /**
     * 显示加载状态
     */
    public void aShowLodaing() {
        // Each call builds a fresh dialog, so the isShowing check is made on the new instance.
        // Earlier instances are no longer referenced by mydialog.
        mydialog = new Custom_Loading_Center(this);
        if (!mydialog.isShowing()) {
            mydialog.show();
        }
    }

    /**
     * 隐藏加载状态
     */
    public void aHideLoading() {
        // Dismisses only the dialog created by the latest aShowLodaing call, and only if it is
        // showing.
        if (mydialog.isShowing()) {
            mydialog.dismiss();
        }
    }

    /**
     * Short toast helper that the phone-alarm callbacks use for both success and error text.
     */
    public void aShowSomeThing(String content) {
        BToast.showText(this, content);
    }

    /**
     * Reads each background bitmap once and wraps it in a BitmapDrawable for its view. The box,
     * white-icon and green-icon drawables are each shared by all five alarm options.
     */
    private void initBackGround() {
        //初始化最上面的背景图
        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actDevsetting618Top, drawable);
        //初始化toolbar背景
        aToolbarBg = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolbarBg);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        //初始化页面背景
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(actDevsetting618Linearlayout, drawable);
        //初始化返回图标
        aBackIconBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        //初始化标题背景图
        aToolbarTitleBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_setting);
        drawable = new BitmapDrawable(getResources(), aToolbarTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
        //初始化设备设置的背景
        aSettingBackgroundBitmap = Public_Utils.readBitMap(this, R.drawable.icon_setting_box);
        // One drawable instance serves as the background for all five alarm frames.
        drawable = new BitmapDrawable(getResources(), aSettingBackgroundBitmap);
        Public_Utils.aSetBackGround(actDevsetting618FramelayoutGundongjing, drawable);
        Public_Utils.aSetBackGround(actDevsetting618FramelayoutZhengdongbaojing, drawable);
        Public_Utils.aSetBackGround(actDevsetting618FramelayoutDuandianjing, drawable);
        Public_Utils.aSetBackGround(actDevsetting618FramelayoutLababaojing, drawable);
        Public_Utils.aSetBackGround(actDevsetting618FramelayoutDianhuabaojing, drawable);
        //初始化白色没选择的选项
        aWhiteIconBitmap = Public_Utils.readBitMap(this, R.drawable.newsettingnochoice);
        // The white-icon drawable is shared by the five "off" icons.
        drawable = new BitmapDrawable(getResources(), aWhiteIconBitmap);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewZhengdongWhite, drawable);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewGundongjingWhite, drawable);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewDuandianjingWhite, drawable);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewLababaojingWhite, drawable);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewDianhuabaojingWhite, drawable);
        //初始化选择点击之后的选项
        aGreenIconBitmap = Public_Utils.readBitMap(this, R.drawable.newsettingchoice);
        // The green-icon drawable is shared by the five "on" icons.
        drawable = new BitmapDrawable(getResources(), aGreenIconBitmap);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewZhengdongGreen, drawable);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewGundongjingGreen, drawable);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewDuandianjingGreen, drawable);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewLababaojingGreen, drawable);
        Public_Utils.aSetBackGround(actDevsetting618ImageviewDianhuabaojingGreen, drawable);
    }

    @Override
    protected void onResume() {
        // Only calls the superclass; this screen does no work on resume.
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only calls the superclass; this screen does no work on pause.
        super.onPause();
    }

    /**
     * 将动态显示控件选择状态
     */

    public void aSetZhengDongBaoJindOpen() {
        // Shows green and hides white. onClick takes a visible green icon as on, so the next
        // vibration click sends the off command.
        actDevsetting618ImageviewZhengdongWhite.setVisibility(View.GONE);
        actDevsetting618ImageviewZhengdongGreen.setVisibility(View.VISIBLE);
    }

    public void aSetZhengDongBaoJingClose() {
        // Shows white and hides green, so the next vibration click sends the on command.
        actDevsetting618ImageviewZhengdongWhite.setVisibility(View.VISIBLE);
        actDevsetting618ImageviewZhengdongGreen.setVisibility(View.GONE);
    }

    public void aSetCheLunGunDongBaoJingOpen() {
        // Marks wheel movement as on in the view. Clicks on this option only show a toast, so this
        // pair changes only through these two methods.
        actDevsetting618ImageviewGundongjingWhite.setVisibility(View.GONE);
        actDevsetting618ImageviewGundongjingGreen.setVisibility(View.VISIBLE);
    }

    public void aSetCheLunGunDongBaoJingClose() {
        // Marks wheel movement as off in the view.
        actDevsetting618ImageviewGundongjingWhite.setVisibility(View.VISIBLE);
        actDevsetting618ImageviewGundongjingGreen.setVisibility(View.GONE);
    }

    public void aSetDuanDianBaoJindOpen() {
        // Marks the power-cut option as on in the view. Like wheel movement, clicks on it only
        // show a toast.
        actDevsetting618ImageviewDuandianjingWhite.setVisibility(View.GONE);
        actDevsetting618ImageviewDuandianjingGreen.setVisibility(View.VISIBLE);
    }

    public void aSetDuanDianBaoJindClose() {
        // Marks the power-cut option as off in the view.
        actDevsetting618ImageviewDuandianjingWhite.setVisibility(View.VISIBLE);
        actDevsetting618ImageviewDuandianjingGreen.setVisibility(View.GONE);
    }

    public void aSetCheLiangLaBaOpen() {
        // Shows the horn as on without a toast or loading change. aSetLaBaOn does the same and
        // also hides loading and shows a message.
        actDevsetting618ImageviewLababaojingWhite.setVisibility(View.GONE);
        actDevsetting618ImageviewLababaojingGreen.setVisibility(View.VISIBLE);
    }

    public void aSetCheLiangLaBaClose() {
        // Shows the horn as off without a toast.
        actDevsetting618ImageviewLababaojingWhite.setVisibility(View.VISIBLE);
        actDevsetting618ImageviewLababaojingGreen.setVisibility(View.GONE);
    }

    public void aSetDianHuaBaoJingOpen() {
        // Called from the phone-alarm success callback after Public_Utils.callRemind is set to 1.
        actDevsetting618ImageviewDianhuabaojingWhite.setVisibility(View.GONE);
        actDevsetting618ImageviewDianhuabaojingGreen.setVisibility(View.VISIBLE);
    }

    public void aSetDianHuaBaoJingClose() {
        // Called from the phone-alarm success callback after Public_Utils.callRemind is set to 0.
        actDevsetting618ImageviewDianhuabaojingWhite.setVisibility(View.VISIBLE);
        actDevsetting618ImageviewDianhuabaojingGreen.setVisibility(View.GONE);
    }

    /**
     * Builds and registers the receiver that turns device confirmations into view changes on the
     * 628/626 branch. Other devices get no update from this receiver.
     */
    private void initBroad() {
        aReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Switches on the MessageType extra. A String switch throws NullPointerException
                // when the extra is absent, and only "0" and "16" are handled.
                switch (intent.getStringExtra("MessageType")) {
                    case "0":
                    case "16":
                        // Confirmations are acted on only when the device matches one of the two
                        // checks that onClick uses to choose its path.
                        if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                            // OrderCodeType "6" answers a vibration request. The state shown comes
                            // from aZhenDong, recorded at click time, not from the broadcast.
                            if (intent.getStringExtra("OrderCodeType").equals("6")) {
                                if (aZhenDong == 1) {
                                    Public_Utils.shakeRemind = 1;
                                    aSetZhenDongOn();
                                } else {
                                    Public_Utils.shakeRemind = 0;
                                    aSetZhenDongOFF();
                                }
                            } else if (intent.getStringExtra("OrderCodeType").equals("9")) {
                                // OrderCodeType "9" answers a horn request, and aLaBa decides
                                // whether it is shown as on or off.
                                if (aLaBa == 1) {
                                    Public_Utils.rmdVoice = 1;
                                    aSetLaBaOn();
                                } else {
                                    Public_Utils.rmdVoice = 0;
                                    aSetLaBaOFF();
                                }
                            } else if (intent.getStringExtra("OrderCodeType").equals("8")) {
                                BToast.showText(Act_DevSetting_618.this, "设备灵敏度设置成功");
                                // Each stored value is one above the click level. For example,
                                // sensibilityLevel 2 gives Public_Utils.sensibility 3 and
                                // aLingMingDu 3 and shows circle two. A value outside 0 to 4 still
                                // sets sensibility but changes no circle.
                                Public_Utils.sensibility = sensibilityLevel + 1;
                                switch (sensibilityLevel) {
                                    case 0:
                                        Public_Utils.aLingMingDu = 1;
                                        aShowLingMindDuToZero();
                                        break;
                                    case 1:
                                        Public_Utils.aLingMingDu = 2;
                                        aShowLingMindDuToOne();
                                        break;
                                    case 2:
                                        Public_Utils.aLingMingDu = 3;
                                        aShowLingMindDuToTwo();
                                        break;
                                    case 3:
                                        Public_Utils.aLingMingDu = 4;
                                        aShowLingMindDuToThree();
                                        break;
                                    case 4:
                                        Public_Utils.aLingMingDu = 5;
                                        aShowLingMindDuToFour();
                                        break;
                                }
                            }
                        }
                        break;
                }
            }
        };

        // Receives only broadcasts with the action "SETTING".
        IntentFilter filter = new IntentFilter();
        filter.addAction("SETTING");
        registerReceiver(aReceiver, filter);
    }

    /**
     * Stores a level from 1 to 5 as given and shows the circle one below it. For example, level 3
     * stores 3 and shows circle two, and any other level changes nothing.
     */
    public void aChanegLingMingDu(int level) {
        switch (level) {
            case 1:
                sensibilityLevel = 1;
                aShowLingMindDuToZero();
                break;
            case 2:
                sensibilityLevel = 2;
                aShowLingMindDuToOne();
                break;
            case 3:
                sensibilityLevel = 3;
                aShowLingMindDuToTwo();
                break;
            case 4:
                sensibilityLevel = 4;
                aShowLingMindDuToThree();
                break;
            case 5:
                sensibilityLevel = 5;
                aShowLingMindDuToFour();
                break;
        }
    }

    /**
     * Each of the five show methods sets all five inner circles, so exactly one stays visible
     * whatever was shown before.
     */
    public void aShowLingMindDuToZero() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    /**
     * Shows only the second inner circle.
     */
    public void aShowLingMindDuToOne() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    /**
     * Shows only the third inner circle.
     */
    public void aShowLingMindDuToTwo() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    /**
     * Shows only the fourth inner circle.
     */
    public void aShowLingMindDuToThree() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    /**
     * Shows only the fifth inner circle.
     */
    public void aShowLingMindDuToFour() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.VISIBLE);
    }


    /**
     * 判断加载的提示对话框是否存在
     */
    public boolean aIsShowing() {
        // Relies on mydialog having been created by aShowLodaing, which onCreate does.
        return mydialog.isShowing();
    }

    /**
     * 设置振动报警的开启状态
     */

    public void aSetZhenDongOn() {
        // Called from the receiver after a confirmation. It hides any loading dialog, switches the
        // icons to on and reports success.
        if (aIsShowing()) {
            aHideLoading();
        }
        actDevsetting618ImageviewZhengdongGreen.setVisibility(View.VISIBLE);
        actDevsetting618ImageviewZhengdongWhite.setVisibility(View.GONE);
        BToast.showText(this, "震动报警打开成功");

    }

    /**
     * 设置振动报警的关闭状态
     */
    public void aSetZhenDongOFF() {
        // The off case of the vibration confirmation, with the icons switched the other way.
        if (aIsShowing()) {
            aHideLoading();
        }
        actDevsetting618ImageviewZhengdongGreen.setVisibility(View.GONE);
        actDevsetting618ImageviewZhengdongWhite.setVisibility(View.VISIBLE);
        BToast.showText(this, "震动报警关闭成功");
    }

    /**
     * 设置车辆喇叭的开启状态
     */
    public void aSetLaBaOn() {
        // Horn confirmation for the on state: hides loading, shows green and reports success.
        if (aIsShowing()) {
            aHideLoading();
        }
        actDevsetting618ImageviewLababaojingGreen.setVisibility(View.VISIBLE);
        actDevsetting618ImageviewLababaojingWhite.setVisibility(View.GONE);
        BToast.showText(this, "车辆喇叭打开成功");
    }

    /**
     * 设置车辆喇叭的关闭状态
     */
    public void aSetLaBaOFF() {
        // Horn confirmation for the off state.
        if (aIsShowing()) {
            aHideLoading();
        }
        actDevsetting618ImageviewLababaojingGreen.setVisibility(View.GONE);
        actDevsetting618ImageviewLababaojingWhite.setVisibility(View.VISIBLE);
        BToast.showText(this, "车辆喇叭关闭成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int returnCode, Intent data) {
        // Branches on the result code, not the request code. Only result code 1 reads data, so
        // other results leave the text unchanged.
        switch (returnCode) {
            case 1:
                // A returned "power" of "12" is shown as "12V".
                setActDevsetting618Dianpingdianya(data.getStringExtra("power") + "V");
                break;
        }
    }

    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.act_devsetting_one,
            R.id.act_devsetting_two, R.id.act_devsetting_three, R.id.act_devsetting_four,
            R.id.act_devsetting_five, R.id.act_devsetting_framelayout_warringtipsremove, R.id.act_devsetting_framelayout_warringtipsrephone,
            R.id.act_devsetting_618_relativelayout_powerdianya, R.id.act_devsetting_618_relativelayout_powerrongliang,
            R.id.act_devsetting_618_relativelayout_yaokongqi, R.id.act_devsetting_618_framelayout_dianhuabaojing,
            R.id.act_devsetting_618_framelayout_zhengdongbaojing, R.id.act_devsetting_618_framelayout_duandianjing,
            R.id.act_devsetting_618_framelayout_gundongjing, R.id.act_devsetting_618_framelayout_lababaojing})
    public void onClick(View view) {
        // Dispatches every view listed in the @OnClick annotation. Most device commands first
        // check the network and show a message when it is missing.
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            // First sensitivity level, which is stored as 0 and shows circle zero when confirmed.
            case R.id.act_devsetting_one:

                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    // The 628/626 path sets the level and calls the presenter, and the circle
                    // changes only when the receiver gets OrderCodeType "8".
                    if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                        // When the client reports no connection, the click does nothing and shows
                        // no message.
                        if (MyNettyClitent.getInstance().getConnectStatus()) {
                            // Stored before the request, because the receiver reads
                            // sensibilityLevel to know which circle to show.
                            sensibilityLevel = 0;
                            // Passes the level as a string one above sensibilityLevel, here "1"
                            // for level 0.
                            aPresenter.aShowLingMindDuToZero("1");
                        }
                    } else {
                        //判断电池是否在线
                        if (Public_Utils.aPowerStatus618.equals("0")) {
                            // A power status of "0" stops the request and shows the battery
                            // message.
                            if (aIsShowing()) {
                                aHideLoading();
                            }
                            BToast.showText(Act_DevSetting_618.this, "电池未接");
                        } else {
                            // Loading is shown before the command so the user sees a pending
                            // state. Integer.parseInt throws NumberFormatException when
                            // Public_Utils.DEVID is not a number.
                            aShowLodaing();
                            // All five level buttons send command 23 and differ only in the
                            // string, here "1".
                            aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "1", Public_Utils.aDevType);
                        }
                    }
                } else {
                    //无网络情况
                    if (aIsShowing()) {
                        aHideLoading();
                    }
                    BToast.showText(Act_DevSetting_618.this, "无网络连接,请检查网络");
                }
                break;
            // Same flow as the first button, with sensibilityLevel 1 and the string "2".
            case R.id.act_devsetting_two:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                        if (MyNettyClitent.getInstance().getConnectStatus()) {
                            sensibilityLevel = 1;
                            aPresenter.aShowLingMindDuToZero("2");
                        }
                    } else {
                        //判断电池是否在线
                        if (Public_Utils.aPowerStatus618.equals("0")) {
                            if (aIsShowing()) {
                                aHideLoading();
                            }
                            BToast.showText(Act_DevSetting_618.this, "电池未接");
                        } else {
                            aShowLodaing();
                            aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "2", Public_Utils.aDevType);
                        }
                    }
                } else {
                    //无网络情况
                    if (aIsShowing()) {
                        aHideLoading();
                    }
                    BToast.showText(Act_DevSetting_618.this, "无网络连接,请检查网络");
                }

                break;
            // Same flow, with sensibilityLevel 2 and the string "3".
            case R.id.act_devsetting_three:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                        if (MyNettyClitent.getInstance().getConnectStatus()) {
                            sensibilityLevel = 2;
                            aPresenter.aShowLingMindDuToZero("3");
                        }
                    } else {
                        //判断电池是否在线
                        if (Public_Utils.aPowerStatus618.equals("0")) {
                            if (aIsShowing()) {
                                aHideLoading();
                            }
                            BToast.showText(Act_DevSetting_618.this, "电池未接");
                        } else {
                            aShowLodaing();
                            aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "3", Public_Utils.aDevType);
                        }
                    }
                } else {
                    //无网络情况
                    if (aIsShowing()) {
                        aHideLoading();
                    }
                    BToast.showText(Act_DevSetting_618.this, "无网络连接,请检查网络");
                }

                break;
            // Same flow, with sensibilityLevel 3 and the string "4".
            case R.id.act_devsetting_four:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                        if (MyNettyClitent.getInstance().getConnectStatus()) {
                            sensibilityLevel = 3;
                            aPresenter.aShowLingMindDuToZero("4");
                        }
                    } else {
                        //判断电池是否在线
                        if (Public_Utils.aPowerStatus618.equals("0")) {
                            if (aIsShowing()) {
                                aHideLoading();
                            }
                            BToast.showText(Act_DevSetting_618.this, "电池未接");
                        } else {
                            aShowLodaing();
                            aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "4", Public_Utils.aDevType);
                        }
                    }
                } else {
                    //无网络情况
                    if (aIsShowing()) {
                        aHideLoading();
                    }
                    BToast.showText(Act_DevSetting_618.this, "无网络连接,请检查网络");
                }

                break;
            // Same flow, with sensibilityLevel 4 and the string "5".
            case R.id.act_devsetting_five:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                        if (MyNettyClitent.getInstance().getConnectStatus()) {
                            sensibilityLevel = 4;
                            aPresenter.aShowLingMindDuToZero("5");
                        }
                    } else {
                        //判断电池是否在线
                        if (Public_Utils.aPowerStatus618.equals("0")) {
                            if (aIsShowing()) {
                                aHideLoading();
                            }
                            BToast.showText(Act_DevSetting_618.this, "电池未接");
                        } else {
                            aShowLodaing();
                            aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "5", Public_Utils.aDevType);
                        }
                    }
                } else {
                    //无网络情况
                    if (aIsShowing()) {
                        aHideLoading();
                    }
                    BToast.showText(Act_DevSetting_618.this, "无网络连接,请检查网络");
                }
                break;

            // Local vibration-alert toggle. It flips the inner image, the AppNotifyStatus row,
            // Public_Utils.aZhengDongModel and SharedUtil, and sends nothing to the device. The
            // network check decides only whether the toggle is allowed.
            case R.id.act_devsetting_framelayout_warringtipsremove:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    if (Public_Utils.aZhengDongModel == 1) {
                        actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.GONE);
                        // A new entity with id 1 is filled with both fields. The ring field is
                        // copied from Public_Utils.aVoiceModel so the update keeps it unchanged.
                        AppNotifyStatus status = new AppNotifyStatus();
                        if (Public_Utils.aVoiceModel == 1) {
                            status.setLingsheng("1");
                        } else {
                            status.setLingsheng("0");
                        }
                        status.setZhengdong("0");
                        status.setId(1L);
                        // Updates by id 1 and so relies on the row that initChoice ensures exists.
                        getNotifyStatusDao().update(status);
                        Public_Utils.aZhengDongModel = 0;
                        SharedUtil.getShare(this).setZhengDongMode(0);
                    } else {
                        actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.VISIBLE);
                        AppNotifyStatus status = new AppNotifyStatus();
                        if (Public_Utils.aVoiceModel == 1) {
                            status.setLingsheng("1");
                        } else {
                            status.setLingsheng("0");
                        }
                        status.setZhengdong("1");
                        status.setId(1L);
                        getNotifyStatusDao().update(status);
                        Public_Utils.aZhengDongModel = 1;
                        SharedUtil.getShare(this).setZhengDongMode(1);
                    }
                } else {
                    //无网络情况
                    BToast.showText(this, "无网络连接,请检查网络");
                }
                break;
            // Local ring-alert toggle, the mirror of the vibration toggle. Here the vibration
            // field is copied from Public_Utils.aZhengDongModel.
            case R.id.act_devsetting_framelayout_warringtipsrephone:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    if (Public_Utils.aVoiceModel == 1) {
                        actDevsettingImageviewWarringtipsringIn.setVisibility(View.GONE);
                        AppNotifyStatus status = new AppNotifyStatus();
                        if (Public_Utils.aZhengDongModel == 1) {
                            status.setZhengdong("1");
                        } else {
                            status.setZhengdong("0");
                        }
                        status.setLingsheng("0");
                        status.setId(1L);
                        // Writes the whole row by id 1 with the ring flag switched and the
                        // vibration flag carried over.
                        getNotifyStatusDao().update(status);
                        Public_Utils.aVoiceModel = 0;
                        SharedUtil.getShare(this).setVoiceMode(0);
                    } else {
                        actDevsettingImageviewWarringtipsringIn.setVisibility(View.VISIBLE);
                        AppNotifyStatus status = new AppNotifyStatus();
                        if (Public_Utils.aZhengDongModel == 1) {
                            status.setZhengdong("1");
                        } else {
                            status.setZhengdong("0");
                        }
                        status.setLingsheng("1");
                        status.setId(1L);
                        getNotifyStatusDao().update(status);
                        Public_Utils.aVoiceModel = 1;
                        SharedUtil.getShare(this).setVoiceMode(1);
                    }
                } else {
                    //无网络情况
                    BToast.showText(this, "无网络连接,请检查网络");
                }
                break;
            case R.id.act_devsetting_618_relativelayout_powerdianya:
                // Opened with request code 1. onActivityResult reads the returned power only when
                // the result code is 1.
                intent = new Intent(this, Act_DevSetting_618_PowerStress.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.act_devsetting_618_relativelayout_powerrongliang:
                // Opened without expecting a result.
                intent = new Intent(this, Act_DevSetting_618_RongLiang.class);
                startActivity(intent);
                break;
            // Remote-control option. A password dialog with two actions checks the password
            // through the presenter before any command is sent.
            case R.id.act_devsetting_618_relativelayout_yaokongqi:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    // The builder's builder() result is assigned to customdialog before show runs,
                    // so the listeners below can read the field.
                    customdialog = new CustomDialog4.Builder(this).setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            // The loading dialog shows until the password check answers.
                            aShowLodaing();
                            // 发送消息.
                            EditText passwordText = (EditText) customdialog.findViewById(R.id.custom_dialog_fire_edittext);
                            // The text is trimmed, so input of only spaces counts as empty. In
                            // that case loading is hidden and the password dialog stays open.
                            if (passwordText.getText().toString().trim().equals("")) {
                                aHideLoading();
                                BToast.showText(Act_DevSetting_618.this, "请先输入密码");
                            } else {
                                // The answer arrives in aSuccess or aFailed. Both hide the loading
                                // shown when the button was pressed.
                                aPresenter.isPsd(passwordText.getText().toString().trim(), new Int_JSONRequestResult() {
                                    @Override
                                    public void aSuccess(JSONObject result) {
                                        aHideLoading();
                                        try {
                                            // Accepts the password only when success is "true" and
                                            // code is "000000". getString throws JSONException
                                            // when either key is missing, and that case only
                                            // prints the stack trace.
                                            if (result.getString("success").equals("true") && result.getString("code").equals("000000")) {
                                                // The positive action sends its command as soon as
                                                // the password is accepted, before the confirm
                                                // dialog appears: "02" on the 628/626 path, command
                                                // 22 otherwise.
                                                if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                                                    aPresenter.aTcpSend("02");
                                                } else {
                                                    aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 22, "1", Public_Utils.aDevType);
                                                }
                                                // The shared tag is set to 201 before the confirm
                                                // dialog is built, and either of its buttons resets
                                                // it to 0.
                                                DialogConfig.DIALOG_LAYOUT_TAG = 201;
                                                customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(Act_DevSetting_618.this)
                                                        .setNegativeButton(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface di, int i) {
                                                                // Cancel closes only the confirm dialog, so the
                                                                // password dialog stays open.
                                                                di.dismiss();
                                                                DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                                            }
                                                        })
                                                        .setPositiveButton(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface di, int i) {
                                                                // Confirm closes both the confirm dialog and the
                                                                // password dialog.
                                                                di.dismiss();
                                                                customdialog.dismiss();
                                                                DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                                            }
                                                        }).build();
                                                if (!customDialogDoubleBtn.isShowing())
                                                    customDialogDoubleBtn.show();
                                            } else {
                                                BToast.showText(Act_DevSetting_618.this, "密码输入错误,请核对后重新输入");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void aFailed(String errorReason) {
                                        aHideLoading();
                                        BToast.showText(Act_DevSetting_618.this, "网络异常,请稍后再试");
                                    }
                                });
                            }
                        }
                    }).setNeutralOnclickListener(new DialogInterface.OnClickListener() {
                        // The neutral action checks the password the same way, but its command is
                        // sent only when the user confirms the dialog that follows.
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            aShowLodaing();
                            // 发送消息.
                            EditText passwordText = (EditText) customdialog.findViewById(R.id.custom_dialog_fire_edittext);
                            if (passwordText.getText().toString().trim().equals("")) {
                                aHideLoading();
                                BToast.showText(Act_DevSetting_618.this, "请先输入密码");
                            } else {
                                aPresenter.isPsd(passwordText.getText().toString().trim(), new Int_JSONRequestResult() {
                                    @Override
                                    public void aSuccess(JSONObject result) {
                                        aHideLoading();
                                        try {
                                            if (result.getString("success").equals("true") && result.getString("code").equals("000000")) {

                                                // Tag 200 is used for this confirm dialog and is
                                                // reset to 0 by either button.
                                                DialogConfig.DIALOG_LAYOUT_TAG = 200;
                                                customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(Act_DevSetting_618.this)
                                                        .setNegativeButton(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface di, int i) {
                                                                di.dismiss();
                                                                DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                                            }
                                                        })
                                                        .setPositiveButton(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface di, int i) {

                                                                // Sends "03" on the 628/626 path, otherwise command
                                                                // 24, and only after the user confirms.
                                                                if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                                                                    aPresenter.aTcpSend("03");
                                                                } else {
                                                                    aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 24, "1", Public_Utils.aDevType);
                                                                }
                                                                di.dismiss();
                                                                DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                                            }
                                                        }).build();
                                                if (!customDialogDoubleBtn.isShowing())
                                                    customDialogDoubleBtn.show();
                                            } else {
                                                BToast.showText(Act_DevSetting_618.this, "密码输入错误,请核对后重新输入");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void aFailed(String errorReason) {
                                        aHideLoading();
                                        BToast.showText(Act_DevSetting_618.this, "网络异常,请稍后再试");
                                    }
                                });
                                // Closes the password dialog right after the request starts, so
                                // the answer is shown without it. The positive action instead
                                // keeps it open.
                                di.dismiss();
                            }
                        }
                    }).builder();
                    // Shown only on the network branch. Without a network the user gets a message
                    // instead.
                    customdialog.show();
                } else {
                    //无网络情况
                    if (aIsShowing()) {
                        aHideLoading();
                    }
                    BToast.showText(Act_DevSetting_618.this, "无网络连接,请检查网络");
                }
                break;
            // Phone alarm. The visible green icon counts as on, so 0 is sent to turn it off and 1
            // to turn it on, and no loading dialog is shown.
            case R.id.act_devsetting_618_framelayout_dianhuabaojing:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    if (actDevsetting618ImageviewDianhuabaojingGreen.getVisibility() == View.VISIBLE) {
                        aPresenter.aChangePhoneWarringModel(Integer.parseInt(Public_Utils.DEVID), 0, new Int_JSONRequestResult() {
                            @Override
                            public void aSuccess(JSONObject result) {
                                // The UI and Public_Utils.callRemind change only on success. A
                                // failure leaves both unchanged and shows the error.
                                aShowSomeThing("电话报警关闭成功");
                                Public_Utils.callRemind = 0;
                                aSetDianHuaBaoJingClose();
                            }

                            @Override
                            public void aFailed(String errorReason) {
                                aShowSomeThing(errorReason);
                            }
                        });
                    } else {
                        aPresenter.aChangePhoneWarringModel(Integer.parseInt(Public_Utils.DEVID), 1, new Int_JSONRequestResult() {
                            @Override
                            public void aSuccess(JSONObject result) {
                                aShowSomeThing("电话报警开启成功");
                                Public_Utils.callRemind = 1;
                                aSetDianHuaBaoJingOpen();
                            }

                            @Override
                            public void aFailed(String errorReason) {
                                aShowSomeThing(errorReason);
                            }
                        });
                    }
                } else {
                    //无网络情况
                    BToast.showText(this, "无网络连接,请检查网络");

                }
                break;
            // Vibration alarm. On the 628/626 path it records the request and calls the presenter;
            // otherwise it checks the battery and sends command 18.
            case R.id.act_devsetting_618_framelayout_zhengdongbaojing:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                        // A visible green icon means on, so the click asks for off.
                        if (actDevsetting618ImageviewZhengdongGreen.getVisibility() == View.VISIBLE) {
                            // Recorded before the call, so the OrderCodeType "6" broadcast shows
                            // this requested state.
                            aZhenDong = 0;
                            // Uses the code "06" for both on and off; the presenter method chosen
                            // sets the direction.
                            aPresenter.setZhenAndLaOFF("06");
                        } else {
                            aZhenDong = 1;
                            aPresenter.setZhenAndLaOn("06");
                        }
                    } else {
                        //判断电池是否在线
                        if (Public_Utils.aPowerStatus618.equals("0")) {
                            if (aIsShowing()) {
                                aHideLoading();
                            }
                            BToast.showText(Act_DevSetting_618.this, "电池未接");
                        } else {
                            aShowLodaing();
                            // Sends "0" when green is showing and "1" otherwise. The icons change
                            // when a confirmation calls one of the setters.
                            if (actDevsetting618ImageviewZhengdongGreen.getVisibility() == View.VISIBLE) {
                                aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 18, "0", Public_Utils.aDevType);
                            } else {
                                aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 18, "1", Public_Utils.aDevType);
                            }
                        }
                    }
                } else {
                    //无网络情况
                    if (aIsShowing()) {
                        aHideLoading();
                    }
                    BToast.showText(Act_DevSetting_618.this, "无网络连接,请检查网络");

                }
                break;
            // This option cannot be switched: a click only shows the message.
            case R.id.act_devsetting_618_framelayout_duandianjing:
                BToast.showText(Act_DevSetting_618.this, "此功能不能关闭");
                break;
            // Also fixed: a click only shows the message.
            case R.id.act_devsetting_618_framelayout_gundongjing:
                BToast.showText(Act_DevSetting_618.this, "此功能不能关闭");
                break;
            // Horn alarm, with the same two paths as vibration, using "09" and aLaBa on the
            // 628/626 path and command 25 otherwise.
            case R.id.act_devsetting_618_framelayout_lababaojing:
                //有网络情况
                if (NetManager.instance().isNetworkConnected()) {
                    if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                        if (actDevsetting618ImageviewLababaojingGreen.getVisibility() == View.VISIBLE) {
                            // Recorded so the OrderCodeType "9" broadcast shows the requested off
                            // state.
                            aLaBa = 0;
                            aPresenter.setZhenAndLaOFF("09");
                        } else {
                            aLaBa = 1;
                            aPresenter.setZhenAndLaOn("09");
                        }
                    } else {
                        //判断电池是否在线
                        if (Public_Utils.aPowerStatus618.equals("0")) {
                            if (aIsShowing()) {
                                aHideLoading();
                            }
                            BToast.showText(Act_DevSetting_618.this, "电池未接");
                        } else {
                            aShowLodaing();
                            // Sends "0" when green is showing and "1" otherwise.
                            if (actDevsetting618ImageviewLababaojingGreen.getVisibility() == View.VISIBLE) {
                                aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 25, "0", Public_Utils.aDevType);
                            } else {
                                aPresenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 25, "1", Public_Utils.aDevType);
                            }
                        }
                    }
                } else {
                    //无网络情况
                    if (aIsShowing()) {
                        aHideLoading();
                    }
                    BToast.showText(Act_DevSetting_618.this, "无网络连接,请检查网络");

                }
                break;

        }
    }

    /**
     * Returns the same value as aIsShowing and likewise needs mydialog to have been created.
     */
    public boolean aIsLoading() {
        return mydialog.isShowing();
    }
}

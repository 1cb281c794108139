/*
 * Runs a device settings screen with five sensitivity level buttons, two local notification flags
 * (zhengdong and lingsheng), a dianhuabaojing switch, a fixed duandianjing switch, and links to
 * the powerdianya and powerrongliang screens. onCreate binds the views, loads the backgrounds,
 * asks the presenter for device status and the power list, reads the stored notification row, and
 * registers a receiver for the "SETTING" action. onDestroy recycles the bitmaps and unregisters
 * the receiver and the activity. On a 619 device a sensitivity click sends a command through the
 * presenter at once. On other devices the click records sensitivityIndex, and the circle updates
 * only when a confirming broadcast arrives. Each notification flag is kept in step in three
 * places: the AppNotifyStatus row with id 1, a static field in Public_Utils, and SharedUtil.
 */
package wu.fei.myditu.View.Activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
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
import com.cytavel.dao.UserDao;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

import org.json.JSONObject;

import wu.fei.myditu.Model.NetManager;
import wu.fei.myditu.Other.Fire_csf_code.SharedUtil;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Presenter_Act_DevSetting_619;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;

/**
 * 设备设置页
 */
public class Act_DevSetting_619_and_629 extends AutoLayoutActivity {
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.act_devsetting_618_top)
    ImageView actDevsetting618Top;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.act_devsetting_618_linearlayout)
    LinearLayout actDevsetting618Linearlayout;
    @BindView(R.id.act_devsetting_618_framelayout_duandianjing)
    FrameLayout actDevsetting618FramelayoutDuandianjing;
    @BindView(R.id.act_devsetting_618_framelayout_dianhuabaojing)
    FrameLayout actDevsetting618FramelayoutDianhuabaojing;
    /**
     * The dianhuabaojing click decides what to send from the green icon's visibility, so
     * aSetDianHuaBaoJingOpen and aSetDianHuaBaoJingClose must leave exactly one icon of that
     * white/green pair visible.
     */
    @BindView(R.id.act_devsetting_618_imageview_duandianjing_white)
    ImageView actDevsetting618ImageviewDuandianjingWhite;
    @BindView(R.id.act_devsetting_618_imageview_dianhuabaojing_white)
    ImageView actDevsetting618ImageviewDianhuabaojingWhite;
    @BindView(R.id.act_devsetting_618_imageview_duandianjing_green)
    ImageView actDevsetting618ImageviewDuandianjingGreen;
    @BindView(R.id.act_devsetting_618_imageview_dianhuabaojing_green)
    ImageView actDevsetting618ImageviewDianhuabaojingGreen;
    @BindView(R.id.act_devsetting_618_dianpingdianya)
    TextView actDevsetting618Dianpingdianya;
    @BindView(R.id.act_devsetting_618_relativelayout_powerdianya)
    RelativeLayout actDevsetting618RelativelayoutPowerdianya;
    @BindView(R.id.act_devsetting_618_relativelayout_powerrongliang)
    RelativeLayout actDevsetting618RelativelayoutPowerrongliang;
    /**
     * Only the five *_in images change. Each aShowLingMindDuTo method shows exactly one of them:
     * Zero for level 1, up to Four for level 5.
     */
    @BindView(R.id.act_devsetting_imageview_circle_zero)
    ImageView actDevsettingImageviewCircleZero;
    @BindView(R.id.act_devsetting_imageview_circle_zero_in)
    ImageView actDevsettingImageviewCircleZeroIn;
    @BindView(R.id.act_devsetting_one)
    FrameLayout actDevsettingOne;
    @BindView(R.id.act_devsetting_imageview_circle_one)
    ImageView actDevsettingImageviewCircleOne;
    @BindView(R.id.act_devsetting_imageview_circle_one_in)
    ImageView actDevsettingImageviewCircleOneIn;
    @BindView(R.id.act_devsetting_two)
    FrameLayout actDevsettingTwo;
    @BindView(R.id.act_devsetting_imageview_circle_two)
    ImageView actDevsettingImageviewCircleTwo;
    @BindView(R.id.act_devsetting_imageview_circle_two_in)
    ImageView actDevsettingImageviewCircleTwoIn;
    @BindView(R.id.act_devsetting_three)
    FrameLayout actDevsettingThree;
    @BindView(R.id.act_devsetting_imageview_circle_three)
    ImageView actDevsettingImageviewCircleThree;
    @BindView(R.id.act_devsetting_imageview_circle_three_in)
    ImageView actDevsettingImageviewCircleThreeIn;
    @BindView(R.id.act_devsetting_four)
    FrameLayout actDevsettingFour;
    @BindView(R.id.act_devsetting_imageview_circle_four)
    ImageView actDevsettingImageviewCircleFour;
    @BindView(R.id.act_devsetting_imageview_circle_four_in)
    ImageView actDevsettingImageviewCircleFourIn;
    @BindView(R.id.act_devsetting_five)
    FrameLayout actDevsettingFive;
    @BindView(R.id.act_devsetting_framelayout_warringtipsremove)
    FrameLayout actDevsettingFramelayoutWarringtipsremove;
    @BindView(R.id.act_devsetting_imageview_warringtipsremove_out)
    ImageView actDevsettingImageviewWarringtipsremoveOut;
    /**
     * Visible exactly when the zhengdong flag is 1. Both initChoice and the warringtipsremove
     * click set it.
     */
    @BindView(R.id.act_devsetting_imageview_warringtipsremove_in)
    ImageView actDevsettingImageviewWarringtipsremoveIn;
    @BindView(R.id.act_devsetting_framelayout_warringtipsrephone)
    FrameLayout actDevsettingFramelayoutWarringtipsrephone;
    @BindView(R.id.act_devsetting_imageview_warringtipsring_out)
    ImageView actDevsettingImageviewWarringtipsringOut;
    /**
     * Visible exactly when the lingsheng flag is 1. Both initChoice and the warringtipsrephone
     * click set it.
     */
    @BindView(R.id.act_devsetting_imageview_warringtipsring_in)
    ImageView actDevsettingImageviewWarringtipsringIn;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.act_devsetting_imageview_line)
    ImageView actDevsettingImageviewLine;
    private AlertDialog.Builder alertDialog;
    private ProgressDialog progressDialog;
    private Public_MyApplication application;
    /**
     * Null until aShowLodaing first runs, and replaced by a new dialog on every call. aIsLoading
     * dereferences it without a check, so it must only be called after a loading dialog has been
     * shown.
     */
    private Custom_Loading_Center mydialog;
    private Presenter_Act_DevSetting_619 presenter;
    /**
     * These bitmaps are kept in fields so that onDestroy can pass each one to
     * Public_Utils.aRecycle once the screen is gone.
     */
    private Bitmap toolbarBg;//头部背景
    private Bitmap backGroundBitmap;//内容背景
    private Bitmap backIconBitmap;//返回按钮图标
    private Bitmap topBitmap;
    private Bitmap toolbarTitleBitmap;//标题图标
    private Bitmap settingBackgroundBitmap;//设置选框背景
    private Bitmap whiteIconBitmap;//白色选框图标
    private Bitmap greenIconBitmap;//绿色选框图标
    /**
     * Reassigned for every image in initBackGround. Three of the drawables it holds are each
     * shared by two views.
     */
    private BitmapDrawable drawable;
    /**
     * Registered in initBroad and unregistered in onDestroy. Both steps must stay paired across
     * the activity's lifetime.
     */
    private BroadcastReceiver receiver;

    /**
     * Set in onCreate. getNotifyStatusDao and aGetUserDao dereference it, so neither may run
     * before that assignment.
     */
    private DaoSession session;
    private AppNotifyStatusDao dao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_devsetting_619);

        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);

        // Runs after binding, because it sets backgrounds on the bound views.
        initBackGround();

        presenter = new Presenter_Act_DevSetting_619(this);
        presenter.aGetStatusByDevId();
        presenter.aGetPowerVList();
        // Must stay before initChoice, which reaches the DAO through this session.
        session = Public_MyApplication.getDaoSession();

        initChoice();
        // The receiver is registered last, after the presenter requests have been issued.
        initBroad();
    }

    /**
     * The receiver completes a sensitivity change started on a non-619 device. The click stored
     * the chosen 0-based sensitivityIndex, and only a matching broadcast turns it into the 1-based
     * Public_Utils.aLingMingDu and the visible circle.
     */
    private void initBroad() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String aOrderTypeNumber = "";
                switch (intent.getStringExtra("MessageType")) {
                    // MessageType "0" and "16" take the same path through the fall-through. Every
                    // other type is ignored.
                    case "0":
                    case "16":
                        aOrderTypeNumber = intent.getStringExtra("OrderCodeType");
                        // Only OrderCodeType "8" counts as a sensitivity confirmation. Any other
                        // code leaves the circles and aLingMingDu unchanged.
                        if (aOrderTypeNumber.equals("8")) {
                            BToast.showText(Act_DevSetting_619_and_629.this, "设备灵敏度设置成功！");
                            // Example: clicking act_devsetting_three stored index 2, so the
                            // confirmation sets aLingMingDu to 3 and shows circle Two. An index
                            // outside 0 to 4 would match no case.
                            switch (sensitivityIndex) {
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
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("SETTING");
        this.registerReceiver(receiver, filter);
    }

    /**
     * Shows the given string as it is. onActivityResult adds the "V" suffix before calling this.
     */
    public void setActDevsetting618Dianpingdianya(String str) {
        actDevsetting618Dianpingdianya.setText(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 1:
                setActDevsetting618Dianpingdianya(data.getStringExtra("power") + "V");
                break;
        }
    }

    /**
     * 0-based index of the last sensitivity level requested on a non-619 device. It is one less
     * than the level string sent, and the receiver reads it when the confirmation arrives.
     */
    int sensitivityIndex = 0;

    /**
     * Fetched from the session on every call rather than cached. The toggle handlers use it to
     * update the notification row.
     */
    public AppNotifyStatusDao getNotifyStatusDao() {
        return session.getAppNotifyStatusDao();
    }

    /**
     * Puts the stored zhengdong and lingsheng flags on screen and mirrors them into Public_Utils
     * and SharedUtil, so all three copies agree when the screen opens.
     */
    private void initChoice() {
        dao = getNotifyStatusDao();
        dao.queryBuilder().build().list();
        // On an empty table, inserts a row with id 1 and both string values set to "1". This
        // guarantees that list.get(0) below finds a row and that the later updates by id 1 have a
        // target.
        if (dao.queryBuilder().build().list().size() <= 0) {
            AppNotifyStatus status = new AppNotifyStatus(1L, "1", "1");
            dao.insert(status);
        }
        // Reads the first row of the table, which the toggle handlers later overwrite by id 1.
        List<AppNotifyStatus> list = dao.queryBuilder().build().list();
        String lingshengstr = list.get(0).getLingsheng();
        // Any value other than "1" counts as off, for zhengdong here and for lingsheng below.
        if (list.get(0).getZhengdong().equals("1")) {
            this.actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.VISIBLE);
            Public_Utils.aZhengDongModel = 1;
            SharedUtil.getShare(this).setZhengDongMode(1);
        } else {
            this.actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.GONE);
            Public_Utils.aZhengDongModel = 0;
            SharedUtil.getShare(this).setZhengDongMode(0);
        }
        if (lingshengstr.equals("1")) {
            this.actDevsettingImageviewWarringtipsringIn.setVisibility(View.VISIBLE);
            Public_Utils.aVoiceModel = 1;
            SharedUtil.getShare(this).setVoiceMode(1);
        } else {
            this.actDevsettingImageviewWarringtipsringIn.setVisibility(View.GONE);
            Public_Utils.aVoiceModel = 0;
            SharedUtil.getShare(this).setVoiceMode(0);
        }
    }

    /**
     * Reports the state of the most recent dialog only, since aShowLodaing replaces mydialog on
     * each call.
     */
    public boolean aIsLoading() {
        return mydialog.isShowing();
    }

    //设置背景图片
    private void initBackGround() {
        topBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), topBitmap);
        Public_Utils.aSetBackGround(this.actDevsetting618Top, drawable);

        toolbarBg = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), toolbarBg);
        Public_Utils.aSetBackGround(this.publicToolbarToolbar, drawable);

        backGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), backGroundBitmap);
        Public_Utils.aSetBackGround(this.actDevsetting618Linearlayout, drawable);

        backIconBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), backIconBitmap);
        Public_Utils.aSetBackGround(this.publicToolbarImageviewBack, drawable);

        toolbarTitleBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_setting);
        drawable = new BitmapDrawable(getResources(), toolbarTitleBitmap);
        Public_Utils.aSetBackGround(this.publicToolbarImageviewTitle, drawable);

        settingBackgroundBitmap = Public_Utils.readBitMap(this, R.drawable.icon_setting_box);
        drawable = new BitmapDrawable(getResources(), settingBackgroundBitmap);
        // The same drawable backs both frames. The same holds for the white pair and the green
        // pair below.
        Public_Utils.aSetBackGround(this.actDevsetting618FramelayoutDuandianjing, drawable);
        Public_Utils.aSetBackGround(this.actDevsetting618FramelayoutDianhuabaojing, drawable);

        whiteIconBitmap = Public_Utils.readBitMap(this, R.drawable.newsettingnochoice);
        drawable = new BitmapDrawable(getResources(), whiteIconBitmap);
        Public_Utils.aSetBackGround(this.actDevsetting618ImageviewDuandianjingWhite, drawable);
        Public_Utils.aSetBackGround(this.actDevsetting618ImageviewDianhuabaojingWhite, drawable);

        greenIconBitmap = Public_Utils.readBitMap(this, R.drawable.newsettingchoice);
        drawable = new BitmapDrawable(getResources(), greenIconBitmap);
        Public_Utils.aSetBackGround(this.actDevsetting618ImageviewDuandianjingGreen, drawable);
        Public_Utils.aSetBackGround(this.actDevsetting618ImageviewDianhuabaojingGreen, drawable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Public_Utils.aRecycle(topBitmap);
        Public_Utils.aRecycle(toolbarBg);
        Public_Utils.aRecycle(backGroundBitmap);
        Public_Utils.aRecycle(backIconBitmap);
        Public_Utils.aRecycle(toolbarTitleBitmap);
        Public_Utils.aRecycle(settingBackgroundBitmap);
        Public_Utils.aRecycle(whiteIconBitmap);
        Public_Utils.aRecycle(greenIconBitmap);
        drawable = null;
        // The null check makes the removal run once, because application is cleared right after
        // it.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        unregisterReceiver(receiver);
        System.gc();
    }

    /**
     * Shared by the two navigation cases, and overwritten on each such click.
     */
    Intent intent;

    /**
     * Every id in this list needs a case below. A listed id without a case does nothing when
     * clicked.
     */
    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.act_devsetting_one, R.id.act_devsetting_two
            , R.id.act_devsetting_three, R.id.act_devsetting_four, R.id.act_devsetting_five
            , R.id.act_devsetting_framelayout_warringtipsremove, R.id.act_devsetting_framelayout_warringtipsrephone
            , R.id.act_devsetting_618_relativelayout_powerdianya, R.id.act_devsetting_618_relativelayout_powerrongliang
            , R.id.act_devsetting_618_framelayout_dianhuabaojing, R.id.act_devsetting_618_framelayout_duandianjing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            case R.id.act_devsetting_one:
                //网络判断
                if (!NetManager.instance().isNetworkConnected()) {
                    // The break leaves the whole switch, so nothing is sent while offline. The
                    // same check opens every case except back, the two navigation rows and
                    // duandianjing.
                    BToast.showText(this, "无网络连接,请检查网络");
                    break;
                }
                // A 619 device gets the level sent directly. A power status of "0" blocks the send
                // with a toast, and the loading dialog is shown only when the send actually
                // happens.
                if (Public_Utils.aDeviceStartThree.equals("619")) {
                    if (!Public_Utils.aPowerStatus619.equals("0")) {
                        aShowLodaing();
                        // Public_Utils.DEVID must hold a decimal integer, since Integer.parseInt
                        // throws otherwise. Level "1" belongs to this first button, and the other
                        // arguments are passed as they stand.
                        presenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "1", Public_Utils.aDevType);
                    } else {
                        BToast.showText(this, "电池未接");
                    }
                    //618
                } else {
                    //长连接判断
                    if (MyNettyClitent.getInstance().getConnectStatus()) {
                        // On other devices the level goes out only while the MyNettyClitent
                        // connection reports connected. Otherwise the click does nothing further,
                        // and the circle waits for the "SETTING" broadcast.
                        sensitivityIndex = 0;
                        presenter.aShowLingMindDuToZero("1");
                    }
                }
                break;
            case R.id.act_devsetting_two:
                //网络判断
                if (!NetManager.instance().isNetworkConnected()) {
                    BToast.showText(this, "无网络连接,请检查网络");
                    break;
                }
                if (Public_Utils.aDeviceStartThree.equals("619")) {
                    if (!Public_Utils.aPowerStatus619.equals("0")) {
                        aShowLodaing();
                        // Same path as the first button, with level "2".
                        presenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "2", Public_Utils.aDevType);
                    } else {
                        BToast.showText(this, "电池未接");
                    }
                    //618
                } else {
                    //长连接判断
                    if (MyNettyClitent.getInstance().getConnectStatus()) {
                        // Index 1 pairs with level "2". The receiver later maps it to aLingMingDu
                        // 2 and circle One.
                        sensitivityIndex = 1;
                        presenter.aShowLingMindDuToZero("2");
                    }
                }
                break;
            case R.id.act_devsetting_three:
                //网络判断
                if (!NetManager.instance().isNetworkConnected()) {
                    BToast.showText(this, "无网络连接,请检查网络");
                    break;
                }
                if (Public_Utils.aDeviceStartThree.equals("619")) {
                    if (!Public_Utils.aPowerStatus619.equals("0")) {
                        aShowLodaing();
                        presenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "3", Public_Utils.aDevType);
                    } else {
                        BToast.showText(this, "电池未接");
                    }
                    //618
                } else {
                    //长连接判断
                    if (MyNettyClitent.getInstance().getConnectStatus()) {
                        // Index 2 pairs with level "3".
                        sensitivityIndex = 2;
                        presenter.aShowLingMindDuToZero("3");
                    }
                }
                break;
            case R.id.act_devsetting_four:
                //网络判断
                if (!NetManager.instance().isNetworkConnected()) {
                    BToast.showText(this, "无网络连接,请检查网络");
                    break;
                }
                if (Public_Utils.aDeviceStartThree.equals("619")) {
                    if (!Public_Utils.aPowerStatus619.equals("0")) {
                        aShowLodaing();
                        presenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "4", Public_Utils.aDevType);
                    } else {
                        BToast.showText(this, "电池未接");
                    }
                    //618
                } else {
                    //长连接判断
                    if (MyNettyClitent.getInstance().getConnectStatus()) {
                        // Index 3 pairs with level "4".
                        sensitivityIndex = 3;
                        presenter.aShowLingMindDuToZero("4");
                    }
                }
                break;
            case R.id.act_devsetting_five:
                //网络判断
                if (!NetManager.instance().isNetworkConnected()) {
                    BToast.showText(this, "无网络连接,请检查网络");
                    break;
                }
                if (Public_Utils.aDeviceStartThree.equals("619")) {
                    if (!Public_Utils.aPowerStatus619.equals("0")) {
                        aShowLodaing();
                        presenter.aSendc(Integer.parseInt(Public_Utils.DEVID), 1, 23, "5", Public_Utils.aDevType);
                    } else {
                        BToast.showText(this, "电池未接");
                    }
                    //618
                } else {
                    //长连接判断
                    if (MyNettyClitent.getInstance().getConnectStatus()) {
                        // Index 4 pairs with level "5", the highest level the receiver handles.
                        sensitivityIndex = 4;
                        presenter.aShowLingMindDuToZero("5");
                    }
                }
                break;
            case R.id.act_devsetting_framelayout_warringtipsremove:
                //网络判断
                if (!NetManager.instance().isNetworkConnected()) {
                    BToast.showText(this, "无网络连接,请检查网络");
                    break;
                }
                // Flips the zhengdong flag based on its static copy, not on the icon. The change
                // is stored locally, with no request sent.
                if (Public_Utils.aZhengDongModel == 1) {
                    this.actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.GONE);
                    // The update rewrites the whole row with id 1, so the unchanged lingsheng
                    // value is copied from Public_Utils.aVoiceModel. Example: zhengdong 1 and
                    // voice 0 produce a row holding "0" and "0".
                    AppNotifyStatus status = new AppNotifyStatus();
                    if (Public_Utils.aVoiceModel == 1) {
                        status.setLingsheng("1");
                    } else {
                        status.setLingsheng("0");
                    }
                    status.setZhengdong("0");
                    status.setId(1L);
                    getNotifyStatusDao().update(status);
                    // The static value and SharedUtil are updated after the row, which keeps all
                    // three copies equal.
                    Public_Utils.aZhengDongModel = 0;
                    SharedUtil.getShare(this).setZhengDongMode(0);
                } else {
                    this.actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.VISIBLE);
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
                break;
            case R.id.act_devsetting_framelayout_warringtipsrephone:
                //网络判断
                if (!NetManager.instance().isNetworkConnected()) {
                    BToast.showText(this, "无网络连接,请检查网络");
                    break;
                }
                // Mirrors the zhengdong toggle with the roles swapped. Here the current zhengdong
                // value is carried over so that the full-row update keeps it.
                if (Public_Utils.aVoiceModel == 1) {
                    this.actDevsettingImageviewWarringtipsringIn.setVisibility(View.GONE);
                    AppNotifyStatus status = new AppNotifyStatus();
                    if (Public_Utils.aZhengDongModel == 1) {
                        status.setZhengdong("1");
                    } else {
                        status.setZhengdong("0");
                    }
                    status.setLingsheng("0");
                    status.setId(1L);
                    getNotifyStatusDao().update(status);
                    Public_Utils.aVoiceModel = 0;
                    SharedUtil.getShare(this).setVoiceMode(0);
                } else {
                    this.actDevsettingImageviewWarringtipsringIn.setVisibility(View.VISIBLE);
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
                break;
            case R.id.act_devsetting_618_relativelayout_powerdianya:
                // Opened for a result with request code 1. The returned voltage comes back through
                // onActivityResult under resultCode 1.
                intent = new Intent(this, Act_DevSetting_618_PowerStress.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.act_devsetting_618_relativelayout_powerrongliang:
                // Opened without expecting a result, so nothing on this screen refreshes when it
                // closes.
                intent = new Intent(this, Act_DevSetting_618_RongLiang.class);
                startActivity(intent);
                break;
            case R.id.act_devsetting_618_framelayout_dianhuabaojing:
                //网络判断
                if (!NetManager.instance().isNetworkConnected()) {
                    BToast.showText(this, "无网络连接,请检查网络");
                    break;
                }
                // The current state is read from the green icon's visibility. When it is visible
                // the request sends 0 (off), otherwise 1 (on). The icons only change in aSuccess.
                // The loading dialog is hidden on success and on failure.
                aShowLodaing();
                if (actDevsetting618ImageviewDianhuabaojingGreen.getVisibility() == View.VISIBLE) {
                    //开——》关
                    presenter.aChangePhoneWarringModel(Integer.parseInt(Public_Utils.DEVID), 0, new Int_JSONRequestResult() {
                        @Override
                        public void aSuccess(JSONObject json) {
                            // mydialog was set by the aShowLodaing call just above, so aIsLoading
                            // can read it here. The same holds in the three other callbacks.
                            if (aIsLoading()) {
                                aHideLoading();
                            }
                            aShowSomeThing("电话报警关闭成功");
                            aSetDianHuaBaoJingClose();
                        }

                        @Override
                        public void aFailed(String tips) {
                            if (aIsLoading()) {
                                aHideLoading();
                            }
                            aShowSomeThing(tips);
                        }
                    });
                } else {
                    //关——》开
                    presenter.aChangePhoneWarringModel(Integer.parseInt(Public_Utils.DEVID), 1, new Int_JSONRequestResult() {
                        @Override
                        public void aSuccess(JSONObject json) {
                            if (aIsLoading()) {
                                aHideLoading();
                            }
                            aShowSomeThing("电话报警打开成功");
                            aSetDianHuaBaoJingOpen();
                        }

                        @Override
                        public void aFailed(String tips) {
                            if (aIsLoading()) {
                                aHideLoading();
                            }
                            aShowSomeThing(tips);
                        }
                    });
                }
                break;
            case R.id.act_devsetting_618_framelayout_duandianjing:
                // This switch cannot be toggled. Its icons are never changed here, and the click
                // only shows a toast.
                BToast.showText(this, "此功能不能关闭");
                break;
        }
    }

    /**
     * Hands out the user DAO from the same session.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    /**
     * Appends the success suffix to the given text before showing it.
     */
    public void aShowSomeTips(String str) {
        BToast.showText(this, str + "设置成功");
    }

    public void aShowSomeThing(String str) {
        BToast.showText(this, str);
    }

    /**
     * Always builds a new dialog, so the isShowing check applies to that fresh instance. Any
     * earlier dialog is no longer reachable through mydialog.
     */
    public void aShowLodaing() {
        mydialog = new Custom_Loading_Center(this);
        if (!mydialog.isShowing()) {
            mydialog.show();
        }
    }

    /**
     * Safe to call before any dialog exists. It dismisses only the most recent one.
     */
    public void aHideLoading() {
        if (mydialog != null) {
            mydialog.dismiss();
        }
    }

    /**
     * Sets the pair to on, green visible and white gone. It runs only after the server reports
     * success.
     */
    public void aSetDianHuaBaoJingOpen() {
        this.actDevsetting618ImageviewDianhuabaojingWhite.setVisibility(View.GONE);
        this.actDevsetting618ImageviewDianhuabaojingGreen.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the pair to off, white visible and green gone.
     */
    public void aSetDianHuaBaoJingClose() {
        this.actDevsetting618ImageviewDianhuabaojingWhite.setVisibility(View.VISIBLE);
        this.actDevsetting618ImageviewDianhuabaojingGreen.setVisibility(View.GONE);
    }

    /**
     * Takes a 1-based level from 1 to 5, stores the matching 0-based sensitivityIndex, and shows
     * its circle without sending anything. Example: 3 gives index 2 and circle Two. Other values
     * change nothing, and when offline the method only shows a toast.
     */
    public void aChanegLingMingDu(int lingMindu) {
        if (NetManager.instance().isNetworkConnected()) {
            switch (lingMindu) {
                case 1:
                    sensitivityIndex = 0;
                    aShowLingMindDuToZero();
                    break;
                case 2:
                    sensitivityIndex = 1;
                    aShowLingMindDuToOne();
                    break;
                case 3:
                    sensitivityIndex = 2;
                    aShowLingMindDuToTwo();
                    break;
                case 4:
                    sensitivityIndex = 3;
                    aShowLingMindDuToThree();
                    break;
                case 5:
                    sensitivityIndex = 4;
                    aShowLingMindDuToFour();
                    break;
            }
        } else {
            BToast.showText(this, "无网络连接,请检查网络");
        }
    }

    /**
     * Shows the level 1 circle and hides the other four. The next four methods differ only in
     * which circle is left visible.
     */
    public void aShowLingMindDuToZero() {
        this.actDevsettingImageviewCircleZeroIn.setVisibility(View.VISIBLE);
        this.actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    public void aShowLingMindDuToOne() {
        this.actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleOneIn.setVisibility(View.VISIBLE);
        this.actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    public void aShowLingMindDuToTwo() {
        this.actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleTwoIn.setVisibility(View.VISIBLE);
        this.actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    public void aShowLingMindDuToThree() {
        this.actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleThreeIn.setVisibility(View.VISIBLE);
        this.actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    /**
     * Shows the level 5 circle and hides the other four.
     */
    public void aShowLingMindDuToFour() {
        this.actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        this.actDevsettingImageviewCircleFourIn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

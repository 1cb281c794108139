/*
 * Activity that shows and changes device settings: a five-step lingMingDu level drawn as circle
 * indicators, phone and power-off alarm toggles, and the locally stored Zhengdong and Lingsheng
 * flags. onCreate binds the views, paints the bitmap backgrounds, creates the presenter, registers
 * a receiver for the "SETTING" action, seeds or reads the single AppNotifyStatus row and then asks
 * the presenter for the device status. A level tap stores the chosen zero-based level and calls
 * the presenter; a later "SETTING" broadcast either reports the device's current level or confirms
 * the tap, and the receiver redraws the circles. The Zhengdong and Lingsheng toggles rewrite the
 * row with id 1 and mirror each flag into a static field of Public_Utils and into SharedUtil, so
 * these three stores are kept equal.
 */
package wu.fei.myditu.View.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bean.AppNotifyStatus;
import com.cytavel.dao.AppNotifyStatusDao;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

import wu.fei.myditu.Other.Fire_csf_code.SharedUtil;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_DevSetting;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Act_DevSetting_View;

public class Act_DevSetting extends AutoLayoutActivity implements Int_Act_DevSetting_View {
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;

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
    @BindView(R.id.act_devsetting_framelayout_poweroff)
    FrameLayout         actDevsettingFramelayoutPoweroff;
    @BindView(R.id.act_devsetting_framelayout_phone)
    FrameLayout         actDevsettingFramelayoutPhone;

    @BindView(R.id.act_devsetting_imageview_circle_one_in)
    ImageView actDevsettingImageviewCircleOneIn;
    @BindView(R.id.act_devsetting_imageview_circle_two_in)
    ImageView actDevsettingImageviewCircleTwoIn;
    @BindView(R.id.act_devsetting_imageview_circle_three_in)
    ImageView actDevsettingImageviewCircleThreeIn;
    @BindView(R.id.act_devsetting_imageview_circle_four_in)
    ImageView actDevsettingImageviewCircleFourIn;

    @BindView(R.id.act_devsetting_imageview_poweroff_in)
    ImageView   actDevsettingImageviewPoweroffIn;
    @BindView(R.id.act_devsetting_imageview_poweroff_out)
    ImageView   actDevsettingImageviewPoweroffOut;

    @BindView(R.id.act_devsetting_imageview_phone_in)
    ImageView   actDevsettingImageviewPhoneIn;
    @BindView(R.id.act_devsetting_imageview_phone_out)
    ImageView    actDevsettingImageviewPhoneOut;
    @BindView(R.id.act_devsetting_imageview_circle_zero)
    ImageView actDevsettingImageviewCircleZero;
    @BindView(R.id.act_devsetting_imageview_circle_zero_in)
    ImageView actDevsettingImageviewCircleZeroIn;
    @BindView(R.id.act_devsetting_framelayout_warringtipsremove)
    FrameLayout actDevsettingFramelayoutWarringtipsremove;
    @BindView(R.id.act_devsetting_framelayout_warringtipsrephone)
    FrameLayout actDevsettingFramelayoutWarringtipsrephone;
    @BindView(R.id.act_devsetting_imageview_warringtipsring_in)
    ImageView actDevsettingImageviewWarringtipsringIn;
    @BindView(R.id.act_devsetting_imageview_warringtipsring_out)
    ImageView actDevsettingImageviewWarringtipsringOut;
    @BindView(R.id.act_devsetting_imageview_warringtipsremove_in)
    ImageView actDevsettingImageviewWarringtipsremoveIn;
    @BindView(R.id.act_devsetting_imageview_warringtipsremove_out)
    ImageView actDevsettingImageviewWarringtipsremoveOut;
    /**
     * Created and registered in initBroad and unregistered in onDestroy, so it stays live for the
     * whole lifetime of the activity.
     */
    private BroadcastReceiver aReceiver;

    /**
     * Null until the first aShowLoading call, which creates it; later calls reuse the same dialog,
     * so aHideLoading has to check for null.
     */
    private Custom_Loading_Center mydialog;
    private Public_MyApplication application;
    /**
     * Reused for every background set in aLoadByPicasso; after that method returns it holds only
     * the last drawable built.
     */
    private BitmapDrawable drawable;
    private Bitmap aTopBitmap;
    /**
     * Assigned twice in aLoadByPicasso, first with the toolbar image and then with the page
     * background, so in onDestroy this field refers to the page background bitmap.
     */
    private Bitmap aBackGroundBitmap;
    private Bitmap iconBackBitmap;
    private Bitmap centerImageBitmap;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.act_devsetting_imageview_line)
    ImageView actDevsettingImageviewLine;
    @BindView(R.id.act_devsetting_imageview_circle_one)
    ImageView actDevsettingImageviewCircleOne;
    @BindView(R.id.act_devsetting_imageview_circle_two)
    ImageView actDevsettingImageviewCircleTwo;
    @BindView(R.id.act_devsetting_imageview_circle_three)
    ImageView actDevsettingImageviewCircleThree;
    @BindView(R.id.act_devsetting_imageview_circle_four)
    ImageView actDevsettingImageviewCircleFour;

    @BindView(R.id.act_devsetting_iamgeview_divider_one)
    ImageView actDevsettingIamgeviewDividerOne;
    @BindView(R.id.act_devsetting_iamgeview_divider_two)
    ImageView actDevsettingIamgeviewDividerTwo;
    @BindView(R.id.act_devsetting_linearlayout)
    LinearLayout actDevsettingLinearlayout;
    @BindView(R.id.act_devsetting_618_top)
    ImageView actDevsetting618Top;
    /**
     * Set in onCreate before initChoice; getNotifyStatusDao and aGetUserDao dereference it, so
     * they can only run between that point and onDestroy, which sets it back to null.
     */
    private DaoSession session;
    private AppNotifyStatusDao dao;
    Presenter_Act_DevSetting presenter;
    /**
     * Zero-based index 0 to 4 of the selected circle, while Public_Utils.aLingMingDu holds the
     * same choice one-based as 1 to 5. The receiver's confirm branch reads this field to learn
     * which level the last tap asked for.
     */
    int lingMingDuLevel = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_devsetting);
        // Views must be bound before aLoadByPicasso and initChoice, because both of them write to
        // the bound views.
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        aLoadByPicasso();
        presenter = new Presenter_Act_DevSetting(this);
        // The receiver is registered before the presenter is asked for the status on the last
        // line, so a reply broadcast sent for that request can reach it.
        initBroad();
        session = Public_MyApplication.getDaoSession();
        initChoice();
        presenter.aGetStatusByDevId();

    }


    /**
     * Makes sure a row exists, then copies its Zhengdong and Lingsheng flags into the indicator
     * icons, the static modes in Public_Utils and SharedUtil, so all of them start from the stored
     * values.
     */
    private void initChoice() {
        dao = getNotifyStatusDao();
        dao.queryBuilder().build().list();
        // On an empty table it inserts the row with id 1 and both flags "1", so on first run both
        // indicators are shown and both modes are 1. The click handlers update this same id.
        if (dao.queryBuilder().build().list().size() <= 0) {
            AppNotifyStatus status = new AppNotifyStatus(1l, "1", "1");
            dao.insert(status);
        }
        // Only the first row is read; after the seeding above the list holds at least one row, so
        // get(0) has something to return.
        List<AppNotifyStatus> result2 = dao.queryBuilder().build().list();
        String lingsheng = result2.get(0).getLingsheng();
        // Any Zhengdong value other than "1" counts as off, so the icon is hidden and 0 is stored.
        if (result2.get(0).getZhengdong().equals("1")) {
            actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.VISIBLE);
            Public_Utils.aZhengDongModel = 1;
            SharedUtil.getShare(this).setZhengDongMode(1);
        } else {
            actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.GONE);
            Public_Utils.aZhengDongModel = 0;
            SharedUtil.getShare(this).setZhengDongMode(0);
        }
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
     * Maps a one-based level 1 to 5 onto the zero-based field and redraws the circles. For example
     * level 3 sets lingMingDuLevel to 2 and shows only the third inner circle; any other value
     * changes nothing.
     */
    public void aChanegLingMingDu(int level) {
        switch (level) {
            case 1:
                lingMingDuLevel = 0;
                aShowLingMindDuToZero();
                break;
            case 2:
                lingMingDuLevel = 1;
                aShowLingMindDuToOne();
                break;
            case 3:
                lingMingDuLevel = 2;
                aShowLingMindDuToTwo();
                break;
            case 4:
                lingMingDuLevel = 3;
                aShowLingMindDuToThree();
                break;
            case 5:
                lingMingDuLevel = 4;
                aShowLingMindDuToFour();
                break;
        }
    }

    /**
     * 获取USERDAO
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    private void initBroad() {
        aReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only MessageType "0" and "16" are handled; other types fall through and change
                // nothing.
                switch (intent.getStringExtra("MessageType")) {
                    case "0":
                        // Report branch: resultCode holds the device's level, one-based. A
                        // resultCode of "4" sets aLingMingDu to 4 and lingMingDuLevel to 3, so
                        // only the fourth circle shows; values outside 1 to 5 still update both
                        // fields but redraw nothing.
                        if (intent.getStringExtra("OrderCodeType").equals("8")) {
                            Public_Utils.aLingMingDu = Integer.parseInt(intent.getStringExtra("resultCode"));
                            lingMingDuLevel = Public_Utils.aLingMingDu -1;
                            switch (lingMingDuLevel) {
                                case 0:
                                    aShowLingMindDuToZero();
                                    break;
                                case 1:
                                    aShowLingMindDuToOne();
                                    break;
                                case 2:
                                    aShowLingMindDuToTwo();
                                    break;
                                case 3:
                                    aShowLingMindDuToThree();
                                    break;
                                case 4:
                                    aShowLingMindDuToFour();
                                    break;
                            }
                        }
                        break;
                    case "16":
                        // Confirm branch: it does not read a level from the intent. It takes the
                        // level stored by the last tap in onClick and writes level plus one into
                        // aLingMingDu, so a tap on level index 2 is stored as 3. It also closes
                        // the loading dialog that the tap opened.
                        if (intent.getStringExtra("OrderCodeType").equals("8")) {
                            aHideLoading();
                            BToast.showText(Act_DevSetting.this, "设备灵敏度设置成功！");
                            //将选择灵敏度改为最新
                            switch (lingMingDuLevel) {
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
                }
            }
        };
        // The filter matches only the "SETTING" action, so both the status report and the
        // confirmation reach this activity through that one action name.
        IntentFilter filter = new IntentFilter();
        filter.addAction("SETTING");
        registerReceiver(aReceiver, filter);
    }

    /**
     * Each of the five aShowLingMindDuTo methods makes exactly one of the five inner circles
     * visible and hides the other four, so one level is shown at a time. Zero is circle_zero_in,
     * One is circle_one_in, and so on up to Four.
     */
    @Override
    public void aShowLingMindDuToZero() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    @Override
    public void aShowLingMindDuToOne() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    @Override
    public void aShowLingMindDuToTwo() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    @Override
    public void aShowLingMindDuToThree() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.GONE);
    }

    @Override
    public void aShowLingMindDuToFour() {
        actDevsettingImageviewCircleZeroIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleOneIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleTwoIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleThreeIn.setVisibility(View.GONE);
        actDevsettingImageviewCircleFourIn.setVisibility(View.VISIBLE);
    }


    /**
     * Power-off and phone indicators are pairs: choosing shows the In icon and hides the Out icon,
     * and the NoChoice methods reverse that, so exactly one icon of each pair is visible.
     */
    @Override
    public void aSetWarringPowerOffToChoiced() {
        actDevsettingImageviewPoweroffIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewPoweroffOut.setVisibility(View.GONE);
    }

    @Override
    public void aSetWarringPowerOffToNoChoiced() {
        actDevsettingImageviewPoweroffIn.setVisibility(View.GONE);
        actDevsettingImageviewPoweroffOut.setVisibility(View.VISIBLE);
    }

    @Override
    public void aSetWarringPhoneToChoiced() {
        actDevsettingImageviewPhoneIn.setVisibility(View.VISIBLE);
        actDevsettingImageviewPhoneOut.setVisibility(View.GONE);
    }

    @Override
    public void aSetWarringPhoneToNoChoied() {
        actDevsettingImageviewPhoneIn.setVisibility(View.GONE);
        actDevsettingImageviewPhoneOut.setVisibility(View.VISIBLE);
    }

    /**
     * Ring and remove indicators toggle only their In icon; the Out icons are never changed here.
     */
    @Override
    public void aSetWarringRingToChoied() {
        actDevsettingImageviewWarringtipsringIn.setVisibility(View.VISIBLE);
    }

    @Override
    public void aSetWarringRingToNoChoied() {
        actDevsettingImageviewWarringtipsringIn.setVisibility(View.GONE);
    }

    @Override
    public void aSetWarringRemoveToChoied() {
        actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.VISIBLE);
    }

    @Override
    public void aSetWarringRemoveToNoChoied() {
        actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.GONE);
    }

    @Override
    public void aExitLogin() {
        BToast.showText(this,"退出登录");
    }


    @Override
    public void aHideLoading() {
        // The dialog exists only after aShowLoading has run at least once, so a call made before
        // that is skipped.
        if (mydialog != null) {
            mydialog.dismiss();
        }
    }

    @Override
    public void aShowLoading() {
        if (mydialog == null) {
            mydialog = new Custom_Loading_Center(this);
        }
        mydialog.show();
    }

    @Override
    public void aLoadByPicasso() {
        centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_setting);
        drawable = new BitmapDrawable(getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);


        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(actDevsettingLinearlayout, drawable);

        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actDevsetting618Top, drawable);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmaps are recycled after super.onDestroy so that the views using them are no
        // longer shown when they are released.
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        // Takes the activity off the application's list, as a pair to addActivity in onCreate, and
        // clears the field so it runs at most once.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        drawable = null;
        session = null;
        mydialog = null;
        // Pairs with registerReceiver in initBroad; because registration always happens in
        // onCreate, this call has a receiver to remove.
        unregisterReceiver(aReceiver);

        System.gc();

    }

    /**
     * Gives the DAO for the stored flag row; initChoice and the toggle handlers use it to read and
     * update the row with id 1.
     */
    public AppNotifyStatusDao getNotifyStatusDao() {
        return session.getAppNotifyStatusDao();
    }


    @OnClick({R.id.public_toolbar_relativelayout_back,
            R.id.act_devsetting_one,
            R.id.act_devsetting_two,
            R.id.act_devsetting_three,
            R.id.act_devsetting_four,
            R.id.act_devsetting_five,
            R.id.act_devsetting_framelayout_phone,
            R.id.act_devsetting_framelayout_poweroff,
            R.id.act_devsetting_framelayout_warringtipsremove,
            R.id.act_devsetting_framelayout_warringtipsrephone})
    public void onClick(View view) {
        // Every listed id has its own case, so each bound click area maps to exactly one action.
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            case R.id.act_devsetting_one:
                // The level is stored before the request is sent, because the confirm branch of
                // the receiver reads it to decide which circle to draw. The loading dialog stays
                // open until that confirmation calls aHideLoading.
                lingMingDuLevel = 0;
                aShowLoading();
                presenter.aShowLingMindDuToZero();
                L.d("灵敏度设置: " + lingMingDuLevel);
                break;
            case R.id.act_devsetting_two:
                lingMingDuLevel = 1;
                aShowLoading();
                presenter.aShowLingMindDuToOne();
                L.d("灵敏度设置: " + lingMingDuLevel);
                break;
            case R.id.act_devsetting_three:
                lingMingDuLevel = 2;
                aShowLoading();
                presenter.aShowLingMindDuToTwo();
                L.d("灵敏度设置: " + lingMingDuLevel);
                break;
            case R.id.act_devsetting_four:
                lingMingDuLevel = 3;
                aShowLoading();
                presenter.aShowLingMindDuToThree();
                L.d("灵敏度设置: " + lingMingDuLevel);
                break;
            case R.id.act_devsetting_five:
                lingMingDuLevel = 4;
                aShowLoading();
                presenter.aShowLingMindDuToFour();
                L.d("灵敏度设置: " + lingMingDuLevel);
                break;
            case R.id.act_devsetting_framelayout_poweroff:
                // Tapping this row only shows a toast; no state, indicator or request changes.
                BToast.showText(Act_DevSetting.this, "此功能无法关闭");
                break;
            case R.id.act_devsetting_framelayout_phone:
                aShowLoading();
                // The visibility of the phone In icon is taken as the current state, and 0 or 1 is
                // sent to switch it. The indicator and toast change right after the presenter
                // call, and this branch opens the loading dialog but does not close it.
                if (actDevsettingImageviewPhoneIn.getVisibility() == View.VISIBLE) {
                    // Public_Utils.DEVID is parsed as an int here, so a value that isn't a plain
                    // integer throws NumberFormatException before the request is sent.
                    presenter.aChangePhoneCallByDevid(Integer.parseInt(Public_Utils.DEVID), 0);
                    aSetWarringPhoneToNoChoied();
                    BToast.showText(this, "电话报警关闭成功");

                } else {
                    aSetWarringPhoneToChoiced();
                    presenter.aChangePhoneCallByDevid(Integer.parseInt(Public_Utils.DEVID), 1);
                    BToast.showText(this, "电话报警开启成功");
                }
                break;
            case R.id.act_devsetting_framelayout_warringtipsremove:
                // The current state is read from Public_Utils.aZhengDongModel, not from the icon,
                // so the static field must stay in line with the row; initChoice ensures that at
                // startup.
                if (Public_Utils.aZhengDongModel == 1) {
                    actDevsettingImageviewWarringtipsremoveIn.setVisibility(View.GONE);
                    // A fresh entity with id 1 replaces every column of the row on update, so the
                    // Lingsheng value is copied from aVoiceModel to keep it. With aZhengDongModel
                    // 1 and aVoiceModel 0, the row becomes Lingsheng "0", Zhengdong "0".
                    AppNotifyStatus status = new AppNotifyStatus();
                    if (Public_Utils.aVoiceModel == 1) {
                        status.setLingsheng("1");
                    } else {
                        status.setLingsheng("0");
                    }
                    status.setZhengdong("0");
                    status.setId(1l);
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
                    status.setId(1l);
                    getNotifyStatusDao().update(status);
                    Public_Utils.aZhengDongModel = 1;
                    SharedUtil.getShare(this).setZhengDongMode(1);
                }
                break;
            case R.id.act_devsetting_framelayout_warringtipsrephone:
                // This toggle works like the one above with the roles swapped: aVoiceModel is the
                // current state, Lingsheng is flipped, and Zhengdong is copied from
                // aZhengDongModel so the row keeps it.
                if (Public_Utils.aVoiceModel == 1) {
                    actDevsettingImageviewWarringtipsringIn.setVisibility(View.GONE);
                    AppNotifyStatus status = new AppNotifyStatus();
                    if (Public_Utils.aZhengDongModel == 1) {
                        status.setZhengdong("1");
                    } else {
                        status.setZhengdong("0");
                    }
                    status.setLingsheng("0");
                    status.setId(1l);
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
                    status.setId(1l);
                    getNotifyStatusDao().update(status);
                    Public_Utils.aVoiceModel = 1;
                    SharedUtil.getShare(this).setVoiceMode(1);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Shows the given text as a toast; public so other code holding this activity can post a
     * message on it.
     */
    public void ashowSomeThing(String result) {
        BToast.showText(this, result);
    }

}

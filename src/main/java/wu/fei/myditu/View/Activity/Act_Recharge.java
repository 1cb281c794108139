/*
 * Runs a recharge screen for one service, chosen by the "serveCode" intent extra, and takes the
 * user through picking an amount, agreeing to the terms, choosing a payment method and paying. The
 * presenter builds the amount list and hands its adapter back through aConnectionDataWithView.
 * Each pick comes back through ClickNow, and setTextValue shows the price after subtracting any
 * welfare amount for the service. The pay button passes several checks and a confirmation dialog,
 * then pay() sends the order to the presenter. On the Alipay path the SDK runs on a worker thread
 * and its result returns through the handler, which asks the presenter for the order result two
 * seconds later.
 */
package wu.fei.myditu.View.Activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import wu.fei.myditu.Bean.WelfareBean;
import wu.fei.myditu.Model.Adapter.Adapter_Recharge_LiuLiang;
import wu.fei.myditu.Other.Public_Class.DialogConfig;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.SharedPreferencesUtils;
import wu.fei.myditu.Presenter.Presenter_Act_Recharge;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialogDoubleBtn;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Recharge_View;

/**
 * Serves as the presenter's view (Int_Recharge_View) and as the adapter's click listener, so both
 * the presenter and the list drive this screen's state.
 */
public class Act_Recharge extends AutoLayoutActivity implements Adapter_Recharge_LiuLiang.MyOnClick, Int_Recharge_View {
    TextView actLiuliangchongzhiChongzhitypeTitle;
    RelativeLayout actLiuliangchongzhiChongzhitypeLayout;
    @BindView(R.id.act_liuliangchongzhi_framelayout)
    FrameLayout actLiuliangchongzhiFramelayout;
    @BindView(R.id.act_liuliangchongzhi_imageview_bottm)
    ImageView actLiuliangchongzhiImageviewBottm;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.act_liuliangchongzhi_recyclerview)
    RecyclerView actLiuliangchongzhiRecyclerview;
    @BindView(R.id.act_liuliangchongzhi_linearlayout_bottom)
    LinearLayout actLiuliangchongzhiLinearlayoutBottom;
    @BindView(R.id.act_liuliangchongzhi_imageview_weixin_gougou)
    ImageView actLiuliangchongzhiImageviewWeixinGougou;
    @BindView(R.id.act_liuliangchongzhi_relativelayout_weixin)
    RelativeLayout actLiuliangchongzhiRelativelayoutWeixin;
    @BindView(R.id.act_liuliangchongzhi_imageview_zhifubao_gougou)
    ImageView actLiuliangchongzhiImageviewZhifubaoGougou;
    @BindView(R.id.act_liuliangchongzhi_relativelayout_zhifubao)
    RelativeLayout actLiuliangchongzhiRelativelayoutZhifubao;

    @BindView(R.id.act_liuliangchongzhi_knows)
    TextView actLiuliangchongzhiKnows;

    @BindView(R.id.act_liuliangchongzhi_choice_imageview)
    ImageView actLiuliangchongzhiChoiceImageview;
    @BindView(R.id.act_liuliangchongzhi_choice_layout)
    RelativeLayout actLiuliangchongzhiChoiceLayout;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;

    //变量
    private Public_MyApplication application;
    private DaoSession session;
    private String aServerName = "";//服务名称
    private String aServerCode = "";//服务Code
    /**
     * Overwritten in onCreate by the "chooseMoney" extra, so it is null when the extra is absent;
     * only getChooseMoney reads it.
     */
    private String chooseMoney = "0";//选取的金额
    private String aChildServeName = "";
    private String aChildServerCode = "";
    /**
     * Stays 0 until pay() runs, then holds 1 or 2 for the chosen method; the presenter reads it
     * through aGetOrganType.
     */
    private int aOriginType = 0;
    /**
     * Copied from the static field when the activity object is built, so later changes to
     * Public_Utils.ICCID are not seen here.
     */
    private String aIccId = Public_Utils.ICCID;
    private String aValidMonth = "";
    /**
     * "0" means no amount has been picked yet; the pay button refuses to continue while it still
     * equals "0".
     */
    private String aChoiceMoney = "0";
    private double aChoiceMoneyNew = 0;
    /**
     * Starts at 1, meaning the terms are agreed; the choice layout toggles it between 1 and 0.
     */
    private int aChoiceStauts = 1;//充值条例选择状态
    private Bitmap iconBackBitmap;
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private Bitmap centerImageBitmap;
    private Bitmap aBackGroundBitmap;
    private Bitmap aBackBitmap;
    private Bitmap aBitmap;
    private Bitmap aConfirmBitmap;
    private Custom_Loading_Center mydialog;
    /**
     * Only 1 or 2 are ever assigned, but pay() treats any value other than 1 as the Alipay path.
     */
    private int aPayType = 1;//支付方式(默认1.wechat)

    //控件
    @BindView(R.id.original_price)
    TextView originalPrice;

    @BindView(R.id.welfare_value)
    TextView welfareValue;
    @BindView(R.id.description_title_one)
    TextView descriptionTitleOne;
    @BindView(R.id.description_content_one)
    TextView descriptionContentOne;
    @BindView(R.id.description_title_two)
    TextView descriptionTitleTwo;
    @BindView(R.id.description_content_two)
    TextView descriptionContentTwo;


    @BindView(R.id.money)
    TextView money;


    //背景

    private BitmapDrawable drawable;//背景
    private CustomDialogDoubleBtn customDialogDoubleBtn;
    //PRESENTER
    private Presenter_Act_Recharge prensenter;//PRESENTER
    TimerTask timerTask;
    Timer timer;

    /**
     * The message "what" code that ties an Alipay result posted by aUpZhiFuBao to the branch in
     * the handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * results posted from the pay thread are handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in aUpZhiFuBao.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResult();
                    String resultStatus1 = payResult.getResultStatus();

                    // Only the exact status "9000" continues; every other status is dropped with
                    // no feedback on this screen.
                    if (TextUtils.equals(resultStatus1, "9000")) {
                        SharedPreferencesUtils.setParam(getApplicationContext(), "wutian", "on");
                        SharedPreferencesUtils.setParam(getApplicationContext(), "santian", "on");
                        SharedPreferencesUtils.setParam(getApplicationContext(), "twotian", "on");
                        SharedPreferencesUtils.setParam(getApplicationContext(), "onetian", "on");
                        aShowLoading();
                        // A new Timer is made on each matching result; onDestroy cancels the
                        // latest one so a pending order query cannot run after the screen is gone.
                        timer = new Timer();
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Copies the field to a local first, because onDestroy may null
                                // prensenter on the UI thread while this runs on the timer thread.
                                Presenter_Act_Recharge presenter = prensenter;
                                if (presenter != null) {
                                    presenter.aRequestOrderResult();
                                }
                            }
                        };
                        // Single run after 2000 ms; the loading dialog shown above stays up until
                        // the presenter hides it.
                        timer.schedule(timerTask, 2000);

                    }
                    break;
                }

                default:
                    break;
            }


        }
    };

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_liuliangchongzhi);
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        session = Public_MyApplication.getDaoSession();
        // The extras may be absent, and any of these fields is then null.
        aServerName = getIntent().getStringExtra("serveName");
        aServerCode = getIntent().getStringExtra("serveCode");
        chooseMoney = getIntent().getStringExtra("chooseMoney");


        // Must be created before the loop below, which calls into it.
        prensenter = new Presenter_Act_Recharge(this);


        // Each welfare entry whose serve id matches the service (1 for DHBJ, 2 for GPRSXF)
        // triggers one getWelfareValue call, so duplicate entries cause repeated calls.
        // aChoiceMoney is still "0" at this point.
        for (WelfareBean bean : Public_Utils.weifareList) {
            switch (aServerCode) {
                case "DHBJ":
                    if (bean.getServeId() == 1) {
                        prensenter.getWelfareValue(aChoiceMoney);
                    }
                    break;
                case "GPRSXF":
                    if (bean.getServeId() == 2) {
                        prensenter.getWelfareValue(aChoiceMoney);
                    }
                    break;
            }
        }
        // Requests the amount list; the presenter answers through aConnectionDataWithView, which
        // wires the RecyclerView.
        prensenter.aRequestRechargeList();
        prensenter.aChangeToolBarTitle();
        initBackground();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static welfare amount and activity id so the next recharge screen does
        // not inherit this one's discount.
        clearWelfare();
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aBitmap);
        Public_Utils.aRecycle(aConfirmBitmap);
        drawable = null;
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        session = null;
        if (mydialog != null) {
            mydialog.dismiss();
            mydialog = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Detaches the presenter from this view before dropping it, so callbacks that arrive later
        // do not touch a destroyed activity.
        if (prensenter != null) {
            prensenter.aSetViewAndContextToNull();
            prensenter = null;
        }
        System.gc();
    }

    public void clearWelfare() {
        Public_Utils.welfareMoney = 0;
        Public_Utils.actId = 0;
    }

    /**
     * 初始化背景
     */
    private void initBackground() {
        // Only GPRSXF and DHBJ get a title image, notice label and description texts; any other or
        // null code leaves them as the layout defines them.
        if (aServerCode != null) {
            if (aServerCode.equals("GPRSXF")) {
                centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_gps_recharge);
                drawable = new BitmapDrawable(getResources(), centerImageBitmap);
                Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

                actLiuliangchongzhiKnows.setText("《GPS流量卡缴费须知》");

                descriptionTitleOne.setText(getString(R.string.descriptionLLTitleOne));
                descriptionContentOne.setText(getString(R.string.descriptionLLContentOne));

                descriptionTitleTwo.setText(getString(R.string.descriptionLLTitleTwo));
                descriptionContentTwo.setText(getString(R.string.descriptionLLContentTwo));
            } else if (aServerCode.equals("DHBJ")) {
                centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_phonerecharge);
                drawable = new BitmapDrawable(getResources(), centerImageBitmap);
                Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

                actLiuliangchongzhiKnows.setText("《电话报警缴费须知》");

                descriptionTitleOne.setText(getString(R.string.descriptionDHTitleOne));
                descriptionContentOne.setText(getString(R.string.descriptionDHContentOne));

                descriptionTitleTwo.setText(getString(R.string.descriptionDHTitleTwo));
                descriptionContentTwo.setText(getString(R.string.descriptionDHContentTwo));
            }
        }


        // The single drawable field is reused for each background; only the Bitmap fields are kept
        // so onDestroy can recycle them.
        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.background_5);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(actLiuliangchongzhiLinearlayoutBottom, drawable);


        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(actLiuliangchongzhiFramelayout, drawable);

        aBitmap = Public_Utils.readBitMap(this, R.drawable.icon_pay_back);
        drawable = new BitmapDrawable(getResources(), aBitmap);
        Public_Utils.aSetBackGround(actLiuliangchongzhiImageviewBottm, drawable);

    }

    /**
     * Child service name from the last ClickNow pick; it stays empty until an amount is chosen.
     */
    public String getaChildServeName() {
        return aChildServeName;
    }

    public String getaChildServerCode() {
        return aChildServerCode;
    }

    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.mingxi, R.id.act_liuliangchongzhi_knows,
            R.id.act_liuliangchongzhi_choice_layout, R.id.act_liuliangchongzhi_button, R.id.act_liuliangchongzhi_relativelayout_zhifubao,
            R.id.act_liuliangchongzhi_relativelayout_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back://返回
                finish();
                break;
            case R.id.mingxi://充值明细
                // Only DHBJ opens Act_RecodingView; every other code, GPRSXF included, opens
                // Act_RecodingView_new with the same extras.
                if (aServerCode.equals("DHBJ")) {
                    Intent intent = new Intent(this, Act_RecodingView.class);
                    intent.putExtra("serveName", aServerName);
                    intent.putExtra("serveCode", aServerCode);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, Act_RecodingView_new.class);
                    intent.putExtra("serveName", aServerName);
                    intent.putExtra("serveCode", aServerCode);
                    startActivity(intent);
                }
                break;
            case R.id.act_liuliangchongzhi_relativelayout_weixin:
                // The two check marks are kept mutually exclusive, and aPayType follows whichever
                // one is visible.
                actLiuliangchongzhiImageviewWeixinGougou.setVisibility(View.VISIBLE);
                actLiuliangchongzhiImageviewZhifubaoGougou.setVisibility(View.GONE);
                aPayType = 1;
                break;
            case R.id.act_liuliangchongzhi_relativelayout_zhifubao:
                actLiuliangchongzhiImageviewZhifubaoGougou.setVisibility(View.VISIBLE);
                actLiuliangchongzhiImageviewWeixinGougou.setVisibility(View.GONE);
                aPayType = 2;
                break;
            case R.id.act_liuliangchongzhi_choice_layout://同意充值条例
                // Flips the agreement flag and the check mark together, so the icon always
                // reflects aChoiceStauts.
                if (aChoiceStauts == 0) {
                    actLiuliangchongzhiChoiceImageview.setVisibility(View.VISIBLE);
                    aChoiceStauts = 1;
                } else {
                    actLiuliangchongzhiChoiceImageview.setVisibility(View.GONE);
                    aChoiceStauts = 0;
                }


                break;
            case R.id.act_liuliangchongzhi_knows: //充缴费须知
                Intent intent = new Intent(this, Act_Knows.class);
                intent.putExtra("ServerCode", aServerCode);
                startActivity(intent);
                break;
            case R.id.act_liuliangchongzhi_button://立即缴费
                // A non-zero experience identifier blocks payment before any other check runs.
                if (Public_Utils.experienceIdentifier != 0) {
                    BToast.showText(this, "体验设备无法充值");
                    return;
                }
                // The checks run in order: an amount must be picked, then the terms agreed, and
                // only then is the confirmation dialog shown.
                if (!aChoiceMoney.equals("0")) {
                    if (aChoiceStauts == 1) {
                        confirmCartridge();
                    } else {
                        BToast.showText(this, "请选择同意充值条例");
                    }

                } else {
                    BToast.showText(this, "请先选择充值金额");
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void confirmCartridge() {
        // Set before the builder runs, and reset to 0 by both buttons, so the tag is only non-zero
        // while this dialog is open.
        DialogConfig.DIALOG_LAYOUT_TAG = 401;
        customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(this).
                setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                    }
                }).
                setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        // Payment starts only after the dialog is dismissed and the tag is reset,
                        // and uses the method selected at that moment.
                        pay(aPayType);
                    }
                }).
                build();
        TextView view = (TextView) customDialogDoubleBtn.findViewById(R.id.custom_value);
        // Any code other than GPRSXF gets the phone-alarm wording.
        if (aServerCode.equals("GPRSXF")) {
            view.setText("您确定您充值的是GPS流量服务吗?");
        } else {
            view.setText("您确定您充值的是电话报警服务吗?");
        }
        if (!customDialogDoubleBtn.isShowing()) {
            customDialogDoubleBtn.show();
        }
    }

    /**
     * Records the method in aOriginType before calling the presenter, which reads it back through
     * aGetOrganType when building the order.
     */
    private void pay(int aPayType) {
        if (aPayType == 1) {
            aOriginType = 1;
            prensenter.aWechatPay();
        } else {
            aOriginType = 2;
            prensenter.aAliPay();
        }

    }


    /**
     * Registers this activity for ClickNow callbacks and lays the amounts out in a two-column
     * vertical staggered grid.
     */
    @Override
    public void aConnectionDataWithView(Adapter_Recharge_LiuLiang adapterRechargeLiuLiang) {
        adapterRechargeLiuLiang.setOnClick(this);
        actLiuliangchongzhiRecyclerview.setLayoutManager(new StaggeredGridLayoutManager
                (2, StaggeredGridLayoutManager.VERTICAL));
        actLiuliangchongzhiRecyclerview.setAdapter(adapterRechargeLiuLiang);

    }

    @Override
    public void changeToolbarTitle() {
    }

    /**
     * Reads the static device id at call time rather than caching it.
     */
    public String getaDeviceId() {
        return Public_Utils.DEVID;
    }

    @Override
    public void aShowLoading() {
        // Builds a new dialog on each call and replaces the reference, so aHideLoading dismisses
        // only the most recent one.
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();
    }

    @Override
    public void aHideLoading() {
        // Null-safe and idempotent, so the presenter can call it more than once.
        if (mydialog != null) {
            mydialog.dismiss();
            mydialog = null;
        }
    }

    @Override
    public void aShowSomeThing(String some) {
        BToast.showText(this, some);
    }

    /**
     * Requires aShowLoading to have run since the last aHideLoading, because mydialog is null
     * otherwise.
     */
    public boolean aIsloading() {
        return mydialog.isShowing();
    }

    @Override
    public String aGetServerName() {
        return aServerName;
    }

    @Override
    public String aGetServerCode() {
        return aServerCode;

    }

    /**
     * Parses the displayed price, so it returns the discounted amount when one applies; for
     * example, "25.0" gives 25.0.
     */
    @Override
    public double aGetMoneyAmount() {
        return Double.valueOf(money.getText().toString());
    }

    @Override
    public int aGetCount() {

        // Each order covers a single unit.
        return 1;
    }

    @Override
    public int aGetOrganType() {

        return aOriginType;
    }

    @Override
    public String aGetIccId() {
        return aIccId;
    }

    @Override
    public String aGetValidMonth() {
        return aValidMonth;
    }

    /**
     * PayTask.payV2 blocks while the SDK is shown, so it runs on its own thread, and its result
     * map is sent to the handler as an SDK_PAY_FLAG message.
     */
    public void aUpZhiFuBao(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(Act_Recharge.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 月份选项点击时调用
     *
     * @param choiceMoney
     * @param validMonth
     */
    @Override
    public void ClickNow(String choiceMoney, String validMonth, String ChildServerCode, String ChildServeName) {
        // Stores the pick for the getters and for the pay button check before the price display is
        // refreshed.
        aChoiceMoney = choiceMoney;//选择金额
        aValidMonth = validMonth;//有效期
        aChildServerCode = ChildServerCode;
        aChildServeName = ChildServeName;
        L.d("来了");
        if (Public_Utils.welfareMoney <= 0.1) {
            setTextValue(choiceMoney);
        } else {
            setTextValue(choiceMoney);
        }
    }


    /**
     * 监听点击并设置TextView值
     */
    @SuppressLint("SetTextI18n")
    public void setTextValue(String choiceMoney) {
        // Stays "0" unless a welfare entry matches the service. When several entries match, the
        // last one wins, and its actId is written to the shared static field.
        String value = "0";
        for (WelfareBean bean : Public_Utils.weifareList) {
            switch (aServerCode) {
                case "DHBJ":
                    if (bean.getServeId() == 1) {
                        value = String.valueOf(bean.getWelfareMoney());
                        Public_Utils.actId = bean.getActId();
                    }
                    break;
                case "GPRSXF":
                    if (bean.getServeId() == 2) {
                        value = String.valueOf(bean.getWelfareMoney());
                        Public_Utils.actId = bean.getActId();
                    }
                    break;
            }
        }

        // Without a discount, the original-price and welfare views are hidden and the picked
        // amount is shown as the price.
        if (value.equals("0")) {
            originalPrice.setVisibility(View.GONE);
            welfareValue.setVisibility(View.GONE);
            money.setText(choiceMoney);
        } else {
            // Example: choiceMoney "30" with a welfare amount of "5.0" shows "30元" struck through,
            // a 5.0 deduction, and a price of 25.0.
            originalPrice.setText(choiceMoney + "元");
            // setFlags replaces the paint's flags with strike-through only.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            welfareValue.setText("红包已抵用" + value + "元");
            Double originalValue = Double.valueOf(choiceMoney);
            Double changeValue = Double.valueOf(value);
            Double buyValue = originalValue - changeValue;
            aChoiceMoneyNew = buyValue;
            money.setText(String.valueOf(buyValue));

        }


    }

    /**
     * Returns the raw "chooseMoney" extra, which is not updated by later picks.
     */
    public String getChooseMoney() {
        return chooseMoney;
    }
}

/*
 * Shows a vehicle tracker's account, model, online status, IMEI, data-plan and phone-alarm expiry,
 * plus recharge and detail entries for those two services. onCreateView inflates and binds the
 * layout once, then lazyLoad sets the welfare badges and, when the fragment is prepared and
 * visible, creates the presenter. The presenter then fills the screen through the public setters.
 * onResume and pull-to-refresh ask the presenter again, for experience-mode data when
 * Public_Utils.experienceIdentifier is nonzero and for device status otherwise. Clicks start
 * Act_Recharge or Act_car_Details with the service name and code held in this fragment, and a
 * cancelled data card first shows a two-button confirm dialog.
 */
package wu.fei.myditu.View.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wu.fei.myditu.Bean.WelfareBean;
import wu.fei.myditu.Other.Public_Class.DialogConfig;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Fragment_LoveCar;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_Recharge;
import wu.fei.myditu.View.Activity.Act_car_Details;
import wu.fei.myditu.View.Custom.CustomDialogDoubleBtn;
import wu.fei.myditu.View.Interface.Int_Fragment_LoveCar_View;

/**
 * 爱车的Frag
 */
public class Frag_LoveCar extends BaseFragment implements Int_Fragment_LoveCar_View {


    /**
     * GPS服务名称
     */
    private String aGpsServerName = "流量卡充值服务";
    /**
     * GPS服务的编号
     */
    private String aGpsServerCode = "GPRSXF";
    /**
     * 电话报警服务名字
     */
    private String aPhoneCallName = "电话报警服务";
    /**
     * 电话报警的服务编号
     */
    private String aPhoneCallCode = "DHBJ";
    /**
     * Holds the inflated root, so later onCreateView calls return the same view instead of
     * inflating and binding again.
     */
    private View view;
    /**
     * Taken from the inflated view, and used for assets, bitmap decoding, intents and the dialog
     * builder.
     */
    private Context aContext;
    private Intent intent;
    @BindView(R.id.fragment_lovecar_relativelayout_background_top)
    LinearLayout fragmentLovecarRelativelayoutBackgroundTop;
    @BindView(R.id.fragment_lovecar_linearlayout_second)
    LinearLayout fragmentLovecarLinearlayoutSecond;
    @BindView(R.id.fragment_lovecar_linearlayout_second2)
    LinearLayout fragmentLovecarLinearlayoutSecond2;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.car_user_name)
    TextView carUserName;
    @BindView(R.id.car_dev_name)
    TextView carDevName;
    @BindView(R.id.car_dev_status)
    TextView carDevStatus;
    @BindView(R.id.car_dev_imei)
    TextView carDevImei;
    @BindView(R.id.car_dev_ll)
    TextView carDevLl;
    @BindView(R.id.car_dev_dh)
    TextView carDevDh;
    @BindView(R.id.fragment_lovecar_relativelayout)
    LinearLayout fragmentLovecarRelativelayout;
    @BindView(R.id.shou_hu)
    TextView shouHu;
    @BindView(R.id.dh_status_btn)
    TextView dhStatusBtn;
    @BindView(R.id.ll_status_btn)
    TextView llStatusBtn;
    @BindView(R.id.gps_recharge_button)
    Button gpsRechargeBtn;
    @BindView(R.id.phone_recharge_button)
    Button phoneRechargeBtn;
    @BindView(R.id.gps_btn)
    TextView gpsBtn;
    @BindView(R.id.phone_btn)
    TextView phoneBtn;
    @BindView(R.id.gps_hong_bao)
    TextView gpsHongBao;
    @BindView(R.id.phone_hong_bao)
    TextView phoneHongBao;
    @BindView(R.id.gps_day)
    TextView gpsDay;
    @BindView(R.id.phone_day)
    TextView phoneDay;

    /**
     * 顶部的背景图片
     */
    private Bitmap aTopBitmap;
    /**
     * 图片资源
     */
    private BitmapDrawable drawable;

    /**
     * Stays null until lazyLoad passes its visible-and-prepared gate, so onResume and refresh
     * before that point have no presenter to call.
     */
    private Presenter_Fragment_LoveCar presenter;

    /**
     * 这个Dialog的提示-----两个按钮
     */
    private CustomDialogDoubleBtn customDialogDoubleBtn;

    //==========================================================================================
    // Fragment的生命周期
    //==========================================================================================

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating, binding and the first lazyLoad happen only on the first call, and any later
        // call returns the cached view unchanged.
        if (view == null) {
            //这个是里面加载的布局对象
            this.view = inflater.inflate(R.layout.frag_lovecar, container, false);
            this.aContext = view.getContext();
            //布局准备好了
            isPrepared = true;
            // Fills every @BindView field and wires the @OnClick handler, so all view fields are
            // valid only after this line.
            ButterKnife.bind(this, view);
            L.d("onCreateView");
            lazyLoad();
            //设置一下英文字体
            typeface = Typeface.createFromAsset(aContext.getAssets(), "helveticaneueltpro.ttf");
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        L.d("onActivityCreated");
        // Registered here rather than in onCreateView, which runs first and has already bound
        // swiperefreshlayout.
        setHandRefreshListener();
    }


    /**
     * 手刷新的监听
     */
    public void setHandRefreshListener() {

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //不是0为体验模式,否则请求设备状态
                if (Public_Utils.experienceIdentifier != 0) {
                    presenter.aExperience();
                } else {
                    presenter.aRequestDeviceStatus();
                }
            }
        });
    }

    /**
     * 显示刷新
     */
    public void aShowRefresh() {

        // View.post queues setRefreshing on the view's message queue, so the call can come from
        // any thread and takes effect after the layout is attached.
        swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {

                swiperefreshlayout.setRefreshing(true);
            }
        });
    }

    /**
     * 隐藏刷新
     */
    public void aHideRefresh() {

        swiperefreshlayout.post(new Runnable() {
            @Override
            public void run() {

                swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        L.d("onResume");
        // When the presenter exists, each return to the fragment reloads its data. Only the
        // device-status path shows the spinner here, and the experience path leaves the spinner as
        // it was.
        if (presenter != null) {
            if (Public_Utils.experienceIdentifier != 0) {
                //如果是体验模式
                presenter.aExperience();
            } else {
                //不是体验模式
                //去请求服务器的数据
                presenter.aRequestDeviceStatus();
                //显示刷新
                aShowRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void lazyLoad() {

        //判断一下显示不显示红包
        if (Public_Utils.isWelfare) {
            // Badges change only when welfare is on and actCode is 1. If welfare is on with
            // another actCode, both badges keep their previous visibility.
            if (Public_Utils.actCode == 1) {
                //拿到福利的servid的集合
                for (WelfareBean welfareBean : Public_Utils.weifareList) {
                    //遍历拿到对应的服务id服务
                    switch (welfareBean.getServeId()) {
                        // Each case shows one badge and hides the other, so the last recognised
                        // bean wins. For a list with serveIds [1, 2], the phone badge is shown and
                        // then hidden, leaving only the GPS badge visible. Other ids change
                        // nothing.
                        case 1:
                            phoneHongBao.setVisibility(View.VISIBLE);
                            gpsHongBao.setVisibility(View.GONE);
                            break;
                        case 2:
                            gpsHongBao.setVisibility(View.VISIBLE);
                            phoneHongBao.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        } else {
            gpsHongBao.setVisibility(View.GONE);
            phoneHongBao.setVisibility(View.GONE);
        }

        // Each pass through this gate reloads the backgrounds and replaces any earlier presenter
        // with a new one before requesting data again.
        if (userVisible && isPrepared) {
            //这里加载数据
            loadBackGround();
            //创建P
            presenter = new Presenter_Fragment_LoveCar(this);
            if (Public_Utils.experienceIdentifier != 0) {
                //如果是体验模式
                presenter.aExperience();
            } else {
                //拿到服务器的数据
                presenter.aRequestDeviceStatus();
            }

        }
    }

    /**
     * 加载一下背景的
     */
    private void loadBackGround() {

        // 加载图片
        aTopBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_watch);
        // 设置背景图片
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        // The aTopBitmap and drawable fields are overwritten by each load, so after this method
        // they hold only the last, recharge-button image.
        Public_Utils.aSetBackGround(fragmentLovecarRelativelayoutBackgroundTop, drawable);
        // 加载图片
        aTopBitmap = Public_Utils.readBitMap(aContext, R.drawable.car_bottm_bg);
        // 设置背景图片
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        // The same drawable instance is given to both second-row layouts.
        Public_Utils.aSetBackGround(fragmentLovecarLinearlayoutSecond, drawable);
        Public_Utils.aSetBackGround(fragmentLovecarLinearlayoutSecond2, drawable);
        // 加载图片
        aTopBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_watch_2);
        // 设置背景图片
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(fragmentLovecarRelativelayout, drawable);
        // 加载图片
        aTopBitmap = Public_Utils.readBitMap(aContext, R.drawable.recharge_btn);
        // 设置背景图片
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        // Both recharge buttons share one drawable built from the recharge_btn bitmap.
        Public_Utils.aSetBackGround(gpsRechargeBtn, drawable);
        Public_Utils.aSetBackGround(phoneRechargeBtn, drawable);

    }

    //==========================================================================================
    // P层过来的方法
    //==========================================================================================

    public void setaGpsServerName(String aGpsServerName) {
        // These four setters replace the default service names and codes. onViewClicked reads them
        // when it builds intents, so a value only reaches the next screen if it is set before the
        // click.
        this.aGpsServerName = aGpsServerName;
    }

    public void setaPhoneCallName(String aPhoneCallName) {
        this.aPhoneCallName = aPhoneCallName;
    }

    public void setaGpsServerCode(String aGpsServerCode) {
        this.aGpsServerCode = aGpsServerCode;
    }

    public void setaPhoneCallCode(String aPhoneCallCode) {
        this.aPhoneCallCode = aPhoneCallCode;
    }


    /**
     * 设置一下守护人
     *
     * @param str
     */
    public void setShouHu(String str) {
        shouHu.setText(str);
    }

    /**
     * 设置一下登录的用户名字
     *
     * @param str
     */
    public void setCarUserName(String str) {

        // Each of the following setters prepends a fixed label to the value the presenter passes
        // in.
        carUserName.setText("登录账号:" + str);
    }

    /**
     * 设置一下设备型号
     *
     * @param str
     */
    @SuppressLint("SetTextI18n")
    public void setCarDevName(String str) {

        // Maps the device type code to a display name, and codes not listed leave the text
        // unchanged. A null str makes the string switch throw NullPointerException.
        switch (str) {
            case "602":
                // Code 602 is split further by Public_Utils.aDeviceStartThree: "872" shows D3 and
                // anything else shows M2.
                if (Public_Utils.aDeviceStartThree.equals("872")) {
                    carDevName.setText("设备型号:D3");
                } else {
                    carDevName.setText("设备型号:M2");
                }
                break;
            // Codes 618 and 626 fall through to the same D6 label.
            case "618":
            case "626":
                carDevName.setText("设备型号:D6");
                break;
            case "619":
                carDevName.setText("设备型号:T1S");
                break;
            case "625":
                carDevName.setText("设备型号:D7");
                break;
            case "616":
                carDevName.setText("设备型号:M6");
                break;
        }

    }

    /**
     * 设置一下设备在线情况
     *
     * @param str
     */
    public void setCarDevStatus(String str) {

        carDevStatus.setText("设备状态:" + str);

    }

    /**
     * 设置一下IMEI号
     *
     * @param str
     */
    public void setCarDevImei(String str) {

        carDevImei.setText("IMEI号:" + str);

    }

    /**
     * 设置一下流量有效期
     *
     * @param str
     */
    public void setCarDevLl(String str) {

        carDevLl.setText("设备流量有效期:" + str);



    }

    /**
     * 设置一下电话报警有效期
     *
     * @param str
     */
    public void setCarDevDh(String str) {

        carDevDh.setText("电话报警有效期:" + str);


    }

    /**
     * 设置一下流量按钮的状态
     *
     * @param str
     */
    public void setllStatusBtn(String str) {
        // The text set here is also what onViewClicked compares against "卡已注销" before a GPS
        // recharge, so the two checks must use the same wording.
        llStatusBtn.setText(str);
        setStatusColor(llStatusBtn, str);
    }

    /**
     * 设置一下电话按钮的状态
     *
     * @param str
     */
    public void setDhStatusBtn(String str) {
        dhStatusBtn.setText(str);
        setStatusColor(dhStatusBtn, str);
    }

    /**
     * 设置颜色
     */
    private void setStatusColor(TextView mBtn, String status) {
        //设置颜色的
        switch (status) {
            // Both the "欠费停用" and "卡已注销" statuses use color e80201, and every other text,
            // including an empty one, falls to c703d0f. A null status would throw in the switch.
            case "欠费停用":
                mBtn.setTextColor(getResources().getColor(R.color.e80201));
                break;
            case "卡已注销":
                mBtn.setTextColor(getResources().getColor(R.color.e80201));
                break;
            default:
                mBtn.setTextColor(getResources().getColor(R.color.c703d0f));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Click wiring for these four ids is done by Frag_LoveCar_ViewBinding, which routes each click
     * here.
     */
    @OnClick({R.id.gps_recharge_button, R.id.phone_recharge_button, R.id.gps_btn, R.id.phone_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gps_recharge_button:
                //GPS充值按钮
                //流量充值按钮,先判断是否注销的卡
                if (llStatusBtn.getText().toString().equals("卡已注销")) {
                    // This shared static tag is set before the dialog is built, and both dialog
                    // buttons reset it to 0 when they close it.
                    DialogConfig.DIALOG_LAYOUT_TAG = 402;
                    customDialogDoubleBtn = new CustomDialogDoubleBtn.Builder(aContext)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    customDialogDoubleBtn.dismiss();
                                    // Both dialog buttons dismiss the dialog and clear this field,
                                    // so the next click builds a fresh one.
                                    customDialogDoubleBtn = null;
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    L.d("ContentValues", "onClick: 点击了一次取消");

                                }
                            }).setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    //去充值吧
                                    intent = new Intent(aContext, Act_Recharge.class);
                                    //服务名称,编号发送过去
                                    intent.putExtra("serveName", aGpsServerName);
                                    intent.putExtra("serveCode", aGpsServerCode);
                                    // Every recharge launch sends "0" as chooseMoney, and the GPS
                                    // and phone intents differ only in service name and code.
                                    intent.putExtra("chooseMoney", "0");
                                    startActivity(intent);
                                    customDialogDoubleBtn.dismiss();
                                    customDialogDoubleBtn = null;
                                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                    L.d("ContentValues", "onClick: 点击了一充值");
                                }
                            }).build();

                    if (!customDialogDoubleBtn.isShowing()) {
                        customDialogDoubleBtn.show();
                    }

                    // Returns so that a cancelled card never reaches the direct recharge launch
                    // below.
                    return;
                }
                //去充值吧
                intent = new Intent(aContext, Act_Recharge.class);
                //服务名称,编号发送过去
                intent.putExtra("serveName", aGpsServerName);
                intent.putExtra("serveCode", aGpsServerCode);
                intent.putExtra("chooseMoney", "0");
                startActivity(intent);
                break;
            // Phone-alarm recharge has no status check and always opens Act_Recharge directly.
            case R.id.phone_recharge_button:
                //拨打电话充值按钮
                //去充值吧
                intent = new Intent(aContext, Act_Recharge.class);
                //服务名称,编号发送过去
                intent.putExtra("serveName", aPhoneCallName);
                intent.putExtra("serveCode", aPhoneCallCode);
                intent.putExtra("chooseMoney", "0");
                startActivity(intent);
                break;
            // The detail screens receive only the service code, with no name or amount.
            case R.id.gps_btn:
                //GPS详情按钮
                intent = new Intent(aContext, Act_car_Details.class);
                //服务编号
                intent.putExtra("serveCode", aGpsServerCode);
                startActivity(intent);
                break;
            case R.id.phone_btn:
                //拨打电话详情按钮
                intent = new Intent(aContext, Act_car_Details.class);
                //服务编号
                intent.putExtra("serveCode", aPhoneCallCode);
                startActivity(intent);
                break;
        }
    }

    /**
     * 设置一下GPS的剩余天数
     *
     * @param str
     */
    @Override
    public void setGpsDay(String str) {

        //设置一下字体
        gpsDay.setText(str);
        // Uses the Helvetica typeface loaded in onCreateView with bold style. If typeface is still
        // null, setTypeface falls back to the default family.
        gpsDay.setTypeface(typeface, Typeface.BOLD);
    }

    /**
     * 设置一下电话的剩余天数
     *
     * @param str
     */
    @Override
    public void setPhoneDay(String str) {

        phoneDay.setText(str);
        phoneDay.setTypeface(typeface, Typeface.BOLD);
    }

    //英文字体
    Typeface typeface = null;

}

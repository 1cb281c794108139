/*
 * Shows one shop's details. onCreate reads the pid, distance and service codes from the launching
 * Intent, paints the fixed backgrounds, shows a loading dialog and asks Presenter_Act_ShopDetail
 * for data. The overridden view methods then fill in the banner, name, address, hours and work
 * services, and aHideLoading removes the dialog. Tapping a work-service title sends a pb id to the
 * presenter and rebuilds the service list from the presenter's four lists. A phone tap goes to the
 * presenter. aWhenPhoneClick checks the CALL_PHONE permission and dials, asking for confirmation
 * first when aInType is 2 or 4. onDestroy dismisses the dialogs, recycles the decoded bitmaps and
 * leaves the application's activity list.
 */
package wu.fei.myditu.View.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;

import wu.fei.myditu.Model.Adapter.Adapter_Act_ShopDetail_title;
import wu.fei.myditu.Model.Adapter.Adapter_ShopDetail_Out;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_ShopDetail;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_CallPhoneTips;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Act_ShopDetail_View;

@SuppressWarnings({"ResultOfMethodCallIgnored", "unused", "SameParameterValue"})
public class Act_ShopDetail extends AutoLayoutActivity implements Adapter_Act_ShopDetail_title.OnItemClick, Int_Act_ShopDetail_View {
    // These two arrays run in parallel: the entry at index i is requested with the code at the
    // same index, and code 1 is the one handled in onRequestPermissionsResult.
    String[] callPermissions = new String[]{"android.permission.CALL_PHONE"};
    Integer[] callPermissionCodes = new Integer[]{1};

    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.act_shopdetail_imageview_shopphoto)
    ImageView actShopdetailImageviewShopphoto;
    @BindView(R.id.act_shopdetail_textview_shopname)
    TextView actShopdetailTextviewShopname;
    @BindView(R.id.act_shopdetail_imageview_buy)
    ImageView actShopdetailImageviewBuy;
    @BindView(R.id.act_shopdetail_imageview_fix)
    ImageView actShopdetailImageviewFix;
    @BindView(R.id.act_shopdetail_imageview_help)
    ImageView actShopdetailImageviewHelp;
    @BindView(R.id.act_shopdetail_imageview_power)
    ImageView actShopdetailImageviewPower;
    @BindView(R.id.act_shopdetail_textview_distanceme)
    TextView actShopdetailTextviewDistanceme;
    @BindView(R.id.act_shopdetail_textview_servicefanwei)
    TextView actShopdetailTextviewServicefanwei;
    @BindView(R.id.act_shopdetail_imageview_redpoint)
    ImageView actShopdetailImageviewRedpoint;
    @BindView(R.id.act_shopdetail_recyclerview_title)
    RecyclerView actShopdetailRecyclerviewTitle;
    @BindView(R.id.act_shopdetail_textview_servicefanweitext)
    TextView actShopdetailTextviewServicefanweitext;
    @BindView(R.id.act_shopdetail_recyclerview)
    RecyclerView actShopdetailRecyclerview;
    @BindView(R.id.act_shopdetail_textview_address)
    TextView actShopdetailTextviewAddress;
    @BindView(R.id.act_shopdetail_textview_opentime)
    TextView actShopdetailTextviewOpentime;
    @BindView(R.id.act_shopdetail_imageview_daohangicon)
    ImageView actShopdetailImageviewDaohangicon;
    @BindView(R.id.act_shopdetail_linearlayout_background)
    LinearLayout actShopdetailLinearlayoutBackground;
    @BindView(R.id.act_shopdetail_framelayout)
    FrameLayout actShopdetailFramelayout;
    @BindView(R.id.act_shopdetail_relativelayout)
    RelativeLayout actShopdetailRelativelayout;
    @BindView(R.id.act_shopdetail_imageview_phone)
    ImageView actShopdetailImageviewPhone;
    @BindView(R.id.act_shopdetail_top)
    ImageView actShopdetailTop;

    private Public_MyApplication application;
    private Custom_Loading_Center mydialog;
    private Presenter_Act_ShopDetail aPresenter;
    // Bitmaps decoded in aSetBackGround are held in fields so that onDestroy can recycle each of
    // them.
    private Bitmap aBackGroundBitmap;
    private Bitmap aGoBitmap;
    private Bitmap aBackBitmap;
    private Bitmap aDividerBitmap;
    private Bitmap aTopBackGroundBitmap;
    private Bitmap aCenterBackGroundBitmap;
    private Bitmap aCenterTitleBitmap;
    private Bitmap aPhoneIconBitmap;
    private Bitmap aTopBitmap;
    private Bitmap aTopM;
    // Set through setaInType and 0 by default. Values 2 and 4 route a call through a confirmation
    // dialog, and any other value dials directly.
    private int aInType;
    // Stays 0 when the Intent carries no "pid" extra.
    private int aThePid;
    // The literal string "null" marks a shop without a usable number, and dialing is refused with
    // a toast.
    private String aPhoneNumber;

    private CustomDialog_CallPhoneTips dialogCallPhoneTips;

    ArrayList<String> workServices;

    private ArrayList<String> serviceList;

    private ProgressDialog progressDialog;
    // Both coordinates stay 0.0 until their setters run, and they are sent as-is to the navigation
    // screen.
    private double aLng;
    private double aLat;
    String shopDistance;
    private AlertDialog.Builder alertDialog;

    // Reused for each background in turn, so afterwards it holds only the last wrapper made.
    private BitmapDrawable drawable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shopdetail);
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        // Registers with the application's activity list, and onDestroy removes it again.
        application.addActivity(this);
        // This must follow ButterKnife.bind, because it writes into the bound views.
        aSetBackGround();
        aThePid = getIntent().getIntExtra("pid", 0);
        shopDistance = getIntent().getStringExtra("distance");
        serviceList = getIntent().getStringArrayListExtra("serviceList");
        aPresenter = new Presenter_Act_ShopDetail(this);
        // The dialog goes up before the request is made. aHideLoading later dismisses it and
        // reveals the distance and service rows.
        aShowLoading();
        aPresenter.aRequestShopDetailData();
        // The distance from the Intent is shown at once. A missing extra concatenates as the text
        // "null".
        aSetShopDistance(shopDistance);

        // Codes "1" to "4" reveal the buy, help, fix and power icons. For example, ["1","3"] shows
        // buy and fix. Unknown codes are ignored, and a repeated code only sets the same icon
        // visible again.
        if (serviceList != null) {
            for (int i = 0; i < serviceList.size(); i++) {
                switch (serviceList.get(i)) {
                    case "1":
                        aBuyVisible();
                        break;
                    case "2":
                        aHelpVisible();
                        break;
                    case "3":
                        aFixVisible();
                        break;
                    case "4":
                        aPowerVisible();
                        break;
                }
            }
        }
    }

    public void setaInType(int aInType) {
        this.aInType = aInType;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void aSetShopBanner(String bannerUrl) {
        // fit() scales the image to the ImageView's measured size, so Picasso waits until the view
        // has been laid out.
        Picasso.with(this).load(bannerUrl).fit().into(actShopdetailImageviewShopphoto);
    }

    @Override
    public void aShowLoading() {
        // The field holds only the newest dialog, which aIsLoading, aHideLoading and onDestroy act
        // on.
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();
    }

    public boolean aIsLoading() {
        // Usable after onCreate, which always creates the dialog through aShowLoading.
        return mydialog.isShowing();
    }

    @Override
    public void aHideLoading() {
        // These four views are revealed only when loading ends.
        actShopdetailTextviewDistanceme.setVisibility(View.VISIBLE);
        actShopdetailTextviewServicefanwei.setVisibility(View.VISIBLE);
        actShopdetailImageviewRedpoint.setVisibility(View.VISIBLE);
        actShopdetailTextviewServicefanweitext.setVisibility(View.VISIBLE);
        mydialog.dismiss();
    }

    public void setaLng(double aLng) {
        this.aLng = aLng;
    }

    public void setaLat(double aLat) {
        this.aLat = aLat;
    }

    @Override
    public void aSetBackGround() {
        // Each resource is decoded into a Bitmap, wrapped in a BitmapDrawable and applied as a
        // view background.
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(actShopdetailLinearlayoutBackground, drawable);

        aGoBitmap = Public_Utils.readBitMap(this, R.drawable.icon_daohang_blue);
        drawable = new BitmapDrawable(getResources(), aGoBitmap);
        Public_Utils.aSetBackGround(actShopdetailImageviewDaohangicon, drawable);

        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aDividerBitmap = Public_Utils.readBitMap(this, R.drawable.dividerbackground);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewDivider, drawable);
        aTopBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background_shopdetail_top);
        drawable = new BitmapDrawable(getResources(), aTopBackGroundBitmap);
        Public_Utils.aSetBackGround(actShopdetailFramelayout, drawable);

        aCenterBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background_shopdetail_center);
        drawable = new BitmapDrawable(getResources(), aCenterBackGroundBitmap);
        Public_Utils.aSetBackGround(actShopdetailRelativelayout, drawable);
        aCenterTitleBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_shopdetail);
        drawable = new BitmapDrawable(getResources(), aCenterTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
        aPhoneIconBitmap = Public_Utils.readBitMap(this, R.drawable.icon_phone);
        drawable = new BitmapDrawable(getResources(), aPhoneIconBitmap);
        Public_Utils.aSetBackGround(actShopdetailImageviewPhone, drawable);

        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aTopM = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopM);
        Public_Utils.aSetBackGround(actShopdetailTop, drawable);
    }

    @Override
    public void aSetShopName(String shopName) {
        actShopdetailTextviewShopname.setText(shopName);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void aSetShopDistance(String distance) {
        // The distance string is inserted unchanged between the label and "Km". For example, "2.5"
        // ends as "2.5Km".
        actShopdetailTextviewDistanceme.setText("距离我：" + distance + "Km");
    }

    @Override
    public void aSetShopWorkService(ArrayList<String> workServices) {
        this.workServices = workServices;
        // Setting this activity as the item listener sends title taps back to aOnItemClick.
        Adapter_Act_ShopDetail_title detail_title = new Adapter_Act_ShopDetail_title(this, workServices);
        detail_title.setItemClick(this);
        actShopdetailRecyclerviewTitle.setAdapter(detail_title);
        // A staggered grid with one horizontal span lays the titles out as a single scrolling row.
        actShopdetailRecyclerviewTitle.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        // Joins the entries with commas, and the substring then drops the trailing comma:
        // ["a","b"] gives "a,b," and then "a,b". An empty list leaves the text empty.
        String text = "";
        for (String t : workServices) {
            text += t + ",";
        }
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        actShopdetailTextviewServicefanwei.setText("经营范围：" + text);
    }

    @Override
    public void aSetShopOpenTime(String startTime, String endTime) {
        // The two times are joined with "--". For example, "08:00" and "18:00" read "08:00--18:00"
        // after the label.
        actShopdetailTextviewOpentime.setText("营业时间：" + startTime + "--" + endTime);
    }

    @Override
    public void aSetShopAddress(String address) {
        actShopdetailTextviewAddress.setText(address);
    }

    @Override
    public void aSetShopServiceFanwei() {
        try {
            // The adapter is built from the four lists the presenter currently holds. A
            // NullPointerException anywhere in building or attaching it is logged, and the rest of
            // this setup is skipped.
            Adapter_ShopDetail_Out out = new Adapter_ShopDetail_Out(this, aPresenter.getaBuyList(), aPresenter.getaHelpList(), aPresenter.getaFixList(), aPresenter.getaPowerList(), 4);
            actShopdetailRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            actShopdetailRecyclerview.setAdapter(out);
        } catch (NullPointerException e) {
            L.e("aSetShopServiceFanwei: ", "null");
        }
    }

    // These four methods only ever show their icon, and no code here hides one again.
    public void aBuyVisible() {
        actShopdetailImageviewBuy.setVisibility(View.VISIBLE);
    }

    public void aFixVisible() {
        actShopdetailImageviewFix.setVisibility(View.VISIBLE);
    }

    public void aHelpVisible() {
        actShopdetailImageviewHelp.setVisibility(View.VISIBLE);
    }

    public void aPowerVisible() {
        actShopdetailImageviewPower.setVisibility(View.VISIBLE);
    }

    @Override
    public int aGetThePid() {
        // Returns 0 when the launching Intent had no "pid".
        return aThePid;
    }

    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.act_shopdetail_imageview_daohangicon, R.id.act_shopdetail_imageview_phone})
    public void onClick(View view) {
        Intent in;
        // Dispatch is by view id: back finishes the screen, the navigation icon opens Act_DaoHange
        // with the stored coordinates, and the phone icon hands off to the presenter.
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            case R.id.act_shopdetail_imageview_daohangicon:
                in = new Intent(this, Act_DaoHange.class);
                in.putExtra("lng", aLng);
                in.putExtra("lat", aLat);
                startActivity(in);
                break;
            case R.id.act_shopdetail_imageview_phone:
                aPresenter.aCallPhone();
                break;
        }
    }

    //当按下电话按钮时，先检查拨打电话权限
    public void aWhenPhoneClick(String phoneNumber) {
        // The number is stored first because a grant can arrive later in
        // onRequestPermissionsResult, which reads this field.
        aPhoneNumber = phoneNumber;
        aRequestPermissions(callPermissions, callPermissionCodes);
    }

    // Marked for API 23 because requestPermissions here is the Activity method added at that
    // level. It is reached only when the permission is not yet granted.
    @TargetApi(23)
    public void aRequestPermissions(String[] callPermissions, Integer[] callPermissionCodes) {
        // The arrays are walked in parallel, and with the single CALL_PHONE entry the loop runs
        // once.
        for (int i = 0; i < callPermissions.length; i++) {
            String theRequestPermission = callPermissions[i];
            // The Integer unboxes to the int request code.
            int theResultCode = callPermissionCodes[i];
            //判断该权限有没有被授权
            int permissionCheck = ContextCompat.checkSelfPermission(this, theRequestPermission);
            // Not granted: show the rationale if the system advises it, otherwise request the
            // permission directly. Granted: dial now.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                //1.进入这里来，说明该权限没有被授权，进行申请该权限
                //2.判断是否需要向用户解释申请该权限的原因
                boolean show = ActivityCompat.shouldShowRequestPermissionRationale(this, theRequestPermission);
                if (show) {
                    //用户之前拒绝过，解释一下为什么需要这个权限
                    aShowReasonsByRequestPermissionsFailed(theRequestPermission, theResultCode);
                } else {
                    //进行权限申请
                    requestPermissions(new String[]{theRequestPermission}, theResultCode);
                }
            } else {
                // Types 2 and 4 ask for confirmation first. Only the positive button dials, and
                // the negative one just closes the dialog.
                if (aInType == 2 || aInType == 4) {
                    dialogCallPhoneTips = new CustomDialog_CallPhoneTips.Builder(Act_ShopDetail.this)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!aPhoneNumber.equals("null")) {
                                        // ACTION_CALL places the call without a further tap in the
                                        // dialer, which is why the CALL_PHONE grant is needed.
                                        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + aPhoneNumber));
                                        startActivity(intent);
                                    } else {
                                        BToast.showText(Act_ShopDetail.this, "商铺电话号码无效");
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    dialogCallPhoneTips.show();
                } else {

                    if (!aPhoneNumber.equals("null")) {
                        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + aPhoneNumber));
                        startActivity(intent);
                    } else {
                        BToast.showText(Act_ShopDetail.this, "商铺电话号码无效");
                    }
                }
            }
        }
    }

    //权限授权的回调函数
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled. A denial, or an empty result when the request is
        // interrupted, does nothing here.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意授权
                    if (aInType == 2 || aInType == 4) {
                        // This repeats the granted branch of aRequestPermissions, because a grant
                        // from the system prompt arrives here rather than there.
                        dialogCallPhoneTips = new CustomDialog_CallPhoneTips.Builder(Act_ShopDetail.this)
                                .setNegativeButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (!aPhoneNumber.equals("null")) {
                                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + aPhoneNumber));
                                            startActivity(intent);
                                        } else {
                                            BToast.showText(Act_ShopDetail.this, "商铺电话号码无效");
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .build();
                        dialogCallPhoneTips.show();
                    } else {
                        // The same "null" check applies, so a shop without a number shows the
                        // toast instead of dialing.
                        if (!aPhoneNumber.equals("null")) {
                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + aPhoneNumber));
                            startActivity(intent);
                        } else {
                            BToast.showText(Act_ShopDetail.this, "商铺电话号码无效");
                        }
                    }
                }
                break;
        }
    }

    //显示Dialog向用户说明申请权限的原因
    public void aShowReasonsByRequestPermissionsFailed(final String permission, final int requestCode) {
        // The dialog has only a confirm button, which requests the permission again. Closing the
        // dialog any other way leaves the permission unrequested.
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("拨打电话权限未被授权，请授权");
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @TargetApi(23)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{permission}, requestCode);
                dialog.dismiss();
                // The builder field is released once the request has been made.
                alertDialog = null;
            }
        });
        alertDialog.create().show();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity.
        if (mydialog != null && mydialog.isShowing()) {
            mydialog.dismiss();
        }
        if (dialogCallPhoneTips != null && dialogCallPhoneTips.isShowing()) {
            dialogCallPhoneTips.dismiss();
        }
        super.onDestroy();
        // Each bitmap decoded in aSetBackGround is passed to Public_Utils.aRecycle once the screen
        // is being destroyed.
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aGoBitmap);
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aDividerBitmap);
        Public_Utils.aRecycle(aTopBackGroundBitmap);
        Public_Utils.aRecycle(aCenterBackGroundBitmap);
        Public_Utils.aRecycle(aCenterTitleBitmap);
        Public_Utils.aRecycle(aPhoneIconBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        Public_Utils.aRecycle(aTopM);

        aPresenter = null;
        shopDistance = null;
        // Leaves the application's activity list that this screen joined in onCreate.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        // Only suggests a collection to the runtime, with no guarantee that one runs.
        System.gc();
    }

    @Override
    public void aOnItemClick(String pbname) {
        // Maps the tapped title to a pb id: 电动车 gives 2, 电轿 gives 3 and 摩托车 gives 1. Any other
        // title does nothing.
        switch (pbname) {
            case "电动车":
                // aGetServiceByPbId runs first, so aSetShopServiceFanwei reads the presenter's
                // lists after that call.
                aPresenter.aGetServiceByPbId(2);
                aSetShopServiceFanwei();
                break;
            case "电轿":
                aPresenter.aGetServiceByPbId(3);
                aSetShopServiceFanwei();
                break;
            case "摩托车":
                aPresenter.aGetServiceByPbId(1);
                aSetShopServiceFanwei();
                break;
        }
    }
}

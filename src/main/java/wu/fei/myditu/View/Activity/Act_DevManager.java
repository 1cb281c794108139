/*
 * Manages the user's bound devices: a presenter loads the device list, and the adapter it produces
 * reaches this screen through aConnectionDataWithView, whose row callbacks select, edit or delete
 * a device, while a barcode scan adds new ones. Selecting a device copies its fields into static
 * Public_Utils fields, overwrites the stored User row with key 1 through the DAO session, and can
 * open the real-time tracking screen after a one-second delay. Adding and deleting go through
 * signed Volley JSON requests whose responses ask the presenter to reload the list. Results from
 * child screens arrive in onActivityResult and are passed on to the caller with setResult before
 * finish. Leaving with an empty list resets the stored user and login rows and returns to the
 * login screen.
 */
package wu.fei.myditu.View.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cytavel.bean.LoginInfo;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Adapter.Adapter_ActDevManager;
import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_DevManager;
import wu.fei.myditu.Presenter.Presenter_Frag_Home_Public;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.CustomDialog_ChangeDeviceNameFailed;
import wu.fei.myditu.View.Custom.CustomInputDevSimDialog;
import wu.fei.myditu.View.Custom.CustomUpdateDialog;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Act_DevManager;

public class Act_DevManager extends AutoLayoutActivity implements Adapter_ActDevManager.Adapter_ActDevManager_OnClick, Adapter_ActDevManager.Adapter_ActDevManager_OnClick_Delete, Adapter_ActDevManager.Adapter_ActDevManager_OnClick_Edit, Int_Act_DevManager {
    /**
     * Registered with the application in onCreate through addActivity and removed again in
     * onDestroy.
     */
    private Public_MyApplication application;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    /**
     * Permissions requested after a scan ends with no content; paired index by index with
     * permissionsRequeseCode, so both arrays must keep the same length.
     */
    private final String[] permissonsArr = { Manifest.permission.CAMERA };
    private final int[] permissionsRequeseCode = { 1 };
    /**
     * Null until aShowLoading first runs, rebuilt each time no dialog is showing, and set back to
     * null in onStop.
     */
    Custom_Loading_Center loadingDialog;
    @BindView(R.id.act_devmanager_linearlayout)
    LinearLayout actDevmanagerLinearlayout;
    @BindView(R.id.act_devmanager_recyclerview)
    RecyclerView actDevmanagerRecyclerview;
    @BindView(R.id.act_devmanager_imageview_top)
    ImageView actDevmanagerImageviewTop;
    private RequestQueue queue;//请求队列
    private DaoSession session;//数据库
    /**
     * Points at the adapter's own id list, set in aConnectionDataWithView; its size decides
     * whether back navigation only finishes or logs the user out, and it stays null until an
     * adapter arrives.
     */
    private ArrayList<String> devList;
    /**
     * Kept in a field so the positive button's listener can look up the SIM EditText inside the
     * dialog after build.
     */
    private CustomUpdateDialog customInpustDevSimDialog;
    Intent editDevIntent;
    /**
     * Set true when a delete starts and false after a scan, after a selection that stays on this
     * screen, and on switching account.
     */
    private boolean isMyDelelte = false;
    /**
     * Set to null in onDestroy, which is why the network callbacks check it before asking for a
     * reload.
     */
    private Presenter_Act_DevManager aPresenter;
    private User user;
    /**
     * Shown when adding a device fails with a known code; onStop dismisses it if it is still
     * showing.
     */
    private CustomDialog_ChangeDeviceNameFailed failedDialog;
    // 加载图片
    private BitmapDrawable drawable;// 资源图片
    /**
     * Each bitmap below is read in aLoadByPicasso and handed to Public_Utils.aRecycle in
     * onDestroy; a new image needs an entry in both places.
     */
    private Bitmap centerImageBitmap;// toolbar标题图片
    private Bitmap iconBackBitmap;// 返回按钮
    private Bitmap aBackGroundBitmap;// toolbar背景图片
    private Bitmap aDividerBitmap;// toolbar分割线
    private Bitmap aListBackGroundBitmap;// 列表背景
    private Bitmap aTopBitmap;// 顶部背景

    @Override
    protected void onDestroy() {
        // Teardown runs after super.onDestroy and drops references so later callbacks see null
        // fields.
        super.onDestroy();
        if (aPresenter!=null) {
            // Lets the presenter release its own resources before the reference is cleared.
            aPresenter.OnDestroy();
            aPresenter = null;
        }
        actDevmanagerRecyclerview = null;
        queue = null;
        session = null;
        if (devList!=null) {
            devList.clear();
        }
        devList = null;
        if (application != null) {
            // Balances the addActivity call made in onCreate.
            application.removeActivity(this);
            application = null;
        }
        if (devList != null) {
            devList.clear();
            devList = null;
        }

        customInpustDevSimDialog = null;
        // 手动清理内存
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);

        Public_Utils.aRecycle(aDividerBitmap);

        Public_Utils.aRecycle(aListBackGroundBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        drawable = null;
        // Only requests a collection after the bitmaps and references are released.
        System.gc();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_devmanager);
        // Must follow setContentView so the @BindView fields resolve; aLoadByPicasso relies on
        // those bound views.
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        aLoadByPicasso();
        aPresenter = new Presenter_Act_DevManager(this);
        // queue and session are read from the application; addDev, OnClickDelete and aGetUserDao
        // depend on them being set here.
        queue = Public_MyApplication.getRequestQueue();
        session = Public_MyApplication.getDaoSession();

        // First load with no imei and mode 0, the same mode used after a successful add; mode 1
        // follows a failed add or an edit, and mode 2 follows a delete.
        aPresenter.aRequestData(null, 0);
    }

    @Override
    public void aConnectionDataWithView(Adapter_ActDevManager adapter) {
        // All three row callbacks land on this activity: row tap, edit and delete.
        adapter.setOnClick(this);
        adapter.setOnClickEdit(this);
        adapter.setOnClickDelete(this);
        // Holds the adapter's list itself rather than a copy, so later adapter changes show up in
        // the back-navigation checks.
        devList = adapter.getaDevIdList();
        // Span count 1 with vertical orientation gives a single-column list.
        actDevmanagerRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        actDevmanagerRecyclerview.setAdapter(adapter);
        // A user with no devices is sent straight into the scanner to add one.
        if (devList.size() == 0) {
            aToAdd();
        }
    }

    @Override
    public void aHideLoading() {
        // Does nothing when no dialog exists or it is already hidden.
        if (aIsShowLoaidng()) {
            loadingDialog.dismiss();
        }
    }

    public boolean aIsShowLoaidng() {
        // Returns false when the dialog has never been created.
        return loadingDialog != null ? loadingDialog.isShowing() : false;
    }

    @Override
    public void aShowLoading() {
        // The guard keeps a second dialog from being stacked over one that is still visible.
        if(!aIsShowLoaidng()){
            loadingDialog = new Custom_Loading_Center(this);
            loadingDialog.show();
        }
    }

    @Override
    public void aLoadByPicasso() {
        // 加载bar中的icon
        centerImageBitmap = Public_Utils.readBitMap(this,R.drawable.texticon_devmanager);
        // Each image is decoded with Public_Utils.readBitMap, wrapped in a BitmapDrawable and set
        // as a view background, and its bitmap is kept in a field so onDestroy can release it.
        drawable = new BitmapDrawable(getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
        // 加载bar中的按钮背景
        iconBackBitmap = Public_Utils.readBitMap(this,R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        // 加载bar的背景
        aBackGroundBitmap = Public_Utils.readBitMap(this,R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        // 加载分隔条
        aDividerBitmap = Public_Utils.readBitMap(this,R.drawable.dividerbackground);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewDivider, drawable);
        // 加载列表背景
        aListBackGroundBitmap = Public_Utils.readBitMap(this,R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aListBackGroundBitmap);
        Public_Utils.aSetBackGround(actDevmanagerLinearlayout, drawable);
        // 加载顶部背景
        aTopBitmap = Public_Utils.readBitMap(this,R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actDevmanagerImageviewTop, drawable);
    }

    // aIdType：设备类型；aDevActiviceTime：设备开通时间
    @Override
    public void OnClick(String aDeviceId, final String aIdType, final String aImei,
                        String aDeviceSoftWateVersion, String aDeviceICCID,
                        final int aTheRightHomeFragment, String aTheDevSim,String aDevActiviceTime) {
        // Handles a tap on a list row; the arguments describe the tapped device, and
        // aTheRightHomeFragment decides whether to move on to tracking.
        L.d("切换设备版本号OnClick: " + aDeviceSoftWateVersion);
        // Stored before the switch, so it is updated even for types that match no case.
        Public_Utils.aDevActiviceTime = aDevActiviceTime;// 设备开通时间
        // 每次在点击列表的时候都初始化为false，状态为普通追踪状态
        Public_Utils.isNowRadius = false;
        // Types 616, 619, 618, 625 and 626 share one path, 602 takes a second path with no
        // heartbeat, the literal 添加设备 row opens the scanner, and any other type only updates
        // aDevActiviceTime and isNowRadius.
        switch (aIdType) {
            case "616":
            case "619":
            case "618":
            case "625":
            case "626":
                // Copies the selection into static Public_Utils fields so it outlives this
                // activity.
                Public_Utils.DEVID = aDeviceId;
                Public_Utils.aDevType = aIdType;
                // aImei must have at least three characters, otherwise substring throws
                // StringIndexOutOfBoundsException.
                Public_Utils.aDeviceStartThree = aImei.substring(0,3);
                Public_Utils.IMEI = aImei;
                Public_Utils.aDeviceSoftWateVersion = aDeviceSoftWateVersion;
                Public_Utils.ICCID = aDeviceICCID;
                Public_Utils.aTheDevSim = aTheDevSim;
                // Builds the User with key 1 from the selected device plus the current user name,
                // user id and password, then writes it over the stored row.
                user = new User((long) 1, Public_Utils.aTheUserName, aIdType,
                        aDeviceId, aImei,
                        Public_Utils.aDeviceSoftWateVersion, aDeviceICCID,
                        String.valueOf(Model_Act_Login.aUserId), Public_Utils.aThePassword, Public_Utils.aTheDevSim,aImei.substring(0,3),aDevActiviceTime);
                aGetUserDao().update(user);
                // 改变地图图标
                Presenter_Frag_Home_Public.aChangeView(aIdType);
                // A value of 0 shows the loading dialog and, 1000 ms later on a Timer thread,
                // hides it and opens Act_ReallyTimeFollow with request code 2; any other value
                // stays on this screen.
                if(aTheRightHomeFragment == 0){
                    aShowLoading();
                    // 延时一秒后跳转到实时追踪页面
                    new Timer().schedule(new TimerTask() {

                        @Override
                        public void run() {
                            aHideLoading();
                            Intent intent1 = new Intent(Act_DevManager.this,
                                    Act_ReallyTimeFollow.class);
                            // Chooses the online flag by type: 619 and 626 share aOnLine_619, 616
                            // and 625 share aOnLine_616, and 618 uses aOnLine_618.
                            switch (aIdType) {
                                case "619":
                                case "626":
                                    intent1.putExtra("online", Public_Utils.aOnLine_619);
                                    break;
                                case "616":
                                case "625":
                                    intent1.putExtra("online", Public_Utils.aOnLine_616);
                                    break;
                                case "618":
                                    intent1.putExtra("online", Public_Utils.aOnLine_618);
                                    break;

                            }

                            startActivityForResult(intent1, 2);
                        }
                    }, 1000);
                }else{
                    isMyDelelte = false;
                }
                // Sent on every selection in this group whatever aTheRightHomeFragment is; for
                // example, device id 123 gives 0000123,1##.
                String string = "0000" + Public_Utils.DEVID + ",1##";
                MyNettyClitent.getInstance().sendMsg(string);
                L.d("Netty TCP --->:" + "手动发送心跳包 " + string);
                break;
            case "602":
                Public_Utils.DEVID = aDeviceId;
                Public_Utils.aDevType = aIdType;
                Public_Utils.IMEI = aImei;

                // Only the prefix 872 is kept as it is and every other prefix is stored as 862,
                // while the User row below still gets the raw first three characters.
                if(aImei.substring(0,3).equals("872")){
                    Public_Utils.aDeviceStartThree = "872";
                }else{
                    Public_Utils.aDeviceStartThree = "862";
                }

                Public_Utils.aDeviceSoftWateVersion = aDeviceSoftWateVersion;
                Public_Utils.ICCID = aDeviceICCID;
                Public_Utils.aTheDevSim = aTheDevSim;
                user = new User((long) 1, Public_Utils.aTheUserName, aIdType,
                        aDeviceId, aImei,
                        Public_Utils.aDeviceSoftWateVersion, aDeviceICCID,
                        String.valueOf(Model_Act_Login.aUserId), Public_Utils.aThePassword, Public_Utils.aTheDevSim,aImei.substring(0,3),aDevActiviceTime);
                aGetUserDao().update(user);
                // 改变地图图标
                Presenter_Frag_Home_Public.aChangeView(aIdType);

                if(aTheRightHomeFragment == 0){
                    aShowLoading();
                    // 延时一秒后跳转到实时追踪页面
                    new Timer().schedule(new TimerTask() {

                        @Override
                        public void run() {
                            aHideLoading();
                            Intent intent1 = new Intent(Act_DevManager.this,
                                    Act_ReallyTimeFollow.class);
                            // Unlike the other group, no online extra is passed for type 602.
                            startActivityForResult(intent1, 2);
                        }
                    }, 1000);
                }else{
                    isMyDelelte = false;
                }
                break;
            case "添加设备":
                aToAdd();
                break;
        }
    }

    /**
     * Walks both arrays in parallel and asks for each permission not yet granted in its own
     * request with its own code; permissionsRequeseCode must be at least as long as permissions or
     * the indexing throws.
     */
    public void aRequestPermissions(String[] permissions, final int[] permissionsRequeseCode) {
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int requestcode = permissionsRequeseCode[i];
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] { permission }, requestcode);
            }
        }
    }

    public void aToAdd() {
        // Uses Act_AddDevice as the capture screen; the scan result comes back through
        // onActivityResult.
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setCaptureActivity(Act_AddDevice.class).initiateScan();
    }

    public UserDao aGetUserDao() {
        // Depends on session being set in onCreate; it is null again after onDestroy.
        return session.getUserDao();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // parseActivityResult returns non-null only for the scanner's request code, so other
        // results go to super; the resultCode checks further down run for every result.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // 如果扫描内容为空
            if (result.getContents() == null) {
                L.d("MainActivity", "Cancelled scan");
                // A scan that returns no content asks for any camera permission still missing.
                aRequestPermissions(permissonsArr, permissionsRequeseCode);
            } else {
                L.d("MainActivity", "Scanned");
                // 扫描有结果时
                isMyDelelte = false;
                // 如果是对应特殊的就则需要维护相应的SIM卡号
                String aThreeStart = result.getContents().length() >= 3
                        ? result.getContents().substring(0, 3) : result.getContents();
                // Contents that start with 862 or 872 first need a SIM number; contents shorter
                // than three characters are compared whole, so for example 86 never matches.
                if (aThreeStart.equals("862") || aThreeStart.equals("872")) {
                    customInpustDevSimDialog = new CustomInputDevSimDialog.Builder(this)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Read when the button is pressed, so it holds whatever the
                                    // user typed into the dialog.
                                    EditText inputText = (EditText)customInpustDevSimDialog.findViewById(R.id.custom_input_devsim_edittext);
                                    // 添加设备
                                    addDev(result.getContents(), inputText.getText().toString());
                                    // 隐式的用发送短信的Intent
                                    Intent smsIntent = new Intent("android.intent.action.SENDTO");
                                    // 设置联系电话号码
                                    smsIntent.setData(Uri.parse("smsto:" + inputText.getText().toString()));
                                    // 设置短信内容
                                    String aRequestShortMessage = "TJGLYH" + "#" + Public_Utils.aTheUserName;
                                    // The message is the fixed tag, a # and the user name, for
                                    // example TJGLYH#u1 for user name u1, sent to the typed number
                                    // through the SMS app.
                                    smsIntent.putExtra("sms_body", aRequestShortMessage);
                                    startActivity(smsIntent);
                                    dialog.dismiss();
                                }
                            }).build();
                    customInpustDevSimDialog.show();
                } else {
                    // 如果扫描有结果则调用扫描添加接口
                    if (!result.getContents().equals("")) {
                        // All other non-empty contents are added straight away with an empty SIM
                        // number.
                        addDev(result.getContents(), "");
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Code 1 reloads with mode 1 for the returned imei, then after 1000 ms returns 7 to the
        // caller and finishes; data must be non-null here because getStringExtra is called on it.
        if (resultCode == 1) {
            // 从编辑页面返回的返回码
            String aGetImei_etResultCode = data.getStringExtra("imei");
            aPresenter.aRequestData(aGetImei_etResultCode, 1);
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    Intent devmanagerIntent = new Intent();
                    setResult(7, devmanagerIntent);
                    finish();
                }
            }, 1000);

        }else if(resultCode == 5){
            // 退出当前账号，点击切换账号
            Intent devmanagerIntent = new Intent();
            // Code 5 is passed on to the caller as 6 and this screen closes at once.
            setResult(6, devmanagerIntent);
            isMyDelelte = false;
            finish();
        }else if(resultCode == 3){
            // 编辑后返回更新设备名称
            String aGetImei_etResultCode = data.getStringExtra("imei");
            // Code 3 reloads with mode 1 for the edited imei and stays on this screen.
            aPresenter.aRequestData(aGetImei_etResultCode, 1);
        }
    }

    /**
     * Posts imei, deviceTel and validCtrl=1 to AppUrl.addDevice; the LinkedHashMap keeps that
     * insertion order for both the JSON body and getSign.
     */
    public void addDev(final String imeiResult, final String deviceTel) {
        String encryption = null;
        final LinkedHashMap<String, Object> mapdata = new LinkedHashMap<>();
        mapdata.put("imei", imeiResult);
        // deviceTel must be non-null because equals is called on it; both branches store the value
        // as given.
        if (deviceTel.equals("")) {
            mapdata.put("deviceTel", "");
        } else {
            mapdata.put("deviceTel", deviceTel);
        }
        mapdata.put("validCtrl", 1);
        final JSONObject jsonObject = Public_Utils.createTheJsonObject(mapdata);
        try {
            // If signing throws, the stack trace is printed and des stays null for the sign
            // header.
            encryption = Public_Utils.getMD5(Public_Utils.getSign(mapdata));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A final copy is needed so the anonymous request subclass can read it in getHeaders.
        final String des = encryption;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.addDevice,
                jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                L.d("设备管理添加设备结果:", response.toString());
                try {
                    // success is compared as the string false; a failure always reloads with mode
                    // 1 first, then only codes 003004 and 003005 open a dialog whose positive
                    // button reopens the scanner.
                    if (response.getString("success").equals("false")) {
                        // 请求失败刷新列表
                        aPresenter.aRequestData(imeiResult, 1);
                        if (response.getString("code").equals("003004")) {
                            failedDialog = new CustomDialog_ChangeDeviceNameFailed.Builder(Act_DevManager.this)
                                    .setNegativeButton(new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            aToAdd();
                                        }
                                    }).build();
                            TextView textView = (TextView) failedDialog
                                    .findViewById(R.id.custom_dialog_editdevicename_failed_textview);
                            if (response.getString("code").equals("003004")) {
                                textView.setText("没有查询到该设备！");
                            } else {
                                textView.setText(response.getString("message"));
                            }
                            failedDialog.show();
                        } else if (response.getString("code").equals("003005")) {
                            failedDialog = new CustomDialog_ChangeDeviceNameFailed.Builder(Act_DevManager.this)
                                    .setNegativeButton(new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            aToAdd();
                                        }
                                    }).build();
                            TextView textView = (TextView) failedDialog
                                    .findViewById(R.id.custom_dialog_editdevicename_failed_textview);
                            // Code 003005 always shows this fixed text.
                            textView.setText("设备已经被绑定！");
                            failedDialog.show();
                        }
                    } else {
                        // On success the list is reloaded with mode 0, and after 1000 ms the
                        // caller gets result 7 and this screen closes.
                        aPresenter.aRequestData(imeiResult, 0);

                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                // Cancelling inside the single task lets the Timer's thread end
                                // after it runs.
                                timer.cancel();
                                Intent devmanagerIntent = new Intent();
                                setResult(7, devmanagerIntent);
                                finish();
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    // A missing success or code key ends up here, so no reload or dialog follows.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // aPresenter is cleared in onDestroy, so a response that arrives after teardown
                // skips the reload.
                if (aPresenter != null) {
                    aPresenter.aRequestData(imeiResult, 1);
                }
                Toast.makeText(Act_DevManager.this, "添加设备失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls getHeaders when it sends the request, so userId and accessToken are
                // read at that moment, not when the request is built.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", des);
                headers.put("userId",String.valueOf(Model_Act_Login.aUserId));// 验证用户ID
                headers.put("accessToken",String.valueOf(Model_Act_Login.aToken));// Token
                return headers;
            }
        };
        // Sent asynchronously; the listeners above run when the response comes back.
        queue.add(jsonObjectRequest);
    }

    // 返回按键
    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick() {

        // A null list, meaning no adapter yet, or a non-empty list just finishes; an empty list
        // resets the User row with key 1 to all 0 fields and the LoginInfo row with key 1 to 0,
        // then starts Act_Login with CLEAR_TASK|NEW_TASK, which also removes this activity.
        if (devList != null) {
            if (devList.size() > 0) {
                // 此时无论是哪个地方进入的设备管理都应该直接注销当前的fragment
                finish();
            } else {
                User user = new User((long) 1, Public_Utils.aTheUserName, "0",
                        "0", "0", "0", "0", "0", "0", "0","0","0");
                aGetUserDao().update(user);
                // 维护操作类
                LoginInfo loginInfo = new LoginInfo(1L, "0");
                session.getLoginInfoDao().update(loginInfo);
                Intent backLoginIntent = new Intent(Act_DevManager.this, Act_Login.class);
                backLoginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(backLoginIntent);

            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On ACTION_DOWN the back key repeats the toolbar back logic, except that a null list does
        // nothing extra, then falls through to default and returns super.onKeyDown for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// 返回键
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (devList != null) {
                        if (devList.size() > 0) {
                            // 此时无论是哪个地方进入的设备管理都应该直接注销当前的fragment
                            finish();
                        } else {
                            User user = new User((long) 1, Public_Utils.aTheUserName, "0",
                                    "0", "0", "0", "0", "0","0", "0","0","0");
                            aGetUserDao().update(user);
                            // 维护操作类
                            LoginInfo loginInfo = new LoginInfo(1L, "0");
                            session.getLoginInfoDao().update(loginInfo);
                            Intent backLoginIntent = new Intent(Act_DevManager.this, Act_Login.class);
                            backLoginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(backLoginIntent);

                        }
                    }
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 列表点击编辑按钮
    @Override
    public void OnClick(String aDeviceIdByDevName, String devIMEI) {
        // aDeviceIdByDevName is sent as the imei extra and devIMEI as devid, with request code 1;
        // results coded 1 or 3 are handled in onActivityResult.
        editDevIntent = new Intent(Act_DevManager.this, Act_EditDevName.class);
        editDevIntent.putExtra("imei", aDeviceIdByDevName);
        editDevIntent.putExtra("devid", devIMEI);
        startActivityForResult(editDevIntent, 1);
    }

    @Override
    public void OnClickDelete(final String deviceID, String imei, String devICCID, String deviceSoftWateVersion) {
        // Sends a GET to AppUrl.deleteDevice plus the id plus .do, so id 42 ends in 42.do, with
        // the same signed headers as addDev; success reloads with mode 2, and an error only shows
        // a toast.
        isMyDelelte = true;
        String encryption = null;
        final LinkedHashMap<String, Object> mapdata = new LinkedHashMap<>();
        // 保存的时候放的id是String类型的，但是如果接口中设置为String类型的就会对其进行拼接
        mapdata.put("devId", Integer.parseInt(deviceID));
        final JSONObject jsonObject = Public_Utils.createTheJsonObject(mapdata);
        try {
            encryption = Public_Utils.getMD5(Public_Utils.getSign(mapdata));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String des = encryption;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.deleteDevice
                + deviceID + ".do", jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                isMyDelelte = true;
                // aPresenter is cleared in onDestroy, so a late response does not try to reload.
                if (aPresenter != null) {
                    aPresenter.aRequestData(null, 2);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Act_DevManager.this, "删除设备失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", des);
                headers.put("userId",String.valueOf(Model_Act_Login.aUserId));// 验证用户ID
                headers.put("accessToken",String.valueOf(Model_Act_Login.aToken));// Token
                return headers;
            }
        };
        queue.add(jsonObjectRequest);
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
    protected void onStop() {
        // 每次回退的时候其实请求网络的时候也需要将Dialog删除
        if (aIsShowLoaidng()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (failedDialog != null && failedDialog.isShowing()) {
            failedDialog.dismiss();
        }
        super.onStop();
    }
}

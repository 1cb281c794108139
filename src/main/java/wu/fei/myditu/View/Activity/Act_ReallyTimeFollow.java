/*
 * Shows a live-tracking screen in which a Baidu TextureMapView and a PanoramaView share one
 * layout, and a chooser panel switches between the normal map, the satellite map and street view.
 * The activity is the view side of a presenter pair: it builds Presenter_Act_ReallyTimeFollow with
 * itself as the view and forwards clicks and lifecycle events to it. onCreate binds the views and
 * creates the map, the location client and the presenter, then asks for fine location. onResume
 * starts the presenter's work and onPause stops it. onDestroy releases the presenter's receiver,
 * the bitmaps, the SDK views and shared static state.
 */
package wu.fei.myditu.View.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.UtilsExperience;
import wu.fei.myditu.Presenter.Presenter_Act_ReallyTimeFollow;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Interface.Int_ReallyTimeFollow_View;

/**
 * 实时跟踪
 */
public class Act_ReallyTimeFollow extends AutoLayoutActivity implements Int_ReallyTimeFollow_View {

    private static final String TAG = "Act_ReallyTimeFollow";
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.act_reallytimefollow_TextureMapView)
    TextureMapView actReallytimefollowTextureMapView;
    @BindView(R.id.act_reallytimefollow_changemaptype)
    ImageButton actReallytimefollowChangemaptype;
    @BindView(R.id.panorama)
    PanoramaView panorama;
    @BindView(R.id.act_reallytimefollow_normal)
    ImageView actReallytimefollowNormal;
    @BindView(R.id.act_reallytimefollow_weixing)
    ImageView actReallytimefollowWeixing;
    @BindView(R.id.act_reallytimefollow_jiejing)
    ImageView actReallytimefollowJiejing;
    @BindView(R.id.act_reallytimefollow_relativelayout)
    RelativeLayout actReallytimefollowRelativelayout;
    @BindView(R.id.act_reallytimefollow_find)
    ImageButton actReallytimefollowFind;
    @BindView(R.id.act_reallytimefollow_top)
    ImageView actReallytimefollowTop;
    @BindView(R.id.act_reallytimerfollow_linearlayout)
    LinearLayout actReallytimerfollowLinearlayout;
    /**
     * Shared scratch drawable reused for every background in initBackGroundResource, so after that
     * method it holds only the last one built.
     */
    private BitmapDrawable drawable;
    private ProgressDialog progressDialog;
    private Public_MyApplication application;
    private BaiduMap mBaiduMap;
    /**
     * Each decoded bitmap keeps its own field so that onDestroy can pass it to
     * Public_Utils.aRecycle.
     */
    private Bitmap iconBackBitmap, aBackBitmap, centerImageBitmap, aBackGroundBitmap,
            aTopBitmap, selectedBitMap, unSelectedBitmap;
    private BitmapDrawable selectedDrawable, unSelectedDrawable;
    LocationClient locationClient = null;
    private Presenter_Act_ReallyTimeFollow aPresenter;
    /**
     * Parallel to permissionsRequeseCode: the permission at index i is requested with the code at
     * index i, so fine location uses code 1, which onRequestPermissionsResult handles.
     */
    private final String[] permissonsArr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    private final int[] permissionsRequeseCode = new int[]{1};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown, so the tracked position
        // stays visible without the screen timing out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.act_reallytimefollow);
        // Binding must come before getMap and initBackGroundResource, because both read the
        // @BindView fields.
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        // Initialised with the application context so the SDK does not hold a reference to this
        // activity.
        SDKInitializer.initialize(getApplicationContext());
        // Registers this activity with the application; onDestroy undoes it with removeActivity.
        application.addActivity(this);
        // mBaiduMap and locationClient, which getmBaiduMap and getmLocationClient return, are
        // assigned before the presenter is constructed.
        mBaiduMap = actReallytimefollowTextureMapView.getMap();
        locationClient = new LocationClient(getApplicationContext());
        aPresenter = new Presenter_Act_ReallyTimeFollow(this);
        initBackGroundResource();
        //6.0权限处理
        aRequestPermissions(permissonsArr, permissionsRequeseCode);
        // Creates the application's shared map manager only once, so later instances of this
        // screen reuse it.
        if (application.mBMapManager == null) {
            application.mBMapManager = application.getBMapManager();
        }
    }

    /**
     * 6.0权限申请
     */
    public void aRequestPermissions(String[] permissions, int[] requestCodes) {
        // Walks both arrays by the same index, so requestCodes must be at least as long as
        // permissions. Only permissions not yet granted are requested, one request each; an
        // already granted one causes no callback.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int requestCode = requestCodes[i];
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this,
                        new String[]{permission}, requestCode);
            }
        }
    }

    /**
     * 自定义处理权限申请事件
     *
     * @param requestCode
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request carries a single permission, so only grantResults[0] is checked. An empty
        // result array, as from an interrupted request, falls into the denial branch.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限同意

                } else {//权限被拒绝
                    //可以选择退出，也可以选择使用默认，此处使用默认【默认为定位天安门广场】
                    MapStatus mapStatus = new MapStatus.Builder()
                            .target(new LatLng(39.915119, 116.403963))
                            .zoom(17)
                            .build();
                    // Applies the fallback centre at zoom level 17; LatLng takes latitude first,
                    // then longitude.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

                }
                break;
            default:
                break;
        }
    }

    public LocationClient getmLocationClient() {
        return locationClient;
    }

    /**
     * 设置xml文件中的ImageView的背景
     */
    private void initBackGroundResource() {
        // Each of the five steps decodes a drawable resource, wraps it with this activity's
        // Resources and sets it as one bound view's background.
        centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_reallytimefollow);
        drawable = new BitmapDrawable(getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(actReallytimerfollowLinearlayout, drawable);

        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actReallytimefollowTop, drawable);
    }

    public BaiduMap getmBaiduMap() {
        return mBaiduMap;
    }

    /**
     * 显示ProgressBar
     */
    @Override
    public void aShowLoading() {
        // Not indeterminate and not cancelable, so the user cannot close it; it stays until
        // aHideLoading dismisses the dialog this field last holds.
        progressDialog = ProgressDialog.show(this, "提示", "请稍等....", false, false);
    }

    /**
     * 隐藏ProgressBar
     */
    @Override
    public void aHideLoading() {
        progressDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        actReallytimefollowTextureMapView.onResume();
        // aPresenter is set in onCreate and cleared only in onDestroy, so this branch rebuilds the
        // client, map and presenter only when resuming after that clearing.
        if (aPresenter == null) {
            locationClient = new LocationClient(getApplicationContext());
            mBaiduMap = actReallytimefollowTextureMapView.getMap();
            aPresenter = new Presenter_Act_ReallyTimeFollow(this);
        }
        // A nonzero experienceIdentifier loads the last position and starts the presenter's timer;
        // zero takes the aSearchUnAble path instead.
        if (Public_Utils.experienceIdentifier != 0) {
            aPresenter.aExperienceGetTheLastTimePosition();
            aPresenter.aExperienceCreateTimer();
        } else {
            aPresenter.aSearchUnAble();
        }
        panorama.onResume();
    }

    @Override
    protected void onPause() {
        // The super call comes first, and the presenter's timers stop before the panorama and map
        // views pause.
        super.onPause();
        // onResume starts the polling chain again, so the running one stops here.
        aPresenter.aStopAllTimerByDevType();
        panorama.onPause();
        actReallytimefollowTextureMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The receiver must be unregistered before aPresenter is cleared further down, because the
        // reference to it lives only in the presenter.
        super.onDestroy();
        //因为广播是在presenter中进行的注册，因此，下面必须要使用presenter对象中的内部变量进行取消注册。
        unregisterReceiver(aPresenter.bcReceiver);
        // Frees the bitmaps decoded in initBackGroundResource.
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        // Each SDK object is released and then nulled, so the null checks guard against a second
        // release.
        if (panorama != null) {
            panorama.destroy();
            panorama = null;
        }
        if (aPresenter != null) {
            aPresenter.onDestory();
            aPresenter = null;
        }
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        if (actReallytimefollowTextureMapView != null) {
            actReallytimefollowTextureMapView.onDestroy();
            actReallytimefollowTextureMapView = null;
        }
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        drawable = null;
        progressDialog = null;
        mBaiduMap = null;
        // x_ArrayListStr is static and shared across the app; it is emptied and dropped here so
        // data from this session does not carry over.
        if (UtilsExperience.x_ArrayListStr != null) {
            UtilsExperience.x_ArrayListStr.clear();
            UtilsExperience.x_ArrayListStr = null;
        }
        // Only requests a collection after all references above are released; the VM may ignore
        // it.
        System.gc();
    }

    /**
     * 将地图视图变为普通类型
     */
    @Override
    public void aChangeMapTypeToNormal() {
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    /**
     * 将地图视图变为卫星类型
     */
    @Override
    public void aChanegMapTypeToWeiXing() {
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
    }

    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.act_reallytimefollow_changemaptype,
            R.id.act_reallytimefollow_normal, R.id.act_reallytimefollow_weixing,
            R.id.act_reallytimefollow_jiejing, R.id.act_reallytimefollow_find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back://点击叉号
                // Result code 5 is returned to the caller, the same value the back key path in
                // onKeyDown sets.
                setResult(5, null);
                finish();
                break;
            case R.id.act_reallytimefollow_changemaptype://更换为状态
                // Toggles the chooser panel holding the normal, satellite and street-view buttons.
                if (actReallytimefollowRelativelayout.getVisibility() == View.VISIBLE) {
                    actReallytimefollowRelativelayout.setVisibility(View.GONE);
                } else {
                    actReallytimefollowRelativelayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.act_reallytimefollow_find://查找车
                aPresenter.aToFind();
                break;
            case R.id.act_reallytimefollow_normal://正常
                // The presenter changes the map type first, then the map is shown, the panorama
                // hidden and the chooser panel closed.
                aPresenter.aToNormalType();
                actReallytimefollowTextureMapView.setVisibility(View.VISIBLE);
                panorama.setVisibility(View.GONE);
                actReallytimefollowRelativelayout.setVisibility(View.GONE);
                break;
            case R.id.act_reallytimefollow_weixing://卫星
                aPresenter.aToWeiXingType();
                actReallytimefollowTextureMapView.setVisibility(View.VISIBLE);
                panorama.setVisibility(View.GONE);
                actReallytimefollowRelativelayout.setVisibility(View.GONE);
                break;
            case R.id.act_reallytimefollow_jiejing://街景
                // The panorama is made visible before the presenter is asked for street view, and
                // the map view is hidden in its place.
                panorama.setVisibility(View.VISIBLE);
                actReallytimefollowTextureMapView.setVisibility(View.GONE);
                aPresenter.aToJieJIng();
                actReallytimefollowRelativelayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 跳转到FindCar页
     *
     * @param lat
     * @param lng
     */
    public void aToFindCar(double lat, double lng) {
        // The coordinates travel as double extras named "lat" and "lng", so the receiving activity
        // must read them as doubles under those keys.
        Intent intent = new Intent(this, Act_FindMyCar.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        startActivity(intent);
    }

    public void aToJieJing(double lat, double lng) {
        // Installs a listener whose callbacks all do nothing, so load errors and progress from the
        // panorama are ignored.
        panorama.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onLoadPanoramaBegin() {
            }

            @Override
            public void onLoadPanoramaEnd(String s) {
            }

            @Override
            public void onLoadPanoramaError(String s) {
            }

            @Override
            public void onDescriptionLoadEnd(String s) {
            }

            @Override
            public void onMessage(String s, int i) {
            }

            @Override
            public void onCustomMarkerClick(String s) {
            }

            @Override
            public void onMoveStart() {
            }

            @Override
            public void onMoveEnd() {
            }
        });
        // The arguments go in lng, lat order, the reverse of this method's parameters.
        panorama.setPanorama(lng, lat);
        panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down of Back; it returns result code 5 and finishes, consuming the
        // event so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(5, null);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

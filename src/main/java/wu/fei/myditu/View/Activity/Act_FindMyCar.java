/*
 * Shows a Baidu map with the phone's own position and a target point, and requests a driving route
 * between them. The target comes from the launching Intent's "lat"/"lng" extras, or, when
 * Public_Utils.aDevType is "619", from a signed Volley POST whose reply gives gpsLat/gpsLng passed
 * through Public_Utils.getlatlon. Starting the location client, placing the target marker and
 * creating routePlanSearch and the route overlay all wait for the map-loaded callback. Fixes, the
 * server reply and map loading can finish in any order, so aMakeStartAndResult and aStartWayPlan
 * return early until their inputs exist, with a target of exactly 0,0 meaning none yet. Routes are
 * drawn by DrivingRouteOverlay, and reverse-geocode results appear as an address info window.
 */
package wu.fei.myditu.View.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.DrivingRouteOverlay;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Interface.Int_Act_DaoHang_View;

/**
 * 查找车辆
 */

public class Act_FindMyCar extends AutoLayoutActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, OnGetRoutePlanResultListener,Int_Act_DaoHang_View {
    @BindView(R.id.public_toolbar_imageview_back)       //后退键ImageView
            ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;     //后退键父容器RelativeLayout
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;              //标题ImageView
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;                   //标题Toolbar
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;            //下部分割线
    @BindView(R.id.act_daohang_TextureMapView)
    TextureMapView actDaohangTextureMapView;            //地图
    /**
     * Created in aStartLocation and registered with mLocationClient; onDestroy only drops the
     * reference.
     */
    public BDLocationListener myListener;//位置监听
    private LocationClientOption option;
    private BaiduMap aBaiduMap;
    /**
     * Set on every fix in MyLocationListener; null until the first fix, which aStartWayPlan uses
     * as its test for "no start point yet".
     */
    private LatLng people_latlng;
    private LocationClient mLocationClient;
    /**
     * Start point of the route, written together with people_latlng on each fix.
     */
    double userLatitude;
    double userLongitude;

    private Public_MyApplication mApp;
    private RequestQueue queue;
    private GeoCoder mSearch;
    /**
     * Kept as fields so onDestroy can recycle each one through Public_Utils.aRecycle.
     */
    private Bitmap aBackBitmap,aToolBarBitmap,aTextIconBitmap;
    private BitmapDrawable drawable;
    /**
     * Sign of the most recent request; every call to aSendTimeFollowByHttp overwrites it.
     */
    private String aTimeFollowEncrySign;


    /**
     * This and routePlanSearch are created only in the map-loaded callback, so both are null
     * before the map loads and after onDestroy.
     */
    private DrivingRouteOverlay drivingOverlay;

    private RoutePlanSearch routePlanSearch;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK is initialised before setContentView because the layout inflates a
        // TextureMapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.act_daohang);
        ButterKnife.bind(this);          //初始化ButterKnife
        mApp = (Public_MyApplication) this.getApplication();
        mApp.addActivity(this);                         //加入mApp
        // aStartLocation registers its map-loaded callback on this map and configures
        // mLocationClient, so both must be set before it runs.
        aBaiduMap = actDaohangTextureMapView.getMap();
        mLocationClient = new LocationClient(this);
        queue = Public_MyApplication.getRequestQueue();
        initBackGround();                               //初始化界面
        aStartLocation();                               //开启定位
        // Location setup starts first; the HTTP reply may then arrive before or after the map
        // loads, and aGetCarLastPoing copes with both.
        if(Public_Utils.aDevType.equals("619")){
            aGetCarLastPoing();
        }else{
            // getDoubleExtra falls back to 0, so a missing extra leaves the target at 0,0 and
            // neither marker nor route is made.
            targetLatitude=getIntent().getDoubleExtra("lat", 0);//Intent 传入目标经纬度
            targetLongitude=getIntent().getDoubleExtra("lng", 0);
        }


        // Only used from the marker click listener, which runs after onCreate returns, so creating
        // it here at the end is early enough.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Fetches the car's last position and, on success, stores it as the target, then tries to
     * place the marker and plan the route.
     */
    public void aGetCarLastPoing(){
        // Integer.parseInt throws NumberFormatException if Public_Utils.DEVID is not a decimal
        // integer.
        aSendTimeFollowByHttp(Integer.parseInt(Public_Utils.DEVID), 1, 15, "1", Public_Utils.aDevType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject aJSONObject) {
                try {
                    // getString turns a JSON boolean into its text, so both true and "true" pass;
                    // any other value is dropped without a message.
                    if (aJSONObject.getString("success").equals("true")) {
                        JSONObject aResultJSON = aJSONObject.getJSONObject("result");
                        // An empty result object means no position, and nothing is shown to the
                        // user.
                        if(aResultJSON.length()>0){

                            LatLng aLatlng = Public_Utils.getlatlon(aResultJSON.getDouble("gpsLat"), aResultJSON.getDouble("gpsLng"));

                            // Trace: reply before map load means routePlanSearch is null, the
                            // marker is skipped here, and onMapLoaded later calls
                            // aMakeStartAndResult and finds this target; reply after load adds the
                            // marker here. Either way aStartWayPlan only searches once a fix has
                            // also arrived.
                            Act_FindMyCar.this.targetLatitude = aLatlng.latitude;
                            Act_FindMyCar.this.targetLongitude = aLatlng.longitude;
                            if (routePlanSearch != null) {
                                aMakeStartAndResult();
                            }
                            aStartWayPlan();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aErrorMessage) {
                BToast.showText(Act_FindMyCar.this, "抱歉，未获取到车辆位置");
            }
        });

    }

    /**
     * Posts a command to AppUrl.aRt with a signed header set, and hands the JSON reply to
     * aJsonout.aSuccess. Volley errors are passed to aJsonout.aFailed.
     */
    public void aSendTimeFollowByHttp(int devId,
                                      int cmdType, int cmdCode, String cmdValue,String aDevType,
                                      final Int_JSONRequestResult aJsonout) {

        // LinkedHashMap keeps insertion order, so both the body and the sign input see the fields
        // in the order they are put here.
        LinkedHashMap<String, Object> aSendParamsAndValue = new LinkedHashMap<String, Object>();
        aSendParamsAndValue.put("devId", devId);
        aSendParamsAndValue.put("cmdType", cmdType);
        aSendParamsAndValue.put("cmdCode", cmdCode);
        aSendParamsAndValue.put("cmdValue", cmdValue);
        aSendParamsAndValue.put("devType", aDevType);

        JSONObject aPostJsonObject = Public_Utils.createTheJsonObject(aSendParamsAndValue);
        // 获取Sign编码加密字符
        try {
            // The sign is the MD5 of Public_Utils.getSign over the same map that builds the body.
            // If either step throws, aTimeFollowEncrySign keeps its earlier value, null on the
            // first call.
            String oldSign = Public_Utils.getSign(aSendParamsAndValue);
            aTimeFollowEncrySign = Public_Utils.getMD5(oldSign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into a final local so the anonymous request can read it in getHeaders, and so a
        // later call that overwrites the field cannot change this request's header.
        final String aRequestSign = aTimeFollowEncrySign;
        JsonObjectRequest aObjectRequest = new JsonObjectRequest(
                Request.Method.POST, AppUrl.aRt, aPostJsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        aJsonout.aSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // String.valueOf turns a null message into the text "null", so aFailed never
                // receives null.
                aJsonout.aFailed(String.valueOf(error.getMessage()));
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", aRequestSign);// 加密
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken",
                        String.valueOf(Model_Act_Login.aToken));
                return headers;
            }

        };
        // Returns at once; Volley later delivers the response or error listener on the main
        // thread.
        queue.add(aObjectRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates before the client and listener references are dropped.
        mLocationClient.stop();
        mLocationClient = null;
        mSearch.destroy();
        option = null;
        myListener = null;
        // The map view needs onDestroy forwarded from the activity.
        actDaohangTextureMapView.onDestroy();
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aToolBarBitmap);
        Public_Utils.aRecycle(aTextIconBitmap);
        drawable = null;
        queue = null;

        // routePlanSearch is created only in onMapLoaded, so it is still null if the activity
        // closes before the map loads.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            routePlanSearch = null;
        }
        drivingOverlay=null;



        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        aBaiduMap = null;

        if (mApp!=null) {
            // Undoes mApp.addActivity from onCreate.
            mApp.removeActivity(this);
            mApp = null;
        }

        System.gc();

    }


    /**
     * Loads three bitmaps and sets each as a view background; drawable is reused, so afterwards
     * only the title drawable stays in the field.
     */
    private void initBackGround() {
        //初始化后退键
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        //初始化toolbar
        aToolBarBitmap=Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable=new BitmapDrawable(getResources(),aToolBarBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar,drawable);
        //初始化标题ImageView
        aTextIconBitmap=Public_Utils.readBitMap(this, R.drawable.texticon_findcar);
        drawable=new BitmapDrawable(getResources(),aTextIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle,drawable);
    }


    /**
     * Wired by the binding class through a debouncing click listener on the back container.
     */
    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick() {
        this.finish();
    }

    @Override
    public void aStartLocation() {
        // Kept in a field so onDestroy can null it.
        option = new LocationClientOption();
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开gps
        option.setIsNeedLocationDescribe(true);// 返回的定位结果包含地址描述
        option.setIsNeedLocationPoiList(true);// 返回的定位结果包含周边POI信息
        option.setIgnoreKillProcess(false);// 程序关闭时停止定位服务
        option.SetIgnoreCacheException(false);// 收集cache崩溃信息
        option.setEnableSimulateGps(false);// false 关闭模拟
        mLocationClient.setLocOption(option);

        myListener = new MyLocationListener();

        // 设置位置监听
        mLocationClient.registerLocationListener(myListener);

        // Location start, the target marker, routePlanSearch and the route overlay all wait until
        // the map has loaded.
        aBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                // Starting here means the first fix reaches a map that is already loaded.
                mLocationClient.start();
                //在地图加载完毕之后添加点标记
                aMakeStartAndResult();

                //地图加载完成才创建路线规划
                routePlanSearch=RoutePlanSearch.newInstance();
                // Route results come back to this activity's onGetDrivingRouteResult; once
                // routePlanSearch exists, aStartWayPlan and the HTTP callback get past their null
                // checks.
                routePlanSearch.setOnGetRoutePlanResultListener(Act_FindMyCar.this);



                //创建规划覆盖物
                drivingOverlay =new DrivingRouteOverlay(aBaiduMap);
                //路线覆盖物监听
                aBaiduMap.setOnMarkerClickListener(drivingOverlay);

            }


        });

    }


    /**
     * Target point, with 0,0 meaning not known yet. Trace: an Intent without extras leaves both at
     * 0, so aMakeStartAndResult and aStartWayPlan return at once.
     */
    double targetLatitude;
    double targetLongitude;



    /**
     * Adds a red marker at the target and sets a click listener that reverse-geocodes the tapped
     * marker's position.
     */
    @Override
    public void aMakeStartAndResult() {

        // The target is read at map load, and again when a server reply arrives after that.
        if (targetLatitude == 0 && targetLongitude == 0) {
            return;
        }
        LatLng constrictionPoint = new LatLng(targetLatitude, targetLongitude);
        //创建Marker

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromBitmap(Public_Utils.readBitMap(this, R.drawable.icon_red_point));
        MarkerOptions option = new MarkerOptions().position(
                constrictionPoint).icon(bitmap);

        //点标记的点击监听
        aBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The tapped marker's own position is sent, so the reply in
                // onGetReverseGeoCodeResult describes that point.
                double latitude = marker.getPosition().latitude;
                double longitude = marker.getPosition().longitude;

                LatLng ptCenter = new LatLng(latitude, longitude);
                // 反Geo搜索
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
                return false;
            }
        });


        aBaiduMap.addOverlay(option);


    }

    /**
     * Asks for the driving route from the user to the target once both are known: the phone's fix
     * and the car's point may arrive in either order.
     */
    @Override
    public void aStartWayPlan() {
        // && binds tighter than ||, so this returns when there is no fix yet, when the map has not
        // loaded, or when both target coordinates are 0; a target with only one zero coordinate
        // still plans.
        if (people_latlng == null || routePlanSearch == null || targetLatitude == 0 && targetLongitude == 0) {
            return;
        }
        //设置起终点信息
        PlanNode startNode = PlanNode.withLocation(new LatLng(userLatitude,userLongitude));
        PlanNode endNode = PlanNode.withLocation(new LatLng(targetLatitude,targetLongitude));

        //搜索模式
        routePlanSearch.drivingSearch((new DrivingRoutePlanOption()
                .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST).from(startNode)
                .to(endNode)));
    }

    @Override
    public void onResume() {
        super.onResume();

        // TextureMapView must follow the activity lifecycle.
        actDaohangTextureMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with onResume above.
        actDaohangTextureMapView.onPause();
    }


    /**
     * Only drivingSearch is ever issued, so walking, transit, mass transit, indoor and biking
     * results have nothing to handle.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        // A null result or any error code shows the toast instead of a route.
        if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<DrivingRouteLine> routeLineList = drivingRouteResult.getRouteLines();
            // clear() removes all overlays, including the red target marker, before the new route
            // is drawn.
            aBaiduMap.clear();
            // 每次规划前需要调用clear()
            if (drivingOverlay !=null){
                drivingOverlay.removeFromMap();
                // Only the first route line in the result is drawn.
                drivingOverlay.setData(routeLineList.get(0));
                drivingOverlay.addToMap();
                // Moves and zooms the map so the whole route fits on screen.
                drivingOverlay.zoomToSpan();
            }

        } else {
            BToast.showText(Act_FindMyCar.this,"抱歉，未找到结果");
        }

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * No POI search is started, so the POI callbacks have no work.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }



    /**
     * 地理编码结果回调
     * @param geoCodeResult
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }


    //「经纬度 -> 地址」
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Failed reverse-geocodes are ignored with no message.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent because InfoWindow hosts the view itself.
        View inflate = inflater.inflate(R.layout.custom_infowindow_findcar, null);

        TextView tv_position = (TextView) inflate.findViewById(R.id.custom_infowindow_follow_textview_position);
        ImageView imageView_close = (ImageView) inflate.findViewById(R.id.custom_infowindow_follow_imageview_close);

        String address = result.getAddress();
        tv_position.setText("位置:"+address);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the window; the next marker tap builds a fresh one.
                aBaiduMap.hideInfoWindow();
            }
        });

        // Anchored at the result's location, the point sent from the marker click, with a vertical
        // pixel offset of -81.
        LatLng le = result.getLocation();
        InfoWindow mInfoWindow = new InfoWindow(inflate, le, -81);
        aBaiduMap.showInfoWindow(mInfoWindow);

    }




    /**
     * Receives each fix from mLocationClient, shows it as the my-location dot, records it as the
     * route start and asks for a route.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Accuracy and direction are fixed values here, not taken from the fix.
            MyLocationData locData = new MyLocationData.Builder().accuracy(0) // 设置定位数据的精度信息，单位：米
                    .direction(100) // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // Stored before aStartWayPlan is called below, which reads them.
            userLatitude=location.getLatitude();
            userLongitude=location.getLongitude();
            // 设置定位数据
            aBaiduMap.setMyLocationEnabled(true);
            aBaiduMap.setMyLocationData(locData);
            // Setting this lets aStartWayPlan proceed. Trace: fix before server reply means
            // aStartWayPlan returns on the 0,0 target and the reply's own call then plans; reply
            // before fix means the call below plans.
            people_latlng = new LatLng(location.getLatitude(),location.getLongitude());
            // 定位的经纬度
            MapStatusUpdate mapstatus = MapStatusUpdateFactory.newLatLng(people_latlng);
            // 设置缩放级别
            try {
                if (aBaiduMap!=null){
                    aBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Zoom is limited to the range 3 to 21, and scrolling stays enabled.
            aBaiduMap.setMaxAndMinZoomLevel(21, 3);
            aBaiduMap.getUiSettings().setScrollGesturesEnabled(true);


            //定位成功后创建路线
            aStartWayPlan();
            // Centring after the zoom change keeps zoom 17.
            aBaiduMap.animateMapStatus(mapstatus);

        }
    }





}

/*
 * Shows a map screen that plans a driving route from the device's current position to a
 * destination passed in the launching intent. onCreate reads the destination, and aStartLocation
 * configures the location client, then waits for the map to load. Once the map loads, it starts
 * locating, drops a destination marker and prepares the route searcher and overlay. Each fix that
 * MyLocationListener receives centers the map and requests a driving route, and
 * onGetDrivingRouteResult redraws the map with the result. Tapping a marker reverse-geocodes its
 * position, and onGetReverseGeoCodeResult shows the address in an info window; onDestroy releases
 * the location client, searchers, map view and bitmaps.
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

import java.util.List;

import wu.fei.myditu.Other.Public_Class.DrivingRouteOverlay;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Interface.Int_Act_DaoHang_View;

/**
 * 此Activity为导航功能界面类
 */
public class Act_DaoHange extends AutoLayoutActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, OnGetRoutePlanResultListener, Int_Act_DaoHang_View {

    /**
     * The view fields below are assigned when ButterKnife.bind runs in onCreate, so they are null
     * before that call and after the binding is cleared.
     */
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
    @BindView(R.id.act_daohang_TextureMapView)
    TextureMapView actDaohangTextureMapView;
    //起点终点的经纬度
    double latitude;
    /**
     * Together with latitude above, longitude holds the most recent location fix;
     * MyLocationListener overwrites both on every fix and builds the route's start node from them.
     */
    double longitude;
    /**
     * Destination coordinates come from the intent extras "lat" and "lng"; each falls back to 0
     * when its extra is missing, which puts the marker and the route end at 0,0.
     */
    double destLatitude;
    double destLongitude;
    private BaiduMap aBaiduMap;
    private Public_MyApplication application;
    /**
     * The three toolbar bitmaps are kept as fields so onDestroy can pass them to
     * Public_Utils.aRecycle.
     */
    private Bitmap aBackBitmap;
    private Bitmap aToolBarBitmap;
    private Bitmap aTextIconBitmap;
    /**
     * Reused for each of the three backgrounds in initBackGround, so afterwards it refers only to
     * the title image's drawable.
     */
    private BitmapDrawable drawable;
    //当前人的位置
    private LatLng people_latlng;
    //位置感应器
    private LocationClient mLocationClient;
    //定位监听的变量
    public BDLocationListener myListener;
    //定位的参数配置
    private LocationClientOption option;
    //geo——点击覆盖物图标查询地址返回.
    private GeoCoder mSearch;
    //路径规划:
    //规划者
    private RoutePlanSearch routePlanSearch;
    //绘制规划后的路径
    private DrivingRouteOverlay drivingOverlay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        // Inflating this layout creates the TextureMapView, so it comes after SDK initialization.
        setContentView(R.layout.act_daohang);
        // Binding must come before initBackGround and aStartLocation, because both read the bound
        // views.
        ButterKnife.bind(this);
        application = (Public_MyApplication) this.getApplication();
        application.addActivity(this);
        //接收终点的经纬度.
        destLatitude = this.getIntent().getDoubleExtra("lat", 0);//纬度
        destLongitude = this.getIntent().getDoubleExtra("lng", 0);//经度
        initBackGround();
        aStartLocation();
        //创建GeoCoder实例对象
        mSearch = GeoCoder.newInstance();
        //设置检索监听器
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Decodes each toolbar image through Public_Utils.readBitMap, wraps it in a drawable using
     * this activity's resources, and sets it as the background of the back icon, the toolbar and
     * the title image in turn.
     */
    private void initBackGround() {
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        aToolBarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolBarBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        aTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.text_icon_lujingguihua);
        drawable = new BitmapDrawable(getResources(), aTextIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
    }

    /**
     * Bound to the toolbar's back area; finishing the activity leads to onDestroy, where the map
     * and location resources are released.
     */
    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick() {
        Act_DaoHange.this.finish();
    }

    /**
     * Builds a high-accuracy location request that returns bd09ll coordinates with address,
     * description and POI data, and registers MyLocationListener, but does not start the client.
     * Starting waits for the map-loaded callback, because the listener draws on the map and calls
     * routePlanSearch, which that callback creates.
     */
    @Override
    public void aStartLocation() {
        aBaiduMap = actDaohangTextureMapView.getMap();
        mLocationClient = new LocationClient(this);
        option = new LocationClientOption();
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//设置发起的定位请求，是否需要地址信息，默认不需要
        option.setOpenGps(true);//设置是否打开GPS，默认不打开，打开GPS后会显示GPS图标
        option.setIsNeedLocationDescribe(true);//设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setIgnoreKillProcess(false);//设置退出时是否杀死定位服务的进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//设置是否模拟gps位置做调试 默认false
        mLocationClient.setLocOption(option);
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        //当地图完成加载后调用 *重要*
        aBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            // Runs when the map has finished loading. It starts locating, adds the destination
            // marker, then creates the route searcher with this activity as its listener, along
            // with the driving overlay. routePlanSearch must be set before a fix reaches
            // MyLocationListener, which calls drivingSearch on it.
            @Override
            public void onMapLoaded() {
                //启动定位
                mLocationClient.start();
                //绘制起点和终点***
                aMakeStartAndResult();
                //第一步：路径规划的步骤如下：注册路线规划搜索事件监听器:
                routePlanSearch = RoutePlanSearch.newInstance();
                routePlanSearch.setOnGetRoutePlanResultListener(Act_DaoHange.this);
                //地图必须在此参数之前被设置***
                //注册搜索路线成功后，添加所得的结果覆盖物，或者移动视图
                //调用OnMarkerClickListener()接口.
                drivingOverlay = new DrivingRouteOverlay(aBaiduMap);
                aBaiduMap.setOnMarkerClickListener(drivingOverlay);
            }
        });
    }

    /**
     * Adds a red-point marker at the destination only; the start position appears through the
     * my-location layer that MyLocationListener enables. The marker listener reverse-geocodes
     * whichever marker is tapped, using that marker's own position rather than the destination
     * fields.
     */
    @Override
    public void aMakeStartAndResult() {
        //经纬度
        LatLng latLng = new LatLng(destLatitude, destLongitude);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(Public_Utils.readBitMap(Act_DaoHange.this, R.drawable.icon_red_point));
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions()
                .position(latLng)//设置标注出现的位置（即：标注的经纬度）
                .icon(descriptor);//设置标注的样式
        //执行在覆盖物上点击某个覆盖物后，你所将要进行的操作.
        aBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                double latitude = marker.getPosition().latitude;
                double longitude = marker.getPosition().longitude;
                LatLng latLng = new LatLng(latitude, longitude);
                // The lookup is asynchronous; its answer arrives in onGetReverseGeoCodeResult
                // through the listener set on mSearch in onCreate.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                return false;
            }
        });
        //在地图上添加Marker，并显示至地图上
        aBaiduMap.addOverlay(options);
    }

    //绘制起点到终点的路线
    @Override
    public void aStartWayPlan() {

    }

    /**
     * Unregisters and stops the location client first so no further fix starts a route search. It
     * then destroys the GeoCoder, the route searcher and the map view, and finally recycles the
     * toolbar bitmaps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        mSearch.destroy();
        // routePlanSearch exists only once the map has loaded, so it can still be null if the
        // activity closes earlier.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        actDaohangTextureMapView.onDestroy();
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aToolBarBitmap);
        Public_Utils.aRecycle(aTextIconBitmap);
        application = null;
        option = null;
        drawable = null;

        System.gc();
    }

    /**
     * The TextureMapView must follow the activity's resume and pause; this override and onPause
     * forward each event after the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
        actDaohangTextureMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        actDaohangTextureMapView.onPause();
    }

    /**
     * This class issues only drivingSearch, so walking, transit, indoor and biking results are
     * left unhandled.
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

    /**
     * On success, clears every overlay on the map, including the destination marker, then draws
     * the first returned route line through the driving overlay and zooms to fit it. Every
     * location fix starts a new search, so this can run many times, each time redrawing the route
     * from the latest position.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<DrivingRouteLine> list = drivingRouteResult.getRouteLines();
            //清除当前地图中的所有覆盖物，以便于新一轮的绘制路径
            aBaiduMap.clear();
            drivingOverlay.removeFromMap();
            drivingOverlay.setData(list.get(0));
            drivingOverlay.addToMap();
            drivingOverlay.zoomToSpan();
        } else {
            // A null result or any error code ends here with a toast, and the map is left
            // unchanged.
            BToast.showText(Act_DaoHange.this, "抱歉，未找到结果");
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * No POI search is started in this class, so these callbacks stay empty.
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
     * mSearch is used only for reverse geocoding, so forward geocode results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Missing or failed results are dropped silently. Otherwise a fresh info-window view is
     * inflated and filled with the address, then shown at the result's location; its close icon
     * hides it again.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        View infoWindowView = LayoutInflater.from(Act_DaoHange.this).inflate(R.layout.custom_infowindow_findcar, null);
        final TextView position_Follow = (TextView) infoWindowView.findViewById(R.id.custom_infowindow_follow_textview_position);
        ImageView close_Follow = (ImageView) infoWindowView.findViewById(R.id.custom_infowindow_follow_imageview_close);
        position_Follow.setText("位置:" + reverseGeoCodeResult.getAddress());
        close_Follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Act_DaoHange.this.aBaiduMap.hideInfoWindow();
            }
        });
        //第一个参数表示在地图上显示的View
        //第二个参数是你要显示的InfoWindow所在的经纬度.
        //第三个参数为要显示的InfoWindow在y轴上的偏移量
        InfoWindow infoWindow = new InfoWindow(infoWindowView, reverseGeoCodeResult.getLocation(), -81);
        //显示InfoWindow
        aBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 实现定位回调监听
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Called for each fix after mLocationClient.start(). It feeds the fix to the my-location
         * layer and sets zoom 21 with a 3 to 21 zoom range. It then starts a time-first driving
         * search from this fix to the destination, and finally animates the map to center on the
         * person.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)//表示定位的精度
                    .direction(100).latitude(location.getLatitude())//表示定位到的中心点纬度
                    .longitude(location.getLongitude())//表示定位到的中心点经度
                    .build();
            // These fields keep the latest fix; the start PlanNode below is built from them.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // 设置是否显示定位图层
            aBaiduMap.setMyLocationEnabled(true);
            aBaiduMap.setMyLocationData(locData);
            people_latlng = new LatLng(location.getLatitude(), location.getLongitude());
            //人的经纬度坐标 用于让地图定位到人所在的位置
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(people_latlng);

            try {
                //设置地图的缩放级别
                if (aBaiduMap != null) {
                    // Zoom 21 equals the maximum level set just below, so each fix shows the view
                    // fully zoomed in.
                    aBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(21).build()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //地图最大以及最小的缩放级别
            aBaiduMap.setMaxAndMinZoomLevel(21, 3);
            //设置地图是否允许通过手势来移动 true表示允许手势移动
            aBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
            //请求线路规划
            PlanNode startNode = PlanNode.withLocation(new LatLng(latitude, longitude));
            // This end node is 0,0 when the intent lacked the destination extras.
            PlanNode endNode = PlanNode.withLocation(new LatLng(destLatitude, destLongitude));
            //开启搜索
            routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                    .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST)
                    .from(startNode)
                    .to(endNode));
            //将地图移动到人所在的位置
            aBaiduMap.animateMapStatus(u);
        }
    }
}

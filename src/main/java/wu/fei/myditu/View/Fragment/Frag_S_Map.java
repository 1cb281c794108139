/*
 * Shows service points on a Baidu map around the user's location, with a horizontal vehicle-type
 * list and a vertical service-type list that the presenter builds and hands back through
 * aSetDeviceTypeAmountList and aSetServiceTypeAmountList. onCreateView inflates and binds the view
 * once, then init creates the presenter, requests location permission and sets up the location
 * client, which starts only after the map has loaded. Each location fix centers the map, shows the
 * loading dialog and asks the presenter to search near aLng/aLat for aNowPdId. aCreateMarket draws
 * markers from parallel static lists in Model_Fragment_Service_Map, and a marker tap stores pid,
 * distance and serviceList in fields that the detail-screen clicks later read. The chosen service
 * filter lives in Public_Utils.aNowChoice, where "0" means none, and is replayed on resume.
 */
package wu.fei.myditu.View.Fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import wu.fei.myditu.Model.Adapter.Adapter_Fragment_Service_Map_CarTypeList;
import wu.fei.myditu.Model.Adapter.Adapter_Fragment_Service_Map_ServiectType;
import wu.fei.myditu.Model.Model_Fragment_Service_Map;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Fragment_Service_Map;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_ShopDetail;
import wu.fei.myditu.View.Custom.CustomDialog_DeleteDevice;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Fragment_Service_Map_View;

public class Frag_S_Map extends Fragment implements InfoWindow.OnInfoWindowClickListener,Adapter_Fragment_Service_Map_CarTypeList.MyCarTypeClick,Adapter_Fragment_Service_Map_ServiectType.MyServiceClick,Int_Fragment_Service_Map_View {
    private View aView;
    private Context aContext;
    private Presenter_Fragment_Service_Map presenter;
    private BaiduMap aBaiduMap;
    /**
     * Registered on the location client in aStartLocation; each fix it receives recenters the map
     * and starts a new search.
     */
    public BDLocationListener myListener=new MyLocationListener();
    private LocationClient mLocationClient;
    private LocationClientOption option;
    /**
     * Last known position, written by MyLocationListener; both stay 0.0 until the first fix, so
     * searches made before then use 0,0.
     */
    private double aLat,aLng;
    private AlertDialog.Builder alertDialog;
    private LatLng people_latlng;
    private BitmapDrawable drawable;
    private Bitmap aMapTipsBackGroundBitmap;
    private Bitmap aLeftCarBitmap;
    private Custom_Loading_Center mydialog;
    /**
     * Vehicle type id passed to the presenter constructor and to every search; starts at 2 and is
     * replaced by the parsed aPdId when a vehicle type is picked.
     */
    private int aNowPdId=2;
    Timer timer;
    private ProgressDialog progressDialog;
    private CustomDialog_DeleteDevice custom_dialog;
    ArrayList<String> serviceList;



    @BindView(R.id.fragment_service_map_TextureMapView)
    TextureMapView fragmentServiceMapTextureMapView;
    @BindView(R.id.fragment_service_map_cartypelist)
    RecyclerView fragmentServiceMapCartypelist;
    @BindView(R.id.fragment_service_map_layout_nowchoice)
    RelativeLayout fragmentServiceMapLayoutNowchoice;
    @BindView(R.id.fragment_service_map_layout_refresh)
    RelativeLayout fragmentServiceMapLayoutRefresh;
    @BindView(R.id.fragment_service_map_carservicelist)
    RecyclerView fragmentServiceMapCarservicelist;
    @BindView(R.id.fragment_service_map_nowchoicecar_image)
    ImageView fragmentServiceMapNowchoicecarImage;
    @BindView(R.id.fragment_service_nowchoicecar_text)
    TextView fragmentServiceNowchoicecarText;



    /**
     * Chosen shop id and one-decimal distance, set on marker tap and read by both detail-screen
     * launchers; pid must stay an integer string because Integer.valueOf parses it, and the
     * default "0" parses to 0.
     */
    String pid="0",distance="0";
    /**
     * Parallel to permissionsRequeseCode: index i of one array pairs with index i of the other,
     * and code 1 is the one onRequestPermissionsResult handles.
     */
    private final String[] permissonsArr = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private final int[] permissionsRequeseCode = new int[]{
            1
    };

    /**
     * Set true while a loading dialog is live and false by aHideLoading, so a timer task that has
     * already started skips its dismiss.
     */
    private boolean isShowTips=true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so when the fragment's view is recreated the same bound view returns
        // without binding or init running again; an exception during setup is printed, and aView,
        // possibly partly set up, is still returned.
        if(aView==null){
            try {
                aView=inflater.inflate(R.layout.frag_s_map,container,false);
                aContext=aView.getContext();
                ButterKnife.bind(this,aView);
                init();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return aView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    protected void init(){
        // Order matters: the presenter must exist before the lists are built and before any
        // location fix calls it, and aStartLocation needs the map view that ButterKnife just
        // bound.
        presenter=new Presenter_Fragment_Service_Map(this,aNowPdId);
        presenter.aCreaeServiceTypeList();
        presenter.aCreateCarTypeList();
        aRequestPermissions(permissonsArr,permissionsRequeseCode);
        aStartLocation();
    }





    /**
     * Each permission that is not yet granted is requested alone with its own code; permissions
     * already granted are skipped, and the code array must be at least as long as the permission
     * array.
     */
    public void aRequestPermissions(String[] aRequestPermissionArr, int[] aRequestPermissionCodeArr) {
        //单权限申请
        for (int i = 0; i < aRequestPermissionArr.length ; i++) {
            String permission = aRequestPermissionArr[i];
            int permissionCode = aRequestPermissionCodeArr[i];
            int flag = ContextCompat.checkSelfPermission(aContext, permission);
            if(flag != PackageManager.PERMISSION_GRANTED){
                // 申请权限
                this.requestPermissions(new String[]{permission},permissionCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            //获得定位权限
            case 1:
                // On grant, the client is stopped and restarted so locating runs again with
                // permission, and a search runs at once with whatever position is stored, 0,0 if
                // no fix has arrived yet.
                if(grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)    {
                    mLocationClient.stop();
                    mLocationClient.start();
                    presenter.aRequestServicePeopleByKm(aLng,aLat,5,aNowPdId,10,1,0);
                }else {
                    // On denial, or an empty result array, the map is moved to fixed coordinates
                    // at zoom 17 and no search is made; request codes other than 1 are ignored.
                    aBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder().target(new LatLng(39.915119,116.403963)).zoom(17).build()));
                }
                break;
        }
    }

    //向用户说明为什么要给这个权限
    public void aShowReasonsByRequestPermissionsFailed(final String permission, final int requestCode) {
        alertDialog=new AlertDialog.Builder(aContext);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("检测到定位权限未授权，请授权");
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Re-requests with the same code, so the answer comes back through
                // onRequestPermissionsResult case 1.
                requestPermissions(new String[]{permission},requestCode);
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }


    public void aCreateMarket(){
        // The size of aLngList drives the loop, so aLatList and aShopNameList need at least that
        // many entries; coordinates are stored as strings and parsed, and a non-numeric entry
        // throws NumberFormatException.
        for (int i=0; i<Model_Fragment_Service_Map.aLngList.size();i++) {
            LatLng latLng = new LatLng(Double.parseDouble(Model_Fragment_Service_Map.aLatList.get(i)), Double.parseDouble(Model_Fragment_Service_Map.aLngList.get(i)));
            // The icon is decoded and scaled again for every marker to one twentieth of the device
            // width by one twelfth of the height, for example 54 x 160 px on a 1080 x 1920 screen.
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(Public_Utils.resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.newmapicon), Public_Utils.aDeviceWidth / 20, Public_Utils.aDeviceHeight / 12));
            MarkerOptions options = new MarkerOptions().title(Model_Fragment_Service_Map.aShopNameList.get(i)).position(latLng).icon(descriptor);
            aBaiduMap.addOverlay(options);
        }
        // Set after the loop, so each call replaces the previous marker listener.
        aBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The list index is found by marker title, so shops with the same name resolve to
                // the first match, and a title missing from aShopNameList gives -1, which makes
                // the following get calls throw.
                final int position = Model_Fragment_Service_Map.aShopNameList.indexOf(marker.getTitle());
                double lat = Double.parseDouble(Model_Fragment_Service_Map.aLatList.get(position));
                double lng = Double.parseDouble(Model_Fragment_Service_Map.aLngList.get(position));
                L.d("对应的Pid:", Model_Fragment_Service_Map.aPidList.get(position));
                L.d("对应的地址:", Model_Fragment_Service_Map.aAddressList.get(position));
                L.d("对应的服务:", Model_Fragment_Service_Map.aPsIdList.get(String.valueOf(Model_Fragment_Service_Map.aPidList.get(position))).toString());
                String mContent = marker.getTitle();
                TextView infoWindowTextView = null;
                ImageView imageViewBuy;
                ImageView imageViewHelp;
                ImageView imageViewFix;
                ImageView imageViewPower;
                final String pid = Model_Fragment_Service_Map.aPidList.get(position);
                // serviceList is looked up in aPsIdList by the shop's pid as a string and kept in
                // a field, because the click listener and onInfoWindowClick read it after this
                // method returns.
                serviceList=Model_Fragment_Service_Map.aPsIdList.get(String.valueOf(Model_Fragment_Service_Map.aPidList.get(position)));
                String mDistenceTime = Model_Fragment_Service_Map.aAddressList.get(position);
                String aPhone=Model_Fragment_Service_Map.aPhoneList.get(position);
                String aDistance=Model_Fragment_Service_Map.aDistance.get(position);
                LatLng aLatLng = new LatLng(lat, lng);
                View view_loc = LayoutInflater.from(getContext()).inflate(R.layout.custom_infowindow, null);
                TextView infoWindow_serviceTextView = null;
                infoWindowTextView = view_loc.findViewById(R.id.custom_infowindow_textview_shopname);
                RelativeLayout layout = view_loc.findViewById(R.id.custom_infowindow_relativelayout);
                imageViewBuy = view_loc.findViewById(R.id.item_service_detail_list_imageview_buy);
                imageViewHelp = view_loc.findViewById(R.id.item_service_detail_list_imageview_help);
                imageViewFix = view_loc.findViewById(R.id.item_service_detail_list_imageview_fix);
                imageViewPower = view_loc.findViewById(R.id.item_service_detail_list_imageview_power);
                infoWindow_serviceTextView = view_loc.findViewById(R.id.custom_infowindow_textview_distance);
                TextView infoWindow_TextView_Phone = view_loc.findViewById(R.id.custom_infowindow_textview_address);
                aMapTipsBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_map_click);
                drawable = new BitmapDrawable(getResources(), aMapTipsBackGroundBitmap);
                Public_Utils.aSetBackGround(layout, drawable);
                // This listener reads the fields Frag_S_Map.this.pid and distance when it is
                // clicked, not when it is created, so it sees the values assigned further down in
                // this method.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(),Act_ShopDetail.class);
                        intent.putExtra("pid",Integer.valueOf(Frag_S_Map.this.pid));
                        intent.putExtra("distance",distance);
                        intent.putStringArrayListExtra("serviceList",serviceList);
                        startActivity(intent);
                    }
                });
                // Service codes "1" to "4" each make the matching icon visible; any other code is
                // ignored, and duplicates just set the same icon again.
                for(int i=0;i<serviceList.size();i++){
                    switch (serviceList.get(i)){
                        case "1":
                            imageViewBuy.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            imageViewHelp.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            imageViewFix.setVisibility(View.VISIBLE);
                            break;
                        case "4":
                            imageViewPower.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                Frag_S_Map.this.pid=pid;
                // Keeps up to one digit after the decimal point, so "2.35" becomes "2.3".
                int dot=aDistance.indexOf('.');
                // A value without a dot is kept whole ("12" stays "12"), and a trailing dot stays
                // because the cut is capped at the length ("3." has dot 1, min(2, 3) = 2, giving
                // "3.").
                Frag_S_Map.this.distance=dot<0?aDistance:aDistance.substring(0,Math.min(aDistance.length(),dot+2));
                infoWindowTextView.setText(mContent);
                infoWindow_serviceTextView.setText("距离您"+Frag_S_Map.this.distance+"Km");
                infoWindow_TextView_Phone.setText(mDistenceTime);
                // The negative y offset equals the marker icon height computed above,
                // aDeviceHeight / 12.
                InfoWindow mInfoWindow = new InfoWindow(view_loc, aLatLng, -Public_Utils.aDeviceHeight / 12);
                aBaiduMap.showInfoWindow(mInfoWindow);
                return false;
            }
        });
    }

    @Override
    public void aStartLocation() {
        aBaiduMap=fragmentServiceMapTextureMapView.getMap();
        // Built from the application context rather than the activity, so the client does not hold
        // onto the activity.
        mLocationClient=new LocationClient(getActivity().getApplicationContext());
        option=new LocationClientOption();
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);//打开gps
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息
        option.setIgnoreKillProcess(false);//可选，设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//可选，设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);
        // Locating starts only after the map has loaded, so the first fix can move and zoom the
        // map.
        aBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mLocationClient.start();
            }
        });
        // Tapping empty map closes any open shop info window; POI taps are left alone by returning
        // false.
        aBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                aBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    @Override
    public void aCreateMapServicePoint() {
    }





    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(0)//设置精度圈的大小
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            aLat =bdLocation.getLatitude();
            aLng =bdLocation.getLongitude();

            // A fix with both coordinates below 1, such as a failed fix reporting 0.0, 0.0, is
            // replaced by fixed coordinates before the map and the search use it; the location dot
            // still receives the raw values in data.
            if(aLat<1&&aLng<1){
                aLat=39.915119;
                aLng=116.403963;
            }
            aBaiduMap.setMyLocationEnabled(true);
            aBaiduMap.setMyLocationData(data);
            people_latlng = new LatLng(aLat, aLng);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(people_latlng);
            try{
                if(aBaiduMap!=null) {
                    // The zoom is set to 15 first, then the animate below pans to the user's
                    // position at that zoom.
                    aBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder().zoom(15).build()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            aBaiduMap.animateMapStatus(update);
            // Every fix shows the loading dialog and runs a new search, including the extra fixes
            // triggered by refresh or by granting permission.
            aShowLoading();
            presenter.aRequestServicePeopleByKm(aLng,aLat,5,aNowPdId,10,1,0);
        }
    }

    /**
     * Closes any loading dialog still open and opens a new one. If aHideLoading has not run within
     * 10000 ms, the timer dismisses it.
     */
    public void aShowLoading(){
        // Hiding first cancels the old timer and dismisses the old dialog before mydialog is
        // replaced; otherwise the old dialog's reference would be lost and it could stay on
        // screen.
        aHideLoading();
        // Must come after aHideLoading, which sets the flag to false.
        isShowTips=true;
        mydialog = new Custom_Loading_Center(aContext);
        mydialog.show();
        timer=new Timer();
        TimerTask timerTask=new TimerTask() {
            @Override
            public void run() {
                if(isShowTips) {
                    mydialog.dismiss();
                }
            }
        };
        timer.schedule(timerTask,10000);
    }
    /**
     * Both timer and mydialog are null-checked, so this can be called before any dialog has been
     * shown, as onDestroy may do.
     */
    public void aHideLoading(){
        if(timer!=null)
            timer.cancel();
        isShowTips=false;
        if (mydialog != null) {
            mydialog.dismiss();
        }
    }

    @Override
    public void MyCarTypeOnClick(String aName, String aPdId, String aNowType) {
        // The three known types run the same steps and differ only in the number passed to
        // aChoiceServiceByType, the header icon and the label; aPdId must parse as an integer or
        // Integer.valueOf throws.
        switch (aNowType){
            case "10000":
                aShowLoading();
                presenter.aChoiceServiceByType(1);
                presenter.aCreaeServiceTypeList();
                aLeftCarBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_blue_motocar);
                drawable = new BitmapDrawable(getResources(), aLeftCarBitmap);
                Public_Utils.aSetBackGround(fragmentServiceMapNowchoicecarImage, drawable);
                fragmentServiceNowchoicecarText.setText("摩托车");
                fragmentServiceMapCartypelist.setVisibility(View.GONE);
                fragmentServiceMapLayoutNowchoice.setVisibility(View.VISIBLE);
                aNowPdId=Integer.valueOf(aPdId);
                presenter.aRequestServicePeopleByKm(aLng,aLat,5,aNowPdId,10,1,0);
                // The map is cleared and aNowChoice reset to "0" so the previous service filter is
                // neither drawn nor replayed by onResume after the vehicle type changes.
                aBaiduMap.clear();
                Public_Utils.aNowChoice="0";
                break;
            case "20000":
                aShowLoading();
                presenter.aChoiceServiceByType(2);
                presenter.aCreaeServiceTypeList();
                aLeftCarBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_blue_powercar);
                drawable = new BitmapDrawable(getResources(), aLeftCarBitmap);
                Public_Utils.aSetBackGround(fragmentServiceMapNowchoicecarImage, drawable);
                fragmentServiceNowchoicecarText.setText("电动车");
                fragmentServiceMapCartypelist.setVisibility(View.GONE);
                fragmentServiceMapLayoutNowchoice.setVisibility(View.VISIBLE);
                aNowPdId=Integer.valueOf(aPdId);
                presenter.aRequestServicePeopleByKm(aLng,aLat,5,aNowPdId,10,1,0);
                aBaiduMap.clear();
                Public_Utils.aNowChoice="0";
                break;
            case "30000":
                aShowLoading();
                presenter.aChoiceServiceByType(3);
                presenter.aCreaeServiceTypeList();
                aLeftCarBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_blue_powercar);
                drawable = new BitmapDrawable(getResources(), aLeftCarBitmap);
                Public_Utils.aSetBackGround(fragmentServiceMapNowchoicecarImage, drawable);
                fragmentServiceNowchoicecarText.setText("低速电轿");
                fragmentServiceMapCartypelist.setVisibility(View.GONE);
                fragmentServiceMapLayoutNowchoice.setVisibility(View.VISIBLE);
                aNowPdId=Integer.valueOf(aPdId);
                presenter.aRequestServicePeopleByKm(aLng,aLat,5,aNowPdId,10,1,0);
                aBaiduMap.clear();
                Public_Utils.aNowChoice="0";
                break;
            // Any other type, including the placeholder values sent by onPause, only collapses the
            // list and shows the current-choice header, with no search.
            default:
                fragmentServiceMapCartypelist.setVisibility(View.GONE);
                fragmentServiceMapLayoutNowchoice.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void OnClick(String aContent,String aPosition) {
        // Old markers are cleared before the presenter filters by service id, and the id is stored
        // so onResume can apply the same filter again.
        aBaiduMap.clear();
        presenter.aChoiceByPsId(aPosition);
        Public_Utils.aNowChoice=aPosition;
    }

    public void clearAll(){
        aBaiduMap.clear();
    }


    @Override
    public void aSetServiceTypeAmountList(Adapter_Fragment_Service_Map_ServiectType ServiceTypeAdapter) {
        // The fragment is registered as the click handler before the adapter is attached, so
        // OnClick receives taps from the first layout; the single-span vertical grid lays the
        // services out as one column.
        ServiceTypeAdapter.setClick(Frag_S_Map.this);
        fragmentServiceMapCarservicelist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        fragmentServiceMapCarservicelist.setAdapter(ServiceTypeAdapter);
        ServiceTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void aSetDeviceTypeAmountList(Adapter_Fragment_Service_Map_CarTypeList carTypeAdapter) {
        carTypeAdapter.setClick(Frag_S_Map.this);
        // A single-span horizontal grid puts the vehicle types in one row.
        fragmentServiceMapCartypelist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        fragmentServiceMapCartypelist.setAdapter(carTypeAdapter);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading timer is cancelled before the map view is destroyed so its task cannot fire
        // afterwards; errors from the map view's onDestroy are swallowed.
        aHideLoading();
        try{
            if(fragmentServiceMapTextureMapView!=null){
                fragmentServiceMapTextureMapView.onDestroy();
            }
        }catch(Exception e){}
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            if(fragmentServiceMapTextureMapView!=null){
                fragmentServiceMapTextureMapView.onResume();
            }
        }catch(Exception e){}
        L.d("Frag_S_MapOnResume");
        // A stored service filter other than "0" is applied again with a placeholder content
        // string, clearing the map and filtering anew.
        if(!Public_Utils.aNowChoice.equals("0")){
            OnClick("null",Public_Utils.aNowChoice);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops location fixes while paused; this relies on aStartLocation having created the
        // client during init.
        mLocationClient.stop();
        try{
            if(fragmentServiceMapTextureMapView!=null){
                fragmentServiceMapTextureMapView.onPause();
            }
        }catch(Exception e){}
        // The placeholder values reach the default branch, so pausing collapses the vehicle-type
        // list back to the current-choice header.
        MyCarTypeOnClick("隐藏","隐藏","隐藏");
        L.d("Frag_S_MapOnPause");
    }

    @Override
    public void onInfoWindowClick() {
        Intent intent=new Intent(getActivity(),Act_ShopDetail.class);
        // Uses the pid, distance and serviceList saved by the last marker tap; before any tap pid
        // is "0" and serviceList is null.
        intent.putExtra("pid",Integer.valueOf(pid));
        intent.putExtra("distance",distance);
        intent.putStringArrayListExtra("serviceList",serviceList);
        startActivity(intent);
    }

    @OnClick({R.id.fragment_service_map_layout_refresh,R.id.fragment_service_map_layout_nowchoice})
    public void onClick(View view){
            switch (view.getId()){
                // The inverse of picking a vehicle type: the list opens and the current-choice
                // header hides.
                case R.id.fragment_service_map_layout_nowchoice:
                    fragmentServiceMapCartypelist.setVisibility(View.VISIBLE);
                    fragmentServiceMapLayoutNowchoice.setVisibility(View.GONE);
                    break;
                case R.id.fragment_service_map_layout_refresh:
                    // Refresh clears the markers, shows loading and restarts locating, then
                    // recenters and searches at the last stored position; the listener searches
                    // again when the new fix arrives.
                    aBaiduMap.clear();
                    aShowLoading();
                    mLocationClient.start();
                    aBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                            new MapStatus.Builder().target(new LatLng(aLat,aLng)).zoom(15).build()));
                    presenter.aRequestServicePeopleByKm(aLng,aLat,5,aNowPdId,10,1,0);
                    break;
            }
    }
}

/*
 * Drives the live-tracking map screen for one vehicle: it learns whether the device's SIM is
 * usable and whether the device is online, then picks a tracking route by device type. Devices of
 * type 602 are polled over HTTP every 10 s. Devices whose type and prefix select the HTTP path
 * poll a position list every 10 s and reload the last fix every 120 s. All other devices get a
 * start order through the model, and their positions arrive as "REALLYTIMEFOLLOW" broadcasts (or
 * every 10 s in base-station mode). Every path writes the same shared state: latitude/longitude,
 * the points polyline list, the car marker, the positions text view and infoWindowaa. onDestory
 * sends the stop order, cancels the timers and nulls points, and the callbacks treat a null points
 * as the signal to stop.
 */
package wu.fei.myditu.Presenter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_ReallyTimeFollow;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.UtilsExperience;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_ReallyTimeFollow_Presenter;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Activity.Act_ReallyTimeFollow;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

/**
 * Also acts as the GeoCoder listener, so each reverseGeoCode call issued here comes back through
 * onGetReverseGeoCodeResult and writes the address into whichever info window was built most
 * recently.
 */
public class Presenter_Act_ReallyTimeFollow implements OnGetGeoCoderResultListener, Int_Act_ReallyTimeFollow_Presenter {
    private LocationClient mLocationClient = null;
    private BaiduMap mBaiduMap = null;
    private Act_ReallyTimeFollow aView;
    private Model_Act_ReallyTimeFollow aModel;
    private LocationClientOption option;
    public BDLocationListener myListener;
    private DaoSession session;
    /**
     * Set to true when the server has no last position and the map falls back to a fixed point.
     * While it is true, a marker click shows a toast instead of the vehicle info window.
     */
    private boolean isCompanyPosition;
    private GeoCoder mSearch;
    /**
     * Address label of the most recently inflated info window. Each window build replaces it, so
     * late address replies always land in the newest window; it stays null until the first window
     * is built.
     */
    private TextView positions;
    private Marker car;
    /**
     * The phone's own position, written by MyLocationListener. It is kept apart from
     * latitude/longitude, which hold the vehicle position.
     */
    private LatLng aNowMySelfPosition;
    private TimerTask aReallyTimerFollowTcpTask;
    private TimerTask aReallyTimerFollowHttpTask;
    /**
     * Compared against the top activity's class name when message "10" arrives, so the start order
     * is re-sent only while this screen is in front.
     */
    private String aReallyTimerClassName = "wu.fei.myditu.View.Activity.Act_ReallyTimeFollow";
    public Timer aReallyTimerFollowTcpTimer;
    public Timer aReallyTimerFollowHttpTimer;
    public Timer aBaseStationLocationTimer;
    private TimerTask aBaseStationLocationTask;
    /**
     * Demo replay switch: aExperienceCreateTimer broadcasts points only while it is true, and sets
     * it to false once the demo list has been fully sent.
     */
    private boolean X_isExpericenBoolean = true;
    /**
     * Next entry of UtilsExperience.x_ArrayListStr to broadcast in demo mode;
     * aStopAllTimerByDevType resets it to 0.
     */
    private int experienceIndex = 0;
    /**
     * In satellite mode (SatelliteOrBaseStation == 0), the first reverse-geocode reply after this
     * is reset to false is swallowed and only flips it to true; later replies update the window.
     * It is reset in aStopAllTimerByDevType and whenever aTCPGetTheLastTimePosition loads a fresh
     * fix.
     */
    private boolean isFastLoad = false;


    private CustomDialog_EditDeviceName dialog;
    /**
     * Track points for the polyline. The "last position" loaders act only while it is empty, so
     * they run just once per session. onDestory sets it to null, which the 602 poll checks before
     * queuing its next request.
     */
    private List<LatLng> points;
    /**
     * Last vehicle position after Public_Utils.getlatlon conversion; used by the marker-click
     * window, street view and car finding.
     */
    double latitude;
    double longitude;
    /**
     * Both icons are scaled to the screen: the car to width/16 by height/12, the line texture to
     * width/12 by height/12. For example, on a 1080x1920 screen the car is 67x160 px.
     */
    private BitmapDescriptor car_ico, red_ico;
    /**
     * Last GPS time from the HTTP paths, treated as milliseconds: every use divides it by 1000
     * before changeTimes, which expects seconds.
     */
    private Long aTheLastGpsTime;
    /**
     * Time text from the 602 reply, shown exactly as received with no conversion.
     */
    private String aTheLastGpsTimeBy602;
    /**
     * The window onGetReverseGeoCodeResult shows again after writing the address, so that the
     * refreshed text is displayed.
     */
    private InfoWindow infoWindowaa;


    /**
     * Order matters: the map and location client come from the view before the listener is
     * registered. The GeoCoder must exist before any path calls reverseGeoCode, and the icons must
     * be built before the receiver, which can draw markers as soon as it is registered.
     */
    public Presenter_Act_ReallyTimeFollow(Act_ReallyTimeFollow aView) {
        this.aView = aView;
        aModel = new Model_Act_ReallyTimeFollow(aView);
        mBaiduMap = aView.getmBaiduMap();

        option = new LocationClientOption();
        mLocationClient = aView.getmLocationClient();
        myListener = new Presenter_Act_ReallyTimeFollow.MyLocationListener();
        mLocationClient.registerLocationListener(myListener);

        session = Public_MyApplication.getDaoSession();
        //实例化一个地理编码查询对象
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        points = new ArrayList<>();
        car_ico = BitmapDescriptorFactory.fromBitmap(Public_Utils.resizeBitmap(BitmapFactory.decodeResource(aView.getResources(), R.drawable.icon_green_car), Public_Utils.aDeviceWidth / 16, Public_Utils.aDeviceHeight / 12));//车子图标
        red_ico = BitmapDescriptorFactory.fromBitmap(Public_Utils.resizeBitmap(BitmapFactory.decodeResource(aView.getResources(), R.drawable.red_arrow), Public_Utils.aDeviceWidth / 12, Public_Utils.aDeviceHeight / 12));//轨迹线纹理
        regBroadcast();
        aMarketClickListener();
        aSetSomeThingAboutLocation();
    }

    /**
     * Only reverse geocoding is requested here, so forward-geocode results are not handled.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Writes the reverse-geocoded address into positions and re-shows infoWindowaa. In satellite
     * mode, the first reply after isFastLoad is reset is skipped, so the address written by the
     * HTTP address lookup stays. The catch covers a reply that arrives before any window has set
     * positions.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        try {
            if (Public_Utils.SatelliteOrBaseStation == 0) {
                if (isFastLoad) {
                    positions.setText("车辆位置:" + reverseGeoCodeResult.getAddress() + "");
                    mBaiduMap.showInfoWindow(infoWindowaa);
                } else {
                    isFastLoad = true;
                }
            } else {
                positions.setText("车辆位置:" + reverseGeoCodeResult.getAddress() + "");
                mBaiduMap.showInfoWindow(infoWindowaa);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Hands the current vehicle coordinates (not the phone's position) to the view's street-view
     * screen.
     */
    public void aToJieJIng() {
        aView.aToJieJing(latitude, longitude);
    }

    /**
     * Same coordinates, passed to the view's find-car screen.
     */
    public void aToFind() {
        aView.aToFindCar(latitude, longitude);
    }

    /**
     * Checks the SIM state, then starts tracking. Per family (616/625, 619, 618/626), any record
     * with status "2" or "3" marks that SIM unusable and stores a cause text, "2" and "3" giving
     * different texts. An empty result marks it usable. A non-empty result with neither status
     * leaves the flag as it was. A failed request does nothing, so tracking is not started.
     */
    public void aSearchUnAble() {
        aModel.aSearchSimIsGuoqi(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        JSONArray ja = jsonObject.getJSONArray("result");
                        if (Public_Utils.aDevType.equals("616") || Public_Utils.aDevType.equals("625")) {
                            if (ja.length() > 0) {
                                for (int i = 0; i < ja.length(); i++) {
                                    String aFlag = ja.getJSONObject(i).getString("status");
                                    if (aFlag.equals("2") || aFlag.equals("3")) {
                                        if (aFlag.equals("2")) {
                                            Public_Utils.aDevSim616CantUseCause = "欠费";
                                        } else {
                                            Public_Utils.aDevSim616CantUseCause = "充值中";
                                        }
                                        Public_Utils.aDevSim616CanUse = false;
                                    }
                                }
                            } else {
                                Public_Utils.aDevSim616CanUse = true;
                            }
                        } else if (Public_Utils.aDevType.equals("619")) {
                            if (ja.length() > 0) {
                                for (int i = 0; i < ja.length(); i++) {
                                    String aFlag = ja.getJSONObject(i).getString("status");
                                    if (aFlag.equals("2") || aFlag.equals("3")) {
                                        if (aFlag.equals("2")) {
                                            Public_Utils.aDevSim619CantUseCause = "欠费";
                                        } else {
                                            Public_Utils.aDevSim619CantUseCause = "充值中";
                                        }
                                        Public_Utils.aDevSim619CanUse = false;
                                    }
                                }
                            } else {
                                Public_Utils.aDevSim619CanUse = true;
                            }
                        } else if (Public_Utils.aDevType.equals("618") || Public_Utils.aDevType.equals("626")) {
                            if (ja.length() > 0) {
                                for (int i = 0; i < ja.length(); i++) {
                                    String aFlag = ja.getJSONObject(i).getString("status");
                                    if (aFlag.equals("2") || aFlag.equals("3")) {
                                        if (aFlag.equals("2")) {
                                            Public_Utils.aDevSim618CantUseCause = "欠费";
                                        } else {
                                            Public_Utils.aDevSim618CantUseCause = "充值中";
                                        }
                                        Public_Utils.aDevSim618CanUse = false;
                                    }
                                }
                            } else {
                                Public_Utils.aDevSim618CanUse = true;
                            }
                        }
                    }
                    // Runs whether or not "success" was "true": type 602 goes to the 602 poll at
                    // zoom 17, and every other type goes on to the online check.
                    if (Public_Utils.aDevType.equals("602")) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().
                                zoom(17f).build()));
                        aRequestReallyTimeFollowBy602();
                    } else {
                        aRequestDeviceStatusInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    L.e("aSuccess: null");
                }
            }

            @Override
            public void aFailed(String cause) {
            }
        });
    }

    /**
     * The stop order is sent before the timers are cancelled, because
     * aStopTCPReallyTimerFollowRequest reads the stored online flags. Nulling points afterwards is
     * what ends the 602 poll and makes later HTTP replies fall into their null-pointer catches.
     */
    public void onDestory() {
        aStopTCPReallyTimerFollowRequest();
        aStopAllTimerByDevType();
        if (points != null) {
            points.clear();
            points = null;
        }
        mBaiduMap.hideInfoWindow();
        infoWindowaa = null;
        myListener = null;
        if (mSearch != null) {
            mSearch.destroy();
        }
        System.gc();
    }

    /**
     * Installs the marker click handler, which builds a fresh info window at latitude/longitude
     * each time a marker is clicked.
     */
    public void aMarketClickListener() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!isCompanyPosition) {
                    View aAlertI = LayoutInflater.from(aView).inflate(R.layout.custom_infowindow_follow, null);
                    TextView times = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_time);
                    positions = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_position);
                    TextView imei = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_imei);
                    ImageView close = (ImageView) aAlertI.findViewById(R.id.custom_infowindow_follow_imageview_close);
                    // For 602 the raw time string is shown; for other types the millisecond time
                    // is divided by 1000 for changeTimes, and the time line is left empty if no
                    // time has loaded yet.
                    if (Public_Utils.aDevType.equals("602")) {
                        times.setText("上次停车时间:" + aTheLastGpsTimeBy602);
                    }else {
                        if (aTheLastGpsTime != null) {
                            times.setText("上次停车时间:" + changeTimes(aTheLastGpsTime / 1000));
                        }
                    }
                    imei.setText("IMEI号:" + Public_Utils.IMEI);
                    // The window's y-offset of minus screen height/12 matches the car icon's
                    // height, which lifts the window above the icon.
                    InfoWindow mInfoWindow = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mBaiduMap != null) {
                                mBaiduMap.hideInfoWindow();
                            }
                        }
                    });
                    // Starts an address lookup; the answer arrives later in
                    // onGetReverseGeoCodeResult, which fills positions.
                    try {
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(new LatLng(latitude, longitude)));
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                    mBaiduMap.showInfoWindow(mInfoWindow);
                } else {
                    BToast.showText(aView, "Example Co.");
                }
                // Returning true tells the map that the click was handled here.
                return true;
            }
        });
    }

    /**
     * Asks the model whether the device is online. Prefixes 625, 629 and 628, and type 626, are
     * queried as "616". Example: type 619 with prefix 629 is sent as "616", but the answer is
     * still dispatched under "619". online == 1 passes 1 and any other value passes 0; a failed or
     * unsuccessful reply starts nothing.
     */
    public void aRequestDeviceStatusInfo() {
        String aType = Public_Utils.aDevType;
        if (Public_Utils.aDeviceStartThree.equals("625") || Public_Utils.aDeviceStartThree.equals("629") || Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
            aType = "616";
        }
        aModel.aSendHttpRequestToGetDeviceStatus(Integer.parseInt(Public_Utils.DEVID), aType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        JSONObject js = jsonObject.getJSONObject("result");
                        int aOnLine_616 = js.getInt("online");
                        if (aOnLine_616 == 1) {
                            aSendRequestByDevType(Public_Utils.aDevType, 1);
                        } else {
                            aSendRequestByDevType(Public_Utils.aDevType, 0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String cause) {
            }
        });
    }

    /**
     * Picks the tracking route by type and prefix. 616/625 always take the TCP path. For 618/626,
     * prefix "618" takes the HTTP path, while prefix "628" or type 626 takes the TCP path; any
     * other prefix starts nothing. For 619, prefix "619" takes HTTP and every other prefix takes
     * TCP. The TCP path sends the start order in satellite mode and runs the 10 s base-station
     * timer otherwise. Each branch stores its online flag for the later stop and re-send logic.
     */
    public void aSendRequestByDevType(String aType, int aOnLine_616) {
        switch (aType) {
            case "616":
            case "625":
                if (Public_Utils.aDevSim616CanUse) {
                    aTCPGetTheLastTimePosition();
                    if (Public_Utils.SatelliteOrBaseStation == 0) {
                        aSendTcpOrderAndCreateTimer(aOnLine_616);
                    } else {
                        createBaseStationLocationTcpTimer();
                    }
                    Public_Utils.aOnLine_616 = aOnLine_616;
                } else {
                    L.d(Public_Utils.DEVID + "实时跟踪欠费了");
                }
                break;
            case "618":
            case "626":
                if (Public_Utils.aDevSim618CanUse) {
                    if (Public_Utils.aDeviceStartThree.equals("618")) {
                        aOpenTimerFollowAndGetTheLastTimePosition();
                        aSendReallyFollowRequestIn618619(aType, aOnLine_616);
                        Public_Utils.aOnLine_618 = aOnLine_616;
                    } else if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                        aTCPGetTheLastTimePosition();
                        if (Public_Utils.SatelliteOrBaseStation == 0) {
                            aSendTcpOrderAndCreateTimer(aOnLine_616);
                        } else {
                            createBaseStationLocationTcpTimer();
                        }
                        Public_Utils.aOnLine_618 = aOnLine_616;
                    }
                } else {
                    L.d(Public_Utils.DEVID + "实时跟踪欠费了");
                }
                break;
            case "619":
                if (Public_Utils.aDevSim619CanUse) {
                    if (Public_Utils.aDeviceStartThree.equals("619")) {
                        aOpenTimerFollowAndGetTheLastTimePosition();
                        aSendReallyFollowRequestIn618619(aType, aOnLine_616);
                        Public_Utils.aOnLine_619 = aOnLine_616;
                    } else {
                        aTCPGetTheLastTimePosition();
                        if (Public_Utils.SatelliteOrBaseStation == 0) {
                            aSendTcpOrderAndCreateTimer(aOnLine_616);
                        } else {
                            createBaseStationLocationTcpTimer();
                        }
                        Public_Utils.aOnLine_619 = aOnLine_616;
                    }
                } else {
                    L.d(Public_Utils.DEVID + "实时跟踪欠费了");
                }
                break;
        }
    }

    /**
     * Sends the start order only when the device is online, and in satellite mode arms the 120 s
     * re-send timer. Trace: when that timer fires it calls back here,
     * createReallyTimerFollowTcpTimer finds its fields still set and clears points instead, so the
     * re-send happens once.
     */
    private void aSendTcpOrderAndCreateTimer(int aOnLine_616) {
        if (aOnLine_616 == 1) {
            startRequestReallyTimeFollow();
        } else {
            L.d("与设备交互:" + Public_Utils.aDevType + "设备不在线无法发送041");
        }
        if (Public_Utils.SatelliteOrBaseStation == 0) {
            createReallyTimerFollowTcpTimer();
        }
    }

    /**
     * Loads the device's last stored fix, only while points is empty. A null or empty result
     * centres the map on a fixed fallback point, sets isCompanyPosition and shows a toast.
     * Otherwise it places the marker at zoom 17, fetches the address over HTTP and opens the info
     * window. A failure reply with code "001027" and message "6" shows the session-expired dialog.
     */
    public void aTCPGetTheLastTimePosition() {
        aModel.aGetTheLastTimePoint(Integer.parseInt(Public_Utils.DEVID), Integer.parseInt(Public_Utils.aDevType), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        if (points != null) {
                            if (points.size() <= 0) {
                                if (!jsonObject.isNull("result")) {
                                    JSONObject js = jsonObject.getJSONObject("result");
                                    if (js.length() > 0) {
                                        // gpsTime arrives as a string of milliseconds; it is
                                        // parsed here and later divided by 1000 for display.
                                        aTheLastGpsTime = Long.parseLong(js.getString("gpsTime"));
                                        LatLng thePosition = Public_Utils.getlatlon(js.getDouble("gpsLat"), js.getDouble("gpsLng"));
                                        latitude = thePosition.latitude;
                                        longitude = thePosition.longitude;
                                        // Resetting the flag means the reverse-geocode reply
                                        // triggered below is swallowed in satellite mode, leaving
                                        // the HTTP address text in place.
                                        isFastLoad = false;
                                        if (car != null) {
                                            car.remove();
                                        }
                                        // Clearing removes every overlay, including any old
                                        // polyline and marker, before the single marker is
                                        // redrawn.
                                        mBaiduMap.clear();
                                        // A converted coordinate of exactly 0 in either axis is
                                        // treated as no fix: no marker or window is drawn, but the
                                        // map is still recentred below.
                                        if (latitude != 0 && longitude != 0) {
                                            try {
                                                // 构建MarkerOption，用于在地图上添加Marker
                                                car = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(thePosition).icon(car_ico).zIndex(9999).draggable(true));
                                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(thePosition).zoom(17f).build()));
                                                aModel.aBaiduAddress(String.valueOf(longitude), String.valueOf(latitude), new Int_JSONRequestResult() {
                                                    @SuppressLint("SetTextI18n")
                                                    @Override
                                                    public void aSuccess(JSONObject jsonObject) {
                                                        try {
                                                            JSONObject result = jsonObject.getJSONObject("result");
                                                            String aAddress = result.getString("formatted_address");
                                                            String aSeAddress = result.getString("sematic_description");
                                                            positions.setText("车辆位置:" + aAddress + "(" + aSeAddress + ")");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void aFailed(String cause) {
                                                        L.d("aFailed: cuoa");
                                                    }
                                                });
                                                final View aAlertI = LayoutInflater.from(aView).inflate(R.layout.custom_infowindow_follow, null);
                                                TextView times = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_time);
                                                final TextView imei = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_imei);
                                                imei.setText(Public_Utils.IMEI);
                                                positions = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_position);
                                                imei.setText("IMEI号:" + Public_Utils.IMEI);
                                                times.setText("上报时间:" + changeTimes(aTheLastGpsTime / 1000));
                                                ImageView close = (ImageView) aAlertI.findViewById(R.id.custom_infowindow_follow_imageview_close);
                                                final InfoWindow mInfoWindows = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                                                mBaiduMap.showInfoWindow(mInfoWindows);
                                                close.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mBaiduMap.hideInfoWindow();
                                                    }
                                                });
                                                // The same view is wrapped a second time and kept in
                                                // infoWindowaa, so the reverse-geocode callback can
                                                // show it again after filling in the address.
                                                infoWindowaa = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                                                mBaiduMap.showInfoWindow(infoWindowaa);
                                                if (mSearch != null) {
                                                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                                            .location(new LatLng(latitude, longitude)));
                                                }
                                            } catch (Exception q) {

                                            }
                                        }
                                        if (mBaiduMap != null) {
                                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                                        }
                                    } else {
                                        latitude = 39.915119;
                                        longitude = 116.403963;
                                        isCompanyPosition = true;
                                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(39.915119, 116.403963)).zoom(17f).build()));
                                        BToast.showText(aView, "当前设备无最新位置");
                                    }
                                } else {
                                    latitude = 39.915119;
                                    longitude = 116.403963;
                                    isCompanyPosition = true;
                                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(39.915119, 116.403963)).zoom(17f).build()));
                                    BToast.showText(aView, "当前设备无最新位置");
                                }
                            } else {
                                L.d("目前状态:集合中已有点");
                            }
                        }
                    } else {
                        if (jsonObject.getString("code").equals("001027") && jsonObject.getString("message").equals("6")) {
                            // On confirm, the saved user row with id 1 is overwritten with the
                            // user name and "0" in every other field. The app then starts the
                            // login screen with NEW_TASK and CLEAR_TASK, so this screen's task is
                            // cleared.
                            dialog = new CustomDialog_EditDeviceName.Builder(aView).setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    User reSaveUser = new User((long) 1, Public_Utils.aTheUserName, "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
                                    aGetUserDao().update(reSaveUser);
                                    Intent intent = new Intent(aView, Act_Login.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    aView.startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).build();
                            TextView devName = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                            devName.setText("登录信息已过期,请重新登录");
                            dialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String cause) {
            }
        });
    }

    /**
     * Formats a time given in seconds using the device's default time zone. The value goes through
     * an int, so up to 2147483647 seconds works: 1,500,000,000 formats normally, while
     * 3,000,000,000 makes parseInt throw NumberFormatException.
     */
    public static String changeTimes(long aStringTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int i = Integer.parseInt(String.valueOf(aStringTime));
        String data = simpleDateFormat.format(new Date((long) i * 1000L));
        return data;
    }

    @SuppressLint("SimpleDateFormat")
    public static String changeTimesL(long aStringTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(aStringTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String data = simpleDateFormat.format(cal.getTime());
        return data;
    }

    public BroadcastReceiver bcReceiver;

    /**
     * Builds the receiver for "REALLYTIMEFOLLOW" broadcasts and registers it for this app's
     * broadcasts. A missing MessageType is ignored: "7" carries live points, "13" base-station
     * points, and "10" means the device came online.
     */
    public void regBroadcast() {
        bcReceiver = new BroadcastReceiver() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onReceive(Context context, Intent intent) {
                String intentFlag = intent.getStringExtra("MessageType");
                if (intentFlag == null) {
                    return;
                }
                switch (intentFlag) {
                    case "7":
                        if (car != null) {
                            car.remove();
                        }

                        // Each entry is "longitude,latitude,seconds". Example:
                        // "114.03,22.56,1504913156" gives words[1]=22.56 as latitude and
                        // words[0]=114.03 as longitude for getlatlon, and words[2] as the seconds
                        // value for changeTimes.
                        String[] ContentArray = intent.getStringArrayExtra("ContentArray");
                        L.d("数据:" + ContentArray);
                        for (int m = 0; m < ContentArray.length; m++) {
                            // 每条数据格式: 经度,纬度,时间
                            String[] words = ContentArray[m].split(",");
                            L.d("数据解析:", ContentArray[m]);
                            // A zero raw coordinate skips the marker and window, but the point is
                            // still added to points and the map is still recentred on it.
                            if (Double.parseDouble(words[1]) != 0 && Double.parseDouble(words[0]) != 0) {
                                // Clearing wipes the previous polyline too, which is why the whole
                                // points list is redrawn as a new polyline below after each entry.
                                mBaiduMap.clear();
                                car = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(Public_Utils.getlatlon(Double.parseDouble(words[1]), Double.parseDouble(words[0]))).icon(car_ico).zIndex(9999).draggable(true));
                                LatLng thePosition = Public_Utils.getlatlon(Double.parseDouble(words[1]), Double.parseDouble(words[0]));
                                latitude = thePosition.latitude;
                                longitude = thePosition.longitude;
                                L.d("AAAALAT:" + String.valueOf(thePosition.latitude));
                                L.d("AAAALNG:" + String.valueOf(thePosition.longitude));
                                final View aAlertI = LayoutInflater.from(aView).inflate(R.layout.custom_infowindow_follow, null);
                                TextView times = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_time);
                                positions = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_position);
                                final TextView imei = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_imei);
                                ImageView close = (ImageView) aAlertI.findViewById(R.id.custom_infowindow_follow_imageview_close);
                                times.setText("上次停车时间:" + changeTimes(Long.valueOf(words[2])));
                                imei.setText("IMEI号:" + Public_Utils.IMEI);
                                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                        .location(thePosition));
                                infoWindowaa = new InfoWindow(aAlertI, thePosition, -Public_Utils.aDeviceHeight / 12);
                                L.d("AAATCP发送过来");
                                mBaiduMap.showInfoWindow(infoWindowaa);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mBaiduMap.hideInfoWindow();
                                    }
                                });
                            }
                            // Every entry is appended, including those with zero coordinates, so
                            // the line grows by one point per received entry until onDestory nulls
                            // the list.
                            points.add(Public_Utils.getlatlon(Double.parseDouble(words[1]), Double.parseDouble(words[0])));
                            //画线
                            if (points.size() >= 2) {
                                mBaiduMap.addOverlay(new PolylineOptions().width(15)
                                        .customTexture(red_ico)
                                        .points(points));
                            }

                            if (mBaiduMap != null) {
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(Public_Utils.getlatlon(Double.parseDouble(words[1]), Double.parseDouble(words[0]))));
                            }
                        }
                        break;
                    case "13":
                        if (car != null) {
                            car.remove();
                        }

                        // Base-station fixes: only the first array entry is used, points is not
                        // changed so no line is drawn, and the time comes from the separate
                        // "BaseStation" extra via Public_Utils.changeTimes.
                        String[] aByBaseStationString = intent.getStringArrayExtra("ContentArray");
                        final String aBaseStationFlag = intent.getStringExtra("BaseStation");
                        // 只取第一条数据
                        for (int m = 0; m < 1; m++) {
                            String[] words = aByBaseStationString[m].split(",");
                            L.d("数据解析:" + words[m].toString());
                            if (Double.parseDouble(words[1]) != 0 && Double.parseDouble(words[0]) != 0) {
                                mBaiduMap.clear();
                                car = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(Public_Utils.getlatlon(Double.parseDouble(words[1]), Double.parseDouble(words[0]))).icon(car_ico).zIndex(9999).draggable(true));
                                LatLng thePosition = Public_Utils.getlatlon(Double.parseDouble(words[1]), Double.parseDouble(words[0]));
                                latitude = thePosition.latitude;
                                longitude = thePosition.longitude;
                                L.d("AAAALAT:" + String.valueOf(thePosition.latitude));
                                L.d("AAAALNG:" + String.valueOf(thePosition.longitude));
                                final View aAlertI = LayoutInflater.from(aView).inflate(R.layout.custom_infowindow_follow, null);
                                TextView times = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_time);
                                positions = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_position);
                                final TextView imei = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_imei);
                                ImageView close = (ImageView) aAlertI.findViewById(R.id.custom_infowindow_follow_imageview_close);
                                times.setText("上次停车时间:" + Public_Utils.changeTimes(Long.valueOf(aBaseStationFlag)));
                                imei.setText("IMEI号:" + Public_Utils.IMEI);
                                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                        .location(thePosition));
                                infoWindowaa = new InfoWindow(aAlertI, thePosition, -Public_Utils.aDeviceHeight / 12);
                                L.d("AAATCP发送过来");
                                mBaiduMap.showInfoWindow(infoWindowaa);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mBaiduMap.hideInfoWindow();
                                    }
                                });
                            }
                            if (mBaiduMap != null) {
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(Public_Utils.getlatlon(Double.parseDouble(words[1]), Double.parseDouble(words[0]))));
                            }
                        }
                        break;
                    case "10":
                        // The switching-signal extra is read but not used by this branch; only the
                        // top-activity check decides whether the start order is re-sent.
                        final String aSwitching_Signal = intent.getStringExtra("switchingSignal");
                        if (Public_Utils.aToGetTopActivity(aView).equals(aReallyTimerClassName)) {
                            startRequestReallyTimeFollow();
                            L.d("与设备交互:设备上线主动发送041（实时)");
                        }
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REALLYTIMEFOLLOW");
        // Only broadcasts from this app reach it. The demo timer sends through
        // Frag_Home_Public.aContext with the same action and still arrives.
        Public_Utils.aRegisterOwnReceiver(aView, bcReceiver, intentFilter);
    }

    /**
     * Configures the phone-location client obtained from the view: high accuracy, bd09ll
     * coordinates, GPS on, and address, semantic description and POI list all requested. Starting
     * the client is not done here.
     */
    private void aSetSomeThingAboutLocation() {
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//返回百度经纬度坐标
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * Handles the phone's own location: zoom is set to 17 first, then the map animates to the
     * phone's position within zoom limits 3 to 21. Accuracy 0 and direction 100 are fixed values
     * passed to the location layer.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationEnabled(false);
            mBaiduMap.setMyLocationData(locData);
            aNowMySelfPosition = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(aNowMySelfPosition);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().
                    zoom(17f)
                    .build()));
            mBaiduMap.setMaxAndMinZoomLevel(21, 3);
            mBaiduMap.animateMapStatus(u);
        }
    }

    /**
     * Gives the view the live track list; it is null after onDestory.
     */
    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    /**
     * Arms a one-shot task 120 s ahead, only when neither field is set. In satellite mode it
     * re-sends via the stored online flag chosen by prefix: 616/625 use aOnLine_616, 629 uses
     * aOnLine_619, and 628 or type 626 uses aOnLine_618. Other prefixes do nothing. If the timer
     * already exists, it clears points instead.
     */
    public void createReallyTimerFollowTcpTimer() {
        if (aReallyTimerFollowTcpTimer == null && aReallyTimerFollowTcpTask == null) {
            aReallyTimerFollowTcpTimer = new Timer();
            aReallyTimerFollowTcpTask = new TimerTask() {
                @Override
                public void run() {
                    if (Public_Utils.SatelliteOrBaseStation == 0) {
                        if (Public_Utils.aDeviceStartThree.equals("616") || Public_Utils.aDeviceStartThree.equals("625")) {
                            aSendTcpOrderAndCreateTimer(Public_Utils.aOnLine_616);
                        } else if (Public_Utils.aDeviceStartThree.equals("629")) {
                            aSendTcpOrderAndCreateTimer(Public_Utils.aOnLine_619);
                        } else if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                            aSendTcpOrderAndCreateTimer(Public_Utils.aOnLine_618);
                        }
                    }
                }
            };
            aReallyTimerFollowTcpTimer.schedule(aReallyTimerFollowTcpTask, 120 * 1000);
        } else {
            if (points != null) {
                points.clear();
            }
            System.gc();
        }
    }

    /**
     * Sends the stop order for satellite tracking first, then asks the model for position every 10
     * s with code "05", starting immediately, but only while the mode is not satellite. If the
     * timer already runs, it clears points and sends one request straight away.
     */
    public void createBaseStationLocationTcpTimer() {
        aStopTCPReallyTimerFollowRequest();
        if (aBaseStationLocationTimer == null && aBaseStationLocationTask == null) {
            aBaseStationLocationTimer = new Timer();
            aBaseStationLocationTask = new TimerTask() {
                @Override
                public void run() {
                    if (Public_Utils.SatelliteOrBaseStation != 0) {
                        aModel.aStartRequestReallyTimePosition(aModel.getaDeviceStatusArray().length, aModel.aGetMacAddress(), aModel.aGetUserId(), "05", null);
                    }
                }
            };
            aBaseStationLocationTimer.schedule(aBaseStationLocationTask, 0 * 1000, 10 * 1000);
        } else {
            if (points != null) {
                points.clear();
            }
            System.gc();
            if (Public_Utils.SatelliteOrBaseStation != 0) {
                aModel.aStartRequestReallyTimePosition(aModel.getaDeviceStatusArray().length, aModel.aGetMacAddress(), aModel.aGetUserId(), "05", null);
            }
        }
    }

    /**
     * One-shot 10 s task; because aSendReallyFollowRequestIn618619 calls back here at its end, the
     * two form a chain that polls about every 10 s. Each call replaces the fields, so
     * aStopAllTimerByDevType cancels the latest, pending one.
     */
    public void aCreateReallyFollowHttpTimer(final String devType, final int aOnline) {
        aReallyTimerFollowHttpTimer = new Timer();
        aReallyTimerFollowHttpTask = new TimerTask() {
            @Override
            public void run() {
                aSendReallyFollowRequestIn618619(devType, aOnline);
                System.gc();
            }
        };
        aReallyTimerFollowHttpTimer.schedule(aReallyTimerFollowHttpTask, 10 * 1000);
    }

    @Override
    public void startRequestReallyTimeFollow() {
        if (Public_Utils.SatelliteOrBaseStation == 0) {
            aModel.aStartRequestReallyTimePosition(aModel.aGetMessageCodeEnd(), aModel.aGetMacAddress(), aModel.aGetUserId(), aModel.aGetRequestCode(), aModel.aGetParamsArray());
        }
    }

    /**
     * Sends the stop order that matches how tracking was started, and only when the stored online
     * flag is 1. 616/625 get the TCP end order. 618/626 and 619 with their own prefix get the HTTP
     * close, and other prefixes get the TCP end order. Offline devices are only logged.
     */
    public void aStopTCPReallyTimerFollowRequest() {
        if (Public_Utils.aDevType.equals("616") || Public_Utils.aDevType.equals("625")) {
            if (Public_Utils.aOnLine_616 == 1) {
                aEndRequestReallyTimeFollow();
            } else {
                L.d("与设备交互:" + Public_Utils.aDevType, "设备离线无法发送040");
            }
        } else if (Public_Utils.aDevType.equals("618") || Public_Utils.aDevType.equals("626")) {
            if (Public_Utils.aOnLine_618 == 1) {
                if (Public_Utils.aDeviceStartThree.equals("618")) {
                    aSendCloseReallyTimeFollowByHttp();
                } else {
                    aEndRequestReallyTimeFollow();
                }
            } else {
                L.d("与设备交互:" + Public_Utils.aDevType, "设备离线无法发送150");
            }
        } else if (Public_Utils.aDevType.equals("619")) {
            if (Public_Utils.aOnLine_619 == 1) {
                if (Public_Utils.aDeviceStartThree.equals("619")) {
                    aSendCloseReallyTimeFollowByHttp();
                } else {
                    aEndRequestReallyTimeFollow();
                }
            } else {
                L.d("与设备交互:" + Public_Utils.aDevType, "设备离线无法发送150");
            }
        }
    }

    /**
     * Cancels every timer and task this class owns and resets isFastLoad and experienceIndex.
     * openFollowTimer is cancelled but its field is kept. task602 is cancelled inside the timer602
     * check, so it is reached only while timer602 is set.
     */
    public void aStopAllTimerByDevType() {
        isFastLoad = false;
        if (aBaseStationLocationTask != null) {
            aBaseStationLocationTask.cancel();
            aBaseStationLocationTask = null;
        }
        if (aBaseStationLocationTimer != null) {
            aBaseStationLocationTimer.cancel();
            aBaseStationLocationTimer = null;
        }
        if (experienceTask != null) {
            experienceTask.cancel();
            experienceTask = null;
        }
        experienceIndex = 0;
        if (experienceTimer != null) {
            experienceTimer.cancel();
            experienceTimer = null;
        }
        if (aReallyTimerFollowTcpTimer != null) {
            aReallyTimerFollowTcpTimer.cancel();
            aReallyTimerFollowTcpTimer = null;
        }
        if (aReallyTimerFollowTcpTask != null) {
            aReallyTimerFollowTcpTask.cancel();
            aReallyTimerFollowTcpTask = null;
        }
        if (aReallyTimerFollowHttpTimer != null) {
            aReallyTimerFollowHttpTimer.cancel();
            aReallyTimerFollowHttpTimer = null;
        }
        if (aReallyTimerFollowHttpTask != null) {
            aReallyTimerFollowHttpTask.cancel();
            aReallyTimerFollowHttpTask = null;
        }
        if (openFollowTimer != null) {
            openFollowTimer.cancel();
        }
        if (timer602 != null) {
            timer602.cancel();
            task602.cancel();
            timer602 = null;
            task602 = null;
        }
    }

    /**
     * When online, fetches the latest positions and draws each one with a non-zero converted
     * position: the point is appended, the map cleared, the address fetched, the info window shown
     * and the marker re-added. The textured polyline is redrawn once there are at least 2 points.
     * Whatever the outcome, the next poll is queued for 10 s. Since aOnline is passed unchanged,
     * an offline device keeps rescheduling and only logs.
     */
    public void aSendReallyFollowRequestIn618619(final String devType, final int aOnline) {
        if (aOnline == 1) {
            aModel.aSendFollowNow(Public_Utils.DEVID, Public_Utils.aDevType, new Int_JSONRequestResult() {
                @Override
                public void aSuccess(JSONObject jsonObject) {
                    try {
                        if (jsonObject.getString("success").equals("true")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject js = jsonArray.getJSONObject(i);
                                    // Here gpsTime is read as a number of milliseconds, unlike the
                                    // string form parsed in the last-position loaders.
                                    aTheLastGpsTime = js.getLong("gpsTime");
                                    LatLng thePosition = Public_Utils.getlatlon(js.getDouble("gpsLat"), js.getDouble("gpsLng"));
                                    latitude = thePosition.latitude;
                                    longitude = thePosition.longitude;
                                    if (car != null) {
                                        car.remove();
                                    }
                                    if (latitude != 0 && longitude != 0) {
                                        try {
                                            // After onDestory points is null, so this add throws
                                            // and the inner catch skips drawing; the later size
                                            // check then lands in the outer null-pointer catch.
                                            points.add(new LatLng(latitude, longitude));
                                            mBaiduMap.clear();
                                            aModel.aBaiduAddress(String.valueOf(longitude), String.valueOf(latitude), new Int_JSONRequestResult() {
                                                @Override
                                                public void aSuccess(JSONObject jsonObject) {
                                                    try {
                                                        JSONObject result = jsonObject.getJSONObject("result");
                                                        String aAddress = result.getString("formatted_address");
                                                        String aSeAddress = result.getString("sematic_description");
                                                        positions.setText("车辆位置:" + aAddress + "(" + aSeAddress + ")");
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void aFailed(String cause) {
                                                    L.d("aFailed: cuoa");
                                                }
                                            });
                                            final View aAlertI = LayoutInflater.from(aView).inflate(R.layout.custom_infowindow_follow, null);
                                            TextView times = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_time);
                                            final TextView imei = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_imei);
                                            imei.setText(Public_Utils.IMEI);
                                            positions = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_position);
                                            imei.setText("IMEI号:" + Public_Utils.IMEI);
                                            times.setText("上报时间:" + changeTimes(aTheLastGpsTime / 1000));
                                            ImageView close = (ImageView) aAlertI.findViewById(R.id.custom_infowindow_follow_imageview_close);
                                            InfoWindow mInfoWindow = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                                            mBaiduMap.showInfoWindow(mInfoWindow);
                                            close.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mBaiduMap.hideInfoWindow();
                                                }
                                            });
                                            infoWindowaa = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                                            mBaiduMap.showInfoWindow(infoWindowaa);
                                            if (mSearch != null) {
                                                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                                        .location(new LatLng(latitude, longitude)));
                                            }
                                            // The marker is added last, after the clear above and
                                            // after the window, so it sits on top of the refreshed
                                            // map.
                                            car = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(car_ico).zIndex(9999).draggable(true));
                                        } catch (NullPointerException w) {

                                        }
                                    }

                                    if (points.size() >= 2) {
                                        mBaiduMap.addOverlay(new PolylineOptions().width(15)
                                                .customTexture(red_ico)
                                                .points(points));
                                    }
                                    try {
                                        if (mBaiduMap != null && latitude != 0 && longitude != 0) {
                                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NullPointerException n) {
                        L.e("报错: 空指针??");
                    }
                }

                @Override
                public void aFailed(String cause) {
                }
            });
        } else {
            L.d("与设备交互" + Public_Utils.aDevType + "离线无法发送实时跟踪请求");
        }
        aCreateReallyFollowHttpTimer(devType, aOnline);
    }

    /**
     * Timer for the repeating 120 s reload of the last fix; each call of
     * aOpenTimerFollowAndGetTheLastTimePosition replaces it with a new Timer.
     */
    Timer openFollowTimer;

    /**
     * Sends the timed-follow switch "1" over HTTP, and when points is still empty shows the
     * returned last fix with a marker, address and info window. It then schedules itself again in
     * 120 s, so it repeats until aStopAllTimerByDevType cancels the current timer.
     */
    public void aOpenTimerFollowAndGetTheLastTimePosition() {
        aModel.aSendTimeFollowByHttp(Integer.parseInt(Public_Utils.DEVID), 1, 15, "1", Public_Utils.aDevType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if ("true".equals(jsonObject.getString("success"))) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        if (result != null) {
                            if (points != null) {
                                if (points.size() <= 0) {
                                    if (result.length() > 0) {
                                        String aTheLastGpsTimeByString = result.getString("gpsTime");
                                        aTheLastGpsTime = Long.parseLong(aTheLastGpsTimeByString);
                                        LatLng thePosition = null;
                                        // If either coordinate is null, thePosition stays null: no
                                        // marker is drawn, and the window and address use whatever
                                        // latitude/longitude held before.
                                        if (!result.isNull("gpsLat") && !result.isNull("gpsLng")) {
                                            thePosition = Public_Utils.getlatlon(result.getDouble("gpsLat"), result.getDouble("gpsLng"));
                                            latitude = thePosition.latitude;
                                            longitude = thePosition.longitude;
                                            if (car != null) {
                                                car.remove();
                                            }
                                        }

                                        try {
                                            // The marker is drawn only once openFollowTimer is
                                            // set, which this method does right after sending the
                                            // request, before the reply is handled.
                                            if (openFollowTimer != null) {
                                                if (mBaiduMap != null && thePosition != null) {
                                                    car = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(thePosition.latitude, thePosition.longitude)).icon(car_ico).zIndex(9999).draggable(true));
                                                    //设置地图中心点以及缩放级别
                                                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(thePosition.latitude, thePosition.longitude)).zoom(17f).build()));
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                        aModel.aBaiduAddress(String.valueOf(longitude), String.valueOf(latitude), new Int_JSONRequestResult() {
                                            @Override
                                            public void aSuccess(JSONObject jsonObject) {
                                                try {
                                                    JSONObject result = jsonObject.getJSONObject("result");
                                                    String aAddress = result.getString("formatted_address");
                                                    String aSeAddress = result.getString("sematic_description");
                                                    positions.setText("车辆位置:" + aAddress + "(" + aSeAddress + ")");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void aFailed(String cause) {
                                            }
                                        });
                                        final View aAlertI = LayoutInflater.from(aView).inflate(R.layout.custom_infowindow_follow, null);
                                        TextView times = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_time);
                                        final TextView imei = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_imei);
                                        imei.setText(Public_Utils.IMEI);
                                        positions = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_position);
                                        imei.setText("IMEI号:" + Public_Utils.IMEI);
                                        times.setText("上报时间:" + changeTimes(aTheLastGpsTime / 1000));
                                        ImageView close = (ImageView) aAlertI.findViewById(R.id.custom_infowindow_follow_imageview_close);
                                        InfoWindow mInfoWindow = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                                        mBaiduMap.showInfoWindow(mInfoWindow);
                                        close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mBaiduMap.hideInfoWindow();
                                            }
                                        });
                                        infoWindowaa = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                                        mBaiduMap.showInfoWindow(infoWindowaa);
                                        try {
                                            if (mSearch != null) {
                                                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    L.d("目前状态:点集合中已有点，不定位到最后一个位置");
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String cause) {

            }
        });
        openFollowTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                aOpenTimerFollowAndGetTheLastTimePosition();
            }
        };
        openFollowTimer.schedule(timerTask, 120 * 1000);
    }

    /**
     * Sends the timed-follow switch "0" with the same parameters as the open call; the reply is
     * ignored in both cases.
     */
    public void aSendCloseReallyTimeFollowByHttp() {
        L.d("与设备交互：" + Public_Utils.aDevType + "发送了150");
        aModel.aSendTimeFollowByHttp(Integer.parseInt(Public_Utils.DEVID), 1, 15, "0", Public_Utils.aDevType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {

            }

            @Override
            public void aFailed(String cause) {

            }
        });
    }

    /**
     * Gives the DAO used to overwrite the saved user row when the session expires.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    @Override
    public void aEndRequestReallyTimeFollow() {
        aModel.aStartRequestReallyTimePosition(aModel.aGetMessageCodeEnd(), aModel.aGetMacAddress(), aModel.aGetUserId(), aModel.aGetRequestCode(), aModel.aGetParamsEndArray());
    }

    @Override
    public void aToNormalType() {
        aView.aChangeMapTypeToNormal();
    }

    @Override
    public void aToWeiXingType() {
        aView.aChanegMapTypeToWeiXing();
    }

    /**
     * 602 poll. "data" is "longitude,latitude,time", and the time string is shown as is. The next
     * poll is queued only when code is "0" and the screen is still open (points not yet null), so
     * any other code, a failed request or a reply after onDestory ends polling.
     */
    public void aRequestReallyTimeFollowBy602() {
        aModel.aGetDeviceStatusAndOpenReallyTimeFollowBy602(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("code").equals("0") && points != null) {
                        // 数据格式: 经度,纬度,时间
                        String[] ContentArray = jsonObject.getString("data").split(",");
                        // Entries are longitude first: ContentArray[1] is latitude and
                        // ContentArray[0] is longitude for getlatlon; ContentArray[2] is kept as
                        // raw text.
                        LatLng thePosition = Public_Utils.getlatlon(Double.parseDouble(ContentArray[1]), Double.parseDouble(ContentArray[0]));
                        aTheLastGpsTimeBy602 = ContentArray[2];
                        latitude = thePosition.latitude;
                        longitude = thePosition.longitude;
                        if (car != null) {
                            car.remove();
                        }
                        mBaiduMap.clear();
                        try {
                            if (mBaiduMap == null) {
                                mBaiduMap = aView.getmBaiduMap();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Each successful poll appends one point, and the whole list is redrawn as
                        // one textured line after the map is cleared.
                        points.add(new LatLng(latitude, longitude));
                        if (points.size() >= 2) {
                            mBaiduMap.addOverlay(new PolylineOptions().width(15)
                                    .customTexture(red_ico)
                                    .points(points));
                        }
                        try {
                            if (mBaiduMap != null) {
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        View aAlertI = LayoutInflater.from(aView).inflate(R.layout.custom_infowindow_follow, null);
                        TextView times = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_time);
                        positions = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_position);
                        final TextView imei = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_imei);
                        ImageView close = (ImageView) aAlertI.findViewById(R.id.custom_infowindow_follow_imageview_close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBaiduMap.hideInfoWindow();
                            }
                        });
                        times.setText("上次停车时间:" + aTheLastGpsTimeBy602);
                        imei.setText("IMEI号:" + Public_Utils.IMEI);
                        // The window is only stored, not shown here; the reverse-geocode reply
                        // below displays it via onGetReverseGeoCodeResult.
                        infoWindowaa = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                        // 构建MarkerOption，用于在地图上添加Marker
                        car = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(car_ico).zIndex(9999).draggable(true));
                        try {
                            if (mSearch != null) {
                                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                        .location(new LatLng(latitude, longitude)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Dropping the reference makes aCreate602Timer build a new Timer, which
                        // then runs the next poll 10 s later.
                        timer602 = null;
                        aCreate602Timer();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String cause) {
            }
        });
    }

    /**
     * Demo version of the last-position load: it takes time, coordinates and address from
     * UtilsExperience instead of the network, and runs only while points is empty. The address
     * text set here may later be replaced by the reverse-geocode reply.
     */
    public void aExperienceGetTheLastTimePosition() {
        if (points != null) {
            if (points.size() <= 0) {

                aTheLastGpsTime = Long.parseLong(UtilsExperience.X_gpsTime);
                LatLng thePosition = Public_Utils.getlatlon(UtilsExperience.X_gpsLat, UtilsExperience.X_gpsLng);
                latitude = thePosition.latitude;
                longitude = thePosition.longitude;
                if (car != null) {
                    car.remove();
                }

                try {
                    if (mBaiduMap != null) {
                        car = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(thePosition.latitude, thePosition.longitude)).icon(car_ico).zIndex(9999).draggable(true));
                        //设置地图中心点以及缩放级别
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(thePosition.latitude, thePosition.longitude)).zoom(17f).build()));
                    }
                } catch (Exception e) {
                }
                final View aAlertI = LayoutInflater.from(aView).inflate(R.layout.custom_infowindow_follow, null);
                TextView times = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_time);
                final TextView imei = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_imei);
                imei.setText(Public_Utils.IMEI);
                positions = (TextView) aAlertI.findViewById(R.id.custom_infowindow_follow_textview_position);
                positions.setText("车辆位置:" + UtilsExperience.X_address);
                imei.setText("IMEI号:" + Public_Utils.IMEI);
                times.setText("上报时间:" + changeTimes(aTheLastGpsTime / 1000));
                ImageView close = (ImageView) aAlertI.findViewById(R.id.custom_infowindow_follow_imageview_close);
                InfoWindow mInfoWindow = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                mBaiduMap.showInfoWindow(mInfoWindow);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                    }
                });
                infoWindowaa = new InfoWindow(aAlertI, new LatLng(latitude, longitude), -Public_Utils.aDeviceHeight / 12);
                mBaiduMap.showInfoWindow(infoWindowaa);
                try {
                    if (mSearch != null) {
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(new LatLng(latitude, longitude)));
                    }
                } catch (Exception e) {
                }
            }
        } else {
            L.d("目前状态:点集合中已有点，不定位到最后一个位置");
        }
    }

    /**
     * Demo replay timer and task; aStopAllTimerByDevType cancels both and nulls them.
     */
    Timer experienceTimer;
    TimerTask experienceTask;

    /**
     * Every 2 s, starting at once, broadcasts one demo entry as message "7", split on "&" so that
     * one entry can hold several points for the receiver. When the index passes the end, it resets
     * to 0 and the flag stops replay while the timer keeps ticking. If the list is null, it fills
     * a built-in route and sets the index to 0; the increment then makes the next tick send entry
     * 1.
     */
    public void aExperienceCreateTimer() {
        experienceTimer = new Timer();
        experienceTask = new TimerTask() {
            @Override
            public void run() {
                L.d("体验设备Timeri ==== " + experienceIndex);
                if (X_isExpericenBoolean) {
                    if (UtilsExperience.x_ArrayListStr != null) {
                        if (experienceIndex < UtilsExperience.x_ArrayListStr.size()) {
                            // Each piece keeps the receiver's "longitude,latitude,seconds" form,
                            // and Double.parseDouble accepts the leading spaces that some built-in
                            // entries have.
                            String[] aCustomString = UtilsExperience.x_ArrayListStr.get(experienceIndex).split("&");
                            Intent intent = new Intent();
                            intent.putExtra("MessageType", "7");
                            intent.putExtra("ContentArray", aCustomString);
                            intent.setAction("REALLYTIMEFOLLOW");
                            Frag_Home_Public.aContext.sendBroadcast(intent);

                        } else {
                            experienceIndex = 0;
                            X_isExpericenBoolean = false;
                        }
                    } else {
                        if (points != null) {
                            points.clear();
                        }
                        System.gc();
                        UtilsExperience.x_ArrayListStr = new ArrayList<>();
                        UtilsExperience.x_ArrayListStr.add("114.032524,22.564436,1504913156");
                        UtilsExperience.x_ArrayListStr.add("114.032104,22.564331,1504913145");
                        UtilsExperience.x_ArrayListStr.add("114.03181,22.56432,1504913134");
                        UtilsExperience.x_ArrayListStr.add("114.03119,22.564192,1504913123");
                        UtilsExperience.x_ArrayListStr.add("114.03007,22.563623,1504913112");
                        UtilsExperience.x_ArrayListStr.add("114.02835,22.563192,1504913090");
                        UtilsExperience.x_ArrayListStr.add("114.02835,22.563192,1504913090");
                        UtilsExperience.x_ArrayListStr.add("114.02746,22.563034,1504913079");
                        UtilsExperience.x_ArrayListStr.add("114.0265,22.562868,1504913068");
                        UtilsExperience.x_ArrayListStr.add("114.0257,22.562737,1504913057");
                        UtilsExperience.x_ArrayListStr.add("114.024895,22.562592,1504913046");
                        UtilsExperience.x_ArrayListStr.add("114.0248,22.561733,1504913035");
                        UtilsExperience.x_ArrayListStr.add("114.02532,22.560066,1504913024");
                        UtilsExperience.x_ArrayListStr.add("114.02656,22.558762,1504913013");
                        UtilsExperience.x_ArrayListStr.add(" 114.02798,22.557714,1504913002");
                        UtilsExperience.x_ArrayListStr.add(" 114.02913,22.556889,1504912991");
                        UtilsExperience.x_ArrayListStr.add(" 114.02993,22.55653,1504912918");
                        UtilsExperience.x_ArrayListStr.add(" 114.030464,22.555954,1504912907");
                        UtilsExperience.x_ArrayListStr.add(" 114.03142,22.555119,1504912896");
                        UtilsExperience.x_ArrayListStr.add(" 114.032265,22.5545,1504912885");
                        UtilsExperience.x_ArrayListStr.add(" 114.032524,22.554224,1504912874");
                        UtilsExperience.x_ArrayListStr.add(" 114.0322,22.553303,1504912863");
                        UtilsExperience.x_ArrayListStr.add(" 114.03244,22.554218,1504902904");
                        experienceIndex = 0;
                    }
                    // Runs after both the send and the refill branches, so after a refill the
                    // index is 1.
                    experienceIndex++;
                }
            }
        };
        experienceTimer.schedule(experienceTask, 0, 2 * 1000);
    }

    /**
     * Timer for the 10 s 602 poll; it is set to null before each re-arm so that a new one is
     * created.
     */
    Timer timer602;

    /**
     * Queues one 602 poll 10 s ahead, reusing timer602 if it is set. task602 is replaced on each
     * call, so the stop logic cancels the latest task.
     */
    public void aCreate602Timer() {
        if (timer602 == null) {
            timer602 = new Timer();
        }
        task602 = new TimerTask() {

            @Override
            public void run() {
                aRequestReallyTimeFollowBy602();
            }
        };
        timer602.schedule(task602, 10 * 1000);
    }

    /**
     * The pending 602 poll task; aStopAllTimerByDevType cancels and clears it together with
     * timer602.
     */
    TimerTask task602;

}

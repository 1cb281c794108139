/*
 * Runs the electronic-fence screen: polls the car's position, draws the car and the fence circle,
 * and sends open and close orders by the route the device type needs. The fence state kept here
 * includes the centre, the chosen and opened radius, and whether a new centre is being picked. Map
 * taps, seek-bar moves, position polls and broadcast confirmations all update this state and then
 * redraw through aDraw. The TCP open records its radius and is marked opened only when the
 * "POWERELECT" broadcast confirms it. The HTTP and demo paths are marked opened from their own
 * results. OnDestory and aStopLocation must be called to release the receiver, timers, listeners
 * and location client.
 */
package wu.fei.myditu.Presenter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_Powerelect;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.UtilsExperience;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_Powerelect;

/**
 * 电子围栏界面的逻辑。
 * The car position is polled every 10 s (aLatest, or the 602 track for a 602) and drawn; the fence
 * is a circle of the seek bar's radius (100 m + progress) around a centre: the last fence's centre,
 * else the car's position, else (after a close) the point the user taps on the map. All points on
 * the map are Baidu coordinates; what goes to the device is GPS.
 * Orders: 616/625/626/628/629 over TCP, code "29" with (radius, lng, lat), all 0 to close;
 * 618/619 over HTTP aRt, cmdType 1, cmdCode 29, cmdValue "radius,lng,lat" or "0";
 * 602 through the fence server (Model_Act_Powerelect).
 */
public class Presenter_Act_PowerElect {
    /**
     * Radius = MIN_RADIUS + progress, so the seek bar covers 100 to 5000 m.
     */
    private static final int MIN_RADIUS = 100;
    private static final int MAX_PROGRESS = 4900;
    private static final long POLL_MS = 10000;

    private Act_Powerelect aView;
    private Model_Act_Powerelect aModel;
    private LocationClient mLocationClient;
    private BDLocationListener aLocationListener;
    private BaiduMap mBaiduMap;
    /**
     * Timer tasks run off the main thread. Each poll is posted here so that map and view calls
     * happen on the main looper.
     */
    private Handler aMainHandler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver aReceiver;
    private Timer aPositionTimer;
    private Timer a602Timer;
    private Bitmap aCarBitmap;

    private LatLng aCarPoint;          // last car position
    private LatLng aCenterPoint;       // fence centre
    private int aRadius = MIN_RADIUS;  // radius chosen on the seek bar
    /**
     * Throughout this class, a radius of 1 or less counts as no open fence, since the checks are
     * "> 1".
     */
    private int aOpenedRadius = 0;     // radius of the open fence, 0 = none
    /**
     * While true, car position updates do not take over the empty centre, so the user must tap to
     * choose one.
     */
    private boolean aChoosingCenter = false;
    /**
     * Radius sent with the last TCP open. The receiver applies it once the device confirms.
     */
    private int aNowPowerElectInTcp = 0;
    /**
     * The receiver checks this, so a confirmation arriving after a close order is not taken as an
     * open.
     */
    private int aLastTcpOrder = 0;     // 1 open, 2 close
    /**
     * The last 602 fence. aClosePowerElectBy602 sends these same values back.
     */
    private int a602Radius = 0;
    private double a602Lat, a602Lng;

    public Presenter_Act_PowerElect(Act_Powerelect view) {
        this.aView = view;
        this.mBaiduMap = view.getBaiduMap();
        this.mLocationClient = new LocationClient(view.getApplicationContext());
        this.aModel = new Model_Act_Powerelect(mLocationClient, view);
        aCarBitmap = Public_Utils.readBitMap(view, R.drawable.icon_green_car);

        // The phone's own position only centres the map while the car's is still unknown.
        aLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (aCarPoint == null && mBaiduMap != null) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
            }
        };
        mLocationClient.registerLocationListener(aLocationListener);
        // Asks for fine location before starting the client, which feeds only the listener above.
        aView.aRequestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{1});
        mLocationClient.start();

        // A tap on the map chooses the centre while no fence is open.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // While a fence is open, taps cannot move its centre.
                if (aOpenedRadius > 1) {
                    return;
                }
                aChoosingCenter = false;
                aCenterPoint = latLng;
                aView.setCanOpenOrCloseOrder(true);
                aView.aHideDoubleClickTips();
                aDraw(true);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        aRegistReceiver();
        aView.showDialog();
    }

    /**
     * Keeps the radius of an opened fence once the device confirms it.
     */
    private void aRegistReceiver() {
        aReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String aCode = intent.getStringExtra("MessageType");
                if (aCode == null) {
                    return;
                }
                // Only a TCP confirmation (type 0 or 16 for order code 29) that follows an open
                // order sets the fence. Close confirmations change nothing here.
                if ((aCode.equals("0") || aCode.equals("16")) && "29".equals(intent.getStringExtra("OrderCodeType")) && aLastTcpOrder == 1) {
                    aSetOpened(aNowPowerElectInTcp);
                } else if (aCode.equals("602")) {
                    try {
                        JSONObject object602 = new JSONObject(intent.getStringExtra("Content"));
                        if (object602.getString("code").equals("0") && object602.getString("action").equals("OPEN")) {
                            aSetOpened(a602Radius);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Registered on the activity. OnDestory unregisters it.
        aView.registerReceiver(aReceiver, new IntentFilter("POWERELECT"));
    }

    /**
     * Also stored in the shared Public_Utils.nowRadius as well as in the view.
     */
    private void aSetOpened(int radius) {
        aOpenedRadius = radius;
        Public_Utils.nowRadius = radius;
        aView.setaThePowerElectSizeInNow(radius);
        aDraw(false);
    }

    /**
     * Last fence centre from the home screen: without one the open order waits for a centre.
     */
    public void aSetCanSendOrderCodeType(double lat, double lng) {
        // For example, a centre of (0, 0) disables the open order.
        aView.setCanSendOpen(lat > 1 && lng > 1);
    }

    public void initAboutSeekBar(int radius) {
        // A radius of 0 gives no fence, aRadius 100 and progress 0, and 300 gives progress 200.
        // For 6000, the bar stops at 4900 while aRadius stays 6000 until the bar is moved. The
        // listener is removed first so setProgress does not show the size text or draw a preview.
        aOpenedRadius = radius > 1 ? radius : 0;
        aRadius = Math.max(radius, MIN_RADIUS);
        SeekBar seekBar = aView.getSeekBar();
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMax(MAX_PROGRESS);
        seekBar.setProgress(Math.min(aRadius - MIN_RADIUS, MAX_PROGRESS));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 250 gives a radius of 350 m.
                aRadius = progress + MIN_RADIUS;
                TextView sizeText = aView.getActPowerelectTextviewElectsize();
                sizeText.setVisibility(View.VISIBLE);
                sizeText.setText("电子围栏半径：" + aRadius + "米");
                aView.aSetTipsHide();
                aDraw(true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setElect_Center_Point(LatLng point) {
        aCenterPoint = point;
        aView.setCanOpenOrCloseOrder(true);
    }

    /**
     * Draws the open fence, or with preview the circle the seek bar would give.
     */
    public void setBlueCircle(boolean preview) {
        aDraw(preview);
    }

    public void set602BlueCircle(Integer radius, Double lat, Double lng) {
        // A null value or a radius of 1 or less means the 602 server has no fence, and the current
        // state is kept.
        if (radius == null || lat == null || lng == null || radius <= 1) {
            return;
        }
        a602Radius = radius;
        a602Lat = lat;
        a602Lng = lng;
        aCenterPoint = new LatLng(lat, lng);
        // initAboutSeekBar also sets aOpenedRadius, so the aDraw(false) below shows the circle.
        initAboutSeekBar(radius);
        aView.aSetOpenedPowerElectSize(radius);
        aView.setCanOpenOrCloseOrder(true);
        aDraw(false);
    }

    /**
     * Redraws the car and the fence circle.
     */
    private void aDraw(boolean preview) {
        if (mBaiduMap == null) {
            return;
        }
        // Clearing removes every overlay, so the car and the circle are redrawn each time. The
        // high zIndex keeps the car above the circle.
        mBaiduMap.clear();
        if (aCarPoint != null) {
            mBaiduMap.addOverlay(new MarkerOptions().position(aCarPoint).icon(BitmapDescriptorFactory.fromBitmap(aCarBitmap)).zIndex(9999));
        }
        // An open fence wins. Otherwise preview shows the bar's radius, and without preview no
        // circle is drawn. For example, with no open fence and aRadius 350, preview gives 350 m
        // and no preview gives nothing.
        int radius = aOpenedRadius > 1 ? aOpenedRadius : (preview ? aRadius : 0);
        if (aCenterPoint != null && radius > 0) {
            mBaiduMap.addOverlay(new CircleOptions().center(aCenterPoint).radius(radius)
                    .fillColor(0x3300A0FF).stroke(new Stroke(4, 0xFF0078FF)));
        }
    }

    private void aSetCarPoint(LatLng point) {
        boolean first = aCarPoint == null;
        aCarPoint = point;
        // The centre follows the car only until a centre exists, and never while one is being
        // picked after a close.
        if (aCenterPoint == null && !aChoosingCenter) {
            aCenterPoint = point;
            aView.setCanOpenOrCloseOrder(true);
        }
        // Zooms to 17 on the first position only, so later polls do not undo the user's panning.
        if (first) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17).build()));
        }
        aDraw(false);
    }

    /**
     * After a close the car is shown and a new centre is chosen by a tap.
     */
    public void aCreateCarNow() {
        // Unlike setaPowerElectCenterPoint, this redraws and leaves Public_Utils.nowRadius and the
        // view's size alone.
        aChoosingCenter = true;
        aCenterPoint = null;
        aOpenedRadius = 0;
        aDraw(false);
    }

    public void setaPowerElectCenterPoint() {
        aOpenedRadius = 0;
        aCenterPoint = null;
        aChoosingCenter = true;
        Public_Utils.nowRadius = 0;
        aView.setaThePowerElectSizeInNow(0);
    }

    public int getaNowPowerElectInTcp() {
        return aNowPowerElectInTcp;
    }

    /************************************ 车辆位置 ************************************/

    public void aCreateExperiencelastPoint() {
        aSetCarPoint(Public_Utils.getlatlon(UtilsExperience.X_aLastTimePositionLat, UtilsExperience.X_aLastTimePositionLng));
    }

    public void aCreateTCPReallyTimerFollowTimer() {
        // Both timers are stopped first so only one poll runs. The delay is 0, so the first
        // request goes out at once and then every 10 s.
        stopGetPosition();
        aStop602Timer();
        final boolean is602 = Public_Utils.aDevType.equals("602");
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                aMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (is602) {
                            aRequestPositionBy602();
                        } else {
                            aRequestLastPosition();
                        }
                    }
                });
            }
        }, 0, POLL_MS);
        if (is602) {
            a602Timer = timer;
        } else {
            aPositionTimer = timer;
        }
    }

    private void aRequestLastPosition() {
        aModel.aGetTheLastTimePoint(Integer.parseInt(Public_Utils.DEVID), Integer.parseInt(Public_Utils.aDevType), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    // A missing or null result, null coordinates, or a coordinate of 0 leave the
                    // car where it was.
                    if (!jsonObject.getString("success").equals("true") || jsonObject.isNull("result")) {
                        return;
                    }
                    JSONObject result = jsonObject.getJSONObject("result");
                    if (result.length() > 0 && !result.isNull("gpsLat") && !result.isNull("gpsLng")) {
                        double lat = result.getDouble("gpsLat");
                        double lng = result.getDouble("gpsLng");
                        if (lat != 0 && lng != 0) {
                            aSetCarPoint(Public_Utils.getlatlon(lat, lng));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String message) {
            }
        });
    }

    private void aRequestPositionBy602() {
        aModel.aGetDeviceStatusAndOpenReallyTimeFollowBy602(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("code").equals("0")) {
                        // 数据格式: 经度,纬度,时间
                        String[] data = jsonObject.getString("data").split(",");
                        // data[1] is the latitude and data[0] the longitude. A short or
                        // non-numeric string throws and is caught, and the poll is skipped.
                        aSetCarPoint(Public_Utils.getlatlon(Double.parseDouble(data[1]), Double.parseDouble(data[0])));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String message) {
            }
        });
    }

    public void stopGetPosition() {
        if (aPositionTimer != null) {
            aPositionTimer.cancel();
            aPositionTimer = null;
        }
    }

    public void aStop602Timer() {
        if (a602Timer != null) {
            a602Timer.cancel();
            a602Timer = null;
        }
    }

    public void aStopLocation() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(aLocationListener);
            mLocationClient.stop();
        }
    }

    /************************************ 围栏指令 ************************************/

    /**
     * The centre in GPS, as the device and the servers take it.
     */
    private LatLng aGpsCenter() {
        // Requires a non-null aCenterPoint. Every caller checks aHasCenter first.
        return Public_Utils.baidutogps(aCenterPoint, Public_Utils.getlatlon(aCenterPoint.latitude, aCenterPoint.longitude));
    }

    private boolean aHasCenter() {
        // Hides loading itself, so callers can simply return.
        if (aCenterPoint == null) {
            aView.aHideLoading();
            aView.aShowSomeThing("请重新选择中心点");
            return false;
        }
        return true;
    }

    /**
     * The online flag of the device's family, as TCPCallback keeps it.
     */
    private boolean aIsOnline() {
        // The checks run in order: a "629" prefix uses the 619 flag, then a "628" prefix or type
        // 626 uses the 618 flag, and any other device uses the 616 flag.
        if (Public_Utils.aDeviceStartThree.equals("629")) {
            return Public_Utils.aOnLine_619 == 1;
        }
        if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
            return Public_Utils.aOnLine_618 == 1;
        }
        return Public_Utils.aOnLine_616 == 1;
    }

    /**
     * TCP open order (616/625/626/628/629).
     */
    public void SendOpenElectRequest(String mac, String src) {
        if (!aHasCenter()) {
            return;
        }
        if (!aIsOnline()) {
            aView.aHideLoading();
            aView.showOffLine();
            return;
        }
        LatLng gps = aGpsCenter();
        // Recorded before sending so the broadcast confirmation can apply this radius.
        aNowPowerElectInTcp = aRadius;
        aLastTcpOrder = 1;
        // Sent in the order radius, longitude, latitude, with a count of 3.
        Object[] params = {aRadius, gps.longitude, gps.latitude};
        aModel.sendElectRequest(params.length, mac, src, "29", params);
    }

    /**
     * TCP close order: the activity passes (9, DEVID, "29", DEVID, {0,0,0}), i.e. the order code
     * before the sender; the count sent is that of the parameters.
     */
    public void sendStopElectRequest(int type, String mac, String code, String src, Integer[] params) {
        L.d("电子围栏关闭指令类型:" + type);
        aLastTcpOrder = 2;
        aModel.sendElectRequest(params.length, mac, src, code, params);
    }

    public void aSendOpenElectRequestByHttp() {
        if (!aHasCenter()) {
            return;
        }
        // Captured so that moving the bar during the request does not change the radius reported
        // on success.
        final int radius = aRadius;
        LatLng gps = aGpsCenter();
        // For example, radius 350 gives cmdValue "350,<lng>,<lat>" in GPS coordinates.
        aModel.aSendTimeFollowByHttp(Integer.parseInt(Public_Utils.DEVID), 1, 29, radius + "," + gps.longitude + "," + gps.latitude, Public_Utils.aDevType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                aView.aHideLoading();
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        aView.aShowSomeThing("电子围栏开启成功");
                        aView.aSetOpenedPowerElectSize(radius);
                        aSetOpened(radius);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                aView.aShowSomeThing("电子围栏开启失败");
            }

            @Override
            public void aFailed(String message) {
                aView.aHideLoading();
                aView.aShowSomeThing(message);
            }
        });
    }

    public void aSendClosePowerElectByHttp() {
        aModel.aSendTimeFollowByHttp(Integer.parseInt(Public_Utils.DEVID), 1, 29, "0", Public_Utils.aDevType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                aView.aHideLoading();
                try {
                    if (jsonObject.getString("success").equals("true")) {
                        aClosed();
                        aView.aShowSomeThing("电子围栏关闭成功");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                aView.aShowSomeThing("电子围栏关闭失败");
            }

            @Override
            public void aFailed(String message) {
                aView.aHideLoading();
                aView.aShowSomeThing(message);
            }
        });
    }

    private void aClosed() {
        // Moving the bar back to 0 fires its listener, which resets aRadius to 100 and shows the
        // size text. The final aDraw(false) then leaves only the car.
        setaPowerElectCenterPoint();
        aView.aSetTimerToZero();
        aView.getSeekBar().setProgress(0);
        aDraw(false);
    }

    /**
     * The demo device has no server: the order takes effect at once.
     */
    public void aSendExperience(int open) {
        // Opening still needs a centre, and closing is applied unconditionally.
        aView.aHideLoading();
        if (open == 1) {
            if (!aHasCenter()) {
                return;
            }
            aView.aSetOpenedPowerElectSize(aRadius);
            aSetOpened(aRadius);
            aView.aShowSomeThing("电子围栏开启成功");
        } else {
            aClosed();
            aView.aShowSomeThing("电子围栏关闭成功");
        }
    }

    public void aOpenPowerElectBy602() {
        if (!aHasCenter()) {
            return;
        }
        // The centre is stored as Baidu coordinates without conversion, and the close order reuses
        // these same values.
        a602Radius = aRadius;
        a602Lat = aCenterPoint.latitude;
        a602Lng = aCenterPoint.longitude;
        aModel.aOpenPowerElectBy602(a602Radius, a602Lat, a602Lng, aCenterPoint);
    }

    public void aClosePowerElectBy602() {
        // With no fence opened or loaded this session, the stored values are 0.
        aModel.aStopPowerElectBy602(a602Radius, a602Lat, a602Lng);
    }

    public String aGet602PowerElectSize() {
        return String.valueOf(a602Radius);
    }

    public String aGet602ElectLat() {
        return String.valueOf(a602Lat);
    }

    public String aGet602ElectLng() {
        return String.valueOf(a602Lng);
    }

    public void changeToNormal() {
        aView.changeMapModelToNormal();
    }

    public void changeToGps() {
        aView.changeMapModelToGps();
    }

    public void OnDestory() {
        if (aReceiver != null) {
            try {
                // An unregistered receiver throws IllegalArgumentException, which is caught so
                // teardown continues. The location client is stopped separately by aStopLocation.
                aView.unregisterReceiver(aReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            aReceiver = null;
        }
        stopGetPosition();
        aStop602Timer();
        if (mBaiduMap != null) {
            mBaiduMap.setOnMapClickListener(null);
        }
        aView.getSeekBar().setOnSeekBarChangeListener(null);
    }
}

/*
 * Drives device control for the power/fence screen through three channels. It configures the Baidu
 * LocationClient, pushes command strings over TCP (the MyNettyClitent singleton, or a new TcpIp
 * connection to the fence server), and makes Volley HTTP calls. Two HTTP calls go to the app
 * server with a body and MD5 sign built from a LinkedHashMap. One goes to the 602 server with a
 * URL built by getheat602 and data602. HTTP success results pass through Public_Utils.aBusyToLogin
 * before reaching the Int_JSONRequestResult callback. The TCP methods return nothing to the
 * caller.
 */
package wu.fei.myditu.Model;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Interface.Int_ActElect_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.View.Custom.TcpIp;

public class Model_Act_Powerelect implements Int_ActElect_Model {
    private Context context;
    public LocationClient mLocationClient = null;
    private final RequestQueue queue;


    /**
     * initLocation runs before the queue is fetched and calls setLocOption on the given client, so
     * mLocationClient must not be null.
     */
    public Model_Act_Powerelect(LocationClient mLocationClient,Context context) {
        this.mLocationClient = mLocationClient;
        this.context = context;
        initLocation();
        queue = Public_MyApplication.getRequestQueue();
    }





    //电子围栏百度定位初始化
    @Override
    public void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        // The options only take effect once set on the client. This method does not start location
        // updates.
        mLocationClient.setLocOption(option);
    }

    //TCP发送电子围栏指令
    @Override
    public void sendElectRequest(int intCmdType, String imei, String strValue,String devType,final Object[] aObjects) {
        // Public_Utils.createRequestContent builds the command text from the type, IMEI, value,
        // device type and extra objects. Nothing is returned, and no result comes back through
        // this method.
        String strMsg = Public_Utils.createRequestContent(intCmdType, imei, strValue,devType,aObjects);
        //此处是指令传输
        MyNettyClitent.getInstance().sendMsg(strMsg);
    }

    /**
     * Parameter names and body keys differ: the int devType is sent as cmdType, and the int
     * strCmdCode as cmdCode. strDevType is sent as devType. The sign is computed over these five
     * entries in this order.
     */
    public void aSendTimeFollowByHttp(int intDevId, int devType, int strCmdCode, String strCmdValue,String strDevType,final Int_JSONRequestResult aJsonRequestResult) {
        LinkedHashMap<String,Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("devId",intDevId);
        linkedHashMap.put("cmdType",devType);
        linkedHashMap.put("cmdCode",strCmdCode);
        linkedHashMap.put("cmdValue",strCmdValue);
        linkedHashMap.put("devType",strDevType);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(linkedHashMap);
        String aSign = null;
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(linkedHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalASign = aSign;
        JsonObjectRequest aRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aRt, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("实时跟踪发送指令", response);
                aJsonRequestResult.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //请求失败
            }
        }) {
            //重写请求头方法
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> aHashMap = new HashMap<String, String>();
                aHashMap.put("Accept", "application/json");
                aHashMap.put("Content-Type", "application/json; charset=UTF-8");
                aHashMap.put("YK", Public_Utils.YK);
                aHashMap.put("sign", finalASign);
                // Unlike Model_Act_NewSystemMessage, which uses Public_Utils.aUserId and aToken,
                // these headers read the user id and token from Model_Act_Login. They are passed
                // through String.valueOf.
                aHashMap.put("userId", String.valueOf(Model_Act_Login.aUserId));
                aHashMap.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return aHashMap;
            }
        };
        // 20-second timeout with no retries. The same policy is used by every HTTP call in this
        // class.
        aRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(aRequest);
    }

    //获取设备最后时间点
    public void aGetTheLastTimePoint(int intDevId,int intDevType,final Int_JSONRequestResult aJsonRequestResult) {
        LinkedHashMap<String,Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("devId",intDevId);
        linkedHashMap.put("devType",intDevType);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(linkedHashMap);
        String aSign = null;
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(linkedHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalASign = aSign;
        // The device id and type go into the URL path, and the same values also go into the body
        // and the sign. For example, devId 15 and devType 2 give AppUrl.aLatest + "15/2.do".
        JsonObjectRequest aRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.aLatest +intDevId+"/"+intDevType+ ".do", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.i("实时跟踪"+response.toString());
                aJsonRequestResult.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //请求失败
            }
        }) {
            //重写请求头方法
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> aHashMap = new HashMap<String, String>();
                aHashMap.put("Accept", "application/json");
                aHashMap.put("Content-Type", "application/json; charset=UTF-8");
                aHashMap.put("YK", Public_Utils.YK);
                aHashMap.put("sign", finalASign);
                aHashMap.put("userId", String.valueOf(Model_Act_Login.aUserId));
                aHashMap.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return aHashMap;
            }
        };
        aRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(aRequest);
    }

    //通过TcpIp开启602电子围栏
    public void aOpenPowerElectBy602(int intRadius, double dblLatitude, double dblLontidude, LatLng firstLatlng) {
        // 开启围栏 userid  channelid  radius lat lng
        L.d("602电子围栏传过来的lat：",String.valueOf(dblLatitude));
        L.d("602电子围栏传过来的lng：",String.valueOf(dblLontidude));
        JSONObject cmd = new JSONObject();
        // The centre point from getlatlon(lat, lng) is converted with baidutogps, using
        // firstLatlng, before sending. The converted coordinates are sent as strings.
        LatLng shiftLatlng = Public_Utils.baidutogps(firstLatlng, Public_Utils.getlatlon(dblLatitude, dblLontidude));
        try {
            // Both userid and channelid carry the JPush registration id of this install.
            cmd.put("userid", JPushInterface.getRegistrationID(context));
            cmd.put("channelid", JPushInterface.getRegistrationID(context));
            cmd.put("radius", intRadius);
            cmd.put("imei", Public_Utils.IMEI);
            cmd.put("lng",String.valueOf(shiftLatlng.longitude));
            cmd.put("lat", String.valueOf(shiftLatlng.latitude));
            cmd.put("action", "OPEN");
            cmd.put("type", "ANDROID");
            String IPstr = AppUrl.FENCE_SERVER;
            int port = 5000;
            TcpIp tcpIp = new TcpIp();
            // A new TcpIp is created on each call. It sends the JSON text to AppUrl.FENCE_SERVER
            // on port 5000, with 5000 as the last argument.
            tcpIp.SendData(IPstr,port,cmd.toString(),5000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //通过TcpIp关闭602电子围栏
    public void aStopPowerElectBy602(int intRadius, double dblLatitude, double dblLontidude) {
        // Unlike the OPEN command, lat and lng are sent here as the raw numbers passed in, without
        // conversion.
        JSONObject cmd = new JSONObject();
        try {
            cmd.put("userid",JPushInterface.getRegistrationID(context));
            cmd.put("channelid",JPushInterface.getRegistrationID(context));
            cmd.put("radius",intRadius);
            cmd.put("imei",Public_Utils.IMEI);
            cmd.put("lng", dblLontidude);
            cmd.put("lat", dblLatitude);
            cmd.put("action","CLOSE");
            cmd.put("type","ANDROID");
            String IPstr=AppUrl.FENCE_SERVER;
            int port=5000;
            TcpIp tcpIp = new TcpIp();
            tcpIp.SendData(IPstr,port,cmd.toString(),5000);
        } catch (NullPointerException error) {
            L.e("aStopPowerElectBy602: 捕获到空指针");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //HTTP请求602设备状态并开启实时跟踪
    public void aGetDeviceStatusAndOpenReallyTimeFollowBy602(final Int_JSONRequestResult aJsonRequestResult) {
        // The resulting URL is AppUrl.HttpServer_602 +
        // "APPServer/APPGPSTrackAction.action?appid=…&channelid=…&imei=<IMEI>&action=TRACK". This
        // request has no body, sign or custom headers.
        String url = data602(getheat602("APPGPSTrackAction"), new String[]{"imei=" + Public_Utils.IMEI, "action=TRACK"});
        JsonObjectRequest aRequest = new JsonObjectRequest(Request.Method.GET, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.d("602实时跟踪请求结果：" + response.toString());
                aJsonRequestResult.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //请求失败
            }
        });
        aRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(aRequest);
    }





    /**
     * 拼接命令字
     */
    public static String data602(String address, String... params) {
        // Joins address and params with "&", without URL-encoding. For example, "A" with
        // {"x=1","y=2"} gives "A&x=1&y=2". At least one param is required: with none, the loop is
        // skipped and params[0] throws ArrayIndexOutOfBoundsException.
        String urlfull = address + "&";
        int i;
        for (i = 0; i < params.length - 1; i++) {
            urlfull += params[i] + "&";
        }
        urlfull += params[i];
        return urlfull;
    }
    /**
     * 拼接命令字头
     */
    public static String getheat602(String suburl) {
        // Builds the base action URL as HttpServer_602 + "APPServer/" + suburl + ".action". It
        // then adds the fixed appid and channelid query values, so data602 can continue the query
        // string with "&".
        String httpHeater = AppUrl.HttpServer_602 + "APPServer/";
        httpHeater += suburl;
        httpHeater += ".action?appid=";
        httpHeater += "123456" + "&channelid=";
        httpHeater += "123456";
        return httpHeater;
    }


}

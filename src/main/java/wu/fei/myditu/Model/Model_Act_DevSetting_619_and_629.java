/*
 * Sends device settings and reads device data. It pushes a setting command over HTTP, reads
 * voltage and charge, and reads the device state for the settings screen. It also sends a
 * sensitivity value over the Netty TCP client. Each HTTP method builds an ordered param map, signs
 * its MD5, attaches YK, sign, userId and accessToken headers, and queues a Volley request with a
 * 20 s timeout and no retries. Replies pass through Public_Utils.aBusyToLogin before aSuccess, and
 * Volley errors become a VolleyErrorHelper message for aFailed. aSetLingMing alone bypasses HTTP
 * and gives no callback.
 */
package wu.fei.myditu.Model;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.TCP.MyNettyClitent;

public class Model_Act_DevSetting_619_and_629 {
    private Context context;//上下文
    /**
     * Taken once in the constructor and final, so all three HTTP methods add to the same queue.
     */
    private final RequestQueue queue;//请求队列


    public Model_Act_DevSetting_619_and_629(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    /**
     * 设备信息设置
     */
    public void aSendC(int devId, int cmdType, int cmdCode, String cmdValue, String devType, final Int_JSONRequestResult jsonRequestResult) {
        //签名
        String sign = null;
        //请求参数
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so the order of these puts is the order in which
        // getSign sees the fields.
        params.put("devId", devId);
        params.put("cmdType", cmdType);
        params.put("cmdCode", cmdCode);
        params.put("cmdValue", cmdValue);
        params.put("devType", devType);
        // The same map becomes the POST body, so the signed fields and the sent fields are the
        // same five.
        JSONObject jsonObject = Public_Utils.createTheJsonObject(params);
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into a final local so the anonymous getHeaders override can capture it; after a
        // failed signing the value it carries is null.
        final String finalSign = sign;
        final int myPostType = Request.Method.POST;
        // Posts to AppUrl.aSendC with devId, cmdType, cmdCode, cmdValue and devType exactly as
        // given; their values are not checked here.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(myPostType, AppUrl.aSendC, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.i("设置结果" + response.toString());
                jsonRequestResult.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                jsonRequestResult.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            // Volley calls this when it performs the request, so userId and accessToken are read
            // from Model_Act_Login at send time, not when aSendC was called.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        // One attempt with a 20 000 ms timeout; a timeout is reported through aFailed rather than
        // retried.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(jsonObjectRequest);

    }

    /**
     * 获取设备电压电量信息
     */
    public void aGetDevicePowerInfo(final Int_JSONRequestResult result) {
        //签名
        String sign = null;
        //请求参数
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", Public_Utils.DEVID);
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        int myPostType = Request.Method.GET;
        // Same call as Model_Act_DevSetting_618_PowerStress.aGetDevicePowerInfo: DEVID goes in the
        // path and into the sign, and this constructor passes no JSON body.
        String url = AppUrl.aFindC + Public_Utils.DEVID + ".do";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(myPostType, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply is logged as a flat string with L.i rather than as formatted JSON.
                L.i("设备电压电量结果" + response.toString());
                result.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(jsonObjectRequest);

    }

    /**
     * 获取设备信息
     */
    public void aGetStatusInSetting(int devId, String devType, final Int_JSONRequestResult jsonRequestResult) {
        //签名
        String sign = null;
        //请求参数
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", devId);
        params.put("devType", devType);
        // devId and devType both go in the path, e.g. devId 5 and devType "A" give AppUrl.aRef +
        // "5/A.do".
        final String url = AppUrl.aRef + devId + "/" + devType + ".do";
        // The same two fields are also built into a JSON object that is handed to the GET request,
        // and they are what the sign covers.
        JSONObject jsonObject = Public_Utils.createTheJsonObject(params);
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        final int myPostType = Request.Method.GET;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(myPostType, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                jsonRequestResult.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                jsonRequestResult.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(jsonObjectRequest);

    }

    /**
     * Sends the sensitivity level to the device over the Netty TCP connection; no callback reports
     * success or failure.
     */
    public void aSetLingMing(String sensitivity) {
        // sensitivity must be a decimal integer string; anything else throws NumberFormatException
        // before anything is sent.
        int level = Integer.valueOf(sensitivity);
        Integer[] reslist = {level,};
        String devId = Public_Utils.DEVID;//设备编号
        String src = "APP-Setting";//标识为设置
        String is_DevReply = "08";
        // The first argument is the value count, 1 here. It is followed by the device id from
        // Public_Utils.DEVID, the source tag "APP-Setting", the is_DevReply value and the
        // one-element value array.
        String res = Public_Utils.createRequestContent(reslist.length, devId, src, is_DevReply, reslist);
        // Goes through the MyNettyClitent singleton instead of the Volley queue.
        MyNettyClitent.getInstance().sendMsg(res);
    }

}

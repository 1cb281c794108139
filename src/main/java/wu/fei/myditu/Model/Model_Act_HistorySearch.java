/*
 * Loads a device's history track from one of two back ends. aRequestDeviceHistory sends a signed
 * POST with user headers to either the normal or the experience endpoint, and it checks the
 * reply's success flag itself. aGetHistorySearchBy602 builds a query-string URL with the two
 * static helpers and sends a GET with no custom headers and no sign.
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

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Interface.Int_Act_History_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * History track queries, sent through the shared application queue.
 */
public class Model_Act_HistorySearch implements Int_Act_History_Model {
    RequestQueue queue;
    /**
     * Holds the last request built by aRequestDeviceHistory; each call replaces it, and
     * aGetHistorySearchBy602 does not touch it.
     */
    JsonObjectRequest request;
    Context context;

    public Model_Act_HistorySearch(Context context) {
        queue = Public_MyApplication.getRequestQueue();
        this.context = context;
    }

    @Override
    public void aRequestDeviceHistory(int devId, Long aStartTime, Long aEndTime, String devType, final Int_JSONRequestResult result) {
        String url;
        String sign = null;
        //请求参数
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", devId);  //设备ID
        params.put("stTime", aStartTime); //开始时间
        params.put("endTime", aEndTime); //结束时间
        params.put("devType", devType); //设备类型
        // A non-zero experienceIdentifier switches to the experience URL and adds devCore "1".
        // This happens before createTheJsonObject and signing, so both the body and the sign
        // include it.
        if (Public_Utils.experienceIdentifier != 0) {  //体验模式使用体验接口
            url = AppUrl.aHistoryExperienceSearchUrl;
            params.put("devCore", "1");
        } else {
            url = AppUrl.aHistorySearchUrl;
        }
        final JSONObject jsonObject = Public_Utils.createTheJsonObject(params);//转换为JSONObject
        //得到sign值
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;

        request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("设备历史轨迹", response);
                try {
                    // Only a success of "true" reaches aSuccess. A false flag, a missing key and a
                    // network error reach aFailed.
                    if (response.getString("success").equals("true")) {
                        result.aSuccess(Public_Utils.aBusyToLogin(context, response));
                    } else {
                        result.aFailed(response.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    result.aFailed(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            // Unlike the 602 path, this request carries the sign and the logged-in userId and
            // accessToken.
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
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(request);
    }

    /**
     * 获取602历史轨迹
     */
    public void aGetHistorySearchBy602(Long start, Long end, final Int_JSONRequestResult result) {
        String url;
        // Example: start 100, end 200 and IMEI "42" give getheat602("APPGPSHistoryAction") +
        // "&begintime=100&endtime=200&imei=42&action=HISTORY".
        url = data602(getheat602("APPGPSHistoryAction"), "begintime=" + start, "endtime=" + end, "imei=" + Public_Utils.IMEI, "action=HISTORY");
        // GET with no body and Volley's default headers, so no sign, userId or token is sent; the
        // times go in exactly as passed.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("设备历史轨迹", response);
                // The success flag is not checked on this path; each parsed reply goes through
                // aBusyToLogin to aSuccess.
                result.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(jsonObjectRequest);
    }

    //组合url
    public static String getheat602(String actionName) {
        // Produces HttpServer_602 + "APPServer/" + actionName +
        // ".action?appid=123456&channelid=123456". The result already holds a query string, so
        // data602 extends it with "&".
        String base = AppUrl.HttpServer_602 + "APPServer/";
        base = base + actionName;
        base = base + ".action?appid=";
        base = base + "123456&channelid=123456";
        return base;
    }

    //组合url
    public static String data602(String head, String... parts) {
        // Adds each part to head, separated by "&": head "H" with parts "a" and "b" gives "H&a&b".
        String base = head + "&";
        int i = 0;
        // The loop stops one short and the last part is added after it, so no trailing "&" is
        // left. With zero parts, parts[0] throws ArrayIndexOutOfBoundsException, so at least one
        // part is required.
        for (i = 0; i < parts.length - 1; i++) {
            base += parts[i] + "&";
        }
        base += parts[i];
        return base;
    }

}

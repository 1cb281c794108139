/*
 * Fetches the voltage and charge readings of the current device with one signed GET request and
 * hands the reply to the caller's Int_JSONRequestResult. The device id comes from the static
 * Public_Utils.DEVID. The user id and token are read from Model_Act_Login when the headers are
 * built, so they must already be filled in by then.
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

public class Model_Act_DevSetting_618_PowerStress {
    private Context context;//上下文
    RequestQueue requestQueue;

    public Model_Act_DevSetting_618_PowerStress(Context context) {
        this.context = context;
        // The queue comes from Public_MyApplication.getRequestQueue, the same source the other
        // models in this package use.
        requestQueue = Public_MyApplication.getRequestQueue();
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
            // The sign is the MD5 of the string Public_Utils.getSign builds from the params; if
            // either step throws, the trace is only printed and finalSign stays null.
            sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        int myPostType = Request.Method.GET;
        // The id goes in the path, e.g. a DEVID of "1001" gives AppUrl.aFindC + "1001.do"; the
        // params map is used only for the sign.
        String url = AppUrl.aFindC + Public_Utils.DEVID + ".do";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(myPostType, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("设备电压电量结果", response);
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
        // 20 000 ms timeout, zero retries and backoff multiplier 1.0, so a slow or failed call
        // reaches aFailed once, with no second attempt.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        requestQueue.add(jsonObjectRequest);

    }
}

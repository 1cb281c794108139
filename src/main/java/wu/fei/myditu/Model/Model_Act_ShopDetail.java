/*
 * Loads the details of one shop item by its pid from the app server. The request method signs a
 * one-entry map holding the pid and sends a GET with the pid in the path, plus the sign and login
 * headers. It reports through the Int_JSONRequestResult callback, passing successful responses
 * through Public_Utils.aBusyToLogin first and failures as VolleyErrorHelper text.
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

import wu.fei.myditu.Model.Interface.Int_Act_ShopDetail_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Act_ShopDetail implements Int_Act_ShopDetail_Model {

    private Context context ;
    private RequestQueue queue;

    public Model_Act_ShopDetail(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    @Override
    public void aRequestShopDataDeatail(int pid , final Int_JSONRequestResult result) {

        LinkedHashMap<String, Object> aHashMap = new LinkedHashMap<>();
        aHashMap.put("pid",pid);
        // The sign covers only the pid; if hashing throws, the trace is printed and the sign stays
        // null and is sent as such.
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(aHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String finalASign = sign;
        // No body; for example, pid 42 gives AppUrl.aSingle + "42.do".
        JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.aSingle + pid + ".do", (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                L.outputFormatJson("店铺详情",response);

                result.aSuccess(Public_Utils.aBusyToLogin(context,response));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            // Built when Volley sends the request; the token is put as is, without String.valueOf.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        // 20-second timeout with zero retries, so a timeout goes straight to onErrorResponse.
        int aSocketTimeOut = 20000;
        DefaultRetryPolicy aRetryPolicy = new DefaultRetryPolicy(aSocketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        aJsonObjectRequest.setRetryPolicy(aRetryPolicy);
        queue.add(aJsonObjectRequest);
    }
}

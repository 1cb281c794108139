/*
 * Sends the two sign-up calls, an SMS verification code request and the registration itself, as
 * JSON POSTs through the request queue from Public_MyApplication, and hands the outcome to an
 * Int_JSONRequestResult callback. Each call builds an ordered parameter map and turns that map
 * into both the request body and an MD5 sign. The sign goes into the headers together with the YK
 * key. The last three getters return static values from Public_Utils, which the caller can pass
 * back into aSign.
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

import wu.fei.myditu.Model.Interface.Int_Act_Sign_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_Sign;

public class Model_Act_Sign implements Int_Act_Sign_Model {
    private Context context;
    private RequestQueue queue;
    public Model_Act_Sign(Context context) {
        this.context = context;
        // Taken from Public_MyApplication rather than created here, so this object builds no queue
        // of its own.
        queue= Public_MyApplication.getRequestQueue();
    }

    @Override
    public void aSign(String telephone, String verifyCode, String zone, String password, String clientType, String appVersion, final Int_JSONRequestResult result) {
        // A LinkedHashMap keeps insertion order, so the order of the puts below is the order in
        // which createTheJsonObject and getSign receive the keys.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("telephone", telephone);
        map.put("verifyCode", verifyCode);
        map.put("zone", zone);
        // The password is encrypted with the static Act_Sign.encryptUtils before it goes into the
        // map, so both the body and the sign carry the encrypted form. That field must already be
        // set when this runs.
        map.put("password", Act_Sign.encryptUtils.encrypt(password));
        // clientType must be a decimal integer string: "3" goes in as the number 3, while a
        // non-numeric value makes Integer.valueOf throw NumberFormatException before any request
        // is queued.
        map.put("clientType", Integer.valueOf(clientType));
        map.put("appVersion", appVersion);

        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        String sign = null;
        // If building or hashing the sign throws, the exception is only printed and sign stays
        // null, so the request still goes out with a null sign header.
        try { sign = Public_Utils.getMD5(Public_Utils.getSign(map));} catch (Exception e){e.printStackTrace();}
        // Copied into a final local because the anonymous request subclass below reads it inside
        // getHeaders.
        final String finalsign = sign;
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aReg, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("注册结果",response);
              // The response goes through Public_Utils.aBusyToLogin with the context, and whatever
              // that returns is what the caller's aSuccess receives.
              result.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               // Network and HTTP errors reach the caller as the text that VolleyErrorHelper
               // builds from the error.
               result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            // Volley calls this when it sends the request, so the headers are assembled then,
            // using the sign computed above.
            public Map<String, String> getHeaders() {
                Map<String, String> map=new HashMap<>();
                map.put("Accept", "application/json");
                map.put("Content-Type","application/json; charset=UTF-8");
                map.put("YK", Public_Utils.YK);
                map.put("sign", finalsign);
                return  map;
            }
        };
        // A 20 s timeout with 0 retries means one attempt only, so Volley never sends the
        // registration POST a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(request);
    }

    @Override
    public void smsCode(String phone, final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        // smsType always comes from Public_Utils.smsCodeReg; only the phone number varies per
        // call.
        map.put("smsType", Public_Utils.smsCodeReg);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        String sign = null;
        // Same rule as in aSign: a failure here leaves the sign header null.
        try { sign = Public_Utils.getMD5(Public_Utils.getSign(map));} catch (Exception e){e.printStackTrace();}
        final String finalsign = sign;
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aSmsCode, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("验证码结果",response);
               result.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            public Map<String, String> getHeaders() {
                Map<String, String> map=new HashMap<>();
                map.put("Accept", "application/json");
                map.put("Content-Type","application/json; charset=UTF-8");
                map.put("YK", Public_Utils.YK);
                map.put("sign", finalsign);
                return  map;
            }
        };
        // Same single 20 s attempt as aSign.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(request);
    }

    @Override
    public String aGetZone() {
        // Zone, client type and app version are read from Public_Utils on each call rather than
        // cached in this object.
        return Public_Utils.aZone;
    }

    @Override
    public String aGetClientType() {
        return Public_Utils.aClientType;
    }

    @Override
    public String aAppVersion() {
        return Public_Utils.aAppVersion;
    }
}

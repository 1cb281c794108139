/*
 * Sends the recharge network calls through Volley and hands each outcome to the caller's
 * Int_JSONRequestResult. The four requests cover the recharge list for a parent code, the result
 * of an order, creation of a signed payment order, and a welfare query. Each method fills an
 * insertion-ordered map, signs it as the MD5 of Public_Utils.getSign over the map, and sends that
 * sign in the headers with fixed Accept and Content-Type values, the YK key, a user id and an
 * access token. A response reaches aSuccess, for the list and pay calls after aBusyToLogin, and a
 * Volley error reaches aFailed as VolleyErrorHelper's message; no request is retried.
 */
package wu.fei.myditu.Model;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Interface.Int_Recharge_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 充值的View的功能实现类
 */

public class Model_Recharge implements Int_Recharge_Model {

    /**
     * Passed to aBusyToLogin with each JSON response from the list and pay calls.
     */
    private Context context;
    private RequestQueue queue;
    /**
     * Holds the most recent pay request; each aRequestPayByParams call replaces it.
     */
    JsonObjectRequest payRequest;

    public static final String PID ="YOUR_PARTNER_ID";
    public static final String APPID = "YOUR_APP_ID";
    public static final String TARGET_ID = "";

    /**
     * All requests in this class go through the shared application queue.
     */
    public Model_Recharge(Context context) {
        this.context=context;
        queue= Public_MyApplication.getRequestQueue();
    }

    @Override
    public void aRequestRechargeMoneyList(String parentCode, final Int_JSONRequestResult result) {

        // LinkedHashMap keeps insertion order, so the map handed to getSign lists parentCode
        // before versionControl; reordering the puts changes the signed input.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("parentCode", parentCode);
        linkedHashMap.put("versionControl", "2");
        JSONObject jsonObject= Public_Utils.createTheJsonObject(linkedHashMap);
        String sign= null;
        try {
            // If building or hashing the sign throws, the trace is printed and sign stays null, so
            // the sign header carries null.
            sign = Public_Utils.getMD5(Public_Utils.getSign(linkedHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String aSign = sign;

        // The query string repeats the two signed parameters by hand, so a change to the map must
        // also be made in the URL.
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET,AppUrl.aRequestString+"?parentCode="+parentCode+"&versionControl=2",jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("金额充值列表",response);
                // The response is passed through aBusyToLogin with the stored context before it
                // reaches the caller.
                result.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Accept","application/json");
                params.put("Content-Type","application/json; charset=UTF-8");
                params.put("YK", Public_Utils.YK);
                params.put("sign",aSign);
                // The user id and token come from Model_Act_Login and are turned into text with
                // String.valueOf, so a reference left null is sent as the text null.
                params.put("userId",String.valueOf(Model_Act_Login.aUserId));
                params.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return params;
            }
        };
        // 20000 ms timeout, 0 retries, backoff multiplier 1: a request that times out fails once
        // with no resend.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1F));
        queue.add(jsonObjectRequest);
    }

    public void aRequestPayResult(String OrderNo, final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // This GET carries orderNo only in the URL; the map is used just to compute the sign.
        linkedHashMap.put("orderNo",OrderNo);

        String sign=null;
        try {
            sign=Public_Utils.getMD5(Public_Utils.getSign(linkedHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String aSign=sign;

        // A StringRequest is used and parsed by hand below, and its response skips aBusyToLogin,
        // unlike the list and pay calls.
        StringRequest jsonObjectRequest=new StringRequest(Request.Method.GET, AppUrl.aRequestPayResult+"?orderNo="+OrderNo,

             new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    L.outputFormatJson("充值结果",response);
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        result.aSuccess(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    result.aFailed(VolleyErrorHelper.getMessage(error));
                }
            }){

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Accept","application/json");
                params.put("Content-Type","application/json; charset=UTF-8");
                params.put("YK", Public_Utils.YK);
                params.put("sign",aSign);
                params.put("userId",String.valueOf(Model_Act_Login.aUserId));
                params.put("accessToken", String.valueOf(Model_Act_Login.aToken));

                return params;
            }
        };
        // Same 20 s, no-retry policy as the list call.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1F));
        queue.add(jsonObjectRequest);
    }

    @Override
    public void aRequestPayByParams(int aId, String serveName, String serveCode, double amout, int count, int organType, String iccid, String deviceId, String validMonth, final Int_JSONRequestResult result) {

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();

        linkedHashMap.put("serveName", serveName);
        linkedHashMap.put("serveCode", serveCode);
        linkedHashMap.put("amount", amout);
        linkedHashMap.put("count", count);
        linkedHashMap.put("organType", organType);
        linkedHashMap.put("iccid", iccid);
        linkedHashMap.put("validMonth", validMonth);
        linkedHashMap.put("deviceId", deviceId);
        // actId is added only when Public_Utils.actId is non-zero, and the value put is the aId
        // argument; with Public_Utils.actId at 0 the key is absent from both the body and the
        // sign.
        if (Public_Utils.actId!=0){
            linkedHashMap.put("actId", aId);
        }
        L.i("调起支付请求参数\n amount"+amout+"\n"+"actId"+aId);
        // accId and paymentSource come from Public_Utils and go into the body and the sign after
        // the caller's values.
        linkedHashMap.put("accId",Public_Utils.aUserId);
        linkedHashMap.put("paymentSource", Public_Utils.AppCor);

        JSONObject jsonObject=Public_Utils.createTheJsonObject(linkedHashMap);
        String sign=null;
        try {
            sign=Public_Utils.getMD5(Public_Utils.getSign(linkedHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String aSign=sign;

        // POSTs the signed JSON body to the payment-sign endpoint.
        payRequest=new JsonObjectRequest(Request.Method.POST, AppUrl.aGetSingnPaymentStr,jsonObject,new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("唤起微信或者支付宝",response);
                result.aSuccess(Public_Utils.aBusyToLogin(context,response));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
                
                
        }){

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Accept","application/json");
                params.put("Content-Type","application/json; charset=UTF-8");
                params.put("YK", Public_Utils.YK);
                params.put("sign",aSign);
                params.put("userId",String.valueOf(Model_Act_Login.aUserId));
                params.put("accessToken", String.valueOf(Model_Act_Login.aToken));

                return params;
            }
        };
        payRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1F));
        queue.add(payRequest);

    }

    /**
     * Unlike the other requests, this one takes its header userId and accessToken from
     * Public_Utils.
     */
    public void aGetWelfareValue(final Int_JSONRequestResult result) {

        // Queries with accId and status 0; the same two values are signed.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();

        linkedHashMap.put("accId",Public_Utils.aUserId);
        linkedHashMap.put("status",0);

        JSONObject jsonObject= Public_Utils.createTheJsonObject(linkedHashMap);

        String sign= null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(linkedHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String aSign = sign;

        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, AppUrl.aWelfare,jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // The try also wraps aSuccess, so an exception thrown by the caller's handler is
                // logged rather than passed on, and the response log line is then skipped.
                try {
                    result.aSuccess(response);
                    L.outputFormatJson("红包活动查询",response);

                } catch (Exception e) {
                    L.e("红包报错"+e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));

            }
        }){

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Accept","application/json");
                params.put("Content-Type","application/json; charset=UTF-8");
                params.put("YK", Public_Utils.YK);
                params.put("sign",aSign);
                params.put("userId", Public_Utils.aUserId);
                params.put("accessToken", Public_Utils.aToken);
                return params;
            }
        };
        // Shorter than the others: 5000 ms timeout, no retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1F));
        queue.add(jsonObjectRequest);
    }
}

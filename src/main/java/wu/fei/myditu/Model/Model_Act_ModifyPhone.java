/*
 * Changes the account's phone number in two requests. smsCode posts a number with a fixed smsType
 * to AppUrl.aSmsCode, and aCommit posts account, phone and an smsCode value to
 * AppUrl.aModifyPhone. Both are POSTs on the shared Volley queue, signed with the MD5 of getSign
 * over their insertion-ordered fields. Only aCommit adds the userId and accessToken that
 * Model_Act_Login stores, so it needs a prior login. Three getters return zone, client type and
 * app version directly from Public_Utils.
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

import wu.fei.myditu.Model.Interface.Int_Act_ModifyPhone_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Act_ModifyPhone implements Int_Act_ModifyPhone_Model {
    private Context context;
    private RequestQueue queue;

    public Model_Act_ModifyPhone(Context context) {
        this.context = context;
        queue= Public_MyApplication.getRequestQueue();
    }

    /**
     * 向服务器提交修改
     * @param account
     * @param phone
     * @param smsCode：验证码
     * @param callback
     */
    @Override
    public void aCommit(String account,String phone, String smsCode, final Int_JSONRequestResult callback) {
        // Fields go in the order account, phone, smsCode. getSign receives that order, and the
        // same map becomes the body.
        String Sign;
        LinkedHashMap<String,Object> params= new LinkedHashMap<>();
        params.put("account",account);
        params.put("phone",phone);
        params.put("smsCode",smsCode);

        JSONObject jsonObject=Public_Utils.createTheJsonObject(params);
        try
        {
            // If hashing throws, the sign stays null and the request is still queued.
            Sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
            Sign=null;
        }
        final String finalSign = Sign;
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aModifyPhone, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("修改手机号",response);
                // The caller receives aBusyToLogin's result for the reply, not the raw JSON.
                callback.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept","application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK",Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                // When no login has stored values, String.valueOf turns the null token into the
                // text "null" and aUserId 0 becomes "0".
                headers.put("accessToken",String.valueOf(Model_Act_Login.aToken));
                return headers;
            }
        };

        // Five-second timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,0,1.0f));

        queue.add(request);
    }


    /**
     * 获得修改手机号的验证码
     * @param smsCode：手机号
     * @param callback
     */
    @Override
    public void smsCode(String smsCode, final Int_JSONRequestResult callback) {

        // The argument named smsCode is sent as the phone field, with smsType fixed to
        // Public_Utils.smsCodeModifyPhone. Those two fields alone make up the body and the sign
        // source.
        String Sign;
        LinkedHashMap<String,Object> params= new LinkedHashMap<>();
        params.put("phone",smsCode);
        params.put("smsType",Public_Utils.smsCodeModifyPhone);

        JSONObject jsonObject=Public_Utils.createTheJsonObject(params);
        try
        {
            Sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
            Sign=null;
        }
        final String finalSign = Sign;
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aSmsCode, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("验证码结果",response);
                callback.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            // Only YK and sign are sent, with no userId or accessToken, so this request does not
            // read the login model's fields.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept","application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK",Public_Utils.YK);
                headers.put("sign", finalSign);
                return headers;
            }
        };

        // 20-second timeout, no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,0,1.0f));

        queue.add(request);
    }

    /**
     * These getters read the Public_Utils fields on each call, so they reflect any later change to
     * those statics.
     */
    @Override
    public String aGetZone() {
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

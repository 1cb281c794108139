/*
 * Handles a password reset. smsCode requests an SMS code for a phone number, then aCommit submits
 * the account, the code, the zone and the new password. Both are signed POSTs that send only the
 * Accept, Content-Type, YK and sign headers. The zone, client type and app version that the caller
 * passes in are available from static Public_Utils fields through the three getters. aCommit
 * encrypts the password before signing, so the sign covers the encrypted value.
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

import wu.fei.myditu.Model.Interface.Int_Act_ForgetPassword_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_ForgetPassword;

public class Model_Act_ForgetPassword implements Int_Act_ForgetPassword_Model {
    private Context context;//上下文
    private RequestQueue queue;//请求队列

    public Model_Act_ForgetPassword(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    //提交密码
    @Override
    public void aCommit(String account, String smsCode, String zone, String newPassword, String clientType, String appVersion, final Int_JSONRequestResult jsonRequestResult) {
        //签名
        String sign = null;

        //请求体参数
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("account", account);
        params.put("smsCode", smsCode);
        params.put("zone", zone);
        // Uses the static encryptUtils of Act_ForgetPassword; the plain password never enters the
        // map, so both the body and the sign carry the encrypted text.
        String newPwd = Act_ForgetPassword.encryptUtils.encrypt(newPassword);
        params.put("newPassword", newPwd);
        // clientType arrives as a string and is sent as a JSON number; a non-numeric value throws
        // NumberFormatException before any request is built.
        params.put("clientType", Integer.valueOf(clientType));
        params.put("appVersion", appVersion);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(params);
        //得到sign值
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        final int myPostType = Request.Method.POST;
        // Posts the six fields as the JSON body to AppUrl.aModifyBySms.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(myPostType, AppUrl.aModifyBySms, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("忘记密码", response);
                jsonRequestResult.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                jsonRequestResult.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            // Unlike the device models, no userId or accessToken header is added here.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                return headers;
            }
        };
        // This call waits at most 5 000 ms, a quarter of the 20 000 ms that smsCode uses, and is
        // not retried.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        queue.add(jsonObjectRequest);

    }


    /**
     * 发送验证码
     */
    @Override
    public void smsCode(String phone, final Int_JSONRequestResult result) {
        //签名
        String sign = null;
        //请求参数
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("phone", phone);
        // smsType is the fixed Public_Utils.smsCodeforgetPsd value; the phone is sent as given,
        // with no format check.
        params.put("smsType", Public_Utils.smsCodeforgetPsd);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(params);
        //得到sign值
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        final int myPostType = Request.Method.POST;
        // Posts to AppUrl.aSmsCode; the reply is logged as formatted JSON, then passed through
        // aBusyToLogin to the caller.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(myPostType, AppUrl.aSmsCode, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("验证码结果", response);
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
                return headers;
            }
        };
        // 20 000 ms timeout and no retries, so another code is requested only if the caller calls
        // smsCode again.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(jsonObjectRequest);

    }

    /**
     * The three getters return the static Public_Utils values as they stand at call time.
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

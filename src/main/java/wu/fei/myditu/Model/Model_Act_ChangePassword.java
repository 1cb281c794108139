/*
 * Sends a signed password-change request over the app's shared Volley queue and reports the
 * outcome to a caller-supplied callback. The constructor keys a Blowfish cipher, which aChange
 * then uses on both passwords before they go into the JSON body. The same parameter map also feeds
 * a signature computed by Public_Utils. That signature travels in the sign header beside identity
 * values read from Model_Act_Login's static fields.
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

import wu.fei.myditu.Model.Interface.Int_Act_ChangePassword_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.Blowfish;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Act_ChangePassword implements Int_Act_ChangePassword_Model {
    private Context context;
    private final RequestQueue queue;
    /**
     * Static, so all instances share one cipher; each new instance replaces it and sets its key
     * again.
     */
    private static Blowfish encryptUtils;
    public Model_Act_ChangePassword(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
        encryptUtils = new Blowfish();
        try {
            encryptUtils.setKey(Public_Utils.aEncryKey);
        }catch (NullPointerException e){
            L.e("CrashHandler","密匙空指针: ");
        }
    }
    @Override
    public void aChange(String account, String origPassword, String newPassword,String zone ,int clientType , String appVersion,Int_JSONRequestResult result) {
        // LinkedHashMap keeps insertion order, so anything iterating it, including the body and
        // sign builders, sees the keys in the order they are put below.
        LinkedHashMap<String ,Object> map = new LinkedHashMap<>();
        map.put("account",account);
        map.put("origPassword",encryptUtils.encrypt(origPassword));//原密码通过blowfish加密
        map.put("newPassword",encryptUtils.encrypt(newPassword));//新密码通过blowfish加密
        map.put("zone",zone);
        map.put("smsCode","");
        map.put("clientType",clientType);
        map.put("appVersion",appVersion);
        JSONObject object = Public_Utils.createTheJsonObject(map);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied to a final local so the anonymous getHeaders override can capture it.
        final String finalSign = sign;
        JsonObjectRequest changePwdRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aModify, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("修改密码结果",response);
                // The raw response is passed through aBusyToLogin with this model's context before
                // it reaches the callback.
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
                // Volley calls this when it sends the request, so userId and accessToken are read
                // from Model_Act_Login at that moment, not when aChange was called.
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
            // 超时时间 20s，失败不重试
            changePwdRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
            // 添加请求队列
            queue.add(changePwdRequest);
    }
}

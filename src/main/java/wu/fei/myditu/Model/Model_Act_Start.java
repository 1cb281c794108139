/*
 * Handles two start-up network calls: fetching a public key and logging in again with a saved
 * access token. aGetEnryKey stores the returned key both in this object and in the static
 * Public_Utils.aEncryKey, and reports only success or failure. aSendLoginByToken reads the user id
 * of the first row in the local user table through the DaoSession. It then sends device and client
 * details, signed the same way as the other models, and passes the raw response to the callback.
 */
package wu.fei.myditu.Model;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cytavel.dao.DaoSession;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Act_Start {
       /**
        * Set only by a successful aGetEnryKey response and null until then.
        */
       private String aEncryKey;
    private Context context;
    private RequestQueue requestQueue;
    private DaoSession session;
    public Model_Act_Start(Context context) {
        this.context = context;
        // This DAO session is used only to look up the stored user id for token login.
        session= Public_MyApplication.getDaoSession();
        requestQueue=Public_MyApplication.getRequestQueue();
    }

    public void aSendLoginByToken(final String aToKen, final Int_JSONRequestResult result){
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("accessToken", aToKen);
        // The MAC address and the push registration id are read from the device at call time, and
        // both go into the body and the sign.
        map.put("macAddr", Public_Utils.getMacAddress(context));
        map.put("appId", PushAgent.getInstance(context).getRegistrationId());
        // clientType is fixed to 3 here instead of being passed in.
        map.put("clientType",3);
        map.put("clientVersion", Public_Utils.aAppVersion);
        map.put("appSource",Public_Utils.AppCor);
        // Precondition: the local user table must hold at least one row. The id is taken from
        // index 0, and get(0) throws on an empty list before any request is built.
        final String aUserId=session.getUserDao().queryBuilder().build().list().get(0).getUserid();
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        String sign = null;
        try { sign = Public_Utils.getMD5(Public_Utils.getSign(map));} catch (Exception e){e.printStackTrace();}
        final String finalsign = sign;
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aTLogin, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("ToKen登录",response);
                // Unlike the other calls, the response is handed on unchanged, without going
                // through Public_Utils.aBusyToLogin.
                result.aSuccess(response);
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
                // Besides the sign, the headers carry the stored user id and the same token that
                // is sent in the body.
                map.put("userId", aUserId);
                map.put("accessToken", aToKen);
                return  map;
            }
        };
        // A 15 s timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        requestQueue.add(request);
    }

    public void aGetEnryKey(final Int_JSONRequestResult result){
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, AppUrl.agetKey, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    L.outputFormatJson("加密密文", response);
                    try {
                        // The success field must read as the string true. Any other value, a
                        // missing key (JSONException) or a NullPointerException all end in aFailed
                        // with the same initialization-failed message.
                        if (response.getString("success").equals("true")){
                            try {
                                JSONObject obj = response.getJSONObject("result");
                                aEncryKey = obj.getString("publicKey");
                                // The callback receives null, so callers read the key from the
                                // static Public_Utils.aEncryKey rather than from the result.
                                Public_Utils.aEncryKey=aEncryKey;
                                result.aSuccess(null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.aFailed("初始化失败");
                            }
                        } else {
                          result.aFailed("初始化失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result.aFailed("初始化失败");
                    }catch (NullPointerException e){
                        result.aFailed("初始化失败");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  result.aFailed(VolleyErrorHelper.getMessage(error));
                }
            }) {
                // This GET sends no body and no sign, only the fixed Accept, Content-Type and YK
                // headers.
                public Map<String, String> getHeaders() {
                    Map<String, String> map = new HashMap<>();
                    map.put("Accept", "application/json");
                    map.put("Content-Type", "application/json; charset=UTF-8");
                    map.put("YK", Public_Utils.YK);
                    return map;
                }

            };
            // Allows up to 10 retries with a 10 s first timeout. With a multiplier of 1.0, Volley
            // adds the current timeout to itself after each retry, so the waits grow 10 s, 20 s,
            // 40 s and so on.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 10, 1.0f));
            requestQueue.add(request);
    }
}

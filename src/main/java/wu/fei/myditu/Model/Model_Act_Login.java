/*
 * Handles login over the network and in the local database. It can fetch a key from the server,
 * log in with an account and a password encrypted by the Blowfish helper, or log in again with a
 * saved access token. Each call goes through the app-wide Volley queue and greenDAO session.
 * Requests with a body put their fields in a LinkedHashMap, send that map as the JSON body, and
 * put the MD5 of Public_Utils.getSign over the same map in a sign header. A successful aLogin
 * copies the user id and access token into public static fields here and in Public_Utils, and also
 * saves the token as a LoginInfo row. The other models read those static fields for their userId
 * and accessToken headers, so they need a login to have happened first.
 */
package wu.fei.myditu.Model;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cytavel.bean.LoginInfo;
import com.cytavel.dao.DaoSession;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Interface.Int_Act_Login_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.Blowfish;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 这个模块的操作：
 *      1）网络获取数据（加密秘钥，登陆结果）
 *      2）数据库操作（获得账号列表，更新token）
 *
 */
public class Model_Act_Login  implements Int_Act_Login_Model {
    /**
     * The app-wide Volley queue from Public_MyApplication, so requests from every model share one
     * queue.
     */
    private RequestQueue requestQueue;
    private Context context;
    /**
     * Holds the most recently built request. Each aGetEnryKey or aLogin call replaces it before
     * queuing, so it only refers to the last one built.
     */
    private JsonObjectRequest jsonObjectRequest;
    /**
     * Static, and replaced by a new instance in every constructor call. aLogin sets its key from
     * Public_Utils.aEncryKey right before encrypting, so the key used is whatever that field holds
     * at login time.
     */
    public static Blowfish encryptUtils;

    //用户账号，唯一标识，老系统的已经登陆的用户id
    public static String account,aToken;
    /**
     * Together with account and aToken, filled from the userId, account and accessToken fields of
     * the login result when aLogin succeeds. Until then aUserId is 0 and aToken is null, and other
     * models still put these values into their headers.
     */
    public static int aUserId;

    /**
     * greenDAO session from the application. It is used for the LoginInfo table and, in token
     * login, for the User table.
     */
    private final DaoSession session;

    /**
     * Sets up the queue, a fresh encryptor and the push SDK, then takes the DAO session. Every
     * construction calls JPushInterface.init again.
     */
    public Model_Act_Login(Context context) {
        this.context = context;
        requestQueue = Public_MyApplication.getRequestQueue();
        encryptUtils=new Blowfish();
        initJpush();
        session = Public_MyApplication.getDaoSession();
        L.d("session: "+session);
    }

    public  void initJpush(){
        JPushInterface.init(context);
    }

    @Override
    public void aGetEnryKey(final Int_JSONRequestResult callback){

        // A GET with no body and no sign header. The callback receives what
        // Public_Utils.aBusyToLogin returns for the context and the reply, not the raw reply.
        jsonObjectRequest =new JsonObjectRequest(Request.Method.GET, AppUrl.agetKey,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("登录加密",response);
                        callback.aSuccess(Public_Utils.aBusyToLogin(context,response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                L.e("网络问题初始化失败" + error.getMessage());
                callback.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            // Volley builds these headers when it runs the request, so YK is read from
            // Public_Utils at that moment.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept","application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK",Public_Utils.YK);
                return headers;
            }
        };

        // Ten-second first timeout with up to ten retries. Volley adds timeout times the
        // multiplier on each retry, so with 1.0 the timeout doubles: 10 s, 20 s, 40 s and so on.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000,10,1.0f));

        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Returns every stored LoginInfo row, with no filter or ordering applied here.
     */
    public List<LoginInfo> aGetUserListInDataBase(){

        return session.getLoginInfoDao().queryBuilder().build().list();

    }

    @Override
    public void UmengDevToken(String DevToken){

    }

    /**
     * Builds the login body, signs it, and on a successful reply stores the session. The account
     * parameter shadows the static account field, which is why the success branch writes
     * Model_Act_Login.account explicitly.
     */
    @Override
    public void aLogin(String account, String psd, final Int_JSONRequestResult result){
        String LoginSign;
        String url;
        // TestApp switches the target to the test login URL. Further down it also swaps the
        // encrypted password for Public_Utils.backDoorPsd, although the password is encrypted
        // either way.
        if (Public_Utils.TestApp){
            url=AppUrl.aTestLogin;
        }else {
            url=AppUrl.aLogin;
        }

        try {
            // The key must be set before encrypt runs. A NullPointerException from here or
            // anywhere later in the block is handled by the catch at the end.
            encryptUtils.setKey(Public_Utils.aEncryKey);
            psd=encryptUtils.encrypt(psd);
            // LinkedHashMap keeps insertion order, so getSign receives account, password, macAddr,
            // appId, clientType, clientVersion and appSource in that order. Changing the order of
            // the puts changes its input.
            LinkedHashMap<String,Object> params=new LinkedHashMap<>();
            params.put("account",account);

            if (Public_Utils.TestApp){
                params.put("password",Public_Utils.backDoorPsd);
            }else {
                params.put("password",psd);
            }

            params.put("macAddr",Public_Utils.getMacAddress(context));
            params.put("appId",PushAgent.getInstance(context).getRegistrationId());
            params.put("clientType",3);
            params.put("clientVersion",Public_Utils.aAppVersion);
            params.put("appSource",Public_Utils.AppCor);

            JSONObject jsonObject=Public_Utils.createTheJsonObject(params);

            Log.e("tang","account:"+account+",macAddr:"+Public_Utils.getMacAddress(context)+",appId"+com.umeng.message.PushAgent.getInstance(context).getRegistrationId()+",clientVersion"+Public_Utils.aAppVersion+",appSource"+Public_Utils.AppCor);


            // The sign is the MD5 of getSign's string over the same map used for the body. If
            // hashing throws, the sign becomes null and the request is still sent with that value
            // in the sign header.
            String LoginSource=Public_Utils.getSign(params);
            try {
                LoginSign=Public_Utils.getMD5(LoginSource);
            } catch (Exception e) {
                e.printStackTrace();
                LoginSign=null;
            }
            Log.e("tang",LoginSign );
            // Copied into a final local because the anonymous request subclass below can only
            // capture effectively final variables.
            final String finalLoginSign = LoginSign;

            jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            L.outputFormatJson("登录结果",response);
                            try {
                                // getString turns a JSON boolean true into the text "true", so a
                                // boolean or a string success value both match. Any other value
                                // takes the wrong-account-or-password failure branch.
                                if (response.getString("success").equals("true")){

                                    JSONObject resultObj=response.getJSONObject("result");
                                    // Fills the static fields of this class and their Public_Utils
                                    // copies. The user id is kept as an int here and as decimal
                                    // text in Public_Utils, for example 42 and "42".
                                    aUserId = resultObj.getInt("userId");
                                    Public_Utils.aUserId = String.valueOf(aUserId);
                                    Model_Act_Login.account = resultObj.getString("account");
                                    aToken = resultObj.getString("accessToken");
                                    Public_Utils.aToken = aToken;
                                    Public_Utils.aTheUserName = Model_Act_Login.account;
                                    Public_Utils.aTheUserHead = resultObj.getString("usrAvatar");

                                    //存储用户token到数据库中
                                    LoginInfo loginInfo = new LoginInfo(1l, Public_Utils.aToken);
                                    // Keeps one token row with key 1: if the table holds any row,
                                    // the row with key 1 is updated, otherwise it is inserted. The
                                    // count is over the whole table, not just key 1.
                                    int d = session.getLoginInfoDao().queryBuilder().build().list().size();
                                    if (d > 0) {
                                        session.getLoginInfoDao().update(loginInfo);
                                    } else {
                                        session.getLoginInfoDao().insert(loginInfo);
                                    }

                                    // aSuccess gets the raw response, not passed through
                                    // aBusyToLogin, and only after the static fields and the
                                    // database are updated.
                                    result.aSuccess(response);
                                }else {
                                    result.aFailed("登录账号或密码错误");
                                }
                            } catch (JSONException e) {
                                // A missing or mistyped field in the reply lands here. It is only
                                // printed, so the caller receives neither aSuccess nor aFailed.
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley errors, timeouts included, are turned into text by VolleyErrorHelper
                    // for the caller.
                    result.aFailed(VolleyErrorHelper.getMessage(error));
                    L.i("登录失败结果" + error.toString());
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String,String> params=new HashMap<>();
                    params.put("Accept","application/json");
                    params.put("Content-Type", "application/json; charset=UTF-8");
                    return params;
                }

                // Carries YK and the sign computed above, but no userId or accessToken header.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String,String> headers=new HashMap<>();
                    headers.put("Accept","application/json");
                    headers.put("Content-Type", "application/json; charset=UTF-8");
                    headers.put("YK",Public_Utils.YK);
                    headers.put("sign", finalLoginSign);
                    return headers;
                }
            };

            // Five-second timeout and no retries, so a slow login fails after one attempt.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,0,1.0f));

            requestQueue.add(jsonObjectRequest);

        } catch (NullPointerException E) {
            // Any NullPointerException while building or queuing the request ends here and is
            // reported as an initialisation failure. The log attributes it to the key.
            result.aFailed("初始化失败");
            L.e("登录异常: 密匙空指针");
        }

    }

    /**
     * Logs in with a saved access token instead of a password. The token goes in the body, and
     * again in the headers next to a user id taken from the first row of the User table.
     */
    public void aSendLoginByToken(String token, final Int_JSONRequestResult result){

        LinkedHashMap<String,Object> params=new LinkedHashMap<>();
        params.put("accessToken",token);
        params.put("macAddr",Public_Utils.getMacAddress(context));
        params.put("appId",PushAgent.getInstance(context).getRegistrationId());
        params.put("clientType",3);
        params.put("appSource",Public_Utils.AppCor);

        // Reads the first User row before the request is built. If that table is empty, get(0)
        // throws IndexOutOfBoundsException and nothing is sent.
        final String userId = session.getUserDao().queryBuilder().build().list().get(0).getUserid();
        final String token2 = token;
        JSONObject jsonObject=Public_Utils.createTheJsonObject(params);

        String LoginSign;
        try
        {
            LoginSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
            LoginSign=null;
        }
        final String finalLoginSign = LoginSign;

        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aTLogin, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject response) {

                        L.i("登录结果" + response.toString());
                        // The response reaches the caller unchanged. Unlike aLogin, this method
                        // updates no static field and no LoginInfo row.
                        result.aSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
                L.e("登录结果 ", error.toString());
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String,String> headers=new HashMap<>();
                headers.put("Accept","application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK",Public_Utils.YK);
                headers.put("sign", finalLoginSign);
                headers.put("userId",userId);
                headers.put("accessToken",token2);
                return headers;
            }

        };

        // 15-second timeout, no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(15000,0,1.0f));
        requestQueue.add(request);

    }

}

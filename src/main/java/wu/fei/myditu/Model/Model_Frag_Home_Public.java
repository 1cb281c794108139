/*
 * Builds and sends the home screen's network requests through the application-wide Volley queue: a
 * device list, system messages, a red-packet query, an activity binding and a WeChat binding
 * check. Each public method builds one JsonObjectRequest, supplies its headers in an overridden
 * getHeaders, sets a single-attempt retry policy, adds the request to the queue and returns
 * without waiting. Results reach the caller only through the Int_JSONRequestResult passed in,
 * either as aSuccess with a JSONObject or as aFailed with a message from VolleyErrorHelper. The
 * three POST methods fill a LinkedHashMap once and use it both for the JSON body and for the MD5
 * sign header. Identity values are read from static fields in Public_Utils and Model_Act_Login at
 * call time, so those fields must be set before any method is called.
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

import wu.fei.myditu.Model.Interface.Int_Frag_Home_Public_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Frag_Home_Public implements Int_Frag_Home_Public_Model {
    /**
     * Kept only so the device-list response can be handed to Public_Utils.aBusyToLogin together
     * with a context.
     */
    private Context aContext;
    RequestQueue requestQueue;

    public Model_Frag_Home_Public(Context aContext) {
        this.aContext = aContext;
        // Takes the queue from Public_MyApplication instead of creating one, so requests from
        // every instance of this class go through that shared queue.
        requestQueue = Public_MyApplication.getRequestQueue();
    }


    /*
    *
    * 创建设备列表的请求
    * */
    @Override
    public void aRequestDiviceList(final Int_JSONRequestResult result) {
        // GET with an empty string body; the response is first passed with aContext to
        // Public_Utils.aBusyToLogin, and whatever that call returns is what the caller receives in
        // aSuccess.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET
                , AppUrl.aDevlist, "",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("设备列表", response);
                        result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        result.aFailed(VolleyErrorHelper.getMessage(error));
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                // No sign is computed for this request, so the header is sent empty, and userId
                // and accessToken come from Model_Act_Login rather than from Public_Utils as in
                // the other methods.
                headers.put("sign", "");
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return headers;
            }
        };
        // The arguments are a 20000 ms timeout, 0 retries and a backoff of 1.0, so the request is
        // tried once and a timeout reaches onErrorResponse after about 20 seconds.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    /*
    *
    * 创建系统消息请求
    * */
    public void InquireSystemNews(final Int_JSONRequestResult result) {
        // A LinkedHashMap keeps insertion order, so both the JSON body and the input to getSign
        // see the keys in the order devId, msgType, msgBody.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", Integer.valueOf(Public_Utils.DEVID));
        map.put("msgType", 0);
        map.put("msgBody", Public_Utils.AppCor);
        L.d("首页横幅--系统消息==devId" + Public_Utils.DEVID);
        JSONObject jb = Public_Utils.createTheJsonObject(map);
        // Starts as an empty string so that if getSign or getMD5 throws, the exception is only
        // printed and the request still goes out with an empty sign header.
        String sign = "";
        try {
            String sortMD5 = Public_Utils.getSign(map);
            sign = Public_Utils.getMD5(sortMD5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into a final local because the anonymous request subclass below reads it inside
        // getHeaders.
        final String finalSign = sign;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppUrl.aRollMsg, jb, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // aSuccess runs before the log line; if the caller's handler throws, the log is
                // skipped and aFailed is also called, so the caller can receive both callbacks for
                // one response.
                try {
                    result.aSuccess(response);
                    L.outputFormatJson("首页横幅--系统消息", response);
                } catch (Exception e) {
                    L.e("横幅报错" + e.getMessage());
                    result.aFailed("出错");
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                // Unlike the device-list request, the user id and token here are read from
                // Public_Utils.
                headers.put("userId", Public_Utils.aUserId);
                headers.put("accessToken", Public_Utils.aToken);
                return headers;
            }
        };

        // Same single-attempt policy as above, but with a 5000 ms timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    /*
    *
    * 查询红包
    * */

    public void InquireWelfare(final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The same map feeds both the body and the sign, so adding, removing or reordering a key
        // changes both.
        map.put("accId", Public_Utils.aUserId);
        map.put("status", -1);
        JSONObject jo = Public_Utils.createTheJsonObject(map);
        String sign = "";
        try {
            String sortMD5 = Public_Utils.getSign(map);
            sign = Public_Utils.getMD5(sortMD5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppUrl.aWelfare, jo, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Unlike InquireSystemNews, an exception thrown by the caller's aSuccess is only
                // logged here, and no aFailed follows.
                try {
                    result.aSuccess(response);
                    L.outputFormatJson("红包查询", response);
                } catch (Exception e) {
                    L.e("红包报错" + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", Public_Utils.aUserId);
                headers.put("accessToken", Public_Utils.aToken);
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    /*
    *
    * 绑定活动
    * */
    public void bindUserAndWelfare(final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The activity id, valid days and valid status are read from Public_Utils when the method
        // runs, so they must already hold the chosen activity's values.
        map.put("accId", Public_Utils.aUserId);
        map.put("actId", Public_Utils.aWelfareActId);
        map.put("validDays", Public_Utils.aWelfareValidDays);
        map.put("validStatus", Public_Utils.aWelfarevalidStatus);
        JSONObject jo = Public_Utils.createTheJsonObject(map);
        String sign = "";
        try {
            String sortMD5 = Public_Utils.getSign(map);
            sign = Public_Utils.getMD5(sortMD5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aBindWelfare, jo, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // If aSuccess throws, the exception is logged and then reported as aFailed with a
                // fixed message, even though the success callback has already run.
                try {
                    result.aSuccess(response);
                    L.outputFormatJson("绑定活动", response);
                } catch (Exception e) {
                    L.e("绑定活动" + e.getMessage());
                    e.printStackTrace();
                    result.aFailed("绑定出错");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", Public_Utils.aUserId);
                headers.put("accessToken", Public_Utils.aToken);
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    /*
    *
    * 查询微信绑定
    * */

    public void InquireWeChat(final Int_JSONRequestResult result) {
        // GET without a request map and without a sign header; only the identity headers below are
        // sent.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.aweChat, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // As in InquireWelfare, an exception from aSuccess is only logged, and the caller
                // is not told.
                try {
                    result.aSuccess(response);
                    L.outputFormatJson("微信绑定查询", response);
                } catch (Exception e) {
                    L.e("微信绑定报错" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is logged with its stack trace before its message is passed on through
                // aFailed.
                L.e("微信绑定报错");
                error.printStackTrace();
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("Accept", "application/json");
                map.put("Content-Type", "application/json; charset=UTF-8");
                map.put("YK", Public_Utils.YK);
                map.put("userId", Public_Utils.aUserId);
                map.put("accessToken", Public_Utils.aToken);
                return map;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

}

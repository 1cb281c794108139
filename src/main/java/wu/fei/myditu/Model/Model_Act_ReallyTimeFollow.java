/*
 * Backs the real-time tracking screen through two channels: a position request built by
 * Public_Utils.createRequestContent and pushed through the MyNettyClitent singleton, and Volley
 * JSON requests to the app server, the 602 server and the Baidu reverse geocoder. The app-server
 * calls share one pattern: put the arguments in a LinkedHashMap, take the MD5 of
 * Public_Utils.getSign over that map as the sign, build a JsonObjectRequest whose getHeaders adds
 * the sign plus the user id and token held in Model_Act_Login, and add it to the shared queue.
 * Each Volley result reaches the caller only through the Int_JSONRequestResult callback. On
 * success the response first passes through Public_Utils.aBusyToLogin with the stored context; on
 * error the callback gets text. The remaining getters give callers of the interface fixed values
 * and parameter arrays.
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

import wu.fei.myditu.Model.Interface.Int_Act_ReallyTimeFollow_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.TCP.MyNettyClitent;

public class Model_Act_ReallyTimeFollow implements Int_Act_ReallyTimeFollow_Model {

    /**
     * Passed to Public_Utils.aBusyToLogin with every successful response below.
     */
    private Context context;
    /**
     * App-wide Volley queue from Public_MyApplication; each HTTP method below ends by adding its
     * request to it.
     */
    private RequestQueue queue;
    /**
     * Returned by aGetParamsArray; its length, always 1 because a Java array cannot grow, is what
     * aGetMessageCodeEnd reports.
     */
    private Integer[] aParamsArray = {1};
    private Integer[] aParamsArrayEnd = {0};

    private Integer[] aDeviceStatusArray = {};
    /**
     * Base of the reverse-geocoding URL: the myditu.server system property if it is set, otherwise
     * a fallback host, followed by the geocoder/v2/ path; evaluated once when the object is built.
     */
    private String abaiduAddressUrl = System.getProperty("myditu.server", "http://api.map.baidu.com/") + "geocoder/v2/";

    /**
     * Takes the queue once, so this instance keeps using that queue for its whole life.
     */
    public Model_Act_ReallyTimeFollow(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    /**
     * Sends the position request over the TCP connection instead of HTTP, so nothing is returned
     * and no callback is involved; the aParamsArray parameter hides the field of the same name, so
     * the caller's array is encoded, not the field.
     */
    @Override
    public void aStartRequestReallyTimePosition(int aMessageCode, String aMacAddress, String aUserId, String aRequestCode, Integer[] aParamsArray) {
        String aCreateRequestContent = Public_Utils.createRequestContent(aMessageCode, aMacAddress, aUserId, aRequestCode, aParamsArray);
        MyNettyClitent.getInstance().sendMsg(aCreateRequestContent);
    }

    public void aSearchSimIsGuoqi(final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> aJsonParams = new LinkedHashMap<>();
        aJsonParams.put("devId", Public_Utils.DEVID);
        String aSign = null;
        try {
            // If building or hashing the sign throws, the trace is printed and aSign stays null,
            // and that null is what the sign header later carries.
            aSign = Public_Utils.getMD5(Public_Utils.getSign(aJsonParams));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied to a final local so the anonymous getHeaders override can capture it.
        final String finalASign = aSign;

        // GET with no body and the device id in the path, e.g. DEVID "1001" gives AppUrl.aUnAble +
        // "1001.do"; no retry policy is set here, so Volley's default applies instead of the
        // 20-second policy used below.
        JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.aUnAble + Public_Utils.DEVID + ".do", (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson(Public_Utils.aDevType + "流量卡是否过期:", response);
                result.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed("查询设备可用状态失败," + VolleyErrorHelper.getMessage(error));
            }
        }) {
            // Volley calls this when it performs the request, so the user id and token are read
            // from Model_Act_Login at send time, not when aSearchSimIsGuoqi was called.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        queue.add(aJsonObjectRequest);
    }

    //通过HTTP请求发送打开实时跟踪的命令
    public void aSendTimeFollowByHttp(int devId, int cmdType, int cmdCode, String cmdValue, String devType, final Int_JSONRequestResult result) {

        // The only app-server call here that sends a POST body; the same insertion-ordered map
        // feeds both the JSON body and the sign, so both are built from the same five values in
        // the same order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", devId);
        params.put("cmdType", cmdType);
        params.put("cmdCode", cmdCode);
        params.put("cmdValue", cmdValue);
        params.put("devType", devType);

        JSONObject jsonObject = Public_Utils.createTheJsonObject(params);

        String aSign = null;
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalASign = aSign;

        JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aRt, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                L.i("最后一个点" + response.toString());

                result.aSuccess(Public_Utils.aBusyToLogin(context, response));

            }
        }, new Response.ErrorListener() {
            // On a network error aFailed is called with the error message.
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed("请求失败," + VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                // String.valueOf turns a null token into the text "null", whereas
                // aSearchSimIsGuoqi puts the raw value.
                headers.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return headers;
            }
        };

        int aSocketTimeOut = 20000;//请求超时时间
        // 20-second socket timeout with zero retries: a timeout goes straight to onErrorResponse,
        // and the backoff multiplier has no effect without a retry.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(aSocketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        aJsonObjectRequest.setRetryPolicy(policy);
        queue.add(aJsonObjectRequest);

    }

    //实时跟踪
    public void aSendFollowNow(String devId, String devType, final Int_JSONRequestResult result) {

        // devId is a String here and both values go into the path, e.g. devId "88" and devType "2"
        // give AppUrl.aTrack + "88/2.do"; the map is used only to derive the sign.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", devId);
        params.put("devType", devType);

        String aSign = null;
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A NullPointerException thrown while building or queuing the request is logged and
        // swallowed, and in that case neither callback is ever called.
        try {

            final String finalASign = aSign;
            JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.aTrack + devId + "/" + devType + ".do", (JSONObject) null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    L.i("最后一个点" + response.toString());
                    result.aSuccess(Public_Utils.aBusyToLogin(context, response));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    result.aFailed("请求失败," + VolleyErrorHelper.getMessage(error));
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Accept", "application/json");
                    headers.put("Content-Type", "application/json; charset=UTF-8");
                    headers.put("YK", Public_Utils.YK);
                    headers.put("sign", finalASign);
                    headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                    headers.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                    return headers;
                }
            };
            int aSocketTimeOut = 20000;
            DefaultRetryPolicy policy = new DefaultRetryPolicy(aSocketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            aJsonObjectRequest.setRetryPolicy(policy);
            queue.add(aJsonObjectRequest);

        } catch (NullPointerException e) {
            L.e("空指针: ");
        }

    }

    //通过网络请求查询当前设备的状态
    public void aSendHttpRequestToGetDeviceStatus(int devId, String devType, final Int_JSONRequestResult result) {
        // devId is an int here; it appears in decimal both in the signed map and in the path.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", devId);
        params.put("devType", devType);

        String url = AppUrl.aRef + devId + "/" + devType + ".do";
        JSONObject jsonObject = Public_Utils.createTheJsonObject(params);

        String aSign = null;
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String finalASign = aSign;
        JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("获取设备状态", response);

                result.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the other error handlers, this text is built from the raw VolleyError
                // with no VolleyErrorHelper and no prefix.
                result.aFailed(error.getMessage() + error.toString());
            }
        }) {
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
        int aSocketTimeOut = 20000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(aSocketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        aJsonObjectRequest.setRetryPolicy(policy);
        queue.add(aJsonObjectRequest);
    }

    //获取最后一个点
    public void aGetTheLastTimePoint(int devId, int devType, final Int_JSONRequestResult result) {
        // Same shape as the device-status request, but with devType as an int and the
        // AppUrl.aLatest path, e.g. devId 5 and devType 1 give AppUrl.aLatest + "5/1.do".
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", devId);
        params.put("devType", devType);

        JSONObject jsonObject = Public_Utils.createTheJsonObject(params);

        String aSign = null;
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalASign = aSign;
        JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.aLatest + devId + "/" + devType + ".do", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("最后一个点", response);
                result.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed("请求失败," + VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return headers;
            }
        };
        int aSocketTimeOut = 20000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(aSocketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        aJsonObjectRequest.setRetryPolicy(policy);
        queue.add(aJsonObjectRequest);
    }

    //从602网站查询设备的状态并打开实时跟踪功能
    public void aGetDeviceStatusAndOpenReallyTimeFollowBy602(final Int_JSONRequestResult result) {

        // This request carries its parameters in the query string and sends no sign, user id or
        // token headers, because the anonymous request below overrides nothing.
        String HTTPHead = getheat602("APPGPSTrackAction");

        // With IMEI "8600" this yields the getheat602 URL followed by "&imei=8600&action=TRACK".
        String String602 = data602(HTTPHead, "imei=" + Public_Utils.IMEI, "action=TRACK");

        JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, String602, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A NullPointerException raised by aBusyToLogin or by the callback is logged here
                // instead of propagating out of Volley's delivery.
                try {

                    L.outputFormatJson("实时跟踪结果", response);
                    result.aSuccess(Public_Utils.aBusyToLogin(context, response));


                } catch (NullPointerException e) {
                    L.e("onResponse: " + "捕获到回调空");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed("请求失败," + VolleyErrorHelper.getMessage(error));
            }
        });

        int aSocketTimeOut = 20000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(aSocketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        aJsonObjectRequest.setRetryPolicy(policy);
        queue.add(aJsonObjectRequest);
    }

    //为HTTP发送规则拼接字符串
    public static String data602(String HTTPHead, String... Strings) {
        // Needs at least one string; with none, the loop is skipped and Strings[0] throws
        // ArrayIndexOutOfBoundsException. Example: head "H" with "a=1" and "b=2" starts as "H&",
        // the loop adds "a=1&", and the last element is appended without a separator, giving
        // "H&a=1&b=2". Values are not URL-encoded.
        String HttpServer = HTTPHead + "&";
        int i = 0;

        for (; i < Strings.length - 1; i++)
            HttpServer = HttpServer + Strings[i] + "&";

        HttpServer = HttpServer + Strings[i];
        return HttpServer;
    }

    //为HTTP发送规则添加头
    public static String getheat602(String action) {
        // Builds AppUrl.HttpServer_602 + "APPServer/" + action + ".action?" followed by fixed
        // appid and channelid pairs. The result already contains a query, so data602 can append
        // further "&" pairs; for "APPGPSTrackAction" the path part is
        // "APPServer/APPGPSTrackAction.action?".
        String httpserver = AppUrl.HttpServer_602;
        httpserver = httpserver + "APPServer/";
        httpserver = httpserver + action;
        httpserver = httpserver + ".action?";
        httpserver = httpserver + "appid=";
        httpserver = httpserver + "123456";
        httpserver = httpserver + "&channelid=123456";
        return httpserver;
    }

    //获取参数个数
    @Override
    public int aGetMessageCodeEnd() {
        // Always 1, the fixed length of the field array, whatever its contents.
        return aParamsArray.length;
    }

    //获取设备MAC地址
    @Override
    public String aGetMacAddress() {
        // Returns Public_Utils.DEVID, the same value that aSearchSimIsGuoqi signs and puts in its
        // path.
        return Public_Utils.DEVID;
    }

    //获取用户ID
    @Override
    public String aGetUserId() {
        return "TESTUSER";
    }

    //获取请求指令
    @Override
    public String aGetRequestCode() {
        return "04";
    }

    //获取当前参数数组
    @Override
    public Integer[] aGetParamsArray() {
        // Returns the field itself, so a caller that changes an element changes what later calls
        // see.
        return aParamsArray;
    }

    //获取结束参数数组
    @Override
    public Integer[] aGetParamsEndArray() {
        return aParamsArrayEnd;
    }

    //百度API转换经纬度为具体地址
    public void aBaiduAddress(String longitude, String latitude, final Int_JSONRequestResult result) {
        // Latitude goes before longitude in the location pair, the reverse of the parameter order:
        // longitude "116.4" and latitude "39.9" give "&location=39.9,116.4".
        String aBaiduLocationParams = "&location=" + latitude + "," + longitude;
        // The URL is the geocoder base, the ak pair, the location pair and output=json; no sign or
        // login headers are sent and no retry policy is set.
        JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, abaiduAddressUrl + "?ak=YOUR_BAIDU_AK" + aBaiduLocationParams + "&output=json", (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.i(response.toString());
                result.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed("请求失败," + VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };

        queue.add(aJsonObjectRequest);
    }


    /**
     * Returns the field, which starts as an empty array.
     */
    public Integer[] getaDeviceStatusArray() {
        return aDeviceStatusArray;
    }

}

/*
 * Sends the current user's feedback requests to the server, one method per endpoint: listing the
 * user's issues, submitting a new issue, marking one solved, and posting an evaluation. Each
 * method builds the same seven-field parameter map and fills only the fields its endpoint uses. It
 * turns the map into the JSON body and into an MD5 sign, then queues a POST with signed auth
 * headers on the app-wide Volley queue. The outcome goes to the caller's Int_JSONRequestResult. On
 * success the response first passes through Public_Utils.aBusyToLogin with the stored context; on
 * failure the Volley error message is passed on.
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

import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Feedback {

    /**
     * Shared app-wide queue taken from Public_MyApplication, so requests from every model run on
     * the same dispatcher threads.
     */
    RequestQueue queue;
    /**
     * Kept only so each success handler can hand it to Public_Utils.aBusyToLogin along with the
     * response.
     */
    private Context context;

    public Model_Feedback(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    /**
     * Posts to AppUrl.aListCom with only the account fields set; content, type and evaluate are
     * empty strings and the two numbers are 0.
     */
    public void getCurrentUserFeedbackIssue(Int_JSONRequestResult aResult){
        // A LinkedHashMap keeps insertion order, so the JSON body and the sign input always list
        // keys as accId, account, probContent, probType, feedbackId, evaluate, accStatus.
        // Reordering the puts changes what getSign receives.
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("accId",Public_Utils.aUserId);
        paramsMap.put("account",Public_Utils.aTheUserName);
        paramsMap.put("probContent","");
        paramsMap.put("probType","");
        paramsMap.put("feedbackId",0);
        paramsMap.put("evaluate","");
        paramsMap.put("accStatus",0);
        // The body is built from the same map as the sign below, so any field added to one is also
        // in the other.
        final JSONObject aJsonObject = Public_Utils.createTheJsonObject(paramsMap);
        String sign = null;
        try {
            // The sign is the MD5 of getSign's output over the full map, including the empty and
            // zero placeholder fields; if either call throws, the stack trace is printed and sign
            // stays null.
            sign = Public_Utils.getMD5(Public_Utils.getSign(paramsMap));
        } catch (Exception theE) {
            theE.printStackTrace();
        }
        // Copied into a final local because the anonymous request subclass below reads it inside
        // getHeaders.
        final String aSign = sign;
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aListCom, aJsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("问题反馈",response);
                        // Volley's default delivery runs this on the main thread, so the result
                        // callback can touch UI directly.
                        aResult.aSuccess(Public_Utils.aBusyToLogin(context,response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the message text is forwarded, not the VolleyError; it can be null, for
                // example on a timeout.
                aResult.aFailed(error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", aSign);
                headers.put("userId",Public_Utils.aUserId);
                headers.put("accessToken",Public_Utils.aToken);
                return headers;
            }
        };

        // 设置超时时间，目前设置为20秒超时时间，不重试
        DefaultRetryPolicy retry = new DefaultRetryPolicy(20000,
                0,
                1.0f);

        // With zero retries the 1.0 backoff multiplier never applies; a request that times out at
        // 20000 ms goes straight to the error listener.
        jsonRequest.setRetryPolicy(retry);
        queue.add(jsonRequest);
    }

    /**
     * Submits a new issue to AppUrl.aPutOneCom; feedbackId stays 0 because the issue has no id
     * yet.
     */
    public void aPutOneCom(String theType, String theContent, Int_JSONRequestResult aResult){

        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("accId",Public_Utils.aUserId);
        paramsMap.put("account",Public_Utils.aTheUserName);
        // Callers' text and type go in as given, with no trimming or empty check, and so are part
        // of the signed payload.
        paramsMap.put("probContent",theContent);
        paramsMap.put("probType",theType);
        paramsMap.put("feedbackId",0);
        paramsMap.put("evaluate","");
        paramsMap.put("accStatus",0);
        JSONObject aJsonObject = Public_Utils.createTheJsonObject(paramsMap);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(paramsMap));
        } catch (Exception theE) {
            theE.printStackTrace();
        }
        final String aSign = sign;
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aPutOneCom, aJsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("问题反馈提交",response);
                        aResult.aSuccess(Public_Utils.aBusyToLogin(context,response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                aResult.aFailed(error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", aSign);
                headers.put("userId",Public_Utils.aUserId);
                headers.put("accessToken",Public_Utils.aToken);
                return headers;
            }
        };

        // 设置超时时间，目前设置为20秒超时时间，不重试
        DefaultRetryPolicy retry = new DefaultRetryPolicy(20000,
                0,
                1.0f);

        jsonRequest.setRetryPolicy(retry);
        queue.add(jsonRequest);
    }

    /**
     * Sends only the given feedback id, with the account fields, to AppUrl.aSolvedCom; content,
     * type and evaluate are empty and accStatus is 0.
     */
    public void aSolved(int theFeedbackId, Int_JSONRequestResult aResult){

        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("accId",Public_Utils.aUserId);
        paramsMap.put("account",Public_Utils.aTheUserName);
        paramsMap.put("probContent","");
        paramsMap.put("probType","");
        // The only field that differs from the list request's body, so the id must match one
        // returned by that request.
        paramsMap.put("feedbackId",theFeedbackId);
        paramsMap.put("evaluate","");
        paramsMap.put("accStatus",0);
        JSONObject aJsonObject = Public_Utils.createTheJsonObject(paramsMap);

        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(paramsMap));
        } catch (Exception theE) {
            theE.printStackTrace();
        }
        final String aSign = sign;
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aSolvedCom, aJsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("用户自行解决",response);
                        aResult.aSuccess(Public_Utils.aBusyToLogin(context,response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                aResult.aFailed(error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", aSign);
                headers.put("userId",Public_Utils.aUserId);
                headers.put("accessToken",Public_Utils.aToken);
                return headers;
            }
        };

        // 设置超时时间，目前设置为20秒超时时间，不重试
        DefaultRetryPolicy retry = new DefaultRetryPolicy(20000,
                0,
                1.0f);

        jsonRequest.setRetryPolicy(retry);
        queue.add(jsonRequest);
    }

    /**
     * Posts an evaluation for a feedback id to AppUrl.aSolvedEva and is the only method that sets
     * evaluate and accStatus. For example (42, "ok", 1) sends feedbackId 42, evaluate "ok" and
     * accStatus 1, all included in the sign.
     */
    public void solvedEva(int theFeedbackId, String theEvaluate, int theStatus, Int_JSONRequestResult aResult){

        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("accId",Public_Utils.aUserId);
        paramsMap.put("account",Public_Utils.aTheUserName);
        paramsMap.put("probContent","");
        paramsMap.put("probType","");
        paramsMap.put("feedbackId",theFeedbackId);
        paramsMap.put("evaluate",theEvaluate);
        paramsMap.put("accStatus",theStatus);
        JSONObject aJsonObject = Public_Utils.createTheJsonObject(paramsMap);

        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(paramsMap));
        } catch (Exception theE) {
            theE.printStackTrace();
        }
        final String aSign = sign;
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aSolvedEva, aJsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("客服回复",response);
                        aResult.aSuccess(Public_Utils.aBusyToLogin(context,response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                aResult.aFailed(error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", aSign);
                headers.put("userId",Public_Utils.aUserId);
                headers.put("accessToken",Public_Utils.aToken);
                return headers;
            }
        };

        // 设置超时时间，目前设置为20秒超时时间，不重试
        DefaultRetryPolicy retry = new DefaultRetryPolicy(20000,
                0,
                1.0f);

        jsonRequest.setRetryPolicy(retry);
        queue.add(jsonRequest);
    }
}

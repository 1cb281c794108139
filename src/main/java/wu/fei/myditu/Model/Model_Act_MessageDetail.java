/*
 * Fetches history records for one device through two signed POST requests. The first selects by
 * device and record type; the second selects by a start and an end time. Each builds its fields in
 * insertion order, sends them as the JSON body, and puts the MD5 of getSign over them in the sign
 * header. Each also adds the userId and accessToken that Model_Act_Login keeps after login. The
 * callback receives whatever Public_Utils.aBusyToLogin returns for each reply, not the raw reply.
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

import wu.fei.myditu.Model.Interface.Int_Model_Act_MessageDetail;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Act_MessageDetail implements Int_Model_Act_MessageDetail {
    /**
     * The app-wide Volley queue, taken once in the constructor.
     */
    private final RequestQueue queue;
    private Context context;

    public Model_Act_MessageDetail(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    /**
     * Maps its arguments onto the server's field names: checkId to devId, lastProductType to
     * rmdType, and checkType to devType. That order is also the order getSign receives.
     */
    @Override
    public void aRequestMessageById(int checkId,int lastProductType,String checkType,final Int_JSONRequestResult callback){

        String Sign;

        LinkedHashMap<String,Object> params=new LinkedHashMap<>();
        params.put("devId",checkId);
        params.put("rmdType",lastProductType);
        params.put("devType",checkType);

        JSONObject jsonObject=Public_Utils.createTheJsonObject(params);
        try
        {
            // If building the sign source or the MD5 throws, the sign header is sent as null.
            Sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
            Sign=null;
        }

        // Final copy so the anonymous request subclass can capture it.
        final String finalSign1 = Sign;

        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aHistory, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("告警信息",response);
                // The reply is logged formatted, then replaced by aBusyToLogin's result before
                // reaching the callback.
                callback.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            // Auth headers are read from Model_Act_Login's static fields when Volley sends the
            // request. Before a login they are 0 and null.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept","application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK",Public_Utils.YK);
                headers.put("sign", finalSign1);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken",Model_Act_Login.aToken);
                return headers;
            }
        };

        // 10-second timeout, no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(10000,0,1.0f));

        queue.add(request);

    }

    /**
     * 按 devId、stTime (开始时间)、endTime (结束时间)、devType 查询历史告警
     * @param checkId
     * @param startTime
     * @param endTime
     * @param checkType
     * @param callback
     */
    public void aGetMessageByOldInterface(int checkId, final long startTime, long endTime, String checkType, final Int_JSONRequestResult callback){
        // Fields go in as devId, stTime, endTime, devType. The two times are the long arguments as
        // given, with no conversion here.
        String Sign;

        LinkedHashMap<String,Object> params=new LinkedHashMap<>();
        params.put("devId",checkId);
        params.put("stTime",startTime);
        params.put("endTime",endTime);
        params.put("devType",checkType);

        JSONObject jsonObject=Public_Utils.createTheJsonObject(params);
        try
        {
            Sign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
            Sign=null;
        }

        final String finalSign1 = Sign;
        // Same headers, timeout and result handling as aRequestMessageById, but posted to
        // AppUrl.aOldHistory and logged as plain text through L.i.
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aOldHistory, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.i("告警信息"+response.toString());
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
                headers.put("sign", finalSign1);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken",Model_Act_Login.aToken);
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(10000,0,1.0f));

        queue.add(request);

    }
}

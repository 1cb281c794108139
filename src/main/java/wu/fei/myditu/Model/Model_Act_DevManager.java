/*
 * Fetches the device list for the logged-in user with an HTTP GET on the shared Volley queue and
 * hands the response to a callback. It also builds the list adapter from parallel string lists
 * supplied by the caller. The two methods share only the constructor's context, which both the
 * response filter and the adapter receive.
 */
package wu.fei.myditu.Model;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import wu.fei.myditu.Model.Adapter.Adapter_ActDevManager;
import wu.fei.myditu.Model.Interface.Int_Act_DevManager_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_DevManager;

public class Model_Act_DevManager implements Int_Act_DevManager_Model {
    private Context aContext;
    private RequestQueue queue;
    /**
     * Holds the most recent adapter from createAdapter; each call replaces it.
     */
    private Adapter_ActDevManager adapter;
    public Model_Act_DevManager(Context context){
        this.aContext = context;
        queue = Public_MyApplication.getRequestQueue();
    }
    /**
     * 请求服务器获取设备列表数据
     */
    @Override
    public void aRequestData(final Int_JSONRequestResult result) {
        // The request body is an empty string, so the GET carries no JSON payload.
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.aDevlist, "", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("设备列表",response);
                // Successful responses pass through aBusyToLogin with the stored context before
                // reaching the callback.
                result.aSuccess(Public_Utils.aBusyToLogin(aContext,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors reach the callback only as the text VolleyErrorHelper
                // derives from the VolleyError.
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                // No signature is computed here, so sign is sent empty. The identity headers come
                // from Public_Utils.aUserId and aToken rather than from Model_Act_Login.
                headers.put("sign", "");
                headers.put("userId", Public_Utils.aUserId);
                headers.put("accessToken", Public_Utils.aToken);
                return headers;
            }
        };
            // 超时时间 20s，失败不重试
            mRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
            // 添加请求队列
            queue.add(mRequest);

    }

    @Override
    public Adapter_ActDevManager createAdapter(final ArrayList<String> allList, final ArrayList<String> aArrIcon, final ArrayList<String> aArrThree, final ArrayList<String> aArrFour, final Act_DevManager aActivity,ArrayList<String> aArrAddress,ArrayList<String> aArrPhone,ArrayList<String> aArrLink,ArrayList<String> aArrDevType) {
        // The nine lists are passed in the order the adapter constructor takes them, with this
        // model's context inserted between the four leading lists and the activity.
        adapter = new Adapter_ActDevManager(allList,aArrIcon,aArrThree,aArrFour,aContext,aActivity,aArrAddress,aArrPhone,aArrLink,aArrDevType);
        return adapter;
    }
}

/*
 * Backs the Me screen with two calls to the caller's Int_JSONRequestResult: a user-info call that
 * answers at once without any network request, and a logout request sent as a GET through the
 * shared Volley queue. The logout response is passed through Public_Utils.aBusyToLogin with the
 * stored context before it reaches the caller.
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

import wu.fei.myditu.Model.Interface.Int_Frag_Me_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Frag_Me implements Int_Frag_Me_Model {

    private ArrayList<String> aTitleDataList = new ArrayList<>();
    private ArrayList<String> aContentDataList = new ArrayList<>();
    private final RequestQueue aQueue;
    private Context aContext;

    public Model_Frag_Me(Context aContext) {
        this.aContext = aContext;
        aQueue  = Public_MyApplication.getRequestQueue();
    }



    @Override
    public void aRequestUserInfo(Int_JSONRequestResult aInterface) {
        // Reports success immediately with a null response and sends nothing, so callers must be
        // ready for a null JSONObject.
        aInterface.aSuccess(null);
    }



    private String aGetStringById(int aId) {
        // Resolves a string resource through the stored context; an unknown id makes getString
        // throw Resources.NotFoundException.
        return aContext.getResources().getString(aId);
    }

    /**
     * 设置退出方法
     * @param result
     */
    public void aSetUserExit(final Int_JSONRequestResult result) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET
                , AppUrl.aLogout, "", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("退出登录", response);
                result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                // Only YK and userId identify the caller on logout; no accessToken or sign header
                // is sent.
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                return headers;
            }
        };
        // A single attempt with a 20 second timeout and no retries.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
        aQueue.add(jsonObjectRequest);
    }
}

/*
 * Requests the device service status for the car screen with one signed Volley GET. The request
 * body and sign are built from the devId argument, while the URL path is built from
 * Public_Utils.DEVID. The response passes through Public_Utils.aBusyToLogin before reaching the
 * callback.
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

import wu.fei.myditu.Model.Interface.Int_Fragment_LoveCar_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Fragment_LoveCar implements Int_Fragment_LoveCar_Model {

    private RequestQueue queue;
    /**
     * Replaced on each call, so it holds only the most recent request.
     */
    private JsonObjectRequest request;
    private Context context;


    public Model_Fragment_LoveCar(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    @Override
    public void aRequestDeviceStatus(String devId, final Int_JSONRequestResult result) {

        String aSign = null;

        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", devId);

        final JSONObject final_params = Public_Utils.createTheJsonObject(params);
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String finalASign = aSign;
         // The body and sign use the devId argument, but the path uses Public_Utils.DEVID, so the
         // two match only when the caller passes the current DEVID.
         request = new JsonObjectRequest(Request.Method.GET,
                AppUrl.aDeviceServesUrl + Public_Utils.DEVID + ".do",final_params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("爱车",response);

                result.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reports the raw VolleyError text, not the VolleyErrorHelper message that the
                // home model uses.
                result.aFailed(error.toString());
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign",finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken",Model_Act_Login.aToken);
                return headers;
            }
        };

        //20秒超时，不重试
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        //将请求存入消息队列，等待执行
        queue.add(request);




    }

    /**
     * Reads Public_Utils.DEVID on each call, the same value the request URL uses.
     */
    @Override
    public String aGetDevId() {
        return Public_Utils.DEVID;
    }
}

/*
 * Asks the server whether the device is in its trial period, using a GET request whose URL ends
 * with Public_Utils.DEVID followed by .do. The deviceId argument goes into the JSON body and the
 * sign, while the URL and aGetDevId both read the static Public_Utils.DEVID. The headers take the
 * user id and token from static fields of Model_Act_Login.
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

public class Model_Act_getDevStatus {
    private Context context;
    private RequestQueue queue;
    /**
     * Holds the most recently built request; each call replaces it.
     */
    private JsonObjectRequest request;
    public Model_Act_getDevStatus(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    public void aRequestDeviceStatus(String deviceId, final Int_JSONRequestResult result){
        String sign;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", deviceId);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        // If hashing throws, sign is set to null, and that null is what the sign header carries.
        try { sign = Public_Utils.getMD5(Public_Utils.getSign(map));} catch (Exception e){e.printStackTrace(); sign=null;}
         final String finalsign = sign;
         // For example, with DEVID set to abc, the URL is AppUrl.aDevValidity followed by abc.do.
         this.request = new JsonObjectRequest(Request.Method.GET,AppUrl.aDevValidity+Public_Utils.DEVID+".do",jsonObject,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("查看设备是否在体验期",response);
                result.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are reported as error.toString(), not through VolleyErrorHelper as in the
                // other models.
                result.aFailed(error.toString());

            }
        }){
            @Override
            public Map<String,String> getHeaders(){
                Map<String,String> headers=new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign",finalsign);
                // String.valueOf turns Model_Act_Login.aUserId into text, whatever its declared
                // type.
                headers.put("userId",String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken",Model_Act_Login.aToken);
                return headers;
            }
        };
        // A 20 s timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(request);
    }

    public String aGetDevId(){
        return Public_Utils.DEVID;
    }
}

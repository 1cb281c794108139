/*
 * Fetches the list of common questions for one FAQ type with a signed JSON POST. The response goes
 * through Public_Utils.aBusyToLogin, and the result is handed to an Int_JSONRequestResult
 * callback. The body holds only faqType and a faqId of 0. The headers add the user id and token
 * read from Public_Utils at send time.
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

public class Model_CommonProblemDetail {
    /**
     * Package-private; filled from Public_MyApplication in the constructor.
     */
    RequestQueue requestQueue;
    private Context aContext;
    public Model_CommonProblemDetail(final Context context) {
        this.aContext = context;
        requestQueue=Public_MyApplication.getRequestQueue();
    }
    //异步访问网络
    public void modelFeedBackDetail(String aType, final Int_JSONRequestResult result) {
        String sign = null;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("faqType", aType);
        // faqId is always 0; only the type is chosen by the caller.
        map.put("faqId",0);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        try {
            // If this throws, the trace is printed and sign stays null, so the request is still
            // sent with a null sign header.
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalsign = sign;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppUrl.aIsTypeFaq, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("常见问题", response);
                        result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The raw Volley message is passed on, and it can be null for errors that carry no
                // message.
                result.aFailed(error.getMessage());
            }
        }) {
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<>();
                map.put("Accept", "application/json");
                map.put("Content-Type", "application/json; charset=UTF-8");
                map.put("YK", Public_Utils.YK);
                map.put("sign", finalsign);
                // These are read when Volley builds the headers, so the values current at send
                // time are the ones used.
                map.put("userId", Public_Utils.aUserId);
                map.put("accessToken", Public_Utils.aToken);
                return map;
            }
        };
        // A 20 s timeout with one attempt only.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        requestQueue.add(request);

    }



}

/*
 * Fetches recharge records for a device and flow card from the app server. The request method puts
 * its arguments in an insertion-ordered map and signs that map with the MD5 of
 * Public_Utils.getSign. It then posts the same map as a JSON body to AppUrl.aRechInfo with sign
 * and login headers, and adds the request to the shared Volley queue. The outcome reaches the
 * caller only through the Int_JSONRequestResult callback, with successful responses passed through
 * Public_Utils.aBusyToLogin first.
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

import wu.fei.myditu.Model.Interface.Int_Act_RecodingView_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

public class Model_Act_Recoding implements Int_Act_RecodingView_Model {

    private Context context;
    private RequestQueue queue;

    public Model_Act_Recoding(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    /**
     * @param aDevId      : 设备ID
     * @param aAccId      : 用户ID
     * @param aIcclid     : 流量卡ICCID
     * @param aServiceNum : 流量卡服务号码
     * @param aPage       : 请求的页数
     * @param aCounts     : 每页的记录条数
     * @param aStartIndex : 起始记录
     * @param result      : 结果回调
     */
    @Override
    public void aRequestRecodingByServeCode(int aDevId, int aAccId, String aIcclid, String aServiceNum, int aPage, int aCounts, int aStartIndex, final Int_JSONRequestResult result) {

        // LinkedHashMap iterates in the order the keys are put, so the body and the sign take the
        // values in the same order; page, counts and start are passed on as given, with no range
        // check.
        LinkedHashMap<String, Object> aParams = new LinkedHashMap<>();
        aParams.put("devId", aDevId);
        aParams.put("accId", aAccId);
        aParams.put("iccid", aIcclid);
        aParams.put("serveCode", aServiceNum);
        aParams.put("page", aPage);
        aParams.put("counts", aCounts);
        aParams.put("start", aStartIndex);

        JSONObject aJsonObject = Public_Utils.createTheJsonObject(aParams);

        // If signing throws, the trace is printed and the sign header carries null.
        String aSign = null;
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(aParams));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String finalASign = aSign;
        JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aRechInfo, aJsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("充值记录", response);
                result.aSuccess(Public_Utils.aBusyToLogin(context, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyErrorHelper text is passed on with no prefix.
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            // Volley calls this when it sends the request, so the user id and token come from
            // Model_Act_Login at that moment; String.valueOf turns a missing token into "null".
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return headers;
            }
        };

        // 20 seconds per attempt and no retries, so a timeout reaches onErrorResponse after a
        // single try.
        int aSocketTimeOut = 20000;//访问超时
        DefaultRetryPolicy aRetryPolicy = new DefaultRetryPolicy(aSocketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        aJsonObjectRequest.setRetryPolicy(aRetryPolicy);
        queue.add(aJsonObjectRequest);
    }
}

/*
 * Requests the system-message list for the current device with a signed JSON POST. It turns each
 * element of the response's result array into a SystemMessageBean.SystemMessageDetailBean. When
 * the shared Public_Utils.systemMessageBeenArr cache is non-null, its first element is added after
 * the fresh entries. The assembled bean is stored in cachedMessage and handed to the
 * aJsonRequestResult callback.
 */
package wu.fei.myditu.Model;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import wu.fei.myditu.Bean.SystemMessageBean;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;

public class Model_Act_NewSystemMessage {

    private Context context;
    private RequestQueue queue;
    /**
     * Built anew from each answer.
     */
    SystemMessageBean cachedMessage;

    public Model_Act_NewSystemMessage(Context context) {
        this.context = context;
        queue = Public_MyApplication.getRequestQueue();
    }

    /**
     * The same LinkedHashMap feeds both the JSON body and the sign. Its insertion order (devId,
     * msgType, msgBody) is therefore the order both builders iterate in.
     */
    public void aRequestSystemMessage(final Model_Act_NewSystemMessage.aJsonRequestResult aJsonRequestResult,final int intOffset) {
        LinkedHashMap<String,Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("devId",Integer.valueOf(Public_Utils.DEVID));
        linkedHashMap.put("msgType",0);
        linkedHashMap.put("msgBody", Public_Utils.AppCor);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(linkedHashMap);
        // If signing throws, the stack trace is printed and aSign stays null. The request is still
        // sent, with that value in the sign header.
        String aSign = null;
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(linkedHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The anonymous request class can only capture an effectively final local, so the sign is
        // copied here.
        final String finalASign = aSign;
        // Method 1 is Volley's Request.Method.POST.
        JsonObjectRequest aJsonObjectRequest = new JsonObjectRequest(1, AppUrl.aRollMsg, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    L.outputFormatJson("系统消息",response);
                    // Comparing getString's text means both a JSON boolean true and the string
                    // "true" count as success.
                    if (response.getString("success").equals("true")) {
                        JSONArray aJsonArr = response.getJSONArray("result");
                        if (aJsonArr.length() > 0) {
                            SystemMessageBean.SystemMessageDetailBean[] aSystemDetailBeenArr = null;
                            // With a cache the array gets one extra slot. For example, 3 fresh
                            // messages give length 4: indexes 0 to 2 come from the response and
                            // index 3 from the cache.
                            if (Public_Utils.systemMessageBeenArr != null) {
                                aSystemDetailBeenArr = new SystemMessageBean.SystemMessageDetailBean[aJsonArr.length() + 1];
                            } else {
                                aSystemDetailBeenArr = new SystemMessageBean.SystemMessageDetailBean[aJsonArr.length()];
                            }
                            //将网络请求到的数据转存到集合
                            for (int i = 0;i < aJsonArr.length();i++) {
                                JSONObject aJsonObject = aJsonArr.getJSONObject(i);
                                SystemMessageBean.SystemMessageDetailBean aSystemMessageDetailBean = new SystemMessageBean().new SystemMessageDetailBean();
                                aSystemMessageDetailBean.setDevId(aJsonObject.getInt("devId"));
                                aSystemMessageDetailBean.setMsgType(aJsonObject.getInt("msgType"));
                                aSystemMessageDetailBean.setTitle(aJsonObject.getString("msgLabel"));
                                aSystemMessageDetailBean.setCreateTime(aJsonObject.getString("createTime"));
                                aSystemDetailBeenArr[i] = aSystemMessageDetailBean;
                            }

                            //如果缓存集合不为null,则将缓存集合第一个对象(最新的系统消息对象)添加到本地最新集合的最后一个
                            if (Public_Utils.systemMessageBeenArr != null) {
                                aSystemDetailBeenArr[aJsonArr.length()] = Public_Utils.systemMessageBeenArr[0];
                            }
                            //用组装好的集合创建缓存对象
                            cachedMessage = new SystemMessageBean(true,aSystemDetailBeenArr);
                            //返回缓存对象
                            aJsonRequestResult.aSuccess(cachedMessage);
                        } else {
                            //如果缓存集合不为空,则返回由缓存集合组成的缓存对象
                            if (Public_Utils.systemMessageBeenArr != null) {
                                cachedMessage = new SystemMessageBean(true,Public_Utils.systemMessageBeenArr);
                                aJsonRequestResult.aSuccess(cachedMessage);
                            } else {
                                aJsonRequestResult.aSuccess(null);
                            }
                        }
                    } else {
                        // A non-success answer is first passed to aBusyToLogin with the context,
                        // and then reported as a failure with no message.
                        Public_Utils.aBusyToLogin(context, response);
                        aJsonRequestResult.aFailed(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    aJsonRequestResult.aFailed(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only network-level errors reach aFailed with a readable message text.
                aJsonRequestResult.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            // Headers are built when Volley sends the request, so the user id and token are read
            // from Public_Utils at that moment, not when the method was called.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", Public_Utils.aUserId);
                headers.put("accessToken", Public_Utils.aToken);
                return headers;
            }
        };
        // 5-second timeout, zero retries, backoff multiplier 1.
        aJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        queue.add(aJsonObjectRequest);
    }

    /**
     * Exactly one of the two methods is called per request. aSuccess may receive null, and aFailed
     * may receive null when the server itself rejected the call.
     */
    public interface aJsonRequestResult {
        void aSuccess(SystemMessageBean mJsonObject);
        void aFailed(String volleyError);
    }
}

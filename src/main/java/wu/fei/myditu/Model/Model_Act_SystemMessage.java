/*
 * Loads one page of system announcements with a signed JSON POST and turns the result array into a
 * SystemMessageBean for the callback type declared here. The query sets every filter to 0 and asks
 * for 20 items per page, with the page number chosen by the caller. When the page has items, the
 * parsed bean is also kept in cachedMessage. An empty page gives aSuccess(null) and leaves the
 * cache as it was.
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

import org.json.JSONArray;
import org.json.JSONObject;

import wu.fei.myditu.Bean.SystemMessageBean;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;

public class Model_Act_SystemMessage {
    private Context context;
    private RequestQueue queue;
    /**
     * Holds the last non-empty page parsed; each later page with items replaces it rather than
     * adding to it.
     */
    SystemMessageBean cachedMessage;


    /**
     * A separate callback type because success delivers a parsed bean instead of raw JSON. aFailed
     * may receive null as its message.
     */
    public interface aJsonRequestResult{
        void aSuccess(SystemMessageBean bean);
        void aFailed(String error);
    }
    public Model_Act_SystemMessage(Context context) {
        this.context = context;
        queue= Public_MyApplication.getRequestQueue();
    }

    public void aRequestSystemMessage(final aJsonRequestResult result, final int page){
            String sign=null;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // msgId, devId, msgType and start are all sent as 0, and msgBody always carries
        // Public_Utils.AppCor; only page changes between calls.
        map.put("msgId", 0);
        map.put("devId", 0);
        map.put("msgType", 0);
        map.put("page", page); //页数
        map.put("counts",20); //   每页显示条数
        map.put("start", 0);
        map.put("msgBody", Public_Utils.AppCor);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        // On failure sign stays null and is sent as null in the header.
        try { sign = Public_Utils.getMD5(Public_Utils.getSign(map));} catch (Exception e){e.printStackTrace();}
        final String finalsign = sign;
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, AppUrl.aQueryMsgType, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                              L.outputFormatJson("系统公告",response);
                try {
                    if (response.getString("success").equals("true"))
                    {
                        JSONArray array=response.getJSONArray("result");
                        // An empty result array counts as success with null, so callers must treat
                        // null as meaning no messages.
                        if (array.length()>0)
                        {
                            SystemMessageBean.SystemMessageDetailBean[] beans=new SystemMessageBean.SystemMessageDetailBean[array.length()];
                            for (int i=0;i<array.length();i++)
                            {
                                // Every item must have all eight fields with the expected types. A
                                // single missing or mistyped field throws, and the whole page ends
                                // in aFailed(null), dropping the items already parsed.
                                JSONObject obj=array.getJSONObject(i);
                                // SystemMessageDetailBean is an inner class, so each item needs a
                                // new enclosing SystemMessageBean instance to be created.
                                SystemMessageBean.SystemMessageDetailBean bean=new SystemMessageBean().new SystemMessageDetailBean();
                                bean.setMsgId(obj.getInt("msgId"));
                                bean.setDevId(obj.getInt("devId"));
                                bean.setMsgType(obj.getInt("msgType"));
                                bean.setTitle(obj.getString("title"));
                                bean.setDescription(obj.getString("description"));
                                bean.setCreateTime(obj.getString("createTime"));
                                bean.setIsRead(obj.getInt("isRead"));
                                bean.setMsgLable(obj.getString("msgLabel"));
                                beans[i]=bean;
                            }
                            cachedMessage=new SystemMessageBean(true,beans);
                          result.aSuccess(cachedMessage);
                        }
                        else
                        {
                            result.aSuccess(null);
                        }

                    }
                    else
                    {
                      // When success is not true, the response still goes through aBusyToLogin,
                      // but its return value is ignored and the caller only gets aFailed(null).
                      Public_Utils.aBusyToLogin(context,response);
                      result.aFailed(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result.aFailed(null);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               result.aFailed(VolleyErrorHelper.getMessage(error));
             }
        }){
            public Map<String, String> getHeaders() {
                Map<String, String> map=new HashMap<>();
                map.put("Accept", "application/json");
                map.put("Content-Type","application/json; charset=UTF-8");
                map.put("YK", Public_Utils.YK);
                map.put("sign", finalsign);
                // userId and accessToken are read from Public_Utils when Volley builds the
                // headers, so they must be set before this request leaves the queue.
                map.put("userId", Public_Utils.aUserId);
                map.put("accessToken", Public_Utils.aToken);
                return  map;
            }
        };
        // A 5 s timeout with a single attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        queue.add(request);
     }

}

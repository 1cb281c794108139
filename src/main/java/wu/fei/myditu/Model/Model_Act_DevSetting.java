/*
 * Serves the device settings screen through two channels. aSetLingMing builds a command string
 * with Public_Utils and sends it over the MyNettyClitent TCP singleton. aGetStatusInSetting and
 * aChangePhoneWarringModel issue signed HTTP requests on the shared Volley queue and return
 * results through an Int_JSONRequestResult callback. Each HTTP request builds an ordered parameter
 * map that supplies both the JSON body and the MD5 sign header, and it reads userId and
 * accessToken from Model_Act_Login when Volley sends it. The status getters return fixed values
 * instead of querying anything.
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

import wu.fei.myditu.Model.Interface.Int_Act_DevSetting_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.TCP.MyNettyClitent;

public class Model_Act_DevSetting implements Int_Act_DevSetting_Model {
    private Context context;
    private final RequestQueue queue;
    public Model_Act_DevSetting(Context aContext){
        this.context = aContext;
        queue = Public_MyApplication.getRequestQueue();
    }
    /**
     * This getter returns the constant "0" on every call, and the five status getters below return
     * "open"; none of them contacts the device or server.
     */
    @Override
    public String getNowLingMing() {
        return "0";
    }
    @Override
    public String getRockBaoJingStatus() {
        return "open";
    }
    @Override
    public String getPowerOffStatus() {
        return "open";
    }
    @Override
    public String getPhoneStatus() {
        return "open";
    }
    @Override
    public String getRockStatus() {
        return "open";
    }
    @Override
    public String getRingStatus() {
        return "open";
    }
    @Override
    public void aSetLingMing(String nowValue) {
        // Integer.valueOf throws NumberFormatException for a non-numeric value, so nothing is
        // sent; for example, "30" becomes the single parameter 30.
        Integer [] params = {Integer.valueOf(nowValue)};
        // The parameter count (1 here), the current Public_Utils.DEVID, the literal "APP-Setting"
        // and the code "08" go into createRequestContent together with the value.
        String aSpeedRequest = Public_Utils.createRequestContent(params.length,Public_Utils.DEVID,"APP-Setting","08",params);
        // Sent over the shared TCP client with no reply handled in this method.
        MyNettyClitent.getInstance().sendMsg(aSpeedRequest);
    }

    @Override
    public void aSetRockBaoJingStatus(String status) {

    }

    @Override
    public void aSetPowerStatus(String status) {

    }

    @Override
    public void aSetPhoneStatus(String status) {

    }

    @Override
    public void aSetRockStatus(String status) {

    }

    @Override
    public void aSetRingStatus(String status) {

    }

    /**
     * 请求设备设置信息，设备类型625按616请求
     *
     * @param devId
     * @param devType
     * @param result
     */
    public void aGetStatusInSetting(int devId, String devType, final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // A null devType throws here. The remap happens before the map is filled, so the URL, body
        // and sign all use 616; for example, devId 12 with "625" requests AppUrl.aRef +
        // "12/616.do".
        if (devType.equals("625")) {
            devType = "616";
        }
        map.put("devId", devId);
        map.put("devType", devType);
        String finalUrl = AppUrl.aRef+devId+"/"+devType+".do";
        JSONObject object = Public_Utils.createTheJsonObject(map);
        // Stays null if MD5 signing throws, and the sign header is then null.
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        // A GET that still carries the JSON body built from the map, alongside the ids already
        // placed in the URL path.
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, finalUrl, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("设置",response);
                result.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
            // 超时时间 20s，失败不重试
        mRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
            // 添加请求队列
        queue.add(mRequest);
    }

    /**
     * 修改设备电话报警状态
     * @param devid
     * @param change
     * @param result
     */
    public void aChangePhoneWarringModel(int devid,int change, final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", devid);
        map.put("callRemind",change);
        JSONObject object = Public_Utils.createTheJsonObject(map);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        // Posts devId and callRemind to AppUrl.aUpStatus; change is sent as the integer given,
        // with no range check here.
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aUpStatus, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.i("修改电话报警结果"+response.toString());
                // Unlike the other requests in this class, the response goes to the callback as
                // received, without passing through aBusyToLogin.
                result.aSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
            // 超时时间 20s，失败不重试
            mRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
            // 添加请求队列
            queue.add(mRequest);

    }
}

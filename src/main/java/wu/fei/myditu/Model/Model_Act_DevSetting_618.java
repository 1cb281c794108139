/*
 * Drives device settings over two channels. The HTTP methods build a LinkedHashMap of parameters,
 * derive an MD5 sign header from it, and queue a Volley request whose reply goes to an
 * Int_JSONRequestResult callback. For these requests, userId and accessToken are read from
 * Model_Act_Login when the request is sent. The TCP methods assemble a command string with
 * Public_Utils.createRequestContent for the current Public_Utils.DEVID and send it through the
 * MyNettyClitent singleton without waiting for a reply. The small Integer arrays held as fields
 * supply both the parameter values and the count passed alongside them.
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
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.TCP.MyNettyClitent;

public class Model_Act_DevSetting_618 {
    private Context context;
    private final RequestQueue queue;
    /**
     * Single value 1, sent by aSendZhenOrLabaOn; its length supplies the count of 1.
     */
    private Integer [] aPublicRequestCodeOne = {1};
    /**
     * Single value 0, sent by aSendZhenOrLabaOFF with a count of 1.
     */
    private Integer [] getaPublicRequestCodeZero = {0};
    private Integer [] paramsArray1 = {6};
    /**
     * Empty, so aSendTcpDuiMa passes a count of 0 together with null parameters.
     */
    private Integer [] aSpeedRequestArr = {};
    /**
     * Passed as the third argument of createRequestContent in the TCP commands below, where
     * aSetLingMing passes "APP-Setting" instead. The HTTP headers use Model_Act_Login.aUserId, not
     * this field.
     */
    private String aUserId = "Android-628";
    private Integer[] paramsArray = {0};

    public Model_Act_DevSetting_618(Context con){
        this.context = con;
        queue = Public_MyApplication.getRequestQueue();
    }

    public void aGetDevicePowerInfo(final Int_JSONRequestResult result){
        // The map is used only for the sign, because this request uses the Volley constructor
        // without a body. The device id travels in the URL; for example, DEVID 12 gives
        // AppUrl.aFindC + "12.do".
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", Public_Utils.DEVID);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captured by getHeaders; it is null if signing threw above.
        final String finalSign = sign;
        JsonObjectRequest mPowerInfoRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.aFindC + Public_Utils.DEVID + ".do", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("设备电压电量结果",response);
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
        mPowerInfoRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
        // 添加请求队列
        queue.add(mPowerInfoRequest);

    }

    /**
     * 下发设备设置，请求服务器
     * @param aPrivateIsEditDevID 设备ID
     * @param aSpeed  命令类型 cmdType
     * @param alm   命令代码 cmdCode
     * @param z     命令值 cmdValue
     * @param l     设备类型 devType
     * @param result
     */
    public void aSendC(int aPrivateIsEditDevID,int aSpeed,int alm,String z,String l,final Int_JSONRequestResult result) {
        // cmdValue and devType go in as strings, while the ids and codes stay integers, so the
        // JSON value types follow the parameter types.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", aPrivateIsEditDevID);
        map.put("cmdType", aSpeed);
        map.put("cmdCode", alm);
        map.put("cmdValue", z);
        map.put("devType", l);
        JSONObject object = Public_Utils.createTheJsonObject(map);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        // Posts to AppUrl.aSendC; the reply passes through aBusyToLogin before reaching the
        // callback.
        JsonObjectRequest mSendCRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aSendC, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("618设置结果",response);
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
        mSendCRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
        // 添加请求队列
        queue.add(mSendCRequest);

    }

    /**
     * 请求服务器验证密码
     * @param pwd
     * @param result
     */
    public void aSendCheckPwd(String pwd,final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // userId is the static login id turned into a string, and status is always 1.
        map.put("userId", String.valueOf(Model_Act_Login.aUserId));
        map.put("password", pwd);
        map.put("status", 1);
        JSONObject object = Public_Utils.createTheJsonObject(map);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        JsonObjectRequest mLoginValidateRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aLoginValidate, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("密码验证结果",response);
                result.aSuccess(Public_Utils.aBusyToLogin(context,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures reach the callback as a fixed label followed by the Volley error text.
                result.aFailed("密码验证 状态失败,"+VolleyErrorHelper.getMessage(error));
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
        mLoginValidateRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
        // 添加请求队列
        queue.add(mLoginValidateRequest);

    }

    public void aSetLingMing(String nowValue){
        // Same steps as Model_Act_DevSetting.aSetLingMing: a non-numeric nowValue throws
        // NumberFormatException before anything is sent.
        Integer [] params = {Integer.valueOf(nowValue)};
        String aSpeedRequest = Public_Utils.createRequestContent(params.length,Public_Utils.DEVID,"APP-Setting","08",params);
        MyNettyClitent.getInstance().sendMsg(aSpeedRequest);
    }

    /**
     * 通过TCP发送对码指令
     * @param number
     */
    public void aSendTcpDuiMa(String number){
        // number goes where aSetLingMing passes "08", with a count of 0 and null parameters; for
        // example, number "15" sends code 15 with no values.
        String openLock_Password = Public_Utils.createRequestContent(aSpeedRequestArr.length,Public_Utils.DEVID,aUserId,number,null);
        MyNettyClitent.getInstance().sendMsg(openLock_Password);
    }
    /**
     * 震动或喇叭开关-开
     */
    public void aSendZhenOrLabaOn(String duke){
        // duke fills the same slot as number above, followed by the value 1; for example, duke
        // "05" sends 05 with parameter 1.
        String zhendong = Public_Utils.createRequestContent(aPublicRequestCodeOne.length,Public_Utils.DEVID,aUserId,duke,aPublicRequestCodeOne);
        MyNettyClitent.getInstance().sendMsg(zhendong);
    }

    /**
     * 震动或喇叭开关-关
     */
    public void aSendZhenOrLabaOFF(String duke){
        // Mirrors the on command, using the same slot for duke, but the single parameter is 0.
        String zhenDongOrLabaToOFF = Public_Utils.createRequestContent(getaPublicRequestCodeZero.length,Public_Utils.DEVID,aUserId,duke,getaPublicRequestCodeZero);
        MyNettyClitent.getInstance().sendMsg(zhenDongOrLabaToOFF);
    }
}

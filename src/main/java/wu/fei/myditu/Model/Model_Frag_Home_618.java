/*
 * Sends the home screen's device requests and stores per-device alarm times locally. HTTP calls go
 * through the application's shared Volley queue, and commands also go over the Netty TCP client.
 * Each HTTP method fills an insertion-ordered map and signs it with the MD5 of
 * Public_Utils.getSign. It then queues a JSON request whose headers carry the signature, YK, user
 * id and access token, and passes every response through Public_Utils.aBusyToLogin before handing
 * it to the caller's Int_JSONRequestResult. checkHavaDataInSqlite reads or creates the device's
 * row in the DAO session before calling aGetMessageTips. aSendTcpRequest arms a 50-second timer
 * that broadcasts a "101" message with the order code.
 */
package wu.fei.myditu.Model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cytavel.bean.AppMessageDetail;
import com.cytavel.dao.DaoSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import wu.fei.myditu.Model.Interface.Int_Frag_Home_618_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.TCP.CmdTimeReal;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

public class Model_Frag_Home_618 implements Int_Frag_Home_618_Model {
    /**
     * Both the queue and the DAO session come from Public_MyApplication in the constructor, so
     * every instance shares the same queue and database.
     */
    private final RequestQueue queue;
    private Context aContext;
    private final DaoSession session;
    /**
     * Only the most recent TimerTask is held here; the Timer itself is created once and reused by
     * later aSendTcpRequest calls.
     */
    private TimerTask task;
    private Timer viewTimer;
    //设防转防请求码
    private Integer[] aPublicRequestCodeOne = {1};
    private Integer[] getaPublicRequestCodeZero = {0};
    //查询设备状态
    private String aStatusRequestCode = "10";
    /**
     * Fixed string returned by getaUserId; it is separate from the login user id that the HTTP
     * headers send.
     */
    private String aUserId = "Android-628";
    //查询设备的速度与温度
    private String aSpeedRequestCode = "11";
    //Acc闭合查询
    private String aLockRequestCode = "01";
    //ecu电动控制
    private String aStartUpRequestCode = "02";
    //制动断
    private String aBrakeRequestCode = "03";
    private Integer[] aSpeedRequestArr = {6};
    //设备状态的Array列表,查询电动车的状态
    private Integer[] aDeviceStatusArray = {};

    /**
     * The context is kept for Public_Utils.aBusyToLogin, which every response listener calls.
     */
    public Model_Frag_Home_618(Context aContext) {
        this.aContext = aContext;
        this.queue = Public_MyApplication.getRequestQueue();
        this.session = Public_MyApplication.getDaoSession();
    }

    /**
     * GET request logged as the data-card expiry check; devId travels in the URL path and is the
     * only key in the signature map, and no body is sent.
     */
    public void aSearchSimIsGuoqi(final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", Public_Utils.DEVID);
        String sign = null;
        // If signing throws, the exception is only printed, sign stays null and the request is
        // still queued with that null value.
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The final copy exists because the anonymous getHeaders override can only capture
        // effectively final locals.
        final String tmp_sign = sign;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, AppUrl.aUnAble + Public_Utils.DEVID + ".do", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("流量卡是否过期", response);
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", tmp_sign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        queue.add(request);
    }

    //查询服务器有无新消息
    public void aGetMessageTips(final Int_JSONRequestResult result, String systemtime, String plttime, String shaketime, String rolltime, String defetime) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        // The LinkedHashMap keeps this insertion order (devId, sysTime, rollTime, shakeTime,
        // defeTime, pltTime), which is the order the signature input and JSON body iterate, not
        // the parameter order.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", Public_Utils.DEVID);
        map.put("sysTime", systemtime);
        map.put("rollTime", rolltime);
        map.put("shakeTime", shaketime);
        map.put("defeTime", defetime);
        map.put("pltTime", plttime);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String tmp_sign = sign;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppUrl.aIsNewMsg, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("最新消息", response);
                result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", tmp_sign);
                // Unlike the other requests here, the credentials come from Public_Utils.aUserId
                // and Public_Utils.aToken rather than Model_Act_Login.
                headers.put("userId", Public_Utils.aUserId);
                headers.put("accessToken", Public_Utils.aToken);
                return headers;
            }
        };
        // 20000 ms timeout, zero retries and a backoff multiplier of 1.0, so a slow server fails
        // once after 20 seconds instead of resending the check.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(request);
    }

    //根据数据库中保存的各类告警时间查询新消息
    public void checkHavaDataInSqlite(Int_JSONRequestResult result) {
        // Loads every stored row regardless of device; the matching by device id is done in memory
        // below.
        List<AppMessageDetail> list = session.getAppMessageDetailDao().queryBuilder().list();
        if (list.size() > 0) {
            //首先查询到集合中所有的设备ID;
            ArrayList<Integer> id_List = aGetDevIdInDataBase(list);
            // Integer.parseInt throws NumberFormatException if DEVID is not numeric, both here and
            // in the insert branches.
            if (id_List.contains(Integer.parseInt(Public_Utils.DEVID))) {  //判断是否含有原本保存的ID,如果有,就刷新,没有,就添加
                // The loop does not stop at the first match, so if several rows hold this device
                // id, each one sends its own aGetMessageTips request.
                for (int i = 0, len = id_List.size(); i < len; i++) {
                    if (id_List.get(i).equals(Integer.parseInt(Public_Utils.DEVID))) {
                        L.d("当前查询的设备:" + id_List.get(i).toString());
                        //将保存的日期转换为请求所用的格式
                        String plttime = list.get(i).getPltmessage().replace("年", "-").replace("月", "-").replace("日", "");
                        L.d("消息红点-断电告警时间:" + plttime);
                        String rolltime = list.get(i).getRollmessage().replace("年", "-").replace("月", "-").replace("日", "");
                        L.d("消息红点-滚动告警时间:" + rolltime);
                        String shaketime = list.get(i).getShakemessage().replace("年", "-").replace("月", "-").replace("日", "");
                        L.d("消息红点-震动告警时间:" + shaketime);
                        String systemesstime = list.get(i).getSystemmessage().replace("年", "-").replace("月", "-").replace("日", "");
                        L.d("消息红点-系统告警时间:" + systemesstime);
                        String defetime = list.get(i).getDefemessage().replace("年", "-").replace("月", "-").replace("日", "");
                        L.d("消息红点-围栏告警时间:" + defetime);

                        // Argument order here is system, power-off, shake, roll, fence, matching
                        // aGetMessageTips's parameter list rather than the order the strings were
                        // read.
                        aGetMessageTips(result, systemesstime, plttime, shaketime, rolltime, defetime);
                    }
                }
            } else {    //第一次应该是没有匹配到并且id号也不存在
                // aGetSystemTime is called separately for each field, so if a second boundary is
                // crossed the stored times can differ by one second.
                AppMessageDetail messageDetail = new AppMessageDetail(Integer.parseInt(Public_Utils.DEVID), aGetSystemTime(), aGetSystemTime(), aGetSystemTime(), aGetSystemTime(), aGetSystemTime());
                session.getAppMessageDetailDao().insert(messageDetail);
                aGetMessageTips(result, aGetSystemTime(), aGetSystemTime(), aGetSystemTime(), aGetSystemTime(), aGetSystemTime());
            }
        } else {  //数据库中没有数据
            //第一次,新建条目:
            AppMessageDetail messageDetail = new AppMessageDetail(Integer.parseInt(Public_Utils.DEVID), aGetSystemTime(), aGetSystemTime(), aGetSystemTime(), aGetSystemTime(), aGetSystemTime());
            session.getAppMessageDetailDao().insert(messageDetail);
            aGetMessageTips(result, aGetSystemTime(), aGetSystemTime(), aGetSystemTime(), aGetSystemTime(), aGetSystemTime());
        }
    }

    //获取系统时间
    private String aGetSystemTime() {
        // A new SimpleDateFormat is made per call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Returns the device ids in row order and logs each one; duplicates are kept.
     */
    private ArrayList<Integer> aGetDevIdInDataBase(List<AppMessageDetail> databaseList) {
        ArrayList<Integer> integer = new ArrayList<>();
        for (AppMessageDetail appArrBean : databaseList) {
            integer.add(appArrBean.getDevid());
            L.d("集合中的Id:" + appArrBean.getDevid());

        }
        return integer;
    }

    //请求服务器中的设备服务告警提示:
    public void aRequestWarringServiceMessage(String astr, final Int_JSONRequestResult result) {
        // The caller's device id string is used both as the only signed key and as the URL path
        // segment.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", astr);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String tmp_sign = sign;
        // The empty string is passed as the request body, so the GET carries the device id only in
        // the URL.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, AppUrl.aRemind + astr + ".do", "", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("告警信息", response);
                result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure text is prefixed with a fixed message before the Volley error
                // description.
                result.aFailed("查询设备服务告警信息失败，" + VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", tmp_sign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        queue.add(request);
    }

    /**
     * Requests today's mileage from local midnight to now; called at 14:30:05, startTime is
     * today's date plus " 00:00:00" and endTime is today's date plus " 14:30:05".
     */
    public void aGetDayMilrage(int tmp_devId, final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", tmp_devId);
        // The two formats are taken from two separate new Date() calls, so the date part and the
        // end time come from slightly different instants.
        String tmp_time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String tmp_end_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        map.put("startTime", tmp_time + " 00:00:00");
        map.put("endTime", tmp_end_time);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String tmp_sign = sign;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppUrl.aDay, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.i("当日里程" + response.toString());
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", tmp_sign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        queue.add(request);
    }

    @Override
    public void aSendGetStatus(int tmp_devId, int tmp_sty, int code, String mm, final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", tmp_devId);
        map.put("cmdType", tmp_sty);
        map.put("cmdCode", code);
        map.put("cmdValue", tmp_sty);
        // devType comes from the shared Public_Utils.aDevType, not from a parameter, so it must be
        // set before the call.
        map.put("devType", Public_Utils.aDevType);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        Log.d(Public_Utils.aDevType + "发送的内容(SendC)403", jsonObject.toString());
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String tmp_sign = sign;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppUrl.aSendC, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.i("状态指令结果" + response.toString());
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", tmp_sign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        queue.add(request);
    }

    //查询设备最新的参数
    public void aGetDevInfo(int tmp_devId, String aDevType, final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", tmp_devId);
        map.put("devType", aDevType);
        String tmpUrl = AppUrl.aRef + tmp_devId + "/" + aDevType + ".do";
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String tmp_sign = sign;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, tmpUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("设备参数", response);
                result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                L.e("异常老窝onErrorResponse: ");
                error.printStackTrace();
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", tmp_sign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        // Same 20-second, no-retry policy as the message check, so a timed-out parameter query
        // reaches aFailed without being resent.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(request);
    }

    @Override
    public void aCommonSendRequest(int tmp_devId, int tmp_cmdType, int tmp_code, String mm, final Int_JSONRequestResult result) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("devId", tmp_devId);
        map.put("cmdType", tmp_cmdType);
        map.put("cmdCode", tmp_code);
        map.put("cmdValue", mm);
        map.put("devType", Public_Utils.aDevType);
        JSONObject jsonObject = Public_Utils.createTheJsonObject(map);
        Log.d(Public_Utils.aDevType + "发送的内容(SendC)", jsonObject.toString());
        String sign = null;
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String tmp_sign = sign;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppUrl.aSendC, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The result callback runs before the response is logged, so the log line follows
                // whatever the callback does.
                result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
                L.outputFormatJson("指令响应结果", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", tmp_sign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        queue.add(request);
    }

    @Override
    public String aGetDevId() {
        return Public_Utils.DEVID;
    }

    /**
     * Sends a command over TCP and arms a 50-second timer; when the timer fires it broadcasts
     * action "HOME" with MessageType "101" and this order code through Frag_Home_Public's static
     * context.
     */
    public void aSendTcpRequest(final String tcpOrderCode, int aStatusCmdCode, String mm, String aStyType, String cm, Integer[] intValue) {
        if (viewTimer == null) {
            viewTimer = new Timer();
        }
        // Each call replaces the task field, but earlier tasks already scheduled on the shared
        // Timer stay scheduled and still fire.
        task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("MessageType", "101");  //高仿101指令返回
                intent.putExtra("OrderCodeType", tcpOrderCode);
                intent.setAction("HOME");
                Frag_Home_Public.aContext.sendBroadcast(intent);
            }
        };
        // The command time is recorded with CmdTimeReal before the message is sent, so it exists
        // by the time any reply comes back.
        CmdTimeReal.I().setCmdTime(tcpOrderCode);
        // 50000 ms means the fallback broadcast arrives 50 seconds after the send unless the task
        // is cancelled elsewhere.
        viewTimer.schedule(task, 50000);
        // The TCP payload is built by Public_Utils.createRequestContent from the command code, mm,
        // type string, cm and the integer values.
        String cmdcontent = Public_Utils.createRequestContent(aStatusCmdCode, mm, aStyType, cm, intValue);
        MyNettyClitent.getInstance().sendMsg(cmdcontent);
    }

    /**
     * Returns DEVID, the same value as aGetDevId.
     */
    public String getaMacAddress() {
        return Public_Utils.DEVID;
    }

    public Integer[] getaDeviceStatusArray() {
        return aDeviceStatusArray;
    }

    public String getaStatusRequestCode() {
        return aStatusRequestCode;
    }

    public String getaSpeedRequestCode() {
        return aSpeedRequestCode;
    }

    public Integer[] getaSpeedRequestArr() {
        return aSpeedRequestArr;
    }

    public String getaUserId() {
        return aUserId;
    }

    public String getaLockRequestCode() {
        return aLockRequestCode;
    }

    public String getaStartUpRequestCode() {
        return aStartUpRequestCode;
    }

    public String getaBrakeRequestCode() {
        return aBrakeRequestCode;
    }

    /**
     * Returns the field's array itself, not a copy, so writing into it changes what every later
     * caller receives.
     */
    public Integer[] getaPublicRequestCodeOne() {
        return aPublicRequestCodeOne;
    }

    public Integer[] getGetaPublicRequestCodeZero() {
        return getaPublicRequestCodeZero;
    }
}

/*
 * Home-screen model for one device: it builds signed HTTP requests on a shared Volley queue, keeps
 * a greenDAO table of per-device alert times, and sends TCP commands with a delayed timeout
 * broadcast. Every HTTP method follows the same path: put fields into a LinkedHashMap, derive a
 * sign with Public_Utils.getSign and getMD5, optionally build a JSON body from the same map, and
 * attach headers carrying YK, sign, userId and accessToken. Each response passes through
 * Public_Utils.aBusyToLogin with aContext before it reaches the caller's Int_JSONRequestResult.
 * checkHavaDataInSqlite reads or seeds the local alert-time row and then calls aGetMessageTips.
 * aSendTcpRequest shares viewTimer and task with its own TimerTask, and both access them under
 * this object's monitor.
 */
package wu.fei.myditu.Model;

import android.content.Context;
import android.content.Intent;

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

import wu.fei.myditu.Model.Interface.Int_Frag_Home_619_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.TCP.CmdTimeReal;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

public class Model_Frag_Home_619 implements Int_Frag_Home_619_Model {


    /**
     * Returned only by getaUserId; no request header reads this field.
     */
    private String aUserId = "APP-TEST";


    /**
     * 查询SIM卡是否过期
     */
    public void aSearchSimIsGuoqi(final Int_JSONRequestResult result) {
        // If getSign or getMD5 throws, the exception is printed and sign stays null, so the
        // request is still sent with a null sign header.
        String sign = null;
        //使用LinkedHashMap存储Key和Value对
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        // For this GET the map is used only to compute the sign; the device id reaches the server
        // through the URL.
        param.put("devId", Public_Utils.DEVID);
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The anonymous request subclass can capture only an effectively final local, and sign is
        // reassigned in the try block, so it is copied here.
        final String finalSign = sign;
        // The URL is aUnAble followed by the current DEVID and ".do"; no body is sent.
        JsonObjectRequest myJsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                AppUrl.aUnAble + Public_Utils.DEVID + ".do",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("流量卡信息", response);
                        // The response goes through aBusyToLogin with this model's context, and
                        // only what that returns is handed to the caller.
                        result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        result.aFailed(VolleyErrorHelper.getMessage(error));
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // getHeaders builds a fresh map each time it is called, so it reads the login
                // userId and token current at that moment rather than at construction.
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
        //请求到队列中
        queue.add(myJsonObjectRequest);
    }

    /**
     * 获取消息提醒
     */
    public void aGetMessageTips(final Int_JSONRequestResult result, String sysTime, String pltTime, String shakeTime, String rollTime, String defeTime) {
        String systemTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());


        String sign = null;
        //使用LinkedHashMap存储Key和Value对
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        // Insertion order in the LinkedHashMap fixes the order in which the fields are iterated,
        // both for the sign and for the body.
        param.put("devId", Public_Utils.DEVID);

        param.put("sysTime", sysTime);
        param.put("rollTime", rollTime);
        param.put("shakeTime", shakeTime);

        param.put("defeTime", defeTime);
        param.put("pltTime", pltTime);

        // Body and sign are built from the same map, so they always carry the same five times plus
        // devId.
        JSONObject body = Public_Utils.createTheJsonObject(param);
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        JsonObjectRequest myJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aIsNewMsg, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        L.outputFormatJson("是否有新消息", response);
                        result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
                    }
                }, new Response.ErrorListener() {
            // Failures are dropped: on any Volley error the caller's result gets neither aSuccess
            // nor aFailed.
            @Override
            public void onErrorResponse(VolleyError error) {
                //出错时不做处理
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalSign);
                // This request takes userId and accessToken from Public_Utils, while the other
                // requests here read them from Model_Act_Login.
                headers.put("userId", Public_Utils.aUserId);
                headers.put("accessToken", Public_Utils.aToken);
                return headers;
            }
        };
        // A 20-second timeout with zero retries, so the POST is sent at most once; the policy is
        // set before the request is queued.
        myJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(1000 * 20, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //请求到队列中
        queue.add(myJsonObjectRequest);

    }


    /**
     * 检查sqlite中是否有数据
     */
    public void checkHavaDataInSqlite(Int_JSONRequestResult result) {
        // Loads every stored alert-time row, for all devices, into memory.
        List<AppMessageDetail> allData = session.getAppMessageDetailDao().queryBuilder().list();
        String sysTime = null;
        String pltTime = null;
        String shakeTime = null;
        String rollTime = null;
        String defeTime = null;

        // Three outcomes: there are rows and one matches DEVID, so the stored times are sent;
        // there are rows but none for DEVID; or the table is empty. In the last two, a row stamped
        // with the current time is inserted and the request uses the current time.
        if(allData.size()>0){
            //通过对数据库中的数据分离出devId的集合
            ArrayList<Integer> arrayList = aGetDevIdInDataBase(allData);
            //集合中包含当前设备
            if(arrayList.contains(Integer.parseInt(Public_Utils.DEVID))){
                //找出其id相一致的
                for(int i=0;i<arrayList.size();i++){
                    //找出两者DevId相等的设备对象
                    if(arrayList.get(i).equals(Integer.parseInt(Public_Utils.DEVID))){
                        L.d("当前查询的设备:"+arrayList.get(i).toString());
                        //断电时间
                        pltTime = allData.get(i).getPltmessage().replace("年","-").replace("月","-").replace("日","");
                        L.d("消息红点-断电告警时间:"+pltTime);
                        //滚动
                        rollTime = allData.get(i).getRollmessage().replace("年","-").replace("月","-").replace("日","");
                        L.d("消息红点-滚动告警时间:"+rollTime);
                        //震动
                        shakeTime = allData.get(i).getShakemessage().replace("年","-").replace("月","-").replace("日","");
                        L.d("消息红点-震动告警时间:"+shakeTime);
                        //系统
                        sysTime = allData.get(i).getSystemmessage().replace("年","-").replace("月","-").replace("日","");
                        L.d("消息红点-系统告警时间:"+sysTime);
                        //离围
                        defeTime = allData.get(i).getDefemessage().replace("年","-").replace("月","-").replace("日","");
                        L.d("消息红点-围栏告警时间:"+defeTime);
                        // Called inside the loop with this row's five converted times, in the
                        // parameter order sys, plt, shake, roll, defe.
                        aGetMessageTips(result,sysTime,pltTime,shakeTime,rollTime,defeTime);
                    }
                }
            }else{
                //创建一条新的数据
                //没有数据，新建一个告警数据的最近时间
                AppMessageDetail appMessageDetail = new AppMessageDetail(Integer.parseInt(Public_Utils.DEVID),aGetSystemTime(),
                        aGetSystemTime(),aGetSystemTime(),aGetSystemTime(),aGetSystemTime());
                session.getAppMessageDetailDao().insert(appMessageDetail);
                //请求红点
                aGetMessageTips(result,aGetSystemTime(),aGetSystemTime(),aGetSystemTime(),aGetSystemTime(),aGetSystemTime());
            }
        }else{
            //没有数据，新建一个告警数据的最近时间
            AppMessageDetail appMessageDetail = new AppMessageDetail(Integer.parseInt(Public_Utils.DEVID),aGetSystemTime(),
                    aGetSystemTime(),aGetSystemTime(),aGetSystemTime(),aGetSystemTime());
            session.getAppMessageDetailDao().insert(appMessageDetail);
            //请求红点
            aGetMessageTips(result,aGetSystemTime(),aGetSystemTime(),aGetSystemTime(),aGetSystemTime(),aGetSystemTime());
        }
    }

    /**
     * 获取系统当前时间
     */
    private String aGetSystemTime(){
        // A new SimpleDateFormat is made per call; the class is not thread-safe, so a shared
        // instance would need locking. The device's default time zone is used.
        String systemTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return systemTime;
    }

    /**
     * 获取本地中的设备id集合
     */
    private ArrayList<Integer> aGetDevIdInDataBase(List<AppMessageDetail> allData){
        // Keeps the order of allData, which the index lookup in checkHavaDataInSqlite relies on.
        ArrayList<Integer> arrayList = new ArrayList<>();
        for(AppMessageDetail appMessageDetail:allData){
            arrayList.add(appMessageDetail.getDevid());
            L.d("集合中的Id:"+appMessageDetail.getDevid());
        }
        return arrayList;
    }




    /**
     * 查询设备服务告警信息
     */
    public void aRequestWarringServiceMessage(String devId,final Int_JSONRequestResult result) {
        String sign = null;
        //使用LinkedHashMap存储Key和Value对
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("devId", devId);
        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        // GET to aRemind plus the given devId and ".do", with an empty request body string; devId
        // is also the only sign field.
        JsonObjectRequest myJsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                AppUrl.aRemind + devId + ".do",
                "",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("告警信息", response);
                        result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The Volley error text is prefixed with a fixed message before it goes to
                        // the caller.
                        result.aFailed("查询设备服务告警信息失败，" + VolleyErrorHelper.getMessage(error));
                    }
                }) {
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
        //请求到队列中
        queue.add(myJsonObjectRequest);
    }

    /**
     * 查询当日里程
     */
    public void aGetDayMilrage(int devId, final Int_JSONRequestResult result) {

        String sign = null;
        //使用LinkedHashMap存储Key和Value对
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        // The devId is boxed into an Integer here, so the sign and the body carry it as a number,
        // not a string.
        param.put("devId", devId);

        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        String systemTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        // The range runs from local midnight of today to the current local time, both as
        // yyyy-MM-dd HH:mm:ss strings.
        param.put("startTime", nowDate + " 00:00:00");
        param.put("endTime", systemTime);

        JSONObject body = Public_Utils.createTheJsonObject(param);

        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;
        JsonObjectRequest myJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aDay, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                L.outputFormatJson("当日里程", response);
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
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        //请求到队列中
        queue.add(myJsonObjectRequest);
    }

    /**
     * Passed to aBusyToLogin on every successful response.
     */
    private Context aContext;
    //请求队列
    private final RequestQueue queue;
    //greenDAO会话对象
    private final DaoSession session;


    /**
     * The only pending timeout task; it is read and replaced only while holding this object's
     * monitor.
     */
    private TimerTask task;
    /**
     * 定时器,在TCP请求数据之后做界面处理
     */
    private Timer viewTimer;

    /**
     * 创建并随后开始一个计时器任务，然后发送TCP请求
     */
    public void aSendTcpRequest(final String orderCode, int type, String fhxx, String da, String dtName, Integer[] arr) {

        // The timer is created lazily and reused while a task is still pending. When the task
        // fires it cancels the whole timer.
        synchronized (this) {
        // After a task has fired it cancels the timer and sets it to null, so this check then
        // makes a new one. Scheduling on a cancelled Timer throws IllegalStateException.
        if (viewTimer == null) {
            viewTimer = new Timer();
        }
        // Each call replaces the pending task, so only the newest command can time out.
        if (task != null) task.cancel();
        // Fires 50 seconds after scheduling unless a later call cancels it first; no other code in
        // this class cancels it.
        task = new TimerTask() {
            @Override
            public void run() {
                //到期之后，使用广播通知首页
                //通知Img和Tv不再变化
                //行为名
                Intent intent = new Intent();
                intent.putExtra("MessageType", "101");
                intent.putExtra("OrderCodeType", orderCode);
                intent.setAction("HOME");
                // Sent through the static context held by Frag_Home_Public with action HOME, so
                // the receiver can tell which command code timed out.
                Frag_Home_Public.aContext.sendBroadcast(intent);
                synchronized (Model_Frag_Home_619.this) {
                    // A task that started running just as a newer call replaced it finds task !=
                    // this. It then leaves the timer alone, so the newer task stays scheduled.
                    if (task == this) {
                        // Timer.cancel may be called from inside one of its own tasks; the running
                        // task completes and the timer thread ends.
                        viewTimer.cancel(); // 可作收尾工作
                        viewTimer = null;
                    }
                }
            }
        };
        //赋值实时指令
        CmdTimeReal.I().setCmdTime(orderCode);
        //定时任务，延迟一个时间段执行，执行一次
        viewTimer.schedule(task, 50000);
        }
        // Built and sent outside the lock, so a slow send does not block another caller or the
        // timer task. The five arguments are passed to createRequestContent unchanged.
        String content = Public_Utils.createRequestContent(type, fhxx, da, dtName, arr);
        MyNettyClitent.getInstance().sendMsg(content);

    }

    //Getter and Setter
    public String getaMacAddress() {
        // Returns the current device id, the same value as aGetDevId.
        return Public_Utils.DEVID;
    }

    public String getaUserId() {
        return aUserId;
    }

    /**
     * Codes are kept as strings so a value such as "01" keeps its leading zero.
     */
    private String aSpeedRequestCode = "11";
    private String aStatusRequestCode = "10";
    private String aLockRequestCode = "01";
    private String aFireRequestCode = "12";
    //请求
    private Integer aSpeedRequestArr[] = {6};
    private Integer aDeviceStatusArray[] = {};

    /**
     * The context is kept for the object's lifetime; queue and session are fixed to what the
     * application returns at construction.
     */
    public Model_Frag_Home_619(Context context) {
        this.aContext = context;
        //获取volley请求队列
        queue = Public_MyApplication.getRequestQueue();
        //获取greenDAO会话对象
        session = Public_MyApplication.getDaoSession();
    }

    @Override
    public void aSendGetStatus(int devId,int cmdType,int cmdCode,String value,final Int_JSONRequestResult result) {
        String sign = null;
        //使用LinkedHashMap存储Key和Value对
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("devId", devId);
        param.put("cmdType", cmdType);
        param.put("cmdCode", cmdCode);
        param.put("cmdValue",value);
        param.put("devType", Public_Utils.aDevType);
        //发送的内容
        JSONObject body = Public_Utils.createTheJsonObject(param);

        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;


        JsonObjectRequest myJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aSendC, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("状态指令请求结果", response);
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
                headers.put("YK",Public_Utils.YK );
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        //请求到队列中
        queue.add(myJsonObjectRequest);
    }

    public void aGetDevInfo(int devId, String devType, final Int_JSONRequestResult result) {
        String sign = null;
        //使用LinkedHashMap存储Key和Value对
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("devId", devId);
        param.put("devType", devType);

        // The URL embeds both values. For example, devId 42 and devType "X" give aRef followed by
        // "42/X.do".
        String refUrl = AppUrl.aRef+devId+"/"+devType+".do";

        // The same two fields are also put into a JSON body, although the method is GET.
        JSONObject body = Public_Utils.createTheJsonObject(param);

        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;


        final JsonObjectRequest myJsonObjectRequest = new JsonObjectRequest(Request.Method.GET, refUrl, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("设备参数", response);
                result.aSuccess(Public_Utils.aBusyToLogin(aContext, response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs and prints the stack trace before passing the readable message to the
                // caller.
                L.e("异常小明onErrorResponse: ");
                error.printStackTrace();
                result.aFailed(VolleyErrorHelper.getMessage(error));
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK",Public_Utils.YK );
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        //请求到队列中
        queue.add(myJsonObjectRequest);
        myJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(1000 * 20,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    @Override
    public void aCommonSendRequest(int devId, int cmdType, int cmdCode, String cmdValue, final Int_JSONRequestResult result) {
        String sign = null;
        //使用LinkedHashMap存储Key和Value对
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("devId", devId);
        param.put("cmdType", cmdType);
        param.put("cmdCode", cmdCode);
        param.put("cmdValue",cmdValue);
        param.put("devType", Public_Utils.aDevType);
        //发送的内容
        JSONObject body = Public_Utils.createTheJsonObject(param);
        L.d(Public_Utils.aDevType+"发送的内容(SendC)"+body.toString());


        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;


        JsonObjectRequest myJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aSendC, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("发送指令结果", response);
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
                headers.put("YK",Public_Utils.YK );
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        //请求到队列中
        queue.add(myJsonObjectRequest);
    }

    @Override
    public String aGetDevId() {
        // Same value as getaMacAddress.
        return Public_Utils.DEVID;
    }

    public Integer[] getaDeviceStatusArray() {
        return aDeviceStatusArray;
    }

    public String getaSpeedRequestCode() {
        return aSpeedRequestCode;
    }

    public String getaStatusRequestCode() {
        return aStatusRequestCode;
    }

    public String getaLockRequestCode() {
        return aLockRequestCode;
    }

    public String getaFireRequestCode() {
        return aFireRequestCode;
    }

    public Integer[] getaSpeedRequestArr() {
        return aSpeedRequestArr;
    }

    /**
     * 向aDsOn接口发送619设备的指令
     * @param devId
     * @param result
     */
    public void aSendLockAbout619(int devId, int cmdType, int cmdCode, String cmdValue, final Int_JSONRequestResult result) {
        String sign = null;
        //使用LinkedHashMap存储Key和Value对
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("devId", devId);
        param.put("cmdType", cmdType);
        param.put("cmdCode", cmdCode);
        param.put("cmdValue",cmdValue);
        param.put("devType", Public_Utils.aDevType);
        //发送的内容
        JSONObject body = Public_Utils.createTheJsonObject(param);
        L.d("发送的内容"+body.toString());

        try {
            sign = Public_Utils.getMD5(Public_Utils.getSign(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalSign = sign;


        JsonObjectRequest myJsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppUrl.aDsOn, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("发送指令结果", response);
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
                headers.put("YK",Public_Utils.YK );
                headers.put("sign", finalSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };
        // A 20-second timeout and zero retries, set before queuing, so the command is posted at
        // most once.
        myJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(1000 * 20,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //请求到队列中
        queue.add(myJsonObjectRequest);

    }

    /**
     * Single-element arrays returned by reference through the getters below, like the request
     * arrays above.
     */
    private Integer aPublicRequestCodeOne[]={1};
    private Integer getaPublicRequestCodeZero[]={0};

    public Integer[] getaPublicRequestCodeOne() {
        return aPublicRequestCodeOne;
    }

    public Integer[] getGetaPublicRequestCodeZero() {
        return getaPublicRequestCodeZero;
    }
}

/*
 * Backs the home screen by sending signed Volley HTTP requests and raw TCP commands, and by
 * keeping a per-device record of last-seen message times through the DaoSession. Each HTTP method
 * puts its parameters in a LinkedHashMap, takes the MD5 of Public_Utils.getSign over that map, and
 * sends the result as the sign header together with the YK, userId and accessToken headers.
 * Responses go through Public_Utils.aBusyToLogin before reaching the Int_JSONRequestResult
 * callback, and failures reach aFailed with a readable message. checkHavaDataInSqlite reads or
 * creates the stored times and then calls aGetMessageTips with them. aSendTcpRequest arms a
 * 30-second timer whose broadcast reports that no reply came, then sends the command.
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

import wu.fei.myditu.Model.Interface.Int_Fragment_Home_Model;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.TCP.CmdTimeReal;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

public class Model_Fragment_Home implements Int_Fragment_Home_Model {


    /**
     * Obtained once in the constructor from Public_MyApplication; every HTTP method in this class
     * adds its request to this queue.
     */
    private final RequestQueue queue;
    private Context aContext;
    /**
     * Gives access to the AppMessageDetail table that checkHavaDataInSqlite reads and inserts
     * into.
     */
    private final DaoSession session;

    //命令超时定时器
    private TimerTask task;

    /**
     * These fixed arrays are only handed out through the getters at the end of the class, for
     * callers to pass on as command payloads.
     */
    private Integer[] aSpeedRequestArr = new Integer[] {6 };
    private Integer[] aDeviceStatusArray = new Integer[] {};
    private Integer[] aPublicRequestCodeOne = new Integer[] {1};
    private Integer[] getaPublicRequestCodeZero = new Integer[] {0};

    /**
     * Copied from Public_Utils.DEVID when the object is built, while getaMacAddress reads DEVID
     * again on each call, so the two can differ if DEVID changes later.
     */
    private String aMacAddress = Public_Utils.DEVID;
    private String aUserId = "ZYJ-TEST";
    /**
     * String codes returned by the getters below; the class itself never reads them.
     */
    private String aSpeedRequestCode = "11";
    private String aStatusRequestCode = "10";
    private String aLockRequestCode = "01";
    private String aFireRequestCode = "12";

    /**
     * The context is kept only so that responses can be passed to Public_Utils.aBusyToLogin.
     */
    public Model_Fragment_Home(Context context){
        this.aContext = context;
        queue = Public_MyApplication.getRequestQueue();
        session = Public_MyApplication.getDaoSession();
    }

    //流量卡是否过期
    public void aSearchSimIsGuoqi(final Int_JSONRequestResult result) {

        // Stays null if signing throws, in which case the request is still sent with a null sign
        // header.
        String aSign = null;

        // A LinkedHashMap keeps insertion order, so getSign sees the keys in the order they are
        // put here.
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", Public_Utils.DEVID);


        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String finalASign = aSign;
        // devId goes in the URL path and no JSON body is sent. No retry policy is set, so this
        // request keeps Volley's default timeout and retries.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,AppUrl.aUnAble+Public_Utils.DEVID+".do",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("流量卡是否过期",response);

                        // The listener passes on the response as aBusyToLogin returns it.
                        JSONObject aBoolean =  Public_Utils.aBusyToLogin(aContext,response);

                        result.aSuccess(aBoolean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed( "查询设备可用状态失败," + VolleyErrorHelper.getMessage(error));
            }
        }){
            // Volley calls this when it sends the request, so userId and accessToken are read from
            // Model_Act_Login at send time, not when the request is built.
            @Override
            public Map<String, String> getHeaders() {

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };

        queue.add(request);

    }

    //获取小红点状态
    public void aGetMessageTips(final Int_JSONRequestResult result,
                                String systemMessage, String plt, String shake, String roll, String defend) {

        String aSign = null;
         String TimeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        final LinkedHashMap<String, Object> params_Time = new LinkedHashMap<>();
        params_Time.put("devId", Public_Utils.DEVID);
        // The keys map to the arguments as sysTime=systemMessage, rollTime=roll, shakeTime=shake,
        // defeTime=defend and pltTime=plt, so callers must keep this argument order.
        params_Time.put("sysTime",systemMessage);
        params_Time.put("rollTime", roll);
        params_Time.put("shakeTime", shake);
        params_Time.put("defeTime", defend);
        params_Time.put("pltTime", plt);


        // The body is built from the same map that is signed, so the server can check the sign
        // against the fields it receives.
        final JSONObject params= Public_Utils.createTheJsonObject(params_Time);
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params_Time));
        } catch (Exception e) {
            e.printStackTrace();
        }


        final String finalASign = aSign;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                AppUrl.aIsNewMsg,params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("是否有最新消息",response);

                JSONObject aBoolean =  Public_Utils.aBusyToLogin(aContext,response);
                result.aSuccess(aBoolean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            // Unlike the other requests in this class, userId and accessToken here come from
            // Public_Utils rather than Model_Act_Login.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign",finalASign);
                headers.put("userId", Public_Utils.aUserId);
                headers.put("accessToken",Public_Utils.aToken);
                return headers;
            }
        };

        //20秒超时，不重试
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        //将请求存入消息队列，等待执行
        queue.add(request);

    }

    //数据库中是否有该Devid
    public void checkHavaDataInSqlite(final Int_JSONRequestResult result) {

        //查询数据库中的所有消息记录
        List<AppMessageDetail> appMessageDetails = session.getAppMessageDetailDao().queryBuilder().list();

        // The new-device branch and the empty-table branch do the same work: each stores a row
        // whose five times are all now and then asks the server with those times.
        if(appMessageDetails.size() > 0){//集合有数据
            //集合中的所有bean转成一个list
            ArrayList<Integer> mInList = aGetDevIdInDataBase(appMessageDetails);
            //判断该list中是否包含deviceId
            if(mInList.contains(Integer.parseInt(Public_Utils.DEVID))){
                // The index i is valid in both lists because aGetDevIdInDataBase adds one id per
                // row in row order. If several rows share this device id, aGetMessageTips runs
                // once for each, so the callback can fire more than once.
                for (int i = 0; i < mInList.size(); i++) {
                    if(mInList.get(i).equals(Integer.parseInt(Public_Utils.DEVID))){
                        L.d("当前查询的设备:" + mInList.get(i).toString());

                        // The stored time may use the characters 年, 月 and 日, so Y年M月D日 becomes
                        // Y-M-D before it is sent.
                        String plt = appMessageDetails.get(i).getPltmessage().replace("年","-").replace("月","-").replace("日","");
                        L.d("消息红点-断电告警时间:" + plt);

                        String roll = appMessageDetails.get(i).getRollmessage().replace("年","-").replace("月","-").replace("日","");
                        L.d("消息红点-滚动告警时间:" + roll);

                        String shake = appMessageDetails.get(i).getShakemessage().replace("年","-").replace("月","-").replace("日","");
                        L.d("消息红点-震动告警时间:" + shake);

                        String systemmessage = appMessageDetails.get(i).getSystemmessage().replace("年","-").replace("月","-").replace("日","");

                        L.d("消息红点-系统告警时间:" + systemmessage);

                        String defend = appMessageDetails.get(i).getDefemessage().replace("年","-").replace("月","-").replace("日","");
                        L.d("消息红点-围栏告警时间:" + defend);

                        //请求网络查询是否有最新消息
                        aGetMessageTips(result,systemmessage,plt,shake,roll,defend);

                    }
                }
            }else{//数据库中没有该设备，插入数据
                // Integer.parseInt throws NumberFormatException if DEVID is not a decimal number,
                // and the same holds at each parseInt in this method.
                AppMessageDetail bean =  new AppMessageDetail(
                        Integer.parseInt(Public_Utils.DEVID),
                        aGetSystemTime(), aGetSystemTime(),
                        aGetSystemTime(), aGetSystemTime(),
                        aGetSystemTime());
                // The row is written before the request is queued, so a later call finds the
                // device even if this request fails.
                session.getAppMessageDetailDao().insert(bean);
                // Each aGetSystemTime call formats a fresh Date, so the inserted times and the
                // sent times can differ by a second.
                aGetMessageTips(result,
                                aGetSystemTime(),
                                aGetSystemTime(),
                                aGetSystemTime(),
                                aGetSystemTime(),
                                aGetSystemTime());
            }
        }else{//集合没有数据，插入数据
            AppMessageDetail bean =  new AppMessageDetail(
                    Integer.parseInt(Public_Utils.DEVID),
                    aGetSystemTime(), aGetSystemTime(),
                    aGetSystemTime(), aGetSystemTime(),
                    aGetSystemTime());
            session.getAppMessageDetailDao().insert(bean);
            aGetMessageTips(result,
                            aGetSystemTime(),
                            aGetSystemTime(),
                            aGetSystemTime(),
                            aGetSystemTime(),
                            aGetSystemTime());
        }


    }

    /**
     * 获取当前时间
     *
     */
    private String aGetSystemTime(){

        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
        String TimeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());


        return TimeDate;
    }

    //获取数据库中所有记录的设备Id
    private ArrayList<Integer> aGetDevIdInDataBase(List<AppMessageDetail> messageDetailList){
        // Ids are added in the order of the input list, which checkHavaDataInSqlite relies on to
        // index both lists with one counter.
        ArrayList<Integer> mInList = new ArrayList<>();


        for (AppMessageDetail inventos : messageDetailList){
            mInList.add(inventos.getDevid());

            L.d("集合中的Id:"  + inventos.getDevid());
        }

        return mInList;
    }


    /**
     *
     将发送的命令长时间没有返回的时候，点击发送按钮设备繁忙
     */
    @Override
    public void aSendTcpRequest(final String orderCode, int num1, String seq1, String seq2, String seq3,Integer[] aArr){


            // Each call schedules another task without cancelling the previous one. Each task runs
            // on its own Timer and cancels only that Timer once it fires.
            final Timer timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    // The broadcast carries MessageType 101 and the command code so that a
                    // receiver for the HOME action can tell which command timed out.
                    Intent intentSmssage = new Intent();
                    intentSmssage.putExtra("MessageType", "101");
                    intentSmssage.putExtra("OrderCodeType",orderCode);
                    intentSmssage.setAction("HOME");
                    // The broadcast goes through the static context held by Frag_Home_Public, not
                    // through this model's own context.
                    Frag_Home_Public.aContext.sendBroadcast(intentSmssage);

                    // Cancelling the Timer from inside its own task ends its background thread
                    // after this single run.
                    timer.cancel();
                }
            };

            //记录当前命令的Code
            CmdTimeReal.I().setCmdTime(orderCode);
            //30秒之后没有任何回应则发送广播
            timer.schedule(task,30*1000);

        // The timer is armed before the message is built and sent, so the 30 seconds count from
        // just before sending.
        String aContent  = Public_Utils.createRequestContent(num1,seq1,seq2,seq3,aArr);

        // The TCP send happens on the calling thread, and its reply is not read by this method.
        MyNettyClitent.getInstance().sendMsg(aContent);
    }

    //当日里程
    @Override
    public void aGetDayCourse(Integer aDevId, final Int_JSONRequestResult result) {

        String aSign = null;

        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", aDevId);

        // Two formatters are used: one gives only the date, for the start of day, and one gives
        // the full current time, for the end.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat tFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The window runs from midnight today up to now; a call made at 14:05:30 asks for the span
        // 00:00:00 to 14:05:30 of the current day.
        params.put("startTime",format.format(new Date()) + " 00:00:00");
        params.put("endTime",tFormat.format(new Date()));

        final JSONObject params_Json = Public_Utils.createTheJsonObject(params);
        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }


       final String finalASign = aSign;

        // POST with the signed devId, startTime and endTime as the JSON body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                AppUrl.aDay,params_Json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                L.outputFormatJson("当日里程",response);

                result.aSuccess(Public_Utils.aBusyToLogin(aContext,response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed( "查询当日里程失败，" + VolleyErrorHelper.getMessage(error));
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

    //设备服务告警信息
    public void aRequestWarringServiceMessage(String aDevId, final Int_JSONRequestResult result) {
        String aSign = null;

        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId", aDevId);


        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String finalASign = aSign;
        // A GET with an empty string body; devId is carried only in the URL path, though it is
        // also part of the signed map.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,AppUrl.aRemind+aDevId+".do",
                "",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("告警信息",response);

                        JSONObject aBoolean =  Public_Utils.aBusyToLogin(aContext,response);
                        result.aSuccess(aBoolean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed( "查询设备服务告警信息失败，" + VolleyErrorHelper.getMessage(error));
            }
        }){
            @Override
            public Map<String, String> getHeaders() {

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };

        //20秒超时，不重试
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        //将请求存入消息队列，等待执行
        queue.add(request);

    }


    //设备状态
    @Override
    public void aSendHttpRequest(int aDevId, String number,final Int_JSONRequestResult result){
        String aSign = null;

        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("devId",aDevId);
        params.put("devType",number);
        // The device id and type both go into the path; devId 123 with number 2 gives aRef +
        // "123/2.do".
        final String aValue =  AppUrl.aRef+aDevId+"/"+number+".do";

        final JSONObject final_params = Public_Utils.createTheJsonObject(params);



        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String finalASign = aSign;
        // The signed map is also passed as a JSON body even though the method is GET.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                aValue,
                final_params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("设备状态",response);

                        JSONObject aBoolean =  Public_Utils.aBusyToLogin(aContext,response);
                        result.aSuccess(aBoolean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed( "查询设备状态失败," + VolleyErrorHelper.getMessage(error));
            }
        }){
            @Override
            public Map<String, String> getHeaders() {

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };

        //20秒超时，不重试
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        //将请求存入消息队列，等待执行
        queue.add(request);

    }



    //验证密码
    @Override
    public void aSendCheckPwd(String pwd,final Int_JSONRequestResult result) {

        String aSign = null;

        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", String.valueOf(Model_Act_Login.aUserId));
        params.put("password", pwd);
        // status is fixed at 1 and is part of both the body and the signed string.
        params.put("status",1);


        final JSONObject final_params = Public_Utils.createTheJsonObject(params);

        try {
            aSign = Public_Utils.getMD5(Public_Utils.getSign(params));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String finalASign = aSign;
        // The password travels in the POST body and is included in the MD5 sign.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                AppUrl.aLoginValidate,
                final_params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        L.outputFormatJson("密码验证结果",response);

                        JSONObject aBoolean =  Public_Utils.aBusyToLogin(aContext,response);

                        result.aSuccess(aBoolean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                result.aFailed( "密码验证 状态失败," + VolleyErrorHelper.getMessage(error));
            }
        }){
            @Override
            public Map<String, String> getHeaders() {

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", finalASign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);
                return headers;
            }
        };

        //20秒超时，不重试
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        //将请求存入消息队列，等待执行
        queue.add(request);

    }

    /**
     * Reads Public_Utils.DEVID on each call, so it always returns the current value.
     */
    @Override
    public String aGetDevId() {
        return Public_Utils.DEVID;
    }

    public Integer[] getaSpeedRequestArr() {
        return aSpeedRequestArr;
    }

    public Integer[] getaDeviceStatusArray() {
        return aDeviceStatusArray;
    }

    /**
     * Returns the live DEVID, not the aMacAddress field copied at construction.
     */
    public String getaMacAddress() {
        return Public_Utils.DEVID;
    }

    public String getaUserId() {
        return aUserId;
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

    public Integer[] getaPublicRequestCodeOne() {
        return aPublicRequestCodeOne;
    }

    /**
     * Each array getter returns the field itself, so a caller that changes an element changes it
     * for every later caller.
     */
    public Integer[] getGetaPublicRequestCodeZero() {
        return getaPublicRequestCodeZero;
    }
}

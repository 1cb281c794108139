/*
 * Presenter for the settings screen shared by 619 and 629 devices, covering sensitivity, phone
 * alarm and remote pairing through Model_Act_DevSetting_619_and_629. aHideTimer arms a five-second
 * fallback that hides the loading view, and aSendc's callbacks cancel that timer once a reply
 * arrives. aGetStatusByDevId reads the phone-alarm state from the server, and on an expired login
 * it resets the stored user row and restarts at the login screen. Sensitivity, like in the 618
 * presenter, comes from the shared Public_Utils statics rather than from the server reply.
 */
package wu.fei.myditu.Presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_DevSetting_619_and_629;
import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_DevSetting_619_and_629;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;

/**
 * 灵敏度 和 拨打电话 以及对码设置
 */
public class Presenter_Act_DevSetting_619 {

    private Act_DevSetting_619_and_629 aView;

    /**
     * Holds the expired-login dialog built in aGetStatusByDevId.
     */
    private CustomDialog_EditDeviceName dialog;

    private AlertDialog.Builder alertDialog;

    /**
     * Last sign computed by aChangePhoneWarringModel; each request copies it at build time.
     */
    private String aPhoneEncrySign;

    private final DaoSession session;

    private final RequestQueue queue;

    private Model_Act_DevSetting_619_and_629 aModel;

    /**
     * Set by aHideTimer and cancelled by the callbacks in aSendc.
     */
    Timer timer;

    public Presenter_Act_DevSetting_619(Act_DevSetting_619_and_629 aView) {
        this.aView = aView;
        aModel = new Model_Act_DevSetting_619_and_629(aView);
        queue = Public_MyApplication.getRequestQueue();
        session = Public_MyApplication.getDaoSession();
    }

    /**
     * Hides the loading view after 5000 ms if it is still shown. TimerTask runs on the Timer's own
     * background thread. Each call cancels the earlier timer before replacing the timer field.
     */
    public void aHideTimer() {

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        TimerTask timerTack = new TimerTask() {
            @Override
            public void run() {
                // The check skips hiding when a reply has already hidden the loading view.
                if (aView.aIsLoading()) {
                    aView.aHideLoading();
                }
            }
        };

        timer.schedule(timerTack, 5000);

    }

    //得到当前设备电瓶信息
    public void aGetPowerVList() {
        // Only aFailed hides the loading view here; the success path leaves it as it is.
        aModel.aGetDevicePowerInfo(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {
                        // getJSONObject throws when result is missing or JSON null, which lands in
                        // the empty catch and leaves the voltage label unchanged.
                        JSONObject result = response.getJSONObject("result");

                        if (!result.equals("")) {
                            if (!result.equals("null")) {
                                if (result != null) {
                                    // getInt throws for a missing or non-numeric voltage; a value
                                    // of 60 is shown as "60V".
                                    String str = String.valueOf(result.getInt("voltage"));
                                    if (str.equals("")){
                                        aView.setActDevsetting618Dianpingdianya("未知");
                                    }else {
                                        aView.setActDevsetting618Dianpingdianya(str + "V");
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void aFailed(String msg) {
                aView.aHideLoading();
                BToast.showText(aView, msg);
            }
        });
    }

    /**
     * Handles only types 22, 23 and 24 on success; any other type shows no tip, but the timer is
     * still stopped and the loading view hidden.
     */
    public void aSendc(final int devId, final int model, final int type, final String value, final String sign) {
        aModel.aSendC(devId, model, type, value, sign, new Int_JSONRequestResult() {

            @Override
            public void aSuccess(JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {
                        switch (type) {
                            case 22: {
                                //遥控器对码
                                aView.aShowSomeTips("遥控器对码");
                            }
                            break;
                            case 23: {
                                //灵敏度设置
                                switch (value) {
                                    // Values "1" to "5" store sensibility 1 to 5 and select the
                                    // view level one lower; for example, "5" calls
                                    // aShowLingMindDuToFour. "0" and any other value are ignored.
                                    case "1": {
                                        Public_Utils.sensibility = 1;
                                        aView.aShowLingMindDuToZero();
                                        aView.aShowSomeTips("灵敏度");

                                    }
                                    break;
                                    case "2": {
                                        Public_Utils.sensibility = 2;
                                        aView.aShowLingMindDuToOne();
                                        aView.aShowSomeTips("灵敏度");
                                    }
                                    break;
                                    case "3": {
                                        Public_Utils.sensibility = 3;
                                        aView.aShowLingMindDuToTwo();
                                        aView.aShowSomeTips("灵敏度");
                                    }
                                    break;
                                    case "4": {
                                        Public_Utils.sensibility = 4;
                                        aView.aShowLingMindDuToThree();
                                        aView.aShowSomeTips("灵敏度");
                                    }
                                    break;
                                    case "5": {
                                        Public_Utils.sensibility = 5;
                                        aView.aShowLingMindDuToFour();
                                        aView.aShowSomeTips("灵敏度");
                                    }
                                    break;
                                }

                            }
                            break;
                            case 24: {
                                //遥控器清码
                                aView.aShowSomeTips("遥控器清码");
                            }
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so any reply stops the pending five-second fallback
                // and hides the loading view, even when parsing failed.
                if (timer != null) {
                    timer.cancel();
                }
                if (aView.aIsLoading()) {
                    aView.aHideLoading();
                }
            }

            @Override
            public void aFailed(String msg) {
                timer.cancel();
                if (aView.aIsLoading()) {
                    aView.aHideLoading();
                }
                aView.aShowSomeThing(msg);
            }
        });
    }

    //电话报警模式
    public void aChangePhoneWarringModel(final int devId, final int callRemind, final
    Int_JSONRequestResult callBack) {

        // Key order devId then callRemind is fixed by the LinkedHashMap, and both the body and the
        // sign are built from it.
        LinkedHashMap<String, Object> signMap = new LinkedHashMap<>();
        signMap.put("devId", devId);
        signMap.put("callRemind", callRemind);

        //Json
        JSONObject jsonBody = Public_Utils.createTheJsonObject(signMap);

        try {
            // If signing throws, the previous aPhoneEncrySign, or null, is what gets captured
            // below.
            aPhoneEncrySign = Public_Utils.getMD5(Public_Utils.getSign(signMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copying the field into a final local keeps this request's header fixed even if another
        // call changes the field before Volley sends it.
        final String aRequestSign = aPhoneEncrySign;

        //创建一个Json请求
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppUrl.aUpStatus, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.aSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.aFailed(VolleyErrorHelper.getMessage(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", aRequestSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", Model_Act_Login.aToken);

                return headers;
            }
        };

        //超时20秒,不重试
        jsonObjectRequest.setRetryPolicy(
                new DefaultRetryPolicy(20000, 0, 1.0f));

        //加到queue里面
        queue.add(jsonObjectRequest);

    }

    /**
     * Fetches the device status and updates only the phone-alarm switch from the reply;
     * sensitivity is redrawn from the cached Public_Utils.sensibility.
     */
    public void aGetStatusByDevId() {
        String type = "616";
        // The type stays "616" unless aDeviceStartThree is exactly "619"; for example, "629" still
        // sends "616".
        if (Public_Utils.aDeviceStartThree.equals("619")) {
            type = Public_Utils.aDevType;
        }
        final String devId = Public_Utils.DEVID;
        final String finalType = type;
        // Integer.parseInt throws NumberFormatException before any request is made if DEVID is not
        // numeric.
        aModel.aGetStatusInSetting(Integer.parseInt(devId), finalType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {
                        //成功返回
                        JSONObject result = response.getJSONObject("result");
                        Public_Utils.aLingMingDu = Public_Utils.sensibility;

                        //判断电话是否开关
                        if (result.getInt("callRemind") == 1) {
                            aView.aSetDianHuaBaoJingOpen();
                        } else {
                            aView.aSetDianHuaBaoJingClose();
                        }
                        //判断灵敏度
                        aView.aChanegLingMingDu(Public_Utils.aLingMingDu);
                    } else {
                        //其他错误
                        if (response.getString("code").equals("001027") && response.getString
                                ("message").equals("6")) {
                            //过期行为
                            dialog = new CustomDialog_EditDeviceName.Builder(aView)
                                    .setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            //清除本地数据,退回登录页
                                            User user = new User(1L, Public_Utils.aTheUserName,
                                                    "0", "0",
                                                    "0", "0", "0", "0", "0", "0", "0", "0");

                                            aGetUserDao().update(user);

                                            Intent intent = new Intent(aView, Act_Login.class);
                                            // NEW_TASK together with CLEAR_TASK empties the back
                                            // stack, so the login screen becomes the only
                                            // activity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                                                    .FLAG_ACTIVITY_CLEAR_TASK);
                                            aView.startActivity(intent);
                                            dialog.dismiss();

                                        }
                                    })
                                    .build();

                            // The text view is looked up on the built dialog and filled before
                            // show, so the message is already set when it appears.
                            TextView textView = (TextView) dialog.findViewById(R.id
                                    .custom_dialog_device_edit_textview);
                            textView.setText("登录信息已过期,请重新登录");
                            dialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String msg) {
                // Failure only shows the message and leaves the switches and the loading view
                // untouched.
                aView.aShowSomeThing(msg);
            }
        });

    }

    /**
     * Also used by the expired-login handler above to reset the stored user.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    /**
     * Forwards the code to the model's aSetLingMing without handling a reply.
     */
    public void aShowLingMindDuToZero(String code) {
        aModel.aSetLingMing(code);
    }
}

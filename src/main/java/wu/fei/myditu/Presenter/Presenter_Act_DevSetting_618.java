/*
 * Presenter for a device-settings screen that sits between the Act_DevSetting_618 activity and
 * Model_Act_DevSetting_618. Model callbacks come back as JSON, and the presenter reads their
 * "success", "result" and "code" fields. It pushes the outcome both to the view and to static
 * switches in Public_Utils (sensibility, shakeRemind, rmdVoice). aSetStatus later reads those
 * statics back to redraw the toggles, so it shows whatever the last successful aSendc stored.
 * aChangePhoneWarringModel bypasses the model and builds its own signed Volley POST on the
 * application-wide RequestQueue, while the remaining public methods forward codes straight to the
 * model.
 */
package wu.fei.myditu.Presenter;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_DevSetting_618;
import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VolleyErrorHelper;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_DevSetting_618;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;

public class Presenter_Act_DevSetting_618 {

    private Act_DevSetting_618 aView;
    private Model_Act_DevSetting_618 aModel;
    private CustomDialog_EditDeviceName dialog;
    /**
     * Holds the same object as aView; the activity doubles as the Context handed to the model.
     */
    private Context context;

    /**
     * getHeaders uses a copy of this field taken when the request is built, so a second
     * aChangePhoneWarringModel call does not change the sign of a request already built.
     */
    private String aPhoneEncrySign;

    /**
     * Application-wide DaoSession from Public_MyApplication; in this class it is read only by
     * aGetUserDao.
     */
    private final DaoSession session;

    /**
     * Application-wide Volley queue; only aChangePhoneWarringModel adds requests to it.
     */
    private final RequestQueue queue;

    private String aStatusEnctySign;

    /**
     * Package-private; the aFailed callback in aSendc cancels it only when it is non-null.
     */
    Timer timer;


    /**
     * The model is built from the activity as its Context, and session and queue are taken from
     * Public_MyApplication, so every presenter instance shares them.
     */
    public Presenter_Act_DevSetting_618(Act_DevSetting_618 aView) {
        this.aView = aView;
        context = aView;
        aModel = new Model_Act_DevSetting_618(context);

        session = Public_MyApplication.getDaoSession();
        queue = Public_MyApplication.getRequestQueue();
    }

    /**
     * Gives callers the user-table DAO from the shared session.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }


    //得到当前设备电瓶信息
    public void aGetPowerVList() {
        // The loading view is hidden first on both the success and the failure path, so a JSON
        // error below still clears it.
        aModel.aGetDevicePowerInfo(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                aView.aHideLoading();
                try {
                    if (response.getString("success").equals("true")) {

                        // A missing or JSON-null result skips the update and leaves the voltage
                        // label as it was.
                        if (!response.isNull("result")) {
                            JSONObject jsonObject = response.getJSONObject("result");
                            // getInt throws JSONException when voltage is absent or not numeric,
                            // which jumps to the catch below; a value of 48 is shown as "48V".
                            String str = String.valueOf(jsonObject.getInt("voltage"));
                            if (str.equals("")){
                                aView.setActDevsetting618Dianpingdianya("未知");
                            }else {
                                aView.setActDevsetting618Dianpingdianya(str + "V");
                            }


                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the label is not changed.
                    e.printStackTrace();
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
     * Sends one command through the model, then acts on a success reply according to type: 22
     * pairs the remote, 23 sets sensitivity, 24 clears the remote code, 18 toggles the vibration
     * alert and 25 toggles the alarm sound. Any other type shows nothing but still hides the
     * loading view.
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
                                aView.aShowSomeThing("遥控器对码");

                            }
                            break;
                            case 23: {
                                //灵敏度设置

                                switch (value) {
                                    // Value "0" changes neither Public_Utils.sensibility nor the
                                    // view.
                                    case "0": {
                                        break;
                                    }
                                    case "1": {
                                        // Value n is stored as sensibility n and selects the view
                                        // method for level n-1; for example, "3" stores 3 and
                                        // calls aShowLingMindDuToTwo.
                                        Public_Utils.sensibility = 1;
                                        aView.aShowLingMindDuToZero();
                                        aView.aShowSomeThing("灵敏度设置成功");
                                    }
                                    break;
                                    case "2": {
                                        Public_Utils.sensibility = 2;
                                        aView.aShowLingMindDuToOne();
                                        aView.aShowSomeThing("灵敏度设置成功");
                                    }
                                    break;
                                    case "3": {
                                        Public_Utils.sensibility = 3;
                                        aView.aShowLingMindDuToTwo();
                                        aView.aShowSomeThing("灵敏度设置成功");
                                    }
                                    break;
                                    case "4": {
                                        Public_Utils.sensibility = 4;
                                        aView.aShowLingMindDuToThree();
                                        aView.aShowSomeThing("灵敏度设置成功");
                                    }
                                    break;
                                    case "5": {
                                        Public_Utils.sensibility = 5;
                                        aView.aShowLingMindDuToFour();
                                        aView.aShowSomeThing("灵敏度设置成功");
                                    }
                                    break;
                                }


                            }
                            break;
                            case 24: {
                                //遥控器清码
                                aView.aShowSomeThing("遥控器清码");

                            }
                            break;
                            // Only the strings "0" and "1" are handled, and each is mirrored into
                            // Public_Utils.shakeRemind; any other value leaves both the flag and
                            // the switch untouched.
                            case 18: {
                                //震动提醒开关，1为打开，0为关闭
                                switch (value) {
                                    case "0": {
                                        Public_Utils.shakeRemind = 0;
                                        aView.aSetZhenDongOFF();
                                    }
                                    break;
                                    case "1": {
                                        Public_Utils.shakeRemind = 1;
                                        aView.aSetZhenDongOn();
                                    }
                                    break;
                                }


                            }
                            break;
                            // The same "0"/"1" rule applies here, with the result kept in
                            // Public_Utils.rmdVoice, which aSetStatus later reads.
                            case 25: {
                                //报警提示音开关，1为打开，0为关闭
                                switch (value) {
                                    case "0": {
                                        Public_Utils.rmdVoice = 0;
                                        aView.aSetLaBaOFF();
                                    }
                                    break;
                                    case "1": {
                                        Public_Utils.rmdVoice = 1;
                                        aView.aSetLaBaOn();
                                    }
                                    break;
                                }


                            }
                            break;
                        }
                    } else {
                        // When success is not "true", only code 003015 produces a message (device
                        // offline); other codes are silent, and a missing code throws into the
                        // catch.
                        if (response.getString("code").equals("003015")) {
                            aView.aShowSomeThing("当前设备不在线");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the loading view is hidden after every success
                // reply, even one that failed to parse.
                if (aView.aIsLoading()) {
                    aView.aHideLoading();
                }
            }

            @Override
            public void aFailed(String msg) {
                // On transport failure, any pending timer is stopped before the loading view is
                // hidden and the error text is shown.
                if (timer != null) {
                    timer.cancel();
                }
                if (aView.aIsLoading()) {
                    aView.aHideLoading();
                }
                aView.aShowSomeThing(msg);
            }
        });
    }

    //电话报警模式
    public void aChangePhoneWarringModel(final int devId, final int callRemind, final Int_JSONRequestResult callBack) {

        // A LinkedHashMap fixes the key order as devId then callRemind, and the same map feeds
        // both the JSON body and the sign.
        LinkedHashMap<String, Object> signMap = new LinkedHashMap<>();
        signMap.put("devId", devId);
        signMap.put("callRemind", callRemind);

        //Json
        JSONObject jsonBody = Public_Utils.createTheJsonObject(signMap);

        try {
            // The sign is the MD5 of Public_Utils.getSign over the ordered map. If either call
            // throws, aPhoneEncrySign keeps its earlier value, or null on the first call, and the
            // request is still sent.
            aPhoneEncrySign = Public_Utils.getMD5(Public_Utils.getSign(signMap));

        } catch (Exception e) {
            e.printStackTrace();
        }
        final String aRequestSign = aPhoneEncrySign;
        //创建一个Json请求
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aUpStatus, jsonBody,
                new Response.Listener<JSONObject>() {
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
     * Redraws every toggle from the Public_Utils statics without any network call, after copying
     * sensibility into aLingMingDu.
     */
    public void aSetStatus() {
        Public_Utils.aLingMingDu = Public_Utils.sensibility;
        aView.aChanegLingMingDu(Public_Utils.sensibility);
        // Only the value 1 counts as on; 0 or any other number selects the closed state.
        if (Public_Utils.callRemind == 1) {
            aView.aSetDianHuaBaoJingOpen();
        } else {
            aView.aSetDianHuaBaoJingClose();
        }
        if (Public_Utils.rollRemind == 1) {
            aView.aSetCheLunGunDongBaoJingOpen();
        } else {
            aView.aSetCheLunGunDongBaoJingOpen();
        }
        // As above, only 1 turns the horn switch on.
        if (Public_Utils.rmdVoice == 1) {
            aView.aSetCheLiangLaBaOpen();
        } else {
            aView.aSetCheLiangLaBaClose();
        }
        // As above, only 1 turns the vibration switch on.
        if (Public_Utils.shakeRemind == 1) {
            aView.aSetZhengDongBaoJindOpen();
        } else {
            aView.aSetZhengDongBaoJingClose();
        }
    }


    /**
     * Forwards the code to the model's aSetLingMing; no reply is handled here.
     */
    public void aShowLingMindDuToZero(String code) {
        aModel.aSetLingMing(code);
    }

    /**
     * Forwards the code to the model's aSendTcpDuiMa.
     */
    public void aTcpSend(String code) {
        aModel.aSendTcpDuiMa(code);
    }


    /**
     * Relays the model's password-check result to the caller's callback unchanged, without
     * touching the view or the loading state.
     */
    public void isPsd(String code, final Int_JSONRequestResult callBack) {
        aModel.aSendCheckPwd(code, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                callBack.aSuccess(response);
            }

            @Override
            public void aFailed(String msg) {
                callBack.aFailed(msg);
            }
        });
    }

    //震动和喇叭开关的设置/开
    public void setZhenAndLaOn(String msg) {
        // Both this method and setZhenAndLaOFF only forward msg to the model's on and off senders.
        aModel.aSendZhenOrLabaOn(msg);
    }

    public void setZhenAndLaOFF(String msg) {
        aModel.aSendZhenOrLabaOFF(msg);
    }

}

/*
 * Drives the device settings screen: it reads the current device's alarm settings from the server
 * and pushes user choices back through Model_Act_DevSetting. aGetStatusByDevId uses the device id
 * and type kept in Public_Utils, stores the returned sensitivity in Public_Utils.aLingMingDu and
 * sets the phone-alarm toggle on the view. The sensitivity methods map levels zero to four onto
 * the strings "1" to "5", and the toggle handlers check the model's stored status text to choose
 * each checkbox state. An expired session reply opens a dialog that resets the stored user and
 * restarts at the login screen.
 */
package wu.fei.myditu.Presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_DevSetting;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_ActDevSetting_Presenter;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_DevSetting;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;

public class Presenter_Act_DevSetting implements Int_ActDevSetting_Presenter {

    Act_DevSetting view;
    Model_Act_DevSetting model;

    private CustomDialog_EditDeviceName dialog;
    private final DaoSession session;
    private AlertDialog.Builder alertDialog;

    public Presenter_Act_DevSetting(Act_DevSetting view) {
        this.view = view;
        model = new Model_Act_DevSetting(view);
        //获取数据库会话
        session = Public_MyApplication.getDaoSession();
    }

    @Override
    public void aShowLingMindDuToZero() {
        // Level zero is sent as "1"; each following level adds one, so level four sends "5".
        model.aSetLingMing("1");
    }

    public void aGetStatusByDevId() {
        // Reads the device chosen earlier from Public_Utils; DEVID must hold a decimal integer or
        // parseInt throws before any request is made.
        String devType = Public_Utils.aDevType;
        String devId = Public_Utils.DEVID;
        model.aGetStatusInSetting(Integer.parseInt(devId), devType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                L.i("设置页面获取设备状态结果:"+object.toString());
                try {
                    if (object.getString("success").equals("true")) {
                        // The sensitivity code is kept globally as well as shown, so other code
                        // can read the last value received.
                        JSONObject json = object.getJSONObject("result");
                        //拿到灵敏度返回码
                        Public_Utils.aLingMingDu = json.getInt("sensibility");
                        //拿到报警手机返回码
                        int phonestats = json.getInt("callRemind");
                        view.aChanegLingMingDu(Public_Utils.aLingMingDu);
                        // callRemind 0 leaves the phone alarm unchecked; any other value checks
                        // it.
                        if (phonestats == 0) {
                            view.aSetWarringPhoneToNoChoied();
                        } else {
                            view.aSetWarringPhoneToChoiced();
                        }
                    } else {
                        // Same expired-login handling as the device list: resets user row 1 to "0"
                        // fields and opens the login screen as a new cleared task.
                        if (object.getString("code").equals("001027") && object.getString("message").equals("6")) {
                            dialog = new CustomDialog_EditDeviceName.Builder(view).
                                    setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            User theLoginUser = new User(1L, Public_Utils.aTheUserName, "0", "0", "0",
                                                    "0", "0", "0", "0", "0", "0", "0");
                                            aGetUserDao().update(theLoginUser);
                                            Intent intent = new Intent(view, Act_Login.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            view.startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }).build();
                            //提示语
                            TextView prompt = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                            prompt.setText("登录信息已过期,请重新登录");
                            dialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void aFailed(String reason) {
                // The model's failure reason is shown to the user directly.
                view.ashowSomeThing(reason);
            }
        });
    }

    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    @Override
    public void aShowLingMindDuToOne() {
        model.aSetLingMing("2");
    }

    @Override
    public void aShowLingMindDuToTwo() {
        model.aSetLingMing("3");
    }

    @Override
    public void aShowLingMindDuToThree() {
        model.aSetLingMing("4");
    }

    @Override
    public void aShowLingMindDuToFour() {
        model.aSetLingMing("5");
    }

    @Override
    public void aPowerOffClick() {
        // Only a status text ending in "open" marks the option as chosen; any other text leaves it
        // unchecked.
        if (model.getPowerOffStatus().endsWith("open")) {
            view.aSetWarringPowerOffToChoiced();
        } else {
            view.aSetWarringPowerOffToNoChoiced();
        }
    }

    @Override
    public void aPhoneBaoJingClick() {
        if (model.getPhoneStatus().endsWith("open")) {
            view.aSetWarringPhoneToChoiced();
        } else {
            view.aSetWarringPhoneToNoChoied();
        }
    }

    @Override
    public void aRockClick() {
        if (model.getRockStatus().endsWith("open")) {
            view.aSetWarringRemoveToChoied();
        } else {
            view.aSetWarringRemoveToNoChoied();
        }
    }

    @Override
    public void aRingClick() {
        if (model.getRingStatus().endsWith("open")) {
            view.aSetWarringRingToChoied();
        } else {
            view.aSetWarringRingToNoChoied();
        }
    }


    /**
     * 根据设备Id设置报警设备手机
     */
    public void aChangePhoneCallByDevid(int devId, int action) {
        // Both outcomes only hide the loading indicator; the reply is not inspected and the view's
        // phone-alarm state is not changed here.
        model.aChangePhoneWarringModel(devId, action, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                view.aHideLoading();
            }

            @Override
            public void aFailed(String reason) {
                view.aHideLoading();
            }
        });
    }

}

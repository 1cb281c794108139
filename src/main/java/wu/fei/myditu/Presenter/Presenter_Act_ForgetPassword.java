/*
 * Runs the forgot-password screen. It reads the phone number, SMS code and new password from the
 * view, sends them through the model, and turns the JSON reply into a toast. A successful SMS
 * request starts a countdown built from one-shot one-second Timer tasks. Each task posts message 1
 * to a Handler, which lowers aTime, updates the send button's text and schedules the next tick.
 * When the count runs out or the activity is finishing, the Handler restores the button and resets
 * the count. aTime and timer are shared by aBeginTimer and the Handler.
 */
package wu.fei.myditu.Presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_ForgetPassword;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_ForgetPassword_Presenter;
import wu.fei.myditu.View.Activity.Act_ForgetPassword;
import wu.fei.myditu.View.Custom.BToast;

public class Presenter_Act_ForgetPassword implements Int_Act_ForgetPassword_Presenter {

    private Model_Act_ForgetPassword aModel;
    private Act_ForgetPassword aView;
    /**
     * Only one pending one-shot timer is held here; it is replaced on every tick.
     */
    private Timer timer;
    /**
     * Seconds left on the countdown. It is reset to 180 when the countdown ends, so each new SMS
     * request counts the full span again.
     */
    private int aTime=180;

    public Presenter_Act_ForgetPassword(Act_ForgetPassword view){
        this.aView=view;
        aModel=new Model_Act_ForgetPassword(view);
    }

    @Override
    public void aCommit(){
        aView.aShowLoadingProgress();
        // The zone, client type and app version come from the model; only the phone number, code
        // and password come from the view.
        aModel.aCommit(
                aView.aGetPhoneNumber(),
                aView.aGetVerifyCode(),
                aModel.aGetZone(),
                aView.aGetPassword(),
                aModel.aGetClientType(),
                aModel.aAppVersion(),
                new Int_JSONRequestResult() {
                    @Override
                    public void aSuccess(JSONObject object) {
                        aView.aHidelLoading();
                        try {
                            // The "success" flag is compared as the string "true". A missing key
                            // throws JSONException, and the catch shows the same failure toast.
                            if(object.getString("success").equals("true")){
                                BToast.showText(aView,"密码已重置");
                            }else {
                                // Error code 001015 is the only one that gets its own message; any
                                // other code falls through to the generic failure toast.
                                if(object.getString("code").equals("001015")){
                                    BToast.showText(aView,"短信验证码错误");
                                }else {
                                    BToast.showText(aView,"密码重置失败");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            BToast.showText(aView,"密码重置失败");
                        }
                    }

                    @Override
                    public void aFailed(String message) {
                        aView.aHidelLoading();
                        BToast.showText(aView,message);
                    }
                }
        );
    }

    public void aRequestSMS(){
        aView.aShowLoadingProgress();
        aModel.smsCode(aView.aGetPhoneNumber(),
                new Int_JSONRequestResult() {
                    @Override
                    public void aSuccess(JSONObject object) {
                        aView.aHidelLoading();
                        try {
                            if(object.getString("success").equals("true")){
                                BToast.showText(aView,"发送成功");
                                // The countdown starts only after the server reports that the SMS
                                // was sent.
                                aBeginTimer();
                            }else {
                                BToast.showText(aView,"验证码发送失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            BToast.showText(aView,"验证码发送失败");
                        }
                    }

                    @Override
                    public void aFailed(String message) {
                        BToast.showText(aView,message);
                        aView.aHidelLoading();
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Trace from 180: the first tick shows 179 and tick 179 shows 1. Tick 180
                    // reaches 0 and takes the else branch. A finishing activity also ends the
                    // countdown early.
                    aTime--;
                    if(aTime>0&&!aView.isFinishing()){
                        aView.aSetSmsTime(String.valueOf(aTime));
                        aBeginTimer();
                    }else {
                        timer.cancel();
                        aView.aSetSmsTime("获取验证码");
                        aView.aSetSendSmsCodeAble();
                        aTime=180;
                    }
                    break;
            }
        }
    };

    @Override
    public void aBeginTimer(){
        if(timer!=null){
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so every tick cancels the old one and creates a
        // fresh one. This keeps at most one task pending.
        timer=new Timer();
        aView.aSetSendSmsCodeUnable();
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                Message message=handler.obtainMessage();
                message.what=1;
                handler.sendMessage(message);
            }
        };
        // The task runs once after 1000 ms rather than repeating. The Handler chains ticks by
        // calling aBeginTimer again, which also disables the send button again on every tick.
        timer.schedule(task,1000);
    }

}

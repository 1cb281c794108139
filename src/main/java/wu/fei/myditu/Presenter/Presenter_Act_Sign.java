/*
 * Drives the sign-up screen: it sends registration and SMS-code requests through the model and
 * turns the JSON replies into toasts. Timer threads never touch the view directly. Instead they
 * post numbered messages to the handler, which runs the SMS resend countdown (what 1) and closes
 * the screen (what 2). The countdown state lives in aTime and the timer field, and aRequestSMS
 * starts it only after the server reports success.
 */
package wu.fei.myditu.Presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_Sign;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_Sign_Presenter;
import wu.fei.myditu.View.Activity.Act_Sign;
import wu.fei.myditu.View.Custom.BToast;

public class Presenter_Act_Sign implements Int_Act_Sign_Presenter {

    private Act_Sign aView;
    private Model_Act_Sign aModel;

    /**
     * Seconds left on the SMS resend countdown; it is reset to 180 when the countdown ends.
     */
    private int aTime = 180;

    /**
     * Holds the countdown's current one-shot timer so aBeginTimer can cancel it before scheduling
     * the next tick.
     */
    Timer timer;


    public Presenter_Act_Sign(Act_Sign aView){
        this.aView = aView;
        this.aModel = new Model_Act_Sign(aView);
    }

    @Override
    public void aSign() {

        aView.aShowLoadingProgress("注册中...", false, false);

        // Zone, client type and app version come from the model, and the other values come from
        // the activity. The loading dialog is hidden in both callbacks before the reply is read.
        aModel.aSign(aView.aGetPhoneNumber(), aView.aGetVerifyCode(), aModel.aGetZone(), aView.aGetPassword(), aModel.aGetClientType(), aModel.aAppVersion(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                aView.aHidelLoading();

                try {
                    // getString throws JSONException when the key is absent; that is only printed,
                    // so no toast appears. A failed reply whose code matches neither branch below
                    // also shows nothing.
                    if(object.getString("success").equals("true")){
                        //注册成功
                        BToast.showText(aView, "注册成功");

                        //1秒钟后结束页面
                        final Timer timer = new Timer();
                        // This local timer is separate from the countdown field. It fires once
                        // after 1000 ms and posts what 2, so the activity is finished on the
                        // handler's thread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                handler.sendEmptyMessage(2);
                            }
                        }, 1000);
                    }else{
                        //注册失败

                        if(object.getString("code").equals("001000")){
                            //已经注册过了

                            BToast.showText(aView, "您的手机号已经注册");

                        }else if(object.getString("code").equals("001015")){
                            //短信验证失败

                            BToast.showText(aView, "短信验证失败");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String error) {
                BToast.showText(aView, error);

                aView.aHidelLoading();
            }
        });

    }

        public void aRequestSMS(){

            aView.aShowLoadingProgress("发送验证码...", false, false);

            aModel.smsCode(aView.aGetPhoneNumber(), new Int_JSONRequestResult() {
                @Override
                public void aSuccess(JSONObject object) {

                    aView.aHidelLoading();

                    try {
                        if(object.getString("success").equals("true")){
                            BToast.showText(aView, "发送成功");
                            aBeginTimer();
                        }else {
                            BToast.showText(aView, "验证码发送失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void aFailed(String error) {
                    BToast.showText(aView, error);

                    aView.aHidelLoading();
                }
            });

        }

    @Override
    public void aBeginTimer(){
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        // Each tick re-enters here, so the send button stays disabled for the whole countdown. A
        // new Timer replaces the cancelled one because a cancelled Timer cannot schedule again.
        aView.aSetSendSmsCodeUnable();

        TimerTask timerTask = new TimerTask(){
            @Override
            public void run() {

                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };

        timer.schedule(timerTask,1000);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {

            switch (msg.what){

                case 1:
                    // Example: starting at 180, the first tick shows 179. The 180th tick brings
                    // aTime to 0, which restores the label, resets aTime to 180 and re-enables
                    // sending. A finishing activity also ends the countdown early.
                    aTime = aTime - 1;

                    if (aTime > 0 && !aView.isFinishing()) {
                        aView.aSetSmsTime(String.valueOf(aTime));
                        aBeginTimer();
                    } else {
                        timer.cancel();
                        aTime = 180;
                        aView.aSetSmsTime("获取验证码");
                        aView.aSetSendSmsCodeAble();
                    }

                    break;

                case 2:
                    aView.finish();
                    break;
            }
        }
    };

}

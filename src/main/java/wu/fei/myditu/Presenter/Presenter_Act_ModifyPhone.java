/*
 * Drives the change-phone screen by requesting an SMS code and then submitting the old number, the
 * new number and the code. A successful send starts a 180-second countdown that keeps the send
 * button disabled. The countdown is a chain of one-shot Timer tasks: each posts a message to the
 * handler, which updates the view and schedules the next tick. On a confirmed change the new
 * number becomes the stored user name and the screen closes.
 */
package wu.fei.myditu.Presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_ModifyPhone;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_ModifyPhone;
import wu.fei.myditu.View.Custom.BToast;

/**
 * 修改手机号界面的逻辑：发送验证码（倒计时）并提交修改。
 */
public class Presenter_Act_ModifyPhone {

    private Act_ModifyPhone aView;
    private Model_Act_ModifyPhone aModel;
    private Timer timer;
    /**
     * Seconds left in the countdown. It is reset to 180 when the countdown ends or the screen is
     * finishing, not when a new one starts.
     */
    private int aTime = 180;

    public Presenter_Act_ModifyPhone(Act_ModifyPhone view) {
        this.aView = view;
        this.aModel = new Model_Act_ModifyPhone(view);
    }

    public void aRequestSMS() {
        aView.aShowLoadingProgress();
        // The code goes to the current (old) number, as Int_Act_ModifyPhone_Model says.
        aModel.smsCode(aView.aGetPhoneNumber(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                aView.aHidelLoading();
                try {
                    if (object.getString("success").equals("true")) {
                        BToast.showText(aView, "发送成功");
                        aBeginTimer();
                    } else {
                        BToast.showText(aView, "验证码发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String message) {
                aView.aHidelLoading();
                BToast.showText(aView, message);
            }
        });
    }

    public void aCommit() {
        aView.aShowLoadingProgress();
        // Captured as a final local so the callback stores the number that was actually submitted.
        final String newPhone = aView.aGetPhoneNewNumber();
        aModel.aCommit(aView.aGetPhoneNumber(), newPhone, aView.aGetVerifyCode(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                aView.aHidelLoading();
                try {
                    if (object.getString("success").equals("true")) {
                        BToast.showText(aView, "修改成功");
                        Public_Utils.aTheUserName = newPhone;
                        aView.finish();
                    } else if (object.getString("code").equals("001015")) {
                        BToast.showText(aView, "短信验证码错误");
                    } else {
                        BToast.showText(aView, "修改失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    BToast.showText(aView, "修改失败");
                }
            }

            @Override
            public void aFailed(String message) {
                aView.aHidelLoading();
                BToast.showText(aView, message);
            }
        });
    }

    /**
     * Ticks on the thread that built the presenter, so only that thread touches the view.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace: the first tick, one second after a send, shows 179. After 180 ticks aTime
            // reaches 0, the label returns to 获取验证码 and the button is enabled again.
            if (msg.what == 1) {
                // Stops the chain once the activity is finishing, so no further ticks touch a
                // closing view.
                if (aView.isFinishing()) {
                    timer.cancel();
                    aTime = 180;
                    return;
                }
                aTime--;
                if (aTime > 0) {
                    aView.aSetSmsTime(String.valueOf(aTime));
                    aBeginTimer();
                } else {
                    timer.cancel();
                    aView.aSetSmsTime("获取验证码");
                    aView.aSetSendSmsCodeAble();
                    aTime = 180;
                }
            }
        }
    };

    /**
     * Runs both at the start and from every tick. Cancelling first keeps only one tick pending. A
     * second send during a countdown continues from the current aTime rather than restarting at
     * 180.
     */
    public void aBeginTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        aView.aSetSendSmsCodeUnable();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, so it only posts the message and the view
                // is updated in handleMessage.
                handler.sendEmptyMessage(1);
            }
        }, 1000);
    }
}

/*
 * Receives the WeChat SDK's payment-result callback, passed in through handleIntent both on
 * creation and on each new intent. For responses of type 5 with error code zero, it calls the
 * recharge presenter's aShow, then asks that presenter for the order result one second later on
 * the timer's thread. Other error codes show a failure toast. The activity finishes after every
 * response.
 */
package wu.fei.myditu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Presenter.Presenter_Act_Recharge;
import wu.fei.myditu.View.Custom.BToast;

//微信支付自动跳转界面
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    Timer timer;
    private TimerTask task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timer = new Timer();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Without this, a result sent to the running instance would never reach onResp.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                L.d("微信支付结果：暂时成功");
                Presenter_Act_Recharge.aShow();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        Presenter_Act_Recharge.aRequestOrderResult();
                        // Cancelling the timer inside the task ends its thread after the single
                        // run.
                        timer.cancel();
                    }
                };
                timer.schedule(task, 1000);
            } else {
                BToast.showText(getApplicationContext(), "支付失败");
            }
        }
        // Finishing here does not stop the scheduled query, because onDestroy cancels the timer
        // only when no task was created.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (task == null) {
            timer.cancel();
        }
    }


}

/*
 * Gives the push SDK a notification-click handler. Launch-app, open-URL and open-activity clicks
 * keep the SDK's default behaviour, while custom-action clicks show the message's custom payload
 * as a long toast.
 */
package wu.fei.myditu.Umeng;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 处理点击通知栏事件
 */
public class UmengClick {


    private Context context;
    private Handler handler;

    public UmengClick(Context context){
        this.context = context;
        if (handler == null){
            handler = new Handler(context.getMainLooper());
        }
    }

    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

        @Override
        public void launchApp(Context context, UMessage uMessage) {
            super.launchApp(context, uMessage);
        }

        @Override
        public void openUrl(Context context, UMessage uMessage) {
            super.openUrl(context, uMessage);
        }

        @Override
        public void openActivity(Context context, UMessage uMessage) {
            super.openActivity(context, uMessage);
        }

        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
            // Shows the custom string exactly as received, so a JSON payload appears as raw JSON.
            Toast.makeText(context, uMessage.custom, Toast.LENGTH_LONG).show();
        }
    };


    public UmengNotificationClickHandler getClickHandler(){
        return notificationClickHandler;
    }

}

/*
 * Builds the push SDK message handler that rewrites each incoming alarm before it is shown. Both
 * receive callbacks read rmdType and deviceId from the message's custom JSON and run the
 * NotficationUtils chain. That chain fires the alert and rewrites title and text in place, and
 * then the SDK displays the message. getNotification supplies the notification it builds, using a
 * silent channel on Android O and later.
 */
package wu.fei.myditu.Umeng;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.R;

/**
 * 推送消息的处理
 */
public class UmengMsg {

    private Context context;


    private Handler handler;
    public UmengMsg(Context context){
        this.context = context;
        if (handler == null){
            handler = new Handler(context.getMainLooper());
        }
    }

    //消息字段的设定交给NotficationUtils处理
    private UmengMessageHandler messageHandler = new UmengMessageHandler() {
        //接收通知消息

        @Override
        public void dealWithNotificationMessage(Context context, UMessage uMessage) {
            L.d("服务器单播消息： " + uMessage + "////" + uMessage.title + "////" + uMessage.text + "////" + uMessage.custom + "////" + uMessage.alias);
            // These defaults survive a partial parse: if rmdType parses but deviceId is missing,
            // the parsed type is kept and deviceId stays 0.
            int msgType = 0, deviceId = 0;
            try {
                JSONObject object = new JSONObject(uMessage.custom);
                msgType = object.getInt("rmdType");
                deviceId = object.getInt("deviceId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // fillMessage must run before the super call, because getNotification builds the
            // notification from the title and text it sets.
            NotficationUtils.getInstance().init(context, deviceId).setMessageType(msgType).alert().fillMessage(uMessage);
            super.dealWithNotificationMessage(context, uMessage);
        }

        //接收自定义消息
        @Override
        public void dealWithCustomMessage(Context context, UMessage uMessage) {
            L.d("服务器自定义消息： " + uMessage.custom);
            int msgType = 0, deviceId = 0;
            try {
                JSONObject object = new JSONObject(uMessage.custom);
                msgType = object.getInt("rmdType");
                deviceId = object.getInt("deviceId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NotficationUtils.getInstance().init(context, deviceId).setMessageType(msgType).alert().fillMessage(uMessage);
            super.dealWithNotificationMessage(context, uMessage);
        }

        //自定义通知样式，Android O及以上使用通知渠道
        @Override
        public Notification getNotification(Context context, UMessage uMessage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The builder is first given name as its channel, then setChannelId replaces it
                // with id, so notifications land in channel "1012", the one created here.
                String id = "1012";
                String name = "wu.fei.myditu.channel_name";
                NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                //此处静音
                mChannel.setSound(null, null);
                manager.createNotificationChannel(mChannel);
                Notification.Builder builder = new Notification.Builder(context, name);
                builder.setContentTitle(uMessage.title)
                        .setChannelId(id)
                        .setContentText(uMessage.text)
                        .setSmallIcon(R.mipmap.logo);
                Notification notification = builder.build();
                return notification;
            } else
                return super.getNotification(context, uMessage);
        }


    };

    public UmengMessageHandler getMessageHandler(){
        return messageHandler;
    }
}

/*
 * Turns a push payload, passed as a JSON string extra, into a single system notification.
 * onStartCommand parses the payload and reports the previously shown message to the push tracker
 * as dismissed. showNotification then cancels every notification the app has posted and posts the
 * new one. The static oldMessage carries the last shown message from one start command to the
 * next.
 */
package wu.fei.myditu.Umeng;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.R;

/**
 *
 * Umeng通知消息service，可以在这里设置各种状态
 */
@SuppressLint("Registered")
public class MyNotificationService extends Service {

    /**
     * Last message posted by showNotification. It is null until the first one is shown, and every
     * instance shares it because it is static.
     */
    public static UMessage oldMessage = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent can arrive when the system restarts the service; there is no payload, so
        // nothing is shown.
        if (intent == null)
            return super.onStartCommand(intent, flags, startId);
        String notiJsonString = intent.getStringExtra("UmengMsg");
        UMessage notiMessage = null;
        try {
            notiMessage = new UMessage(new JSONObject(notiJsonString));
            if (oldMessage != null) {
                //接收新的消息时，清除前一条消息
                UTrack.getInstance(getApplicationContext()).setClearPrevMessage(true);
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(oldMessage);
            }
            showNotification(notiMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showNotification(UMessage msg) {

        // The id is drawn at random, but cancelAll runs before notify, so at most one notification
        // from this app stays visible whatever id comes out.
        Random random = new Random(System.nanoTime());
        int notiId = random.nextInt();
        oldMessage = msg;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true);
        Notification notification = builder.getNotification();
        notificationManager.notify(notiId, notification);
    }
}

// Stand-in for JPush's JPushInterface: registers with the stand-in server named by the system property myditu.server and broadcasts its pushes to the app.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import standin.PushPoll;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static volatile String registrationId = "";
    private static boolean started;
    /** The application the pushes are broadcast in: the one of the latest init. */
    private static volatile Context app;

    /** Without a server setting nothing happens; else PushPoll registers, then long-polls for pushes. */
    public static synchronized void init(Context context) {
        final String server = System.getProperty("myditu.server");
        app = context.getApplicationContext();
        if (server == null || server.isEmpty() || started) {
            return;
        }
        started = true;
        final Handler main = new Handler(Looper.getMainLooper());
        PushPoll.start(server, "jpush", new PushPoll.Receiver() {
            @Override
            public void registered(String id, IOException error) {
                if (id != null) {
                    registrationId = id;
                }
            }

            @Override
            public void received(String message) {
                final Context app = JPushInterface.app;
                final Intent intent = new Intent(ACTION_MESSAGE_RECEIVED)
                        .putExtra(EXTRA_MESSAGE, message)
                        .setPackage(app.getPackageName())
                        .addCategory(app.getPackageName());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        app.sendBroadcast(intent);
                    }
                });
            }
        });
    }

    /** The registration id, or "" before registration. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}

// Stand-in for JPush's JPushInterface: registers with the stand-in server named by the system property myditu.server and broadcasts its pushes to the app.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static volatile String registrationId = "";
    private static boolean started;
    /** The application the pushes are broadcast in: the one of the latest init. */
    private static volatile Context app;

    /** Without a server setting nothing happens; else one daemon thread registers, then long-polls for pushes. */
    public static synchronized void init(Context context) {
        final String server = System.getProperty("myditu.server");
        app = context.getApplicationContext();
        if (server == null || server.isEmpty() || started) {
            return;
        }
        started = true;
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String id = null;
                for (int attempt = 0; attempt < 10 && id == null; attempt++) {
                    try {
                        id = get(server + "push/register?kind=jpush", 10000).trim();
                    } catch (IOException e) {
                        pause(1000);
                    }
                }
                if (id == null) {
                    return;
                }
                registrationId = id;
                while (true) {
                    try {
                        JSONArray messages = new JSONArray(get(server + "push/poll?id=" + URLEncoder.encode(id, "UTF-8"), 30000));
                        for (int i = 0; i < messages.length(); i++) {
                            final Context app = JPushInterface.app;
                            final Intent intent = new Intent(ACTION_MESSAGE_RECEIVED)
                                    .putExtra(EXTRA_MESSAGE, messages.optString(i))
                                    .setPackage(app.getPackageName())
                                    .addCategory(app.getPackageName());
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    app.sendBroadcast(intent);
                                }
                            });
                        }
                    } catch (Exception e) {
                        pause(2000);
                    }
                }
            }
        }, "jpush");
        thread.setDaemon(true);
        thread.start();
    }

    /** The registration id, or "" before registration. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    private static String get(String url, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(readTimeout);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }
}

// Stand-in for Umeng push's PushAgent: registers with the stand-in server named by the system property myditu.server and delivers its pushes to the message handler.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private int playSound;
    private int playLights;
    private int playVibrate;
    private volatile String registrationId = "";
    private boolean started;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    public void setNotificationPlaySound(int mode) {
        this.playSound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        this.playLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        this.playVibrate = mode;
    }

    /** The registration id, or "" before registration. */
    public String getRegistrationId() {
        return registrationId;
    }

    /** Without a server setting nothing happens; else one daemon thread registers, then long-polls for pushes. */
    public synchronized void register(final IUmengRegisterCallback callback) {
        final String server = System.getProperty("myditu.server");
        if (server == null || server.isEmpty() || started) {
            return;
        }
        started = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String id = null;
                IOException error = null;
                for (int attempt = 0; attempt < 10 && id == null; attempt++) {
                    try {
                        id = get(server + "push/register?kind=umeng", 10000).trim();
                    } catch (IOException e) {
                        error = e;
                        pause(1000);
                    }
                }
                if (id == null) {
                    final String reason = String.valueOf(error);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onFailure("-1", reason);
                        }
                    });
                    return;
                }
                registrationId = id;
                final String token = id;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onSuccess(token);
                    }
                });
                while (true) {
                    try {
                        JSONArray messages = new JSONArray(get(server + "push/poll?id=" + URLEncoder.encode(token, "UTF-8"), 30000));
                        for (int i = 0; i < messages.length(); i++) {
                            final String message = messages.optString(i);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    deliver(message);
                                }
                            });
                        }
                    } catch (Exception e) {
                        pause(2000);
                    }
                }
            }
        }, "umeng-push");
        thread.setDaemon(true);
        thread.start();
    }

    private void deliver(String message) {
        UmengMessageHandler handler = messageHandler != null ? messageHandler : new UmengMessageHandler();
        try {
            JSONObject json = new JSONObject(message);
            UMessage msg = new UMessage(json);
            if ("custom".equals(json.optString("display_type"))) {
                handler.dealWithCustomMessage(context, msg);
            } else {
                handler.dealWithNotificationMessage(context, msg);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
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

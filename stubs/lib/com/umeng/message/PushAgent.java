// Stand-in for Umeng push's PushAgent: registers with the stand-in server named by the system property myditu.server and delivers its pushes to the message handler, and a tapped push notification to the click handler.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

    /** The broadcast a tapped push notification sends (UmengMessageHandler sets it), with the message JSON. */
    public static final String ACTION_CLICK = "com.umeng.message.NOTIFICATION_CLICK";
    public static final String EXTRA_BODY = "body";

    private static PushAgent instance;

    private Context context;
    private Context clickReceiverOn;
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
        instance.context = context.getApplicationContext();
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
        listenForClicks();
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

    private void listenForClicks() {
        if (clickReceiverOn == context) {
            return;
        }
        clickReceiverOn = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                try {
                    click(new UMessage(new JSONObject(intent.getStringExtra(EXTRA_BODY))));
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new IntentFilter(ACTION_CLICK));
    }

    /** A tap on a push notification: what the message's after_open names (the app by default). */
    private void click(UMessage msg) {
        UmengNotificationClickHandler handler = clickHandler != null ? clickHandler : new UmengNotificationClickHandler();
        if ("go_url".equals(msg.after_open)) {
            handler.openUrl(context, msg);
        } else if ("go_activity".equals(msg.after_open)) {
            handler.openActivity(context, msg);
        } else if ("go_custom".equals(msg.after_open)) {
            handler.dealWithCustomAction(context, msg);
        } else {
            handler.launchApp(context, msg);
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

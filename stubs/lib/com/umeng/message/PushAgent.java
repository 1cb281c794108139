// Stand-in for Umeng push's PushAgent: registers with the stand-in server named by the system property myditu.server and delivers its pushes to the message handler, and a tapped push notification to the click handler.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.io.IOException;

import standin.PushPoll;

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

    /**
     * Empty in this stub, as are the light and vibrate setters below, so these modes change
     * nothing; in Umeng's SDK they set how its notifications alert.
     */
    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }

    /** The registration id, or "" before registration. */
    public String getRegistrationId() {
        return registrationId;
    }

    /** Without a server setting nothing happens; else PushPoll registers, then long-polls for pushes. */
    public synchronized void register(final IUmengRegisterCallback callback) {
        final String server = System.getProperty("myditu.server");
        // Unlike Umeng's SDK, which registers with Umeng's servers, this stub registers only when
        // the myditu.server property is set, and otherwise never calls the callback, not even
        // onFailure; any call after the first is ignored.
        if (server == null || server.isEmpty() || started) {
            return;
        }
        started = true;
        PushPoll.start(server, "umeng", new PushPoll.Receiver() {
            @Override
            public void registered(final String id, final IOException error) {
                if (id != null) {
                    registrationId = id;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (id != null) callback.onSuccess(id);
                        else callback.onFailure("-1", String.valueOf(error));
                    }
                });
            }

            @Override
            public void received(final String message) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(message);
                    }
                });
            }
        });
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
}

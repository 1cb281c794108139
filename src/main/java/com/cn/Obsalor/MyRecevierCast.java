/*
 * Receives push broadcasts, turns device alarms into system notifications, and records which alarm
 * sounds should play. onReceive hands each non-empty push message to the static Pushclass hook
 * before doing anything else. It then parses JSON messages, ignores devices missing from
 * Public_Utils.aDevIdList, and picks a title by the reminder type. It posts one notification per
 * device and type, and for some types also stores a system message or sends a broadcast. The
 * results of the sound and vibration settings in Public_Utils are merged into the static media
 * flags through Setmedia, which is also how other code reads them back.
 */
package com.cn.Obsalor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Bean.SystemMessageBean;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.OtherOneRecevier;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VibratorUtil;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

public class MyRecevierCast extends BroadcastReceiver {
    private static String TAG = "极光";
    /**
     * Static, so one hook set through setPushInterface serves every receiver instance. It receives
     * the raw message text, including messages that are not JSON.
     */
    public static Pushclass pushclass;
    String content;

    public interface Pushclass {
        public void PushclassInterface(String identification);

    }

    public static void setPushInterface(Pushclass pushclass) {
        MyRecevierCast.pushclass = pushclass;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onReceive(Context context, Intent intent) {
        String message = null;
        Bundle bundle = intent.getExtras();
        // Of all the extras, only the push message key is processed.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.MESSAGE")) {
                message = bundle.getString(key);
                /**
                 * 到以下要提取到推送的内容，提取到的设备id
                 */
                if (pushclass != null && message != null && message.length() > 0) {
                    pushclass.PushclassInterface(message);
                }

                // Uses return rather than continue, so an empty message ends the whole call.
                if (message == null || message.length() == 0) {
                    return;
                }
                // Only messages that start with '{' are parsed. Any other text reaches the hook
                // only.
                if (message.indexOf("{") == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        L.d(TAG + "onReceive: " + jsonObject.toString());
                        // custom_content holds JSON as a string, which is why it is parsed a
                        // second time.
                        String custom_content = jsonObject.getString("custom_content");
                        JSONObject customData = new JSONObject(custom_content);
                        // rmdType arrives as a string. Its number picks the title, is part of the
                        // notification id, and selects the sound flag below.
                        int rmdId = Integer.parseInt(customData.getString("rmdType"));
                        // getString throws when rmdTime is missing, which ends processing in the
                        // catch below, so the key must be present even though its value is not
                        // kept.
                        customData.getString("rmdTime");
                        String deviceId = customData.getString("deviceId");
                        // Alarms for devices that are not in the list produce no notification,
                        // sound or vibration.
                        if (!Public_Utils.aDevIdList.contains(deviceId)) {
                            return;
                        }
                        new Public_MyApplication();
                        //获取系统通知
                        NotificationManager manager = (NotificationManager)
                                context.getSystemService(Context.NOTIFICATION_SERVICE);


                        //提出消息中的自定义数据把他封装到自定义对象中去

                        String MessageTitle = "";
                        // Cleared for each message so that body text from an earlier push is not
                        // reused.
                        content = "";
                        // An unknown type leaves the title empty but still posts a notification. A
                        // fence alarm also broadcasts POWERELECT with MessageType "000". Types 23
                        // and 24 share one branch that takes the body text from "title" and stores
                        // a single message bean.
                        switch (rmdId) {
                            case NotificationApp.weilan:
                                MessageTitle = "超出电子围栏";
                                Intent Newintent = new Intent();
                                Newintent.putExtra("MessageType", "000");
                                Newintent.setAction("POWERELECT");
                                Frag_Home_Public.aContext.sendBroadcast(Newintent);
                                break;
                            case NotificationApp.gundong:
                                MessageTitle = "滚动告警";
                                break;
                            case NotificationApp.zhendong:
                                MessageTitle = "震动告警";
                                break;
                            case NotificationApp.didian:
                                MessageTitle = "低电报警";
                                break;
                            case NotificationApp.lockOn:
                                MessageTitle = "强开锁报警";
                                break;
                            case NotificationApp.shebeijihuo:
                            case NotificationApp.dianhuadaoqi:
                                MessageTitle = "消息提醒";
                                // Catches every exception, so a missing field here still lets the
                                // notification post. If "title" was read but a later field is
                                // missing, content keeps the title and the notification shows it.
                                try {
                                    content = customData.getString("title");
                                    Public_Utils.systemMessageBeenArr = new SystemMessageBean.SystemMessageDetailBean[1];
                                    SystemMessageBean.SystemMessageDetailBean systemMessageDetailBean = new SystemMessageBean().new SystemMessageDetailBean();
                                    // org.json getInt also accepts a numeric string, so deviceId
                                    // can be read here as an int after being read above as a
                                    // string.
                                    systemMessageDetailBean.setDevId(customData.getInt("deviceId"));
                                    systemMessageDetailBean.setMsgType(customData.getInt("msgType"));
                                    systemMessageDetailBean.setTitle(customData.getString("msgLabel"));
                                    systemMessageDetailBean.setCreateTime(customData.getString("createTime"));
                                    Public_Utils.systemMessageBeenArr[0] = systemMessageDetailBean;
                                    MessageTitle = "消息提醒";
                                } catch (Exception e) {
                                    L.e("极光错误");
                                }
                                break;
                            case NotificationApp.duandian:
                                MessageTitle = "电池被盗";
                                break;
                        }
                        // The display name of the device, or null when none is known.
                        String preference = Public_Utils.aDeviceNameList.get(deviceId);

                        // 设置通知的打开的监听
                        i++;
                        Intent intent1 = new Intent(context, OtherOneRecevier.class);
                        PendingIntent pintent =
                                PendingIntent.getBroadcast(context, i, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                        //实例化通知消息的构建者
                        if (preference == null) {
                            if (!TextUtils.isEmpty(content)) {
                                NotificationCompat.Builder builder = new
                                        NotificationCompat.Builder(context);
                                //设置通知消息
                                builder.setContentTitle(MessageTitle).
                                        setContentText(content).
                                        //把Intent设置成延期的 意图
                                                setContentIntent(pintent).
                                        //设置logo
                                                setSmallIcon(R.mipmap.logo);
                                //通过构建者重新构建一个通知消息
                                Notification notification = builder.build();
                                // Auto-cancel removes the notification once the user taps it.
                                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                                //提示通知消息，创建一个通知ID
                                manager.notify(Integer.parseInt(deviceId) * 10 + rmdId, notification);
                            } else {
                                NotificationCompat.Builder builder = new
                                        NotificationCompat.Builder(context);
                                //设置通知消息
                                builder.setContentTitle(MessageTitle).
                                        setContentText("您的爱车告警了").
                                        //把Intent设置成延期的 意图
                                                setContentIntent(pintent).
                                        //设置logo
                                                setSmallIcon(R.mipmap.logo);
                                //通过构建者重新构建一个通知消息
                                Notification notification = builder.build();
                                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                                //提示通知消息，创建一个通知ID
                                manager.notify(Integer.parseInt(deviceId) * 10 + rmdId, notification);
                            }
                        } else {
                            if (!TextUtils.isEmpty(content)) {
                                NotificationCompat.Builder builder = new
                                        NotificationCompat.Builder(context);
                                //设置通知消息
                                builder.setContentTitle(MessageTitle).
                                        setContentText(content).
                                        //把Intent设置成延期的 意图
                                                setContentIntent(pintent).
                                        //设置logo
                                                setSmallIcon(R.mipmap.logo);
                                //通过构建者重新构建一个通知消息
                                Notification notification = builder.build();
                                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                                //提示通知消息，创建一个通知ID
                                manager.notify(Integer.parseInt(deviceId) * 10 + rmdId, notification);
                            } else {
                                NotificationCompat.Builder builder = new
                                        NotificationCompat.Builder(context);
                                //设置通知消息
                                builder.setContentTitle(MessageTitle).
                                        setContentText("您的爱车" + preference + "告警了").
                                        //把Intent设置成延期的 意图
                                                setContentIntent(pintent).
                                        //设置logo
                                                setSmallIcon(R.mipmap.logo);
                                //通过构建者重新构建一个通知消息
                                Notification notification = builder.build();
                                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                                //提示通知消息，创建一个通知ID
                                manager.notify(Integer.parseInt(deviceId) * 10 + rmdId, notification);
                            }
                        }

                        //判断声音状态是打开还是关闭状态，如果震动状态打开才震动

                        L.d("报警时的震动状态:", String.valueOf(Public_Utils.aZhengDongModel));
                        L.d("报警时的铃声状态:", String.valueOf(Public_Utils.aVoiceModel));
                        // Sound flags are recorded only when sound mode is on. Otherwise only
                        // vibration may run.
                        if (Public_Utils.aVoiceModel == 1) {
                            // Flags 0 to 4 stand for rolling, vibration, power-cut, low-battery
                            // and fence alarms, and flag 5 records that vibration is on. Forced
                            // unlock and types 23 and 24 set no alarm flag.
                            boolean[] Mymedia = new boolean[6];
                            switch (rmdId) {
                                case NotificationApp.gundong:
                                    Mymedia[0] = true;
                                    break;
                                case NotificationApp.zhendong:
                                    Mymedia[1] = true;
                                    break;
                                case NotificationApp.duandian:
                                    Mymedia[2] = true;
                                    break;
                                case NotificationApp.didian:
                                    Mymedia[3] = true;
                                    break;
                                case NotificationApp.weilan:
                                    Mymedia[4] = true;
                                    break;
                            }
                            if (Public_Utils.aZhengDongModel == 1) {
                                Mymedia[5] = true;
                                VibratorUtil.Vibrate(context, new long[]{1000, 1000, 1000, 1000, 1000}, false); //震动五秒
                            } else {
                                Mymedia[5] = false;
                            }
                            // Only true flags are merged in, so flags build up in media until
                            // other code clears them.
                            Setmedia(Mymedia);

                        } else {
                            if (Public_Utils.aZhengDongModel == 1) {
                                VibratorUtil.Vibrate(context, new long[]{1000, 1000, 1000, 1000, 1000}, false); //震动五秒
                            }
                        }
                    } catch (JSONException e) {

                    }


                }
            }
        }
    }


    /**
     * Shared alarm-sound flags that use the same six indexes as Mymedia. They are read back
     * through Setmedia(null).
     */
    public static boolean[] media = new boolean[6];

    /**
     * With null it returns the shared array itself, not a copy. Otherwise it sets each index that
     * is true in the input and returns null. For example, media {F,T,F,F,F,F} merged with
     * {T,F,F,F,F,F} becomes {T,T,F,F,F,F}. Synchronized on the class, so merges and reads do not
     * interleave.
     */
    public synchronized static boolean[] Setmedia(boolean[] Mymedia) {
        if (Mymedia == null) {
            return media;
        } else {
            for (int i = 0; i < Mymedia.length; i++) {
                if (Mymedia[i]) {
                    media[i] = Mymedia[i];
                }
            }
            return null;
        }
    }

    /**
     * Static counter shared by all instances, used as the PendingIntent request code.
     */
    static int i = 1;
}

/*
 * Sets up push delivery for the app through one shared instance. init configures the SDK and
 * creates the push agent plus the message and click handlers. setMsgHander and setNotification
 * attach those handlers, and register applies sound, light and vibration settings and registers
 * the device. init must run first, because the other methods dereference mPushAgent.
 */
package wu.fei.myditu.Umeng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

import wu.fei.myditu.Other.Fire_csf_code.SharedUtil;

/**
 * Umeng推送的管理类
 */
public class UmengHandler {

    private Context context;
    private PushAgent mPushAgent = null;
    private UmengMessageHandler messageHandler = null;
    private UmengNotificationClickHandler notificationClickHandler = null;

    @SuppressLint("StaticFieldLeak")
    private static final UmengHandler INSTANCE = new UmengHandler();

    public static UmengHandler getInstance(){
        return INSTANCE;
    }

    /**
     * 友盟初始化，
     * @param context 上下文
     * @param deviceType 设备类型
     * @param pushSecret 推送secret
     * @return UmengHandler
     */
    public UmengHandler init(Context context, int deviceType, String pushSecret){
        this.context = context;
        UMConfigure.init(context, deviceType, pushSecret);
        // The null checks make repeated init calls reuse the first agent and handlers, though
        // UMConfigure.init itself runs on every call.
        if (mPushAgent == null){
            mPushAgent = PushAgent.getInstance(context);
        }
        if (messageHandler == null){
            messageHandler = new UmengMsg(this.context).getMessageHandler();
        }
        if (notificationClickHandler == null){
            notificationClickHandler = new UmengClick(this.context).getClickHandler();
        }
        return this;
    }

    public UmengHandler setMsgHander(){
        mPushAgent.setMessageHandler(messageHandler);
        return this;
    }

    public UmengHandler setNotification(boolean isSetStations){
        // Passing false keeps the SDK's default click handling.
        if (isSetStations) {
            mPushAgent.setNotificationClickHandler(notificationClickHandler);
        }
        return this;
    }

    private SharedUtil sharedUtil;

    //注册推送
    public void register(){
        mPushAgent.setNotificationPlaySound(2);
        mPushAgent.setNotificationPlayLights(60);
        mPushAgent.setNotificationPlayVibrate(2);
        //注册推送服务，成功时保存device token
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // On success the token is logged and stored through SharedUtil for later reads; on
                // failure nothing is stored.
                Log.i("CrashHandler", "device token: " + deviceToken);
                sharedUtil = SharedUtil.getShare(context);
                sharedUtil.setUmengTK(deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.i("CrashHandler", "register failed: " + s + " " + s1);
            }
        });

    }

    public UmengMessageHandler getUmengMessageHandler(){
        return messageHandler;
    }
}

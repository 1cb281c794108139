/*
 * Turns a parsed alarm push into notification text and a local alert. One shared instance is
 * driven as a chain. init stores the context and device id, setMessageType picks the title and
 * looks up the device name, alert vibrates and records voice flags according to the user's stored
 * modes, and fillMessage writes title and text into the message. Since title, devNames and msgType
 * live on the singleton, the steps must run in that order, and values from one message stay for
 * the next unless overwritten.
 */
package wu.fei.myditu.Umeng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import wu.fei.myditu.Other.Fire_csf_code.SharedUtil;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VibratorUtil;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

/**
 * 面对信息推送的处理，包括次序和处理的方法
 */

public class NotficationUtils {

    @SuppressLint("StaticFieldLeak")
    private static final NotficationUtils INSTANCE = new NotficationUtils();
    private Context context;

    private String title = null;//标题

    private int deviceId = 0;//设备
    private String devNames = null;//设备名称

    /**
     * Alarm codes as they arrive in the payload's rmdType field; codes 1 to 5 also map to indices
     * 0 to 4 of media.
     */
    private static final int lockOn = 0;
    private static final int gundong = 1;
    private static final int zhendong = 2;
    private static final int duandian = 3;
    private static final int didian = 4;
    private static final int weilan = 5;


    private int msgType = -1;
    /**
     * Pending voice-alert flags shared across the app: indices 0 to 4 stand for codes 1 to 5, and
     * index 5 for vibration. Only Setmedia writes here, and only ever true.
     */
    public static boolean[] media = new boolean[6];

    public static NotficationUtils getInstance(){
        return INSTANCE;
    }

    public NotficationUtils init(Context context, int deviceId){
        this.deviceId = deviceId;
        this.context = context;
        return this;
    }



    /**
     * 设定提醒类型，此处将提醒内容封装
     * @param rmdType int类型，提醒内容
     * @return 该类，（此处为了使用方便，采用Builder模式）
     */
    NotficationUtils setMessageType(int rmdType){
        msgType = rmdType;
        // There is no default branch, so a code outside 0 to 5 keeps the title left by the
        // previous message.
        switch (rmdType){
            case lockOn:
                title = "强开锁报警";
                break;
            case gundong:
                title = "滚动告警";
                break;
            case zhendong:
                title = "震动告警";
                break;
            case duandian:
                title = "电池被盗";
                break;
            case didian:
                title = "低电报警";
                break;
            case weilan:
                title = "超出电子围栏";
                Intent intent = new Intent();
                intent.putExtra("MessageType","000");
                intent.setAction("POWERELECT");
                // Geofence alarms also broadcast the POWERELECT action through the home fragment's
                // static context, which must already be set at this point.
                Frag_Home_Public.aContext.sendBroadcast(intent);
                break;
        }
        // The name is keyed by the device id as a string, e.g. deviceId 12 looks up "12". A
        // missing key gives null, and fillMessage then uses the generic text.
        devNames = Public_Utils.aDeviceNameList.get(String.valueOf(deviceId));
        return this;
    }

    UMessage fillMessage(UMessage msg){
        msg.title = title;
        if (devNames == null)
            msg.text = "您的爱车告警了";
        else
            msg.text = "您的爱车" + devNames + "告警了";
        return msg;
    }

    /**
     * 根据类型报警，若未设定消息类型，则直接返回
     * @return 该类
     */
    NotficationUtils alert(){
        // msgType -1 means setMessageType was never called. lockOn (0), which UmengMsg also passes
        // when the payload fails to parse, has no voice flag of its own.
        if (msgType != -1){
            //根据设定提醒模式
            int mode = SharedUtil.getShare(context).getVoiceMode();
            int vibMode = SharedUtil.getShare(context).getZhengDongMode();
            // Only the stored value 1 turns a mode on; any other value leaves it off.
            if (mode == 1){
                //语音提醒时记录需要提醒的类型
                boolean[] medias = new boolean[6];
                switch (msgType){
                    case gundong:
                        medias[0] = true;
                        break;
                    case zhendong:
                        medias[1] = true;
                        break;
                    case duandian:
                        medias[2] = true;
                        break;
                    case didian:
                        medias[3] = true;
                        break;
                    case weilan:
                        medias[4] = true;
                        break;
                }
                if (vibMode == 1){
                    medias[5] = true;
                    long[] pattern = { 1000, 1000, 1000, 1000, 1000};
                    VibratorUtil.Vibrate(context, pattern, false);
                } else
                    medias[5] = false;
                Setmedia(medias);
            }else {
                //此处只进行震动提醒
                boolean[] medias = new boolean[6];
                if (vibMode == 1){
                    medias[5] = true;
                    long[] pattern = { 1000, 1000, 1000, 1000, 1000};
                    VibratorUtil.Vibrate(context, pattern, false);
                }else
                    medias[5] = false;
            }
        } else
            Log.d("友盟推送", "请初始化消息类型");
        return this;
    }


    /**
     * Merges by OR: a true entry sets the flag and a false one never clears it, e.g. media
     * {F,T,...} merged with {T,F,...} gives {T,T,...}. A null argument instead reads and returns
     * the current array, while a merge returns null.
     */
    public static synchronized boolean[] Setmedia(boolean[] mas){
        if(mas == null)
            return media;
        for (int i = 0; i < mas.length; i++){
            if (mas[i])
                media[i] = mas[i];
        }
        return null;
    }

}

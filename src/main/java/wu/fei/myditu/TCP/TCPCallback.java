/*
 * Turns parsed TCP replies into broadcast intents. NettyService creates the intent, calls one of
 * these methods with fields of the reply, and sends the intent afterwards, so each method only
 * sets extras and the action (HOME, SETTING, POWERELECT or REALLYTIMEFOLLOW) that receivers filter
 * on. online also sends two broadcasts of its own. online and notOnline also write the shared
 * per-model online flags in Public_Utils, and one instance is shared through a lazily created
 * holder.
 */
package wu.fei.myditu.TCP;

import android.content.Intent;

import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

/**
 * 收到TCP指令的返回
 */

public class TCPCallback {

    /**
     * Prefix for the success log lines in both parameterOne methods.
     */
    private static final String TAG = "Netty TCP --->操作成功";

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and
     * class-initialization locking makes that creation thread-safe.
     */
    private static class TCPCallbackHolder {
        private static final TCPCallback INSTANCE = new TCPCallback();
    }

    public static final TCPCallback getInstance() {
        return TCPCallbackHolder.INSTANCE;
    }


    /**
     * code is the content field split on ','. Part 0 is the command type and becomes OrderCodeType
     * with action POWERELECT unless a branch below overwrites them. For example, "21,6,1" with
     * resultCode "0" goes to the three-argument parameterOne, which sets OrderCodeType "6",
     * resultCode "1" and action SETTING; with any other resultCode the third part is not read. A
     * "21" code needs three parts when resultCode is "0" and two otherwise.
     */
    public void successProcessing(Intent intent, String code, String resultCode) {

        String[] aCodeTypeSplicing = code.split(",");

        intent.putExtra("OrderCodeType", aCodeTypeSplicing[0]); //指令类型
        intent.setAction("POWERELECT"); //电门状态


        switch (aCodeTypeSplicing[0]) {

            case "21":  //执行动力电开关成功
                if (resultCode.equals("0")) {
                    parameterOne(intent, aCodeTypeSplicing[1], aCodeTypeSplicing[2]);
                } else {
                    parameterOne(intent, aCodeTypeSplicing[1]); //打开点火提示
                }
                break;

            // Sets the same values as above, so "29" and any unlisted type end with OrderCodeType
            // set to part 0 and action POWERELECT.
            case "29":
                intent.putExtra("OrderCodeType", aCodeTypeSplicing[0]); //指令类型
                intent.setAction("POWERELECT"); //询问报警设备状态
                break;

        }
    }

    /**
     * Without a result value, sub-codes 1, 2, 3 and 12 go to HOME, and 6, 8 and 9 go to SETTING.
     * Any other sub-code keeps OrderCodeType "21" and POWERELECT from successProcessing.
     */
    private void parameterOne(Intent intent, String aCodeType) {
        switch (aCodeType) {
            case "1": //格式化成功
            case "2": //重启成功
            case "3": //修改预设ID成功
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.setAction("HOME");
                break;
            case "6": //设置振动告警成功
                L.d(TAG + " 设置震动告警成功 ");
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.setAction("SETTING");
                break;
            case "8": //设置灵敏度成功
                L.d(TAG + " 设置灵敏度成功 ");
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.setAction("SETTING");
                break;
            case "9": //设置喇叭成功
                L.d(TAG + " 设置喇叭成功 ");
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.setAction("SETTING");
                break;
            case "12": //开门到底
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.setAction("HOME");
                break;
        }

    }

    /**
     * Routes the same way as the two-argument version but also adds resultCode, taken from the
     * third comma part of the content.
     */
    private void parameterOne(Intent intent, String aCodeType, String resultCode) {
        switch (aCodeType) {
            case "1": //格式化成功
            case "2": //重启成功
            case "3": //修改预设ID成功
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.putExtra("resultCode", resultCode);
                intent.setAction("HOME");
                break;
            case "6": //设置振动告警成功
                L.d(TAG + " 设置震动告警成功 ");
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.putExtra("resultCode", resultCode);
                intent.setAction("SETTING");
                break;
            case "8": //设置灵敏度成功
                L.d(TAG + " 设置灵敏度成功 ");
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.putExtra("resultCode", resultCode);
                intent.setAction("SETTING");
                break;
            case "9": //设置喇叭成功
                L.d(TAG + " 设置喇叭成功 ");
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.putExtra("resultCode", resultCode);
                intent.setAction("SETTING");
                break;
            case "12": //开门到底
                intent.putExtra("OrderCodeType", aCodeType); //指令类型
                intent.putExtra("resultCode", resultCode);
                intent.setAction("HOME");
                break;
        }

    }

    private void noParameter() {

    }

    /**
     * Passes the content through as one string under Content.
     */
    public void Speed(Intent intent, String code) {
        intent.putExtra("Content", code);
        intent.setAction("HOME");
    }

    /**
     * Content is '&'-separated; for example, "a&b&c" becomes a three-element ContentArray.
     */
    public void realTimeTracking(Intent intent, String code) {
        String[] aCodeTypeSplicing = code.split("&");
        intent.putExtra("ContentArray", aCodeTypeSplicing);
        intent.setAction("REALLYTIMEFOLLOW");
    }

    /**
     * Same as realTimeTracking, plus the message's third '#' field as BaseStation.
     */
    public void realBaseStation(Intent intent, String base, String code) {
        String[] aCodeTypeSplicing = code.split("&");
        intent.putExtra("BaseStation", base);
        intent.putExtra("ContentArray", aCodeTypeSplicing);
        intent.setAction("REALLYTIMEFOLLOW");
    }

    /**
     * Marks the device online in one flag chosen by model prefix: 616 or 625 set aOnLine_616, 629
     * sets aOnLine_619, 628 (or device type 626) sets aOnLine_618, and other models set none.
     */
    public void online(Intent intent, String MessageType, String switchingSignal) {
        if (!Public_Utils.aDeviceStartThree.equals("616") && !Public_Utils.aDeviceStartThree.equals("625")) {
            if (Public_Utils.aDeviceStartThree.equals("629")) {
                Public_Utils.aOnLine_619 = 1;
            } else if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                Public_Utils.aOnLine_618 = 1;
            }
        } else {
            Public_Utils.aOnLine_616 = 1;
        }
        intent.setAction("HOME");

        // Besides the HOME intent the caller sends, two more broadcasts go out here, so an online
        // reply produces three in total, each limited to this app's package.
        Intent intentsend = new Intent();
        intentsend.putExtra("MessageType", MessageType);
        intentsend.setAction("FRAG_HOME_PUBLIC");
        intentsend.setPackage(Frag_Home_Public.aContext.getPackageName());
        Frag_Home_Public.aContext.sendBroadcast(intentsend);

        Intent intentsendway = new Intent();
        intentsendway.putExtra("switchingSignal", switchingSignal);
        intentsendway.putExtra("MessageType", MessageType);
        intentsendway.setAction("REALLYTIMEFOLLOW");
        intentsendway.setPackage(Frag_Home_Public.aContext.getPackageName());
        Frag_Home_Public.aContext.sendBroadcast(intentsendway);

    }

    /**
     * Sets the model's online flag to 0 and leaves only the caller's HOME intent to be sent, with
     * no extra broadcasts.
     */
    public void notOnline(Intent intent) {
        if (!Public_Utils.aDevType.equals("616") && !Public_Utils.aDevType.equals("625")) {
            if (Public_Utils.aDeviceStartThree.equals("629")) {
                Public_Utils.aOnLine_619 = 0;
            } else if (Public_Utils.aDeviceStartThree.equals("628") || Public_Utils.aDevType.equals("626")) {
                Public_Utils.aOnLine_618 = 0;
            }
        } else {
            Public_Utils.aOnLine_616 = 0;
        }
        intent.setAction("HOME");
    }

    /**
     * Content is comma-separated; for example, "1,0,3" becomes ContentArray ["1","0","3"].
     */
    public void deviceStatus(Intent intent, String content) {
        String[] contentArray = content.split(",");
        intent.putExtra("ContentArray", contentArray);
        intent.setAction("HOME");
    }

}

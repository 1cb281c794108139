/*
 * Holds one push notification: a device id and message type fixed at construction, plus a reminder
 * type and time that can be set later. Its static constants are the reminder-type codes that the
 * receiver switches on.
 */
package com.cn.Obsalor;

import java.util.Date;

public class NotificationApp implements PushMessage {

    private final int deviceId;

    private final int msgType;

    /**
     * 0：锁开及强开锁报警
     * 1：滚动报警
     * 2：震动报警
     * 3：断电报警
     * 4：低电报警
     * 5：围栏报警
     */
    private int rmdType;

    private Date rmdTime;

    /**
     * Codes 0 to 5 follow the list in the rmdType doc. 23 and 24 are separate reminder codes that
     * are outside it.
     */
    public static final int lockOn = 0;
    public static final int gundong = 1;
    public static final int zhendong = 2;
    public static final int duandian = 3;
    public static final int didian = 4;
    public static final int weilan = 5;
    public static final int shebeijihuo = 23;
    public static final int dianhuadaoqi = 24;
    /**
     * Indexed by codes 0 to 5, so codes 23 and 24 have no label.
     */
    public static final String[] rmdMsg = {"类别:强开锁报警", "类别:滚动报警", "类别:震动报警",
            "类别:断电报警", "类别:低电报警", "类别:围栏报警"};

    public NotificationApp(int deviceId, int msgType) {
        this.deviceId = deviceId;
        this.msgType = msgType;
    }

    public int getRmdType() {
        return rmdType;
    }

    public void setRmdType(int rmdType) {
        this.rmdType = rmdType;
    }

    public Date getRmdTime() {
        return rmdTime;
    }

    public void setRmdTime(Date rmdTime) {
        this.rmdTime = rmdTime;
    }

    @Override
    public int getMessageType() {
        return msgType;
    }

    @Override
    public int getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        return "Notification{" + "deviceId=" + deviceId + ", msgType=" + msgType + ", rmdType="
                + rmdType + ", rmdTime=" + rmdTime + '}';
    }

}

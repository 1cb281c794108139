/*
 * A serializable push message that exposes its device id and an int message type, along with the
 * known type codes.
 */
package com.cn.Obsalor;

import java.io.Serializable;

public interface PushMessage extends Serializable {
    /**
     * 状态更新
     */
    String TYPE_STATUS_UPDATES = "1";
    /**
     * 指令执行反馈
     */
    String TYPE_CMD_RESPONSE = "2";
    /**
     * 激活设备结果
     */
    String TYPE_ACTIVATE_RESPONSE = "3";
    /**
     * The only type code stored as an int, matching getMessageType.
     */
    int TYPE_RMD_NOTIFICATION = 0;

    /**
     * 车辆超速
     */
    String TYPE_SPEED = "4";

    int getMessageType();

    int getDeviceId();
}

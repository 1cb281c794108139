/*
 * Holds fixed data for one built-in experience device: identity, status, position, services and a
 * track list. Most fields are final constants; the three status strings and the track list are
 * mutable statics, so a change made by one screen is seen by every other.
 */
package wu.fei.myditu.Other.Public_Class;

import java.util.ArrayList;

/**
 * 内置体验设备（618 型）的数据，体验模式下代替服务器的回复
 */
public class UtilsExperience {

    // 设备信息
    public static final String X_DEVID = "888888";
    /**
     * Final String constants are compiled into the code that reads them, so changing one needs the
     * callers recompiled.
     */
    public static final String X_DEVIMEI = "618000000000001";
    public static final String X_THREEIMEI = "618";
    public static final String X_DEVTYPE = "618";
    public static final String X_DEVNAME = "体验设备";
    public static final String X_DEVSOFTWATEVERSION = "V1.0.0";
    public static final String X_DEVSIM = "14400000000";
    public static final String X_ICCID = "89860000000000000000";

    // 设备状态
    public static final String X_online = "1";
    public static final String X_power = "12";            // 电压（V）
    public static final String X_finalpower = "0.8";      // 电量比例
    public static final String X_dayKm = "12.50";
    public static final String X_finalKm = "1024.80";
    public static final String X_defence = "1";           // 电子围栏已开启
    public static final String X_defenceValue = "200";    // 围栏半径（米）
    /**
     * Not final, so code can change these flags; a change lasts for the rest of the process.
     */
    public static String X_defenceStatus = "1";           // 设防
    public static String X_devBroke = "0";                // 刹车
    public static String X_ptlElecStatus = "0";           // 启动

    // 位置（深圳）
    public static final double X_gpsLat = 22.564436;
    public static final double X_gpsLng = 114.032524;
    /**
     * Same point as the current GPS fix, so the last and current positions coincide.
     */
    public static final double X_aLastTimePositionLat = 22.564436;
    public static final double X_aLastTimePositionLng = 114.032524;
    public static final String X_gpsTime = "1504913156000";
    public static final String X_address = "广东省深圳市福田区";

    // 服务：电话报警与流量卡
    public static final String X_protectionDays = "0365";
    public static final String X_serveCode = "DHBJ";
    public static final String X_expireDate = "2030-12-31";
    public static final String X_overplusDays = "20";
    public static final String X_gserveCode = "GPRSXF";
    public static final String X_gexpireDate = "2030-12-31";
    public static final String X_goverplusDays = "20";
    public static final String X_gvalidMons = "12";

    // 体验轨迹 "lng,lat,秒"，实时跟踪页填充
    public static ArrayList<String> x_ArrayListStr;
}

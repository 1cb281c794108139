/*
 * Holds the app's shared runtime state in public static fields that any code reads and writes,
 * next to stateless helpers for requests, hashing, formatting, bitmaps and map coordinates. The
 * request helpers work as a pair: callers fill one LinkedHashMap, then createTheJsonObject builds
 * the body and getSign the string to sign, both in the map's insertion order. The static fields go
 * back to their initial values only when the process starts again.
 */
package wu.fei.myditu.Other.Public_Class;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import wu.fei.myditu.Bean.SystemMessageBean;
import wu.fei.myditu.Bean.SystemNewInfo;
import wu.fei.myditu.Bean.WelfareBean;
import wu.fei.myditu.View.Activity.Act_Login;

/**
 * 全局公用的状态与工具方法
 */
@SuppressWarnings("ALL")
public class Public_Utils {

    // ---- 常量 ----
    public static final String YK = "YK";                    // 请求头 YK 的值
    public static final String AppCor = "myditu";            // 应用来源
    public static final String aZone = "86";                 // 手机号区号
    public static final String aClientType = "3";            // 客户端类型（Android）
    public static final String smsCodeReg = "1";             // 短信类型：注册
    public static final String smsCodeforgetPsd = "2";       // 短信类型：忘记密码
    public static final String smsCodeModifyPhone = "3";     // 短信类型：修改手机号
    public static final boolean TestApp = false;             // 测试登录，正式版必须为 false
    public static final String backDoorPsd = "";             // 测试密码，不放行任何登录

    // ---- 当前设备 ----
    public static String DEVID = "0";
    public static String aDevType = "0";
    public static String aDeviceStartThree = "0";
    public static String IMEI = "0";
    public static String ICCID;
    public static String aTheDevSim;
    public static String aDeviceSoftWateVersion = "0";
    public static String aDevActiviceTime;
    public static int experienceIdentifier = 0;              // 0 真实设备，1 体验设备

    // ---- 当前用户 ----
    public static String aTheUserName;
    public static String aThePassword;
    public static String aUserId;
    public static String aToken;
    public static String aTheUserHead;
    public static String aEncryKey;
    public static String aAppVersion;
    public static boolean beLogin = false;
    public static boolean isTCP = false;
    public static boolean isQuery = true;

    // ---- 屏幕 ----
    public static int aDeviceHeight;
    public static int aDeviceWidth;

    // ---- 设备状态 ----
    public static int aOnLine_616;
    public static int aOnLine_618;
    public static int aOnLine_619;
    public static boolean aDevSim616CanUse = true;
    public static boolean aDevSim618CanUse = true;
    public static boolean aDevSim619CanUse = true;
    public static String aDevSim616CantUseCause = "";
    public static String aDevSim618CantUseCause = "";
    public static String aDevSim619CantUseCause = "";
    public static String aPowerStatus618 = "0";
    public static String aPowerStatus619 = "0";
    public static int aLingMingDu;
    public static int sensibility;
    public static int callRemind;
    public static int rollRemind;
    public static int rmdVoice;
    public static int shakeRemind;
    public static int aZhengDongStatus618;
    public static int aZhengDongStatus619;
    public static int aRmdVoice618;
    public static int aRmdVoice619;
    public static int aRollRemindStatus618;
    public static int aRollRemindStatus619;
    public static int aMobility_618;
    public static int aZhengDongModel = 1;                   // 1 开启震动提醒
    public static int aVoiceModel = 1;                       // 1 开启声音提醒
    public static int nowRadius;
    public static boolean isNowRadius;
    public static boolean isTurnOff;
    public static int SatelliteOrBaseStation = 0;            // 0 卫星定位跟踪
    public static String aNowChoice = "0";                   // 0 未选择服务类型

    // ---- 提醒 ----
    public static int todayRemind;
    public static int todayRemindTiYan;
    public static int isBulletBox;
    public static long pubTimeInMinllis;
    public static long pubToDayInMinllis;
    public static String P_DAY;
    public static String P_DATE;
    public static String P_TAOCAN;
    public static String P_JINE;

    // ---- 设备列表 ----
    public static ArrayList<String> aDevIdList = new ArrayList<>();
    /**
     * These maps and lists are not synchronized, so reads and writes from several threads need
     * coordination outside this class.
     */
    public static HashMap<String, String> aDeviceNameList = new HashMap<>();
    public static HashMap<String, String> aDeviceTypeList = new HashMap<>();
    public static HashMap<String, String> aDeviceNameListByImei = new HashMap<>();
    public static HashMap<String, String> aDevActiveTime = new HashMap<>();

    // ---- 红包 ----
    public static ArrayList<WelfareBean> weifareList = new ArrayList<>();
    public static boolean isWelfare;
    public static int actId;
    public static int actCode;
    public static double welfareMoney;
    public static int aWelfareActId;
    public static int aWelfareValidDays;
    public static String aWelfarevalidStatus;
    public static String aWelfareCreateTime;
    public static String aWelfareExpireDate;

    // ---- 消息 ----
    public static SystemMessageBean.SystemMessageDetailBean[] systemMessageBeenArr;
    public static List<SystemNewInfo.BeanData> sysNewlist;

    /**
     * 读取资源图片；按原始像素解码（不按屏幕密度放大），节省内存
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // ARGB_8888 takes four bytes per pixel, so a 200 by 100 image takes 80000 bytes.
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            // Returns null when the stream is not a decodable image; the stream is closed either
            // way.
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void aSetBackGround(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void aSetImageViewBackGround(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void aRecycle(Bitmap bitmap) {
        // Does nothing for null or for a bitmap that is already recycled, so a second call has no
        // effect.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * A distance in metres as kilometres with up to two decimals: 2500 gives "2.5".
     */
    public static String aKilometres(double metres) {
        // Keeps at least one integer digit and up to two decimals, drops trailing zeros and rounds
        // half-even: 1234 gives "1.23", 999 gives "1" and 0 gives "0". The decimal separator
        // follows the default locale.
        return new DecimalFormat("######0.##").format(metres / 1000.0);
    }

    /**
     * Registers a receiver of the app's own broadcasts. From API 33 it is registered as not
     * exported, so only broadcasts from this app reach it.
     */
    public static void aRegisterOwnReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            // RECEIVER_NOT_EXPORTED exists only from API 33, hence the version check; older
            // versions get the plain registration.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 按 map 的插入顺序生成请求体
     */
    public static JSONObject createTheJsonObject(LinkedHashMap<String, Object> map) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Null becomes JSONObject.NULL because put with null would remove the key instead
                // of sending it as null.
                object.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
        } catch (JSONException e) {
            // A put failure, such as a NaN or infinite number, is only printed, and the object
            // built so far is still returned.
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 签名原串：按插入顺序 k1=v1&k2=v2...
     */
    public static String getSign(LinkedHashMap<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Nothing is escaped: {a=1, b=x} gives "a=1&b=x", a null value gives "null" and an
            // empty map gives "". A different insertion order gives a different string.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * 32位小写十六进制 MD5
     */
    public static String getMD5(String source) throws Exception {
        // The 16-byte digest becomes 32 hex characters.
        byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // %02x keeps leading zeros, so byte 5 prints as "05".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 原样返回服务器的回复；若回复表示账号在别处登录或登录已过期（code 001027，message 6），转到登录页，
     * 只转一次：同一屏的其余请求的同样回复不再打开登录页（beLogin 到 Act_Main 再次打开时才复位）
     */
    public static JSONObject aBusyToLogin(Context context, JSONObject response) {
        // optString gives "" for a missing code or message, so such replies never match; beLogin
        // must also still be true.
        if (response != null && "001027".equals(response.optString("code"))
                && "6".equals(response.optString("message")) && beLogin) {
            // Cleared before the login screen opens, which is what lets later matching replies
            // pass through untouched.
            beLogin = false;
            Intent intent = new Intent(context, Act_Login.class);
            intent.putExtra("BeLoggedIn", 1);
            // NEW_TASK lets a non-Activity context start it, and CLEAR_TASK removes every screen
            // below it, so back does not return into the app.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        return response;
    }

    /**
     * TCP 指令：设备号#来源#指令码#参数个数#参数1,参数2,...##
     */
    public static String createRequestContent(int count, String devId, String src, String code, Object[] params) {
        StringBuilder sb = new StringBuilder();
        // count is written as given, not checked against params: count 2, devId "123", src "A",
        // code "9" and params {1, "x"} give "123#A#9#2#1,x##".
        sb.append(devId).append('#').append(src).append('#').append(code).append('#').append(count).append('#');
        // Null params leave the parameter part empty: count 0 gives "123#A#9#0###".
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(params[i]);
            }
        }
        return sb.append("##").toString();
    }

    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read; every other one is skipped.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    // If wlan0 reports no address, the search ends at once and the fallback below
                    // is returned.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also returned when there is no wlan0 or when listing the interfaces throws.
        return "02:00:00:00:00:00";
    }

    /**
     * 毫秒转 yyyy-MM-dd HH:mm:ss
     */
    public static String changeTimes(long millis) {
        // Makes a new formatter on each call, since one SimpleDateFormat instance must not be
        // shared between threads; the time is shown in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // createScaledBitmap rejects sizes of zero or less, so each size is raised to at least 1;
        // filtering smooths the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    public static int getSizeInPixels(float dp, Context context) {
        // The cast truncates: 10 dp at density 2.75 is 27.5 px, which gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 当前最上层 Activity 的类名
     */
    public static String aToGetTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        // Returns "" when no task or top activity is reported, so callers can compare the result
        // without a null check.
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }

    private static long lastClickTime;

    /**
     * 防止连击：距上次有效点击不足 500 毫秒返回 false（忽略本次），否则返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime, so rejected ones do not extend the wait: calls
        // at t, t+300 and t+600 ms return true, false and true. lastClickTime starts at 0, so the
        // first call is accepted.
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    // ---- 坐标转换：WGS84 -> GCJ-02 -> BD09 ----
    private static final double A = 6378245.0;
    /**
     * A and EE feed the radius-of-curvature terms in getlatlon that turn the transformLat and
     * transformLng offsets into degrees; X_PI scales the small angle terms of the BD09 step.
     */
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GPS 坐标转百度坐标
     */
    public static LatLng getlatlon(double lat, double lng) {
        double gcjLat = lat;
        double gcjLng = lng;
        // Outside this box of longitudes and latitudes the GCJ-02 offset is skipped and only the
        // BD09 shift is applied.
        if (!(lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271)) {
            double dLat = transformLat(lng - 105.0, lat - 35.0);
            double dLng = transformLng(lng - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * Math.PI;
            double magic = Math.sin(radLat);
            magic = 1 - EE * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            // The meridian radius A(1-EE)/(magic·sqrtMagic) times π/180 is the length of one
            // degree of latitude; the next line uses the prime-vertical radius times cos(lat) for
            // one degree of longitude.
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
            dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
            gcjLat = lat + dLat;
            gcjLng = lng + dLng;
        }
        // BD09 step: the GCJ point is taken as polar coordinates, its radius and angle get small
        // sine and cosine perturbations, and the result is shifted by 0.006 in latitude and 0.0065
        // in longitude.
        double z = Math.sqrt(gcjLng * gcjLng + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
        double theta = Math.atan2(gcjLat, gcjLng) + 0.000003 * Math.cos(gcjLng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * 百度坐标转回 GPS：convertedPoint 是把 baiduPoint 当作 GPS 再转换的结果，两者之差即偏移量
     */
    public static LatLng baidutogps(LatLng baiduPoint, LatLng convertedPoint) {
        // Baidu (30.006, 120.012) and converted (30.012, 120.024) give (30.000, 120.000); this
        // relies on the offset barely changing between the two points.
        return new LatLng(2 * baiduPoint.latitude - convertedPoint.latitude,
                2 * baiduPoint.longitude - convertedPoint.longitude);
    }

    private static double transformLat(double x, double y) {
        // x and y are longitude minus 105 and latitude minus 35; the polynomial and sine terms
        // give the latitude offset that getlatlon scales into degrees.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        // Takes the same inputs and gives the longitude offset, which getlatlon scales with the
        // prime-vertical radius.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}

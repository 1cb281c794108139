// Stand-in for the tracker platform's push sender: a device alarm or a platform notice pushed to the owner's phones through Umeng and JPush.
package wu.fei.myditu.standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * rmdType: 0 lock forced open, 1 roll, 2 shake, 3 power cut, 4 low power, 5 fence; 23 device activated, 24 service
 * expiring (notices). Umeng goes to the registration ids the owner's logins reported (appId); JPush goes to every JPush
 * registration, as the app's receiver keeps only the pushes for its own devices.
 */
class PushApi {
    static final Map<String, Integer> ALARMS = Map.of("lock", 0, "roll", 1, "shake", 2, "power", 3, "lowpower", 4, "fence", 5);
    static final Map<String, Integer> NOTICES = Map.of("activate", 23, "expire", 24);
    static final String[] ALARM_NAMES = {"强开锁报警", "滚动报警", "震动报警", "断电报警", "低电报警", "围栏报警"};

    /** A device alarm: a Umeng notification to the owner's phones and a JPush message; "" or why nothing was sent. */
    static String alarm(StandInServer s, State.Device d, int rmdType) {
        String owner, name;
        synchronized (s.state) {
            owner = d.owner;
            name = d.name == null || d.name.isEmpty() ? d.imei : d.name;
        }
        if (owner == null) return "? device " + d.imei + " has no owner to push to";
        JsonObject custom = new JsonObject();
        custom.addProperty("rmdType", rmdType);
        custom.addProperty("deviceId", Integer.parseInt(d.devId));
        JsonObject body = new JsonObject();
        body.addProperty("ticker", ALARM_NAMES[rmdType]);
        body.addProperty("title", ALARM_NAMES[rmdType]);
        body.addProperty("text", "您的爱车" + name + "告警了");
        body.addProperty("after_open", "go_app");
        body.addProperty("custom", custom.toString());
        JsonObject umeng = new JsonObject();
        umeng.addProperty("display_type", "notification");
        umeng.add("body", body);
        s.pushToAccount(owner, umeng.toString());
        jpush(s, d, rmdType, ALARM_NAMES[rmdType], null);
        return "";
    }

    /** A platform notice about a device (23 activated, 24 service expiring), by JPush; "" or why nothing was sent. */
    static String notice(StandInServer s, State.Device d, int rmdType) {
        String title;
        synchronized (s.state) {
            if (d.owner == null) return "? device " + d.imei + " has no owner to push to";
            String name = d.name == null || d.name.isEmpty() ? d.imei : d.name;
            title = rmdType == 23 ? "您的设备" + name + "已激活" : "您的设备" + name + "的服务即将到期，请及时续费";
        }
        jpush(s, d, rmdType, "消息提醒", title);
        return "";
    }

    /** {"title":..,"custom_content":"{rmdType, rmdTime, deviceId[, title, msgType, msgLabel, createTime]}"} as JPush hands it on. */
    private static void jpush(StandInServer s, State.Device d, int rmdType, String heading, String notice) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject custom = new JsonObject();
        custom.addProperty("rmdType", String.valueOf(rmdType));
        custom.addProperty("rmdTime", now);
        custom.addProperty("deviceId", d.devId);
        if (notice != null) {
            custom.addProperty("title", notice);
            custom.addProperty("msgType", 0);
            custom.addProperty("msgLabel", notice);
            custom.addProperty("createTime", now);
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("title", heading);
        msg.addProperty("custom_content", custom.toString());
        for (String id : s.pushIds("jpush")) s.push(id, msg.toString());
    }
}

// Stand-in for the tracker platform: commands of the 618/619 home screens over HTTP (dev/sendc.do, dev/ds/on.do) and the live values it pushes back.
package wu.fei.myditu.standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/**
 * The platform carries a command to an online device and keeps its new state (the TCP codes' keys: "01" armed,
 * "02" started, "03" brake). Live values go out as JPush messages {"custom_content": "{deviceId, messageType, ...}"}:
 * type 1 the status (on cmdCode 26), type 4 the speed (while the app keeps the stream of cmdCode 27 open).
 */
class Home618Api {
    /** cmdCode of dev/sendc.do → the state key it sets. */
    static final Map<Integer, String> KEYS = Map.of(5, "01", 10, "02", 11, "03");

    static void register(StandInServer s) {
        State st = s.state;
        // devId → last speed pushed, for devices whose speed stream is open
        Map<String, Double> streams = new ConcurrentHashMap<>();

        s.route(API + "dev/sendc.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            int code = Integer.parseInt(r.str("cmdCode"));
            String value = r.str("cmdValue");
            if (code == 27) {
                if (value.equals("0")) streams.remove(d.devId);
                else if (d.online) {
                    streams.put(d.devId, d.speed);
                    push(s, speed(d));
                }
            } else if (code == 26) {
                if (d.online) push(s, status(d));
            } else if (KEYS.containsKey(code)) {
                if (d.online) set(d, KEYS.get(code), value);
            } else if (DeviceManagerApi.SENDC.containsKey(code)) {
                if (!d.online) return fail("003015", "当前设备不在线");
                d.cmdState.put(DeviceManagerApi.SENDC.get(code), value);
            } else {
                return fail("001007", "不支持的指令");
            }
            return ok(null);
        });

        // arm / disarm of the 619: answered once the device has done it
        s.route(API + "dev/ds/on.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            if (!d.online) return fail("001006", "设备不在线");
            set(d, "01", r.str("cmdValue"));
            return ok(null);
        });

        // the speed the devices report goes out to the apps that keep a stream open
        s.timer.scheduleWithFixedDelay(() -> {
            synchronized (st) {
                for (Map.Entry<String, Double> e : streams.entrySet()) {
                    State.Device d = st.byDevId(e.getKey());
                    if (d == null || !d.online || d.speed == e.getValue()) continue;
                    e.setValue(d.speed);
                    push(s, speed(d));
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** A device armed is not started and not braking; a device started is not armed. */
    static void set(State.Device d, String key, String value) {
        d.cmdState.put(key, value);
        if (key.equals("01") && value.equals("1")) {
            d.cmdState.put("02", "0");
            d.cmdState.put("03", "0");
        }
        if (key.equals("02") && value.equals("1")) d.cmdState.put("01", "0");
    }

    static JsonObject status(State.Device d) {
        JsonObject o = head(d, 1);
        o.addProperty("online", d.online ? 1 : 0);
        o.addProperty("resBattery", (int) d.voltage);
        o.addProperty("defense", Integer.parseInt(d.cmd("01", "0")));
        o.addProperty("broke", Integer.parseInt(d.cmd("03", "0")));
        o.addProperty("mobility", d.speed > 0 ? 1 : 0);
        o.addProperty("ptrlElec", Integer.parseInt(d.cmd("02", "0")));
        return o;
    }

    static JsonObject speed(State.Device d) {
        JsonObject o = head(d, 4);
        o.addProperty("speed", d.speed);
        return o;
    }

    static JsonObject head(State.Device d, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", Integer.parseInt(d.devId));
        o.addProperty("messageType", type);
        return o;
    }

    /** The app sets no JPush alias, so the message goes to every JPush client of the app. */
    static void push(StandInServer s, JsonObject content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("custom_content", content.toString());
        for (String id : s.pushIds("jpush")) s.push(id, msg.toString());
    }
}

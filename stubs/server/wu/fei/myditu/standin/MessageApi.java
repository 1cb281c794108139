// Stand-in for the tracker platform: message endpoints of its web API (alarm history, system notices, new-message counts) and the notices it publishes.
package wu.fei.myditu.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/** Codes: 001027 token invalid (message "6"), 003006 not a device of the account.
 *  Alarms: rmdType 1 roll, 2 shake, 3 power cut, 5 fence. Notices: devId 0 for every user, else for one device. */
class MessageApi {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(StandInServer s) {
        State st = s.state;

        // Counts of alarms per kind, and of notices, newer than the times the app last read.
        s.route(API + "msg/isNewMsg.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            JsonObject res = new JsonObject();
            res.addProperty("sysCounts", notices(st, d.devId).stream().filter(n -> n.get("at").getAsLong() > time(r.str("sysTime"))).count());
            res.addProperty("rollCounts", alarmsAfter(d, 1, r.str("rollTime")));
            res.addProperty("shakeCounts", alarmsAfter(d, 2, r.str("shakeTime")));
            res.addProperty("defeCounts", alarmsAfter(d, 5, r.str("defeTime")));
            res.addProperty("pltCounts", alarmsAfter(d, 3, r.str("pltTime")));
            return ok(res);
        });

        // The device's alarms of one kind, newest first.
        s.route(API + "dev/rmd/history.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            int type = r.body.get("rmdType").getAsInt();
            JsonArray list = new JsonArray();
            List<double[]> alarms = new ArrayList<>(d.alarms);
            alarms.sort((x, y) -> Double.compare(y[1], x[1]));
            for (double[] a : alarms) {
                if (a[0] != type) continue;
                JsonObject o = new JsonObject();
                o.addProperty("rmdId", d.alarms.indexOf(a) + 1);
                o.addProperty("devId", Integer.parseInt(d.devId));
                o.addProperty("rmdType", type);
                o.addProperty("rmdTime", format((long) a[1]));
                o.addProperty("lat", a[2]);
                o.addProperty("lng", a[3]);
                list.add(o);
            }
            return ok(list);
        });

        // Notices for every user, newest first, one page of `counts`.
        s.route(API + "msg/queryMsgType.do", r -> {
            if (DeviceApi.account(st, r) == null) return fail("001027", "6");
            List<JsonObject> all = notices(st, "0");
            int counts = Math.max(1, r.body.get("counts").getAsInt());
            int from = (Math.max(1, r.body.get("page").getAsInt()) - 1) * counts + r.body.get("start").getAsInt();
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + counts); i++) list.add(notice(all.get(i)));
            return ok(list);
        });

        // Notices for every user and for this device, newest first.
        s.route(API + "msg/top/rollMsg.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            JsonArray list = new JsonArray();
            for (JsonObject n : notices(st, d.devId)) list.add(notice(n));
            return ok(list);
        });
    }

    /** ./run's platform command: platform notice TITLE TEXT [IMEI]. */
    static String command(StandInServer s, List<String> a) {
        if (a.size() < 4 || !a.get(1).equals("notice")) return "? platform notice TITLE TEXT [IMEI]";
        String devId = "0";
        if (a.size() > 4) {
            State.Device d = s.state.devices.get(a.get(4));
            if (d == null) return "? no device with IMEI " + a.get(4);
            devId = d.devId;
        }
        notice(s.state, unquote(a.get(2)), unquote(a.get(3)), devId, System.currentTimeMillis());
        return "";
    }

    /** Publishes a notice at time at (ms): devId "0" for every user. */
    static JsonObject notice(State st, String title, String text, String devId, long at) {
        synchronized (st) {
            JsonObject n = new JsonObject();
            n.addProperty("msgId", st.notices.size() + 1);
            n.addProperty("devId", Integer.parseInt(devId));
            n.addProperty("title", title);
            n.addProperty("description", text);
            n.addProperty("at", at);
            st.notices.add(n);
            return n;
        }
    }

    private static JsonObject notice(JsonObject n) {
        JsonObject o = new JsonObject();
        String text = n.get("description").getAsString();
        o.addProperty("msgId", n.get("msgId").getAsInt());
        o.addProperty("devId", n.get("devId").getAsInt());
        o.addProperty("msgType", 0);
        o.addProperty("title", n.get("title").getAsString());
        o.addProperty("description", text);
        o.addProperty("createTime", format(n.get("at").getAsLong()));
        o.addProperty("isRead", 0);
        o.addProperty("msgLabel", text.length() > 20 ? text.substring(0, 20) + "…" : text);
        return o;
    }

    /** Notices for every user and, unless devId is "0", for that device; newest first. */
    private static List<JsonObject> notices(State st, String devId) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = st.notices.size() - 1; i >= 0; i--) {
            String to = st.notices.get(i).get("devId").getAsString();
            if (to.equals("0") || to.equals(devId)) out.add(st.notices.get(i));
        }
        out.sort((x, y) -> Long.compare(y.get("at").getAsLong(), x.get("at").getAsLong()));
        return out;
    }

    private static long alarmsAfter(State.Device d, int type, String since) {
        long t = time(since);
        return d.alarms.stream().filter(a -> a[0] == type && a[1] > t).count();
    }

    /** The end of the second a "yyyy-MM-dd HH:mm:ss" time names (0 when it names none). */
    private static long time(String text) {
        try {
            return new SimpleDateFormat(TIME).parse(text.trim()).getTime() + 999;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(long ms) {
        return new SimpleDateFormat(TIME).format(new Date(ms));
    }

    private static String unquote(String s) {
        return s.replaceAll("^\"|\"$", "");
    }
}

// Stand-in for the tracker platform: endpoints of the main screen and the 602/616/625 home screens (status, mileage, services, welfare).
package wu.fei.myditu.standin;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/** Requests name their account by the accessToken header; an unknown token gets "001027"/"6". */
public class HomeApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StandInServer s) {
        State st = s.state;

        // device status: dev/ref/{devId}/{devType}.do
        s.route(API + "dev/ref/", r -> {
            String[] p = r.rest.replace(".do", "").split("/");
            State.Device d = own(st, r, p[0]);
            if (d == null) return denied(st, r);
            // the 618/619 family on the TCP link (IMEI 628/629, type 626) and the 625 (its settings screen) are asked in the 616 format
            boolean tcp618 = d.imei.startsWith("628") || d.imei.startsWith("629") || d.type.equals("626") || d.type.equals("625");
            if (p.length < 2 || !(p[1].equals(d.type) || tcp618 && p[1].equals("616"))) return fail("001005", "设备类型不符");
            JsonObject o = new JsonObject();
            o.addProperty("devId", Integer.parseInt(d.devId));
            o.addProperty("devBroke", Integer.parseInt(d.cmd("03", "0")));
            o.addProperty("ptlElecStatus", Integer.parseInt(d.cmd("02", "0")));
            for (String[] k : new String[][]{{"shakeRemind", "06"}, {"rmdVoice", "09"}, {"rollRemind", "rollRemind"}})
                o.addProperty(k[0], Integer.parseInt(d.cmd(k[1], "1"))); // the switches as the settings set them
            o.addProperty("callRemind", Integer.parseInt(d.cmd("callRemind", "0"))); // the phone alarm is off until set
            o.addProperty("online", d.online ? 1 : 0);
            o.addProperty("defenceStatus", Integer.parseInt(d.cmd("01", "0")));
            o.addProperty("devClosed", Integer.parseInt(d.cmd("12", "0")));
            o.addProperty("batteryResidual", String.valueOf(d.voltage));
            o.addProperty("defenceValue", d.fenceRadius);
            o.addProperty("acc", d.speed > 0 ? 1 : 0);
            if (d.lat == 0 && d.lng == 0) {
                o.add("lng", null);
                o.add("lat", null);
            } else {
                o.addProperty("lng", d.lng);
                o.addProperty("lat", d.lat);
            }
            o.addProperty("sensibility", Integer.parseInt(d.cmd("08", "3")));
            return ok(o);
        });

        // mileage between startTime and endTime, and in total, from the reported track
        s.route(API + "milrage/day.do", r -> {
            State.Device d = own(st, r, r.str("devId"));
            if (d == null) return denied(st, r);
            long from = millis(r.str("startTime")), to = millis(r.str("endTime"));
            JsonObject o = new JsonObject();
            o.addProperty("milrageValue", km(d, from, to));
            o.addProperty("totalMilrage", km(d, 0, Long.MAX_VALUE));
            o.addProperty("batteryResidual", Math.min(1.0, d.voltage / 48));
            return ok(o);
        });

        // services whose flow card is unpaid: status "2"
        s.route(API + "msg/unAble/", r -> {
            State.Device d = own(st, r, r.rest.replace(".do", ""));
            if (d == null) return denied(st, r);
            JsonArray list = new JsonArray();
            for (JsonElement e : d.services) {
                JsonObject svc = e.getAsJsonObject();
                if (svc.get("serveCode").getAsString().equals("GPRSXF") && daysLeft(d, svc) < 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("serveCode", "GPRSXF");
                    o.addProperty("status", "2");
                    list.add(o);
                }
            }
            return ok(list);
        });

        // services expired or ending within 30 days
        s.route(API + "msg/remind/", r -> {
            State.Device d = own(st, r, r.rest.replace(".do", ""));
            if (d == null) return denied(st, r);
            JsonArray list = new JsonArray();
            for (JsonElement e : d.services) {
                JsonObject svc = e.getAsJsonObject();
                long left = daysLeft(d, svc);
                if (left > 30) continue;
                JsonObject o = new JsonObject();
                o.addProperty("serveCode", svc.get("serveCode").getAsString());
                o.addProperty("overplusDays", left);
                o.addProperty("expireDate", expire(d, svc) + " 00:00:00");
                list.add(o);
            }
            return ok(list);
        });

        // every service of the device with its state
        s.route(API + "payment/devValidity/", r -> {
            State.Device d = own(st, r, r.rest.replace(".do", ""));
            if (d == null) return denied(st, r);
            JsonArray list = new JsonArray();
            String gpsEnd = "";
            for (JsonElement e : d.services) {
                JsonObject svc = e.getAsJsonObject();
                long left = daysLeft(d, svc);
                JsonObject o = new JsonObject();
                o.addProperty("serveCode", svc.get("serveCode").getAsString());
                o.addProperty("serveName", svc.get("serveName").getAsString());
                o.addProperty("serveStatus", left >= 0 ? 1 : 0);
                o.addProperty("overplusDays", String.valueOf(left));
                o.addProperty("expireDate", expire(d, svc) + " 00:00:00");
                o.addProperty("createTime", start(d) + " 00:00:00");
                o.addProperty("validMons", String.valueOf(ChronoUnit.MONTHS.between(start(d), expire(d, svc))));
                if (svc.get("serveCode").getAsString().equals("GPRSXF")) gpsEnd = expire(d, svc) + " 00:00:00";
                list.add(o);
            }
            JsonObject o = new JsonObject();
            // days the tracker has guarded the car since its services started
            o.addProperty("protectionDays", String.valueOf(ChronoUnit.DAYS.between(start(d), LocalDate.now())));
            o.addProperty("gpsEndDate", gpsEnd);
            o.add("serviceInfoList", list);
            return ok(o);
        });

        // the account's password, checked before a power cut
        s.route(API + "acc/loginValidate.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return denied(st, r);
            String pw = r.str("password");
            if (pw.equals(a.password)) return ok(null);
            return fail("001003", "密码错误");
        });

        // customer-service phone numbers
        s.route(API + "sys/getCall.do", r -> ok(st.serviceTels));

        // the WeChat service account, and whether this account follows it
        s.route(API + "sys/weixin/related.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return denied(st, r);
            JsonObject o = new JsonObject();
            o.addProperty("is_related", a.wechatRelated);
            o.addProperty("wechat_official", st.wechat.get("official").getAsString());
            o.addProperty("wechat_no", st.wechat.get("no").getAsString());
            return ok(o);
        });

        // the welfare activity: status -1 not yet taken, 0 taken and unused
        s.route(API + "activity/info.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return denied(st, r);
            JsonArray list = new JsonArray();
            if (st.welfare != null && a.welfare != null) {
                JsonObject o = st.welfare.deepCopy();
                o.addProperty("status", a.welfare);
                list.add(o);
            }
            return ok(list);
        });

        s.route(API + "activity/bind.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return denied(st, r);
            if (st.welfare == null || a.welfare == null || a.welfare != -1
                    || !r.str("actId").equals(st.welfare.get("actId").getAsString()))
                return fail("002001", "活动不可领取");
            a.welfare = 0;
            return ok(null);
        });
    }

    /** ./run's "platform service IMEI GPRSXF|DHBJ DAYS": the platform moves that service's end to DAYS from today. */
    static String command(StandInServer s, java.util.List<String> a) {
        if (a.size() < 5 || !NAMES.containsKey(a.get(3))) return "? platform service IMEI GPRSXF|DHBJ DAYS";
        synchronized (s.state) {
            State.Device d = s.state.devices.get(a.get(2));
            if (d == null) return "? no device with IMEI " + a.get(2);
            d.services.asList().removeIf(e -> e.getAsJsonObject().get("serveCode").getAsString().equals(a.get(3)));
            addService(d, a.get(3), NAMES.get(a.get(3)), LocalDate.now().plusDays(Long.parseLong(a.get(4))).toString());
        }
        return "";
    }

    static final java.util.Map<String, String> NAMES = java.util.Map.of("GPRSXF", "流量服务", "DHBJ", "电话报警");

    /** Gives the device a service (code, e.g. "GPRSXF") that ends on date "yyyy-MM-dd". */
    public static void addService(State.Device d, String serveCode, String serveName, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("serveCode", serveCode);
        o.addProperty("serveName", serveName);
        o.addProperty("expireDate", date);
        d.services.add(o);
    }

    /** The device with this id when the request's account owns it, else null. */
    static State.Device own(State st, StandInServer.Req r, String devId) {
        State.Account a = DeviceApi.account(st, r);
        State.Device d = st.byDevId(devId);
        return a == null || d == null || !a.phone.equals(d.owner) ? null : d;
    }

    static JsonObject denied(State st, StandInServer.Req r) {
        return DeviceApi.account(st, r) == null ? fail("001027", "6") : fail("003006", "不是您的设备");
    }

    static long millis(String time) {
        try {
            String t = time.trim();
            if (t.length() == 10) t += " 00:00:00";
            return LocalDateTime.parse(t, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The day the services started: the activation time, else today. */
    static LocalDate start(State.Device d) {
        long t = d.activeTime == null ? 0 : millis(d.activeTime);
        return t == 0 ? LocalDate.now() : LocalDate.ofInstant(java.time.Instant.ofEpochMilli(t), ZoneId.systemDefault());
    }

    /** A service's last day: its expireDate when set, else the start plus validMonths. */
    static LocalDate expire(State.Device d, JsonObject svc) {
        if (svc.has("expireDate")) return LocalDate.parse(svc.get("expireDate").getAsString().substring(0, 10));
        return start(d).plusMonths(svc.get("validMonths").getAsInt());
    }

    static long daysLeft(State.Device d, JsonObject svc) {
        return ChronoUnit.DAYS.between(LocalDate.now(), expire(d, svc));
    }

    /** Kilometres driven between two times, from the track's points. */
    static double km(State.Device d, long from, long to) {
        double m = 0;
        double[] prev = null;
        for (double[] p : d.track) {
            if (p[2] < from || p[2] > to) continue;
            if (prev != null) m += DistanceUtil.getDistance(new LatLng(prev[0], prev[1]), new LatLng(p[0], p[1]));
            prev = p;
        }
        return Math.round(m / 10) / 100.0;
    }
}

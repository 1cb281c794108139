// Stand-in for the tracker platform: device management endpoints of its web API (type, bind, unbind, rename, settings, battery).
package wu.fei.myditu.standin;

import com.google.gson.JsonObject;

import java.util.Map;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/** Codes: 003004 no such device, 003005 device already bound, 003006 not the account's device, 003015 device offline,
 *  001002 wrong password, 001027 token invalid (message "6"). The phone-alarm switch is kept in cmdState["callRemind"]. */
class DeviceManagerApi {
    /** Settings commands of dev/sendc.do (cmdCode → the TCP code whose state they set; remote pairing/clearing keep
     *  their own keys, as "02"/"03" are the started/brake state of these devices); Home618Api serves the route. */
    static final Map<Integer, String> SENDC = Map.of(23, "08", 18, "06", 25, "09", 22, "remotePair", 24, "remoteClear");

    static void register(StandInServer s) {
        State st = s.state;

        // device type of a device in stock: dev/devVersion/{imei}.do
        s.route(API + "dev/devVersion/", r -> {
            if (DeviceApi.account(st, r) == null) return fail("001027", "6");
            State.Device d = st.devices.get(r.rest.replaceFirst("\\.do$", ""));
            if (d == null) return fail("003004", "没有查询到该设备！");
            JsonObject o = new JsonObject();
            o.addProperty("devType", d.type);
            return ok(o);
        });

        s.route(API + "dev/bind.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return fail("001027", "6");
            State.Device d = st.devices.get(r.str("imei"));
            if (d == null) return fail("003004", "没有查询到该设备！");
            if (d.owner != null) return fail("003005", "设备已经被绑定！");
            d.owner = a.phone;
            if (!r.str("deviceTel").isEmpty()) d.sim = r.str("deviceTel");
            return ok(null);
        });

        // dev/unbind/{devId}.do
        s.route(API + "dev/unbind/", r -> {
            State.Device d = HomeApi.own(st, r, r.rest.replaceFirst("\\.do$", ""));
            if (d == null) return HomeApi.denied(st, r);
            d.owner = null;
            d.name = null;
            return ok(null);
        });

        s.route(API + "dev/setdevinfo.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return fail("001027", "6");
            State.Device d = st.devices.get(r.str("devImei"));
            if (d == null || !a.phone.equals(d.owner)) return fail("003006", "不是您的设备");
            d.name = r.str("devDescription");
            return ok(null);
        });

        s.route(API + "dev/mob/upStatus.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            d.cmdState.put("callRemind", r.str("callRemind"));
            return ok(null);
        });

        // battery: milrage/findC/{devId}.do, milrage/bVoltage.do
        s.route(API + "milrage/findC/", r -> {
            State.Device d = HomeApi.own(st, r, r.rest.replaceFirst("\\.do$", ""));
            if (d == null) return HomeApi.denied(st, r);
            JsonObject o = new JsonObject();
            o.addProperty("voltage", (int) d.voltage);
            o.addProperty("capacity", d.capacity);
            return ok(o);
        });

        s.route(API + "milrage/bVoltage.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            d.voltage = r.body.get("voltage").getAsInt();
            d.capacity = r.body.get("capacity").getAsInt();
            return ok(null);
        });
    }
}

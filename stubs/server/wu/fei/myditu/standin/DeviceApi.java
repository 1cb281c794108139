// Stand-in for the tracker platform: device endpoints of its web API (the account's device list).
package wu.fei.myditu.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/** Requests name their account by the userId and accessToken headers (or body fields). */
class DeviceApi {
    static void register(StandInServer s) {
        State st = s.state;

        s.route(API + "dev/devlist.do", r -> {
            State.Account a = account(st, r);
            if (a == null) return fail("001027", "6");
            JsonArray list = new JsonArray();
            for (State.Device d : st.devices.values()) {
                if (a.phone.equals(d.owner)) list.add(json(d));
            }
            return ok(list);
        });
    }

    /** The account the request's token belongs to, or null when the token is unknown or replaced. */
    static State.Account account(State st, StandInServer.Req r) {
        String token = r.header("accessToken");
        if (token == null || token.isEmpty()) token = r.str("accessToken");
        return st.byToken(token);
    }

    /** A device as the device list gives it. */
    static JsonObject json(State.Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("devId", d.devId);
        o.addProperty("devImei", d.imei);
        o.addProperty("devSim", d.sim);
        o.addProperty("devType", d.type);
        o.addProperty("activeTime", d.activeTime == null ? "" : d.activeTime);
        o.addProperty("softwareVersion", d.softwareVersion);
        o.addProperty("iccid", d.iccid);
        o.addProperty("devDescription", d.name == null ? "" : d.name);
        return o;
    }
}

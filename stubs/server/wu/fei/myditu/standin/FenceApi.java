// Stand-in for the tracker platform: the endpoints the electronic fence screen uses (the car's last point, the 602 platform's track action, the fence order over dev/track/rt.do).
package wu.fei.myditu.standin;

import com.google.gson.JsonObject;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/** The same paths, answered the same way, as the maps' TrackApi; rt.do's cmdCode 29 sets the fence ("radius,lng,lat" GPS, or "0"). */
class FenceApi {
    static void register(StandInServer s) {
        State st = s.state;

        s.route(API + "dev/track/latest/", r -> {
            State.Device d = HomeApi.own(st, r, r.rest.replaceFirst("[/.].*", ""));
            if (d == null) return HomeApi.denied(st, r);
            return ok(latest(d));
        });
        s.route(API + "dev/track/rt.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            d.cmdState.put("rt" + r.str("cmdCode"), r.str("cmdValue"));
            if (r.str("cmdCode").equals("29")) setFence(d, r.str("cmdValue").split(","));
            return ok(latest(d));
        });
        // the 602 platform: by IMEI, code "0" with "lng,lat,time"
        s.route("APPServer/APPGPSTrackAction.action", r -> {
            State.Device d = st.devices.get(r.query.getOrDefault("imei", ""));
            JsonObject o = new JsonObject();
            o.addProperty("code", d == null || d.lat == 0 ? "1" : "0");
            if (d != null && d.lat != 0)
                o.addProperty("data", d.lng + "," + d.lat + "," + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(d.gpsTime)));
            return o;
        });
    }

    /** {radius, lng, lat} in metres and GPS degrees; a radius of 0 (or none) closes the fence. */
    static void setFence(State.Device d, String[] v) {
        d.fenceRadius = v.length > 0 && !v[0].isEmpty() ? (int) Double.parseDouble(v[0]) : 0;
        if (d.fenceRadius > 0 && v.length > 2) {
            d.fenceLng = Double.parseDouble(v[1]);
            d.fenceLat = Double.parseDouble(v[2]);
        }
    }

    /** The last point: {gpsTime (ms text), gpsLat, gpsLng}, or {} when the device never reported one. */
    static JsonObject latest(State.Device d) {
        JsonObject o = new JsonObject();
        if (d.lat == 0 && d.lng == 0) return o;
        o.addProperty("gpsTime", String.valueOf(d.gpsTime));
        o.addProperty("gpsLat", d.lat);
        o.addProperty("gpsLng", d.lng);
        return o;
    }
}

// Stand-in for the tracker platform: position endpoints of its web API (SIM state, online state, last point, live follow, track history), the 602 platform's track actions, and the map's web geocoder.
package wu.fei.myditu.standin;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.ok;

/** Points are the device's reported track (GPS degrees, epoch ms); paths carry "devId/devType.do" or "devId.do". */
class TrackApi {
    static void register(StandInServer s) {
        State st = s.state;
        // devId → how much of its track the live poll (dev/track/devId/type.do) has handed out
        Map<String, Integer> polled = new HashMap<>();

        s.route(API + "dev/track/latest/", r -> {
            State.Device d = HomeApi.own(st, r, r.rest.replaceFirst("[/.].*", ""));
            if (d == null) return HomeApi.denied(st, r);
            return ok(latest(d));
        });
        // follow on/off (cmdCode 15) and the fence (cmdCode 29): the device keeps the value; the reply is its last point
        s.route(API + "dev/track/rt.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            d.cmdState.put("rt" + r.str("cmdCode"), r.str("cmdValue"));
            if (r.str("cmdCode").equals("15") && r.str("cmdValue").equals("1")) polled.put(d.devId, d.track.size());
            if (r.str("cmdCode").equals("29")) FenceApi.setFence(d, r.str("cmdValue").split(","));
            return ok(latest(d));
        });
        // the live poll: the points reported since the last poll (or since follow was switched on)
        s.route(API + "dev/track/", r -> {
            State.Device d = HomeApi.own(st, r, r.rest.replaceFirst("[/.].*", ""));
            if (d == null) return HomeApi.denied(st, r);
            JsonArray out = new JsonArray();
            for (int i = polled.getOrDefault(d.devId, d.track.size()); i < d.track.size(); i++) out.add(point(d.track.get(i)));
            polled.put(d.devId, d.track.size());
            return ok(out);
        });
        s.route(API + "dev/track/history.do", r -> {
            State.Device d = HomeApi.own(st, r, r.str("devId"));
            if (d == null) return HomeApi.denied(st, r);
            long from = r.body.get("stTime").getAsLong(), to = r.body.get("endTime").getAsLong();
            JsonArray out = new JsonArray();
            for (double[] p : d.track) if (p[2] >= from && p[2] <= to) out.add(point(p));
            return ok(out);
        });
        // the map's web geocoder (outside the platform, served here too)
        s.route("geocoder/v2/", r -> geocode(st, r.query.getOrDefault("location", "0,0")));
        // the 602 platform: by IMEI, code "0" with "lng,lat,time" strings
        s.route("APPServer/APPGPSTrackAction.action", r -> {
            State.Device d = st.devices.get(r.query.getOrDefault("imei", ""));
            JsonObject o = new JsonObject();
            o.addProperty("code", d == null || d.lat == 0 ? "1" : "0");
            if (d != null && d.lat != 0) o.addProperty("data", d.lng + "," + d.lat + "," + time602(d.gpsTime));
            return o;
        });
        s.route("APPServer/APPGPSHistoryAction.action", r -> {
            State.Device d = st.devices.get(r.query.getOrDefault("imei", ""));
            JsonObject o = new JsonObject();
            o.addProperty("code", d == null ? "1" : "0");
            JsonArray data = new JsonArray();
            long from = Long.parseLong(r.query.get("begintime")), to = Long.parseLong(r.query.get("endtime"));
            if (d != null)
                for (double[] p : d.track) if (p[2] >= from && p[2] <= to) data.add(p[1] + "," + p[0] + "," + time602((long) p[2]));
            o.add("data", data);
            return o;
        });
    }

    /** The web geocoder's answer for "lat,lng" (map coordinates): the point, and the nearest service shop with its distance. */
    static JsonObject geocode(State st, String location) {
        String[] v = location.split(",");
        double lat = Double.parseDouble(v[0]), lng = Double.parseDouble(v[1]);
        String near = "";
        double best = Double.MAX_VALUE;
        for (JsonElement e : st.providers) {
            JsonObject p = e.getAsJsonObject();
            double d = DistanceUtil.getDistance(new LatLng(lat, lng), new LatLng(p.get("lat").getAsDouble(), p.get("lng").getAsDouble()));
            if (d < best) {
                best = d;
                near = p.get("shopName").getAsString() + "附近" + Math.round(d) + "米";
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("formatted_address", String.format(java.util.Locale.US, "纬度%.5f 经度%.5f", lat, lng));
        result.addProperty("sematic_description", near);
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.add("result", result);
        return o;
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

    static JsonObject point(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("gpsTime", (long) p[2]);
        o.addProperty("gpsLat", p[0]);
        o.addProperty("gpsLng", p[1]);
        return o;
    }

    static String time602(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(ms));
    }
}

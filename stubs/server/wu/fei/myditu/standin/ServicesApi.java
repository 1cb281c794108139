// Stand-in for the tracker platform: its service-provider endpoints (car types and services, shops near a point, a shop's detail and picture).
package wu.fei.myditu.standin;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/** Shops are seed.json's "providers": pbIds (car types they serve) and psIds (their services, 1 buy, 2 help, 3 fix, 4 power). */
class ServicesApi {
    /** The platform's car types: pbId, name, pbCode. */
    static final String[][] CARS = {{"1", "摩托车", "10000"}, {"2", "电动车", "20000"}, {"3", "电轿", "30000"}};
    /** The services of each car type (psId 1-4), with the items under each. */
    static final String[][] SERVICES = {{"售卖", "整车销售", "配件销售"}, {"道路救援", "拖车救援"}, {"维修", "维修保养"}, {"充电", "充电桩"}};

    static void register(StandInServer s) {
        State st = s.state;

        s.route(API + "serve/getAllBusiScopeList.do", r -> {
            if (DeviceApi.account(st, r) == null) return fail("001027", "6");
            JsonArray out = new JsonArray();
            for (int c = 0; c < CARS.length; c++) {
                JsonObject o = new JsonObject();
                o.addProperty("pbId", CARS[c][0]);
                o.addProperty("pbName", CARS[c][1]);
                o.addProperty("pbCode", CARS[c][2]);
                JsonArray top = new JsonArray();
                for (int p = 1; p <= SERVICES.length; p++) {
                    JsonObject ps = new JsonObject();
                    ps.addProperty("psId", String.valueOf(p));
                    ps.addProperty("psCode", String.valueOf((c * 4 + p) * 100000));
                    ps.addProperty("psName", SERVICES[p - 1][0]);
                    top.add(ps);
                }
                o.add("topServeList", top);
                out.add(o);
            }
            return ok(out);
        });

        // shops serving car type pbId within radius km of (lat, lng), nearest first, "counts" a page
        s.route(API + "serve/allNearProvider.do", r -> {
            if (DeviceApi.account(st, r) == null) return fail("001027", "6");
            double lat = r.body.get("lat").getAsDouble(), lng = r.body.get("lng").getAsDouble();
            double radius = r.body.get("radius").getAsDouble();
            int pbId = r.body.get("pbId").getAsInt(), counts = Math.max(1, r.body.get("counts").getAsInt());
            int page = Math.max(1, r.body.get("page").getAsInt());
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : st.providers) {
                JsonObject p = e.getAsJsonObject();
                double km = DistanceUtil.getDistance(new LatLng(lat, lng), new LatLng(p.get("lat").getAsDouble(), p.get("lng").getAsDouble())) / 1000;
                if (km > radius || !has(p.getAsJsonArray("pbIds"), pbId)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("pId", p.get("pId").getAsString());
                o.addProperty("shopName", p.get("shopName").getAsString());
                o.addProperty("fullAddress", p.get("fullAddress").getAsString());
                o.addProperty("tel1", p.get("tel1").getAsString());
                o.addProperty("distance", String.format(Locale.US, "%.2f", km));
                o.addProperty("lng", p.get("lng").getAsString());
                o.addProperty("lat", p.get("lat").getAsString());
                o.addProperty("enterType", p.get("enterType").getAsInt());
                JsonArray ps = new JsonArray();
                for (JsonElement id : p.getAsJsonArray("psIds")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("psId", id.getAsInt());
                    ps.add(x);
                }
                o.add("parentPsList", ps);
                near.add(o);
            }
            near.sort((a, b) -> Double.compare(Double.parseDouble(a.get("distance").getAsString()), Double.parseDouble(b.get("distance").getAsString())));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * counts; i < Math.min(near.size(), page * counts); i++) out.add(near.get(i));
            return ok(out);
        });

        // serve/single/{pid}.do: the shop, its picture and, per car type it serves, its services and their items
        s.route(API + "serve/single/", r -> {
            if (DeviceApi.account(st, r) == null) return fail("001027", "6");
            JsonObject p = provider(st, r.rest.replace(".do", ""));
            if (p == null) return fail("003001", "商家不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"shopName", "fullAddress", "startTime", "endTime", "tel1"}) o.add(k, p.get(k));
            o.add("lat", p.get("lat"));
            o.add("lng", p.get("lng"));
            o.add("enterType", p.get("enterType"));
            JsonArray images = new JsonArray();
            JsonObject image = new JsonObject();
            image.addProperty("path", s.baseUrl() + "appserver/shopimg/" + p.get("pId").getAsString() + ".png");
            images.add(image);
            o.add("imageList", images);
            JsonArray pbList = new JsonArray();
            for (String[] car : CARS) {
                if (!has(p.getAsJsonArray("pbIds"), Integer.parseInt(car[0]))) continue;
                JsonObject pb = new JsonObject();
                pb.addProperty("pbId", Integer.parseInt(car[0]));
                pb.addProperty("pbName", car[1]);
                // the four parents in the order buy, help, fix, power; a service the shop lacks has no items
                JsonArray parents = new JsonArray();
                for (int ps = 1; ps <= SERVICES.length; ps++) {
                    JsonObject parent = new JsonObject();
                    parent.addProperty("psName", SERVICES[ps - 1][0]);
                    JsonArray children = new JsonArray();
                    if (has(p.getAsJsonArray("psIds"), ps))
                        for (int i = 1; i < SERVICES[ps - 1].length; i++) {
                            JsonObject child = new JsonObject();
                            child.addProperty("psName", SERVICES[ps - 1][i]);
                            children.add(child);
                        }
                    parent.add("childPsList", children);
                    parents.add(parent);
                }
                pb.add("parentPsList", parents);
                pbList.add(pb);
            }
            o.add("pbList", pbList);
            return ok(o);
        });

        // a shop's picture: a plain PNG in a colour of its own
        s.route("appserver/shopimg/", (StandInServer.Raw) ex -> {
            String pid = ex.getRequestURI().getPath().replaceAll(".*/", "").replace(".png", "");
            BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((pid.hashCode() % 12) / 12f, 0.5f, 0.8f)));
            g.fillRect(0, 0, 64, 32);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, bytes.size());
            try (OutputStream os = ex.getResponseBody()) {
                bytes.writeTo(os);
            }
        });
    }

    static JsonObject provider(State st, String pid) {
        for (JsonElement e : st.providers)
            if (e.getAsJsonObject().get("pId").getAsString().equals(pid)) return e.getAsJsonObject();
        return null;
    }

    static boolean has(JsonArray ids, int id) {
        for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }
}

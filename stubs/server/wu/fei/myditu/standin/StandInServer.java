// Stand-in for the tracker platform: its web API, push services and SMS gateway, TCP link and 602 fence server, on loopback.
package wu.fei.myditu.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Start with {@code StandInServer.start()}: HTTP on 127.0.0.1 at a free port, the app's TCP link on
 * 127.0.0.1:10088, the 602 fence server on 127.0.0.1:5000. What a real platform sends outside the app
 * (SMS codes, pushes) is printed, one line each, and kept for tests.
 */
public class StandInServer {
    public static final String API = "appserver/app/";

    /** One web API endpoint: gets the request, returns a JsonElement (sent as JSON) or a String (plain text). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A request: path without the leading "/", the rest of the path after a prefix route, query, headers, JSON body. */
    public static class Req {
        public final String path, rest;
        public final Map<String, String> query;
        public final Headers headers;
        public final JsonObject body;

        Req(String path, String rest, Map<String, String> query, Headers headers, JsonObject body) {
            this.path = path; this.rest = rest; this.query = query; this.headers = headers; this.body = body;
        }

        public String header(String name) { return headers.getFirst(name); }

        /** A body field as text ("" when absent or null). */
        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    /** An endpoint that answers the exchange itself (files, multipart uploads); it takes the state's lock as it needs. */
    public interface Raw extends Handler {
        void serve(HttpExchange ex) throws IOException;

        default Object handle(Req r) { return null; }
    }

    public final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, LinkedBlockingQueue<String>> pushQueues = new ConcurrentHashMap<>();
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon("standin-timer"));
    private final ExecutorService pool = Executors.newCachedThreadPool(daemon("standin-http"));
    private HttpServer http;
    DeviceLink link;

    private StandInServer(State state) {
        this.state = state;
        AccountApi.register(this);
        DeviceApi.register(this);
        HomeApi.register(this);
        MeApi.register(this);
        PaymentApi.register(this);
        MessageApi.register(this);
        Home618Api.register(this);
        ServicesApi.register(this);
        TrackApi.register(this);
        DeviceManagerApi.register(this);
    }

    private static StandInServer shared;

    /** The one server of this JVM, started on first use, with the app's server setting pointed at it. */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            try {
                shared = start().useAsAppServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server failed to start", e);
            }
        }
        return shared;
    }

    /** The loopback address it listens on: property standin.host, 127.0.0.1 by default (any of 127.0.0.0/8). */
    static final String HOST = System.getProperty("standin.host", "127.0.0.1");

    public static StandInServer start() throws IOException {
        return start(State.loadSeed());
    }

    public static StandInServer start(State state) throws IOException {
        StandInServer s = new StandInServer(state);
        s.link = new DeviceLink(s);
        s.http = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://" + HOST + ":" + http.getAddress().getPort() + "/";
    }

    /** Points the app at this server (the system property its AppUrl reads). */
    public StandInServer useAsAppServer() {
        System.setProperty("myditu.server", baseUrl());
        return this;
    }

    private volatile boolean stopping;

    public void stop() {
        stopping = true;
        http.stop(0);
        link.close();
        timer.shutdownNow();
        pool.shutdownNow();
    }

    /**
     * Adds an endpoint and returns the one it replaces, if any. A path ending in "/" takes every path
     * under it (Req.rest holds the remainder).
     */
    public Handler route(String path, Handler h) {
        return routes.put(path, h);
    }

    private Handler find(String path, String[] rest) {
        Handler h = routes.get(path);
        if (h != null) return h;
        String best = null;
        for (String k : routes.keySet())
            if (k.endsWith("/") && path.startsWith(k) && (best == null || k.length() > best.length())) best = k;
        if (best == null) return null;
        rest[0] = path.substring(best.length());
        return routes.get(best);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Object out;
            if (path.equals("push/register")) {
                out = pushRegister(query.getOrDefault("kind", "push"));
            } else if (path.equals("push/poll")) {
                out = pushPoll(query.get("id"));
            } else {
                String[] rest = {""};
                Handler h = find(path, rest);
                if (h == null) {
                    reply(ex, 404, fail("404", "unknown path"));
                    return;
                }
                if (h instanceof Raw) {
                    ((Raw) h).serve(ex);
                    return;
                }
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                JsonObject body = new JsonObject();
                if (text.startsWith("{")) body = JsonParser.parseString(text).getAsJsonObject();
                Req r = new Req(path, rest[0], query, ex.getRequestHeaders(), body);
                synchronized (state) {
                    out = h.handle(r);
                }
            }
            reply(ex, 200, out);
        } catch (Exception e) {
            if (stopping) return; // a request still open when the server stops: its stream is closed
            e.printStackTrace();
            reply(ex, 500, fail("500", String.valueOf(e)));
        }
    }

    private static void reply(HttpExchange ex, int status, Object out) throws IOException {
        byte[] bytes = String.valueOf(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                (out instanceof JsonElement ? "application/json" : "text/plain") + "; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** {"success":"true","code":"000000","message":"成功","result":result}. */
    public static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        o.addProperty("code", "000000");
        o.addProperty("message", "成功");
        if (result != null) o.add("result", result);
        return o;
    }

    public static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "false");
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    // ---- SMS gateway ----

    /** "Sends" an SMS code: prints it as the phone would show it. */
    void sendSms(String phone, String code) {
        lastSms.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
    }

    public String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    // ---- push services (the contract's push/register and push/poll) ----

    private String pushRegister(String kind) {
        String id = kind + "-" + State.randomHex(8);
        pushQueues.put(id, new LinkedBlockingQueue<>());
        synchronized (state) {
            state.pushIds.computeIfAbsent(kind, k -> new ArrayList<>()).add(id);
        }
        return id;
    }

    private JsonArray pushPoll(String id) {
        JsonArray out = new JsonArray();
        if (id == null) return out;
        LinkedBlockingQueue<String> q = pushQueues.computeIfAbsent(id, k -> new LinkedBlockingQueue<>());
        String first;
        try {
            first = q.poll(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return out; // the server is stopping
        }
        if (first != null) {
            out.add(first);
            List<String> more = new ArrayList<>();
            q.drainTo(more);
            more.forEach(out::add);
        }
        return out;
    }

    /** Queues one push message for a registration id. */
    public void push(String regId, String message) {
        System.out.println("[push] " + regId + " " + message);
        pushQueues.computeIfAbsent(regId, k -> new LinkedBlockingQueue<>()).add(message);
    }

    /** Pushes to every registration id the account's logins have reported. */
    public void pushToAccount(String phone, String message) {
        List<String> ids;
        synchronized (state) {
            State.Account a = state.accounts.get(phone);
            ids = a == null ? List.of() : new ArrayList<>(a.pushIds);
        }
        for (String id : ids) push(id, message);
    }

    /** Registration ids handed out for a kind ("umeng", "jpush"), oldest first. */
    public List<String> pushIds(String kind) {
        synchronized (state) {
            return new ArrayList<>(state.pushIds.getOrDefault(kind, List.of()));
        }
    }

    // ---- device side ----

    /** A device-side frame to the app connections registered for devId: "devId#type#aux#content##". */
    public void deviceSend(String devId, String type, String aux, String content) {
        link.deviceSend(devId, type, aux, content);
    }

    /** ./run's device-side command: device IMEI pos LAT LNG [SPEED] | online | offline | alarm TYPE (also pushed) | notice TYPE (platform push). */
    public String command(List<String> a) {
        if (a.get(0).equals("platform") && a.size() > 1 && a.get(1).equals("service")) return HomeApi.command(this, a);
        if (a.get(0).equals("platform")) return MessageApi.command(this, a);
        if (a.size() < 3) return "? device IMEI pos LAT LNG [SPEED] | online | offline | alarm roll|shake|power|fence|lock|lowpower | notice activate|expire";
        State.Device d;
        synchronized (state) {
            d = state.devices.values().stream().filter(x -> x.imei.equals(a.get(1))).findFirst().orElse(null);
        }
        if (d == null) return "? no device with IMEI " + a.get(1);
        switch (a.get(2)) {
            case "pos":
                deviceSend(d.devId, "7", "0", a.get(4) + "," + a.get(3) + "," + System.currentTimeMillis() / 1000);
                if (a.size() > 5) deviceSend(d.devId, "6", "0", a.get(5));
                return "";
            case "online":
                deviceSend(d.devId, "10", "0", "0");
                return "";
            case "offline":
                deviceSend(d.devId, "11", "0", "0");
                return "";
            case "alarm":
                Integer rmd = PushApi.ALARMS.get(a.size() > 3 ? a.get(3) : "");
                if (rmd == null) return "? alarm roll|shake|power|fence|lock|lowpower";
                if (rmd != 0 && rmd != 4) deviceSend(d.devId, String.valueOf(rmd), "0", "0");
                return PushApi.alarm(this, d, rmd);
            case "notice":
                Integer notice = PushApi.NOTICES.get(a.size() > 3 ? a.get(3) : "");
                return notice == null ? "? notice activate|expire" : PushApi.notice(this, d, notice);
            default:
                return "? unknown device command " + a.get(2);
        }
    }

    static ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }
}

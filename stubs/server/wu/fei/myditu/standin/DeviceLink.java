// Stand-in for the tracker platform: its TCP server for the app's link (port 10088), the devices behind it, and the 602 fence server (port 5000).
package wu.fei.myditu.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * App link, frames end in "##". From the app: heartbeat "0000&lt;devId&gt;,1" (answered "&lt;devId&gt;#HEARTBEAT"),
 * commands "&lt;devId&gt;#&lt;src&gt;#&lt;code&gt;#&lt;count&gt;#&lt;p1,p2,...&gt;". To the app: "&lt;devId&gt;#&lt;type&gt;#&lt;aux&gt;#&lt;content&gt;".
 */
class DeviceLink {
    static final int TCP_PORT = 10088, FENCE_PORT = 5000;
    /** The app takes a command's answer only after 1.5 s. */
    static final long REPLY_DELAY_MS = 1600;

    private final StandInServer s;
    private final ServerSocket tcp, fence;
    private final Map<String, Set<Socket>> byDev = new ConcurrentHashMap<>();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    DeviceLink(StandInServer s) throws IOException {
        this.s = s;
        tcp = listen(TCP_PORT);
        try {
            fence = listen(FENCE_PORT);
        } catch (IOException e) {
            tcp.close();
            throw e;
        }
        accept(tcp, this::appLink);
        accept(fence, this::fenceLink);
    }

    private static ServerSocket listen(int port) throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        try {
            ss.bind(new InetSocketAddress(StandInServer.HOST, port));
        } catch (BindException e) {
            ss.close();
            throw new IOException("stand-in server: port " + port + " on " + StandInServer.HOST + " is taken", e);
        }
        return ss;
    }

    private void accept(ServerSocket ss, Consumer<Socket> each) {
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket c = ss.accept();
                    open.add(c);
                    Thread w = new Thread(() -> {
                        try {
                            each.accept(c);
                        } finally {
                            close(c);
                        }
                    }, "standin-conn-" + ss.getLocalPort());
                    w.setDaemon(true);
                    w.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "standin-accept-" + ss.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    private void close(Socket c) {
        open.remove(c);
        byDev.values().forEach(set -> set.remove(c));
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    void close() {
        try {
            tcp.close();
            fence.close();
        } catch (IOException ignored) {
        }
        new ArrayList<>(open).forEach(this::close);
    }

    // ---- the app's link ----

    private void appLink(Socket c) {
        try (InputStream in = c.getInputStream()) {
            StringBuilder buf = new StringBuilder();
            byte[] b = new byte[1536];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.append(new String(b, 0, n, StandardCharsets.UTF_8));
                int i;
                while ((i = buf.indexOf("##")) >= 0) {
                    // a command with no parameters ends "#0#" + "##": the frame ends at the last '#' of the run
                    while (i + 2 < buf.length() && buf.charAt(i + 2) == '#') i++;
                    String frame = buf.substring(0, i);
                    buf.delete(0, i + 2);
                    if (!frame.isEmpty()) frame(c, frame);
                }
            }
        } catch (IOException e) {
            // the app went away
        }
    }

    private void frame(Socket c, String frame) {
        if (frame.startsWith("0000") && frame.endsWith(",1") && !frame.contains("#")) {
            String devId = frame.substring(4, frame.length() - 2);
            byDev.computeIfAbsent(devId, k -> new CopyOnWriteArraySet<>()).add(c);
            write(c, devId + "#HEARTBEAT##");
            return;
        }
        String[] cmd = parseCommand(frame);
        if (cmd == null) {
            System.out.println("[tcp] unreadable frame: " + frame);
            return;
        }
        byDev.computeIfAbsent(cmd[0], k -> new CopyOnWriteArraySet<>()).add(c);
        command(cmd[0], cmd[2], cmd[3].isEmpty() ? new String[0] : cmd[3].split(","));
    }

    /** A command frame "devId#src#code#count#p1,p2,..." as {devId, src, code, "p1,p2,..."}, or null. */
    static String[] parseCommand(String frame) {
        String[] p = frame.split("#", -1);
        if (p.length < 4) return null;
        return new String[]{p[0], p[1], p[2], p.length > 4 ? p[4] : ""};
    }

    /** The device carries out a command, acknowledges it and answers 1.6 s later (an offline or unknown device stays silent). */
    private void command(String devId, String code, String[] params) {
        String op, result;
        synchronized (s.state) {
            State.Device d = s.state.byDevId(devId);
            if (d == null || !d.online) return;
            String p0 = params.length > 0 ? params[0] : "1";
            op = code.matches("\\d+") ? String.valueOf(Integer.parseInt(code)) : code;
            if (code.equals("10")) {
                // status: content [1] voltage, [2] armed, [3] started, [4] brake, [5] cut, [6] acc
                result = String.join(",", op, String.valueOf((int) d.voltage), d.cmd("01", "0"), d.cmd("02", "0"),
                        d.cmd("03", "0"), d.cmd("12", "0"), d.speed > 0 ? "1" : "0");
                later(devId, "12", result);
                return;
            }
            // "02"/"03" with no parameters pair/clear the remote (as dev/sendc.do's 22/24); with one, the started/brake state
            d.cmdState.put(params.length > 0 || !code.matches("0[23]") ? code : code.equals("02") ? "remotePair" : "remoteClear", p0);
            if (code.equals("29")) {
                // the fence order is answered under its own code: "29,radius"
                FenceApi.setFence(d, params);
                later(devId, "0", "29," + p0);
                return;
            }
            if (code.equals("11") && !p0.equals("0")) {
                later(devId, "6", String.valueOf(d.speed));
                return;
            }
            result = p0;
        }
        // the device acknowledges the command (type 16) at once, then reports its result (type 0)
        s.timer.schedule(() -> deviceSend(devId, "16", "0", "21," + op), 300, TimeUnit.MILLISECONDS);
        later(devId, "0", "21," + op + "," + result);
    }

    private void later(String devId, String type, String content) {
        s.timer.schedule(() -> deviceSend(devId, type, "0", content), REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** Sends a device frame to the app links of devId, and keeps what it tells (online, speed, position) in the state. */
    void deviceSend(String devId, String type, String aux, String content) {
        synchronized (s.state) {
            State.Device d = s.state.byDevId(devId);
            if (d != null) {
                if (type.equals("10")) d.online = true;
                if (type.equals("11")) d.online = false;
                if (type.matches("[1235]")) d.alarms.add(new double[]{Integer.parseInt(type), System.currentTimeMillis(), d.lat, d.lng});
                if (type.equals("6")) d.speed = Double.parseDouble(content);
                if (type.equals("7"))
                    for (String pt : content.split("&")) {
                        String[] v = pt.split(","); // lng,lat,epochSec
                        d.lng = Double.parseDouble(v[0]);
                        d.lat = Double.parseDouble(v[1]);
                        d.gpsTime = Long.parseLong(v[2]) * 1000;
                        d.track.add(new double[]{d.lat, d.lng, d.gpsTime});
                    }
            }
        }
        for (Socket c : byDev.getOrDefault(devId, Set.of())) write(c, devId + "#" + type + "#" + aux + "#" + content + "##");
    }

    private void write(Socket c, String text) {
        try {
            OutputStream os = c.getOutputStream();
            synchronized (c) {
                os.write(text.getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
        } catch (IOException e) {
            close(c);
        }
    }

    // ---- the 602 fence server: one JSON object per connection, answered by a push to "userid" ----

    private void fenceLink(Socket c) {
        JsonObject o;
        String imei, action, userId;
        try {
            c.setSoTimeout(10000);
            o = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            imei = o.get("imei").getAsString();
            action = o.get("action").getAsString();
            userId = o.get("userid").getAsString();
        } catch (Exception e) {
            System.out.println("[fence] unreadable request: " + e);
            return;
        }
        String code;
        synchronized (s.state) {
            State.Device d = s.state.devices.get(imei);
            code = d == null || action.equals("CLOSE") ? "1" : "0"; // the app reads any code but "0" as closed
            if (d != null) {
                d.fenceRadius = action.equals("OPEN") ? o.get("radius").getAsInt() : 0;
                if (action.equals("OPEN")) {
                    d.fenceLat = o.get("lat").getAsDouble();
                    d.fenceLng = o.get("lng").getAsDouble();
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("action", action);
        reply.addProperty("data", imei);
        s.push(userId, reply.toString());
    }
}

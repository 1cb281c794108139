// Stand-in for the tracker platform: the "Me" tab's endpoints of its web API (password, phone, logout, avatar, app release, notice pages, feedback, FAQ).
package wu.fei.myditu.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/** Codes as in AccountApi; 001027 token invalid, 001010 feedback unknown or in the wrong state, 001011 text length. */
public class MeApi {
    static void register(StandInServer s) {
        State st = s.state;

        s.route(API + "acc/pwd/v2/modify.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return fail("001027", "6");
            if (!a.phone.equals(r.str("account"))) return fail("001001", "账号不存在");
            if (!st.decryptions(r.str("origPassword")).contains(a.password)) return fail("001002", "原密码错误");
            String psw = st.decrypt(r.str("newPassword"));
            if (psw == null) return fail("001003", "密码无法解密");
            a.password = psw;
            return ok(null);
        });

        s.route(API + "acc/phone/modify.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return fail("001027", "6");
            String old = r.str("account"), phone = r.str("phone");
            if (!a.phone.equals(old)) return fail("001001", "账号不存在");
            if (st.accounts.containsKey(phone)) return fail("001000", "手机号已注册");
            if (!st.useSmsCode(old, AccountApi.smsType(st, "modifyPhone"), r.str("smsCode"))) return fail("001015", "短信验证码错误");
            st.accounts.remove(old);
            a.phone = phone;
            st.accounts.put(phone, a);
            for (State.Device d : st.devices.values()) if (old.equals(d.owner)) d.owner = phone;
            return ok(null);
        });

        s.route(API + "acc/logout.do", r -> {
            State.Account a = byUserId(st, r.header("userId"));
            if (a == null) return fail("001001", "账号不存在");
            a.token = null;
            return ok(null);
        });

        s.route(API + "sys/v2/upgrade.do", r -> {
            JsonArray list = new JsonArray();
            if (st.release.has("name")) list.add(release(s, st.release));
            return ok(list);
        });

        // The release file, with HEAD and Range as the app's multi-threaded downloader asks.
        s.route("appserver/download/", (StandInServer.Raw) ex -> {
            byte[] file;
            synchronized (st) {
                file = st.release.has("file") && ex.getRequestURI().getPath().endsWith("/" + st.release.get("file").getAsString())
                        ? releaseFile(st.release) : null;
            }
            sendFile(ex, file, "application/vnd.android.package-archive");
        });

        // Multipart: userId, userAvatar (the phone's path) and the file part userAvatar.
        s.route(API + "acc/upAvatar.do", (StandInServer.Raw) ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = type == null || !type.contains("boundary=") ? "" : type.substring(type.indexOf("boundary=") + 9);
            String userId = new String(part(body, boundary, "userId"), StandardCharsets.UTF_8).trim();
            byte[] image = part(body, boundary, "filename=");
            JsonObject out;
            synchronized (st) {
                State.Account a = byUserId(st, userId);
                if (a == null || image.length == 0) {
                    out = fail("001001", "上传失败");
                } else {
                    String name = a.userId + "-" + State.randomHex(4) + ".jpg";
                    st.files.put(name, image);
                    a.avatar = s.baseUrl() + "appserver/avatar/" + name;
                    out = ok(new com.google.gson.JsonPrimitive(a.avatar));
                }
            }
            byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });

        s.route("appserver/avatar/", (StandInServer.Raw) ex -> {
            String p = ex.getRequestURI().getPath();
            byte[] file;
            synchronized (st) {
                file = st.files.get(p.substring(p.lastIndexOf('/') + 1));
            }
            sendFile(ex, file, "image/jpeg");
        });

        // User notice pages: the plans of the service (-ll: data GPRSXF, -dh: phone alarm DHBJ).
        for (String page : new String[]{"ll", "dh"}) {
            String code = page.equals("ll") ? "GPRSXF" : "DHBJ";
            s.route("appserver/yhxz-" + page + ".jsp", (StandInServer.Raw) ex -> {
                StringBuilder html = new StringBuilder("<html><body><h3>用户须知</h3><ul>");
                synchronized (st) {
                    for (JsonElement e : st.plans) {
                        JsonObject p = e.getAsJsonObject();
                        if (code.equals(p.get("parentCode").getAsString()))
                            html.append("<li>").append(p.get("serveName").getAsString()).append(": ")
                                    .append(p.get("amount").getAsString()).append("元</li>");
                    }
                }
                sendFile(ex, html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8");
            });
        }

        s.route(API + "msg/listCom.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return fail("001027", "6");
            JsonArray list = new JsonArray();
            for (JsonObject f : a.feedback) list.add(f);
            return ok(list);
        });

        s.route(API + "msg/putOneCom.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return fail("001027", "6");
            String text = r.str("probContent");
            int type = Integer.parseInt(r.str("probType").isEmpty() ? "0" : r.str("probType"));
            if (type < 1 || type > 8) return fail("001010", "类别错误");
            if (text.length() < 20 || text.length() > 500) return fail("001011", "内容长度错误");
            JsonObject f = new JsonObject();
            f.addProperty("feedbackId", st.nextFeedbackId++);
            f.addProperty("probType", String.valueOf(type));
            f.addProperty("probContent", text);
            f.addProperty("replyStatus", 1);
            f.addProperty("serviceReply", "");
            f.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            a.feedback.add(0, f);
            return ok(null);
        });

        // Closing: an unanswered (1) or answered (2) item becomes solved (4).
        s.route(API + "msg/solvedCom.do", r -> feedbackTo(st, r, 4));
        // Rating an answered item (accStatus 1 satisfied, 2 fair, 3 not): it becomes rated (3).
        s.route(API + "msg/solvedEva.do", r -> feedbackTo(st, r, 3));

        s.route(API + "msg/isTypeFaq.do", r -> {
            String type = r.str("faqType");
            int id = r.body.has("faqId") ? r.body.get("faqId").getAsInt() : 0;
            JsonArray list = new JsonArray();
            for (JsonElement e : st.faq) {
                JsonObject q = e.getAsJsonObject();
                if (q.get("faqType").getAsString().equals(type) && (id == 0 || q.get("faqId").getAsInt() == id)) list.add(q);
            }
            return ok(list);
        });
    }

    private static JsonObject feedbackTo(State st, StandInServer.Req r, int status) {
        State.Account a = DeviceApi.account(st, r);
        if (a == null) return fail("001027", "6");
        int id = r.body.has("feedbackId") ? r.body.get("feedbackId").getAsInt() : 0;
        for (JsonObject f : a.feedback) {
            if (f.get("feedbackId").getAsInt() != id) continue;
            int now = f.get("replyStatus").getAsInt();
            if (status == 4 ? now > 2 : now != 2) return fail("001010", "状态错误");
            if (status == 3) {
                int eva = r.body.has("accStatus") ? r.body.get("accStatus").getAsInt() : 0;
                if (eva < 1 || eva > 3) return fail("001010", "评价错误");
                f.addProperty("accStatus", eva);
                f.addProperty("evaluate", r.str("evaluate"));
            }
            f.addProperty("replyStatus", status);
            return ok(null);
        }
        return fail("001010", "反馈不存在");
    }

    static State.Account byUserId(State st, String userId) {
        for (State.Account a : st.accounts.values()) if (String.valueOf(a.userId).equals(userId)) return a;
        return null;
    }

    /** The release as upgrade.do gives it: deployTime in ms, the size of the file served for it, the file's URL on this server. */
    private static JsonObject release(StandInServer s, JsonObject rel) throws Exception {
        JsonObject o = rel.deepCopy();
        o.remove("file");
        o.addProperty("size", String.format(Locale.US, "%.1fM", releaseFile(rel).length / 1048576.0));
        o.addProperty("deployTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(rel.get("deployTime").getAsString()).getTime());
        o.addProperty("downloadUrl", s.baseUrl() + "appserver/download/" + rel.get("file").getAsString());
        return o;
    }

    /** The package of a release: a zip whose notes name the version, padded to about 300 KB so the download shows progress. */
    static byte[] releaseFile(JsonObject rel) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write((rel.get("name").getAsString() + "\n" + rel.get("description").getAsString()).getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] body = new byte[300 * 1024];
            new Random(rel.get("name").getAsString().hashCode()).nextBytes(body);
            zip.write(body);
        }
        return bytes.toByteArray();
    }

    /** A file, whole (GET), its size only (HEAD), or one range (Range: bytes=a-b → 206). */
    static void sendFile(HttpExchange ex, byte[] file, String type) throws IOException {
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0, to = file.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] ab = range.substring(6).split("-", 2);
            from = Integer.parseInt(ab[0].trim());
            if (ab.length > 1 && !ab[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(ab[1].trim()));
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, to - from + 1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(file, from, to - from + 1);
        }
    }

    /** A multipart part's content: the part whose headers contain key (a field's name, or "filename="). */
    private static byte[] part(byte[] body, String boundary, String key) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        for (String p : text.split(java.util.regex.Pattern.quote(delim))) {
            int head = p.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = p.substring(0, head);
            boolean match = key.equals("filename=") ? headers.contains("filename=") : headers.contains("name=\"" + key + "\"");
            if (!match) continue;
            String content = p.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return new byte[0];
    }

    /** ./run's platform side: "release NAME [force] [browser]" publishes an app release; "reply PHONE TEXT" answers the account's oldest unanswered feedback. */
    public static String command(StandInServer s, List<String> a) {
        synchronized (s.state) {
            if (a.get(0).equals("release") && a.size() > 1) {
                JsonObject rel = s.state.release;
                rel.addProperty("name", a.get(1));
                rel.addProperty("forceUpdade", a.contains("force") ? 1 : 0);
                rel.addProperty("openType", a.contains("browser") ? 2 : 1);
                rel.addProperty("deployTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                rel.addProperty("file", "myditu-" + a.get(1) + ".apk");
                rel.addProperty("description", "更新到版本" + a.get(1));
                return "release " + a.get(1) + " published";
            }
            if (a.get(0).equals("reply") && a.size() > 2) {
                State.Account acc = s.state.accounts.get(a.get(1));
                if (acc == null) return "? no account " + a.get(1);
                for (int i = acc.feedback.size() - 1; i >= 0; i--) {
                    JsonObject f = acc.feedback.get(i);
                    if (f.get("replyStatus").getAsInt() == 1) {
                        f.addProperty("replyStatus", 2);
                        f.addProperty("serviceReply", String.join(" ", a.subList(2, a.size())).replaceAll("^\"|\"$", ""));
                        return "feedback " + f.get("feedbackId") + " answered";
                    }
                }
                return "? no unanswered feedback";
            }
        }
        return "? release NAME [force] [browser] | reply PHONE TEXT";
    }
}

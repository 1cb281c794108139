// Stand-in for the tracker platform: its state in memory (accounts, devices, keys, SMS codes), seeded from seed.json.
package wu.fei.myditu.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Everything the platform knows. Callers hold the lock of this object while they read or change it. */
public class State {
    static final SecureRandom RANDOM = new SecureRandom();
    static final long SMS_VALID_MS = 10 * 60 * 1000L;

    public static class Account {
        public int userId;
        public String phone, password, avatar = "", token, macAddr;
        public final Set<String> pushIds = new LinkedHashSet<>();
        /** Follows the platform's WeChat account; welfare activity status: null none, -1 offered, 0 taken. */
        public boolean wechatRelated = true;
        public Integer welfare;
        /** Feedback items, newest first, in the shape listCom.do gives them. */
        public final List<JsonObject> feedback = new ArrayList<>();
    }

    public static class Device {
        public String devId, imei, type, sim, iccid, softwareVersion, owner, name, activeTime;
        public JsonArray services = new JsonArray();
        public boolean online = true;
        public double lat, lng, speed, voltage = 48;
        /** Battery capacity (Ah) set with the voltage. */
        public int capacity = 12;
        public long gpsTime;
        /** Last value set per TCP command code ("01" armed, "12" cut, "02" started, "03" brake, "08" sensitivity...). */
        public final Map<String, String> cmdState = new HashMap<>();
        /** Reported positions: {lat, lng, epoch ms}. */
        public final List<double[]> track = new ArrayList<>();
        /** Alarms the device sent: {TCP type (1 roll, 2 shake, 3 power cut, 5 fence), epoch ms}. */
        /** Fence of the 602 server: radius in metres (0 = off) around a GPS centre. */
        public int fenceRadius;
        public double fenceLat, fenceLng;
        /** Alarms the device reported (MessageApi): {rmdType, epoch ms, lat, lng}. */
        public final List<double[]> alarms = new ArrayList<>();

        public String cmd(String code, String dflt) {
            return cmdState.getOrDefault(code, dflt);
        }
    }

    static class Sms {
        String code, type;
        long time;
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public JsonArray faq = new JsonArray(), plans = new JsonArray(), providers = new JsonArray();
    public JsonObject release = new JsonObject();
    /** Service phones {tel, status}, WeChat account {official, no}, welfare activity (null: none). */
    public JsonArray serviceTels = new JsonArray();
    public JsonObject wechat = new JsonObject(), welfare;
    /** System notices the platform published (MessageApi), oldest first. */
    public final List<JsonObject> notices = new ArrayList<>();
    /** smsType values the app sends: "reg", "forgetPsd", "modifyPhone" → value. */
    public JsonObject smsTypes = new JsonObject();
    public final Map<String, List<String>> pushIds = new HashMap<>();
    /** Payment orders (PaymentApi), oldest first; "paid" stays false unless a test sets it. */
    public final List<PaymentApi.Order> orders = new ArrayList<>();
    /** When set, getkey.do refuses to hand out a key (the platform is failing). */
    public boolean refuseKeys;
    private final Deque<String> keys = new ArrayDeque<>();
    private final Map<String, List<Sms>> sms = new HashMap<>();
    /** Uploaded files (avatars) by name. */
    public final Map<String, byte[]> files = new HashMap<>();
    private int nextUserId = 10001, nextDevId = 1001;
    int nextFeedbackId = 1;

    /** Reads the seed: system property myditu.seed, else stubs/server/seed.json under the working or the project directory. */
    public static State loadSeed() throws IOException {
        String p = System.getProperty("myditu.seed");
        File f = p != null ? new File(p) : new File("stubs/server/seed.json");
        try {
            File dir = new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            while (!f.isFile() && dir != null) {
                f = new File(dir, "stubs/server/seed.json");
                dir = dir.getParentFile();
            }
        } catch (Exception ignored) {
        }
        if (!f.isFile()) throw new IOException("stand-in server: seed.json not found (set myditu.seed)");
        return fromJson(JsonParser.parseString(Files.readString(f.toPath(), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public static State fromJson(JsonObject seed) {
        State s = new State();
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            JsonObject o = e.getAsJsonObject();
            Device d = s.addDevice(o.get("imei").getAsString(), o.get("type").getAsString());
            d.sim = o.get("sim").getAsString();
            d.iccid = o.get("iccid").getAsString();
            d.softwareVersion = o.get("softwareVersion").getAsString();
            if (o.has("services")) d.services = o.getAsJsonArray("services");
            // activeDays: the device was activated (its services started) that many days before today
            if (o.has("activeDays")) d.activeTime = java.time.LocalDate.now().minusDays(o.get("activeDays").getAsInt()) + " 09:30:00";
            if (o.has("lat")) { d.lat = o.get("lat").getAsDouble(); d.lng = o.get("lng").getAsDouble(); d.gpsTime = System.currentTimeMillis(); }
        }
        if (seed.has("accounts"))
            for (JsonElement e : seed.getAsJsonArray("accounts")) {
                JsonObject o = e.getAsJsonObject();
                Account a = s.addAccount(o.get("phone").getAsString(), o.get("password").getAsString());
                if (o.has("wechatRelated")) a.wechatRelated = o.get("wechatRelated").getAsBoolean();
                if (o.has("welfare")) a.welfare = o.get("welfare").getAsInt();
                if (o.has("devices"))
                    for (JsonElement imei : o.getAsJsonArray("devices")) s.devices.get(imei.getAsString()).owner = a.phone;
            }
        if (seed.has("faq")) s.faq = seed.getAsJsonArray("faq");
        if (seed.has("plans")) s.plans = seed.getAsJsonArray("plans");
        if (seed.has("providers")) s.providers = seed.getAsJsonArray("providers");
        if (seed.has("release")) s.release = seed.getAsJsonObject("release");
        if (seed.has("smsTypes")) s.smsTypes = seed.getAsJsonObject("smsTypes");
        if (seed.has("notices"))
            for (JsonElement e : seed.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                MessageApi.notice(s, n.get("title").getAsString(), n.get("title").getAsString(), "0",
                        HomeApi.millis(n.get("createTime").getAsString()));
            }
        if (seed.has("serviceTels")) s.serviceTels = seed.getAsJsonArray("serviceTels");
        if (seed.has("wechat")) s.wechat = seed.getAsJsonObject("wechat");
        if (seed.has("welfare")) s.welfare = seed.getAsJsonObject("welfare");
        return s;
    }

    /** A device in stock (not bound), with a SIM, ICCID and version made from its IMEI. */
    public Device addDevice(String imei, String type) {
        Device d = new Device();
        d.devId = String.valueOf(nextDevId++);
        d.imei = imei;
        d.type = type;
        d.sim = "1440" + imei.substring(imei.length() - 7);
        d.iccid = "89860" + imei;
        d.softwareVersion = "V1.0.0";
        devices.put(imei, d);
        return d;
    }

    public Account addAccount(String phone, String password) {
        Account a = new Account();
        a.userId = nextUserId++;
        a.phone = phone;
        a.password = password;
        accounts.put(phone, a);
        return a;
    }

    public Account byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Account a : accounts.values()) if (token.equals(a.token)) return a;
        return null;
    }

    public Device byDevId(String devId) {
        for (Device d : devices.values()) if (d.devId.equals(devId)) return d;
        return null;
    }

    static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    // ---- password keys: getkey.do hands one out; the app sends Blowfish(key) of the password in hex ----

    /** A new 16-character key; the last 100 handed out stay valid. */
    public String newKey() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(abc.charAt(RANDOM.nextInt(abc.length())));
        keys.addFirst(sb.toString());
        while (keys.size() > 100) keys.removeLast();
        return sb.toString();
    }

    /** The plain texts that the cipher text decrypts to under the keys handed out, newest key first. */
    public List<String> decryptions(String cipherText) {
        List<String> out = new ArrayList<>();
        byte[] data = cipherBytes(cipherText);
        if (data == null) return out;
        for (String key : keys) {
            try {
                Cipher c = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "Blowfish"));
                String plain = new String(c.doFinal(data), StandardCharsets.UTF_8);
                if (plain.matches("[\\x20-\\x7e]+")) out.add(plain);
            } catch (Exception ignored) {
                // wrong key: bad padding
            }
        }
        return out;
    }

    /** The password the cipher text carries, or null if no key handed out decrypts it. */
    public String decrypt(String cipherText) {
        List<String> d = decryptions(cipherText);
        return d.isEmpty() ? null : d.get(0);
    }

    private static byte[] cipherBytes(String s) {
        if (s == null || s.length() % 16 != 0 || !s.matches("[0-9a-fA-F]+")) return null;
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    // ---- SMS codes: 6 random digits, valid 10 minutes for that phone and type, used once ----

    public String newSmsCode(String phone, String type) {
        Sms s = new Sms();
        s.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.type = type;
        s.time = System.currentTimeMillis();
        sms.computeIfAbsent(phone, k -> new ArrayList<>()).add(s);
        return s.code;
    }

    /** True (and the code is used up) when code was sent to phone for this type and is still valid. */
    public boolean useSmsCode(String phone, String type, String code) {
        List<Sms> list = sms.get(phone);
        if (list == null) return false;
        long now = System.currentTimeMillis();
        for (Sms s : list)
            if (s.code.equals(code) && s.type.equals(type) && now - s.time < SMS_VALID_MS) {
                list.remove(s);
                return true;
            }
        return false;
    }

    /** The purpose ("reg", "forgetPsd", "modifyPhone") of an smsType value the app sent, or null. */
    public String smsPurpose(String smsType) {
        for (Map.Entry<String, JsonElement> e : smsTypes.entrySet())
            if (e.getValue().getAsString().equals(smsType)) return e.getKey();
        return null;
    }
}

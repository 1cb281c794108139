package wu.fei.myditu;

import com.cytavel.bean.LoginInfo;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import wu.fei.myditu.Other.Public_Class.Blowfish;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Public_Utils_Times;
import wu.fei.myditu.host.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The base rules every job rests on, through the classes as the app uses them. */
@RunWith(HostRunner.class)
@Config(sdk = 35)
public class BaseRulesTest {

    @Test
    public void localDatabaseKeepsRowsWrittenThroughTheAppSession() {
        DaoSession session = Public_MyApplication.getDaoSession();
        session.getUserDao().insert(new User(1L, "13900000001", "0", "1001", "616000000000001", "V1", "8986",
                "7", "pw", "1440000", "616", "2026-01-01"));
        session.getLoginInfoDao().insert(new LoginInfo(1L, "0"));
        session.getLoginInfoDao().update(new LoginInfo(1L, "tok"));

        List<User> users = session.getUserDao().queryBuilder().list();
        assertEquals(1, users.size());
        assertEquals("13900000001", users.get(0).getAccount());
        assertEquals("616000000000001", users.get(0).getImei());
        assertEquals("tok", session.getLoginInfoDao().queryBuilder().list().get(0).getToken());
    }

    @Test
    public void requestBodyAndSignatureFollowInsertionOrder() throws Exception {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userId", "7");
        map.put("account", "13900000001");
        assertEquals("userId=7&account=13900000001", Public_Utils.getSign(map));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Public_Utils.getMD5("abc"));
        JSONObject body = Public_Utils.createTheJsonObject(map);
        assertEquals("13900000001", body.getString("account"));
        assertEquals("7", body.getString("userId"));
    }

    @Test
    public void blowfishPasswordDecryptsWithTheHandedOutKey() throws Exception {
        Blowfish b = new Blowfish();
        b.setKey("k3y-from-getkey");
        String hex = b.encrypt("abc123");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher c = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("k3y-from-getkey".getBytes("UTF-8"), "Blowfish"));
        assertEquals("abc123", new String(c.doFinal(bytes), "UTF-8"));
    }

    @Test
    public void tcpCommandFrameCarriesDeviceCodeAndParameters() {
        assertEquals("1001#ZYJ-TEST#01#1#1##", Public_Utils.createRequestContent(1, "1001", "ZYJ-TEST", "01", new Object[]{1}));
        assertEquals("1001#ZYJ-TEST#10#0###", Public_Utils.createRequestContent(0, "1001", "ZYJ-TEST", "10", null));
    }

    @Test
    public void serviceDatesFollowTheExpiryRules() {
        Public_Utils_Times t = new Public_Utils_Times();
        long expire = t.timeChangeove("2027-03-31 00:00:00");
        assertEquals(t.timeChangeove("2027-02-28"), t.getLastMonth(expire));
        assertEquals(t.timeChangeove("2027-04-30"), t.getNextMonth(expire));
        assertEquals(t.timeChangeove("2027-03-21"), t.getDateToDay(10, expire));
        assertEquals(0, t.timeChangeove("not a date"));
        assertTrue(t.isToDayOrMonth(t.timeChangeove("2027-03-02"), expire));
        assertFalse(t.isToDayOrMonth(t.timeChangeove("2027-04-01"), expire));
        assertTrue(t.isPermanent(t.timeChangeove("2027-01-01"), t.timeChangeove("2099-01-01")));
        assertEquals("2027年03月31日", t.isTimeDate("2027-03-31 00:00:00"));
    }
}

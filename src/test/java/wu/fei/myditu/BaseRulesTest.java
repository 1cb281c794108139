/*
 * Checks the app's shared helpers directly, with no screen involved: request signing and JSON
 * bodies, Blowfish password encryption, the '#'-separated TCP command frame, and service-date
 * arithmetic. Each test calls the helpers as the app does and compares the result with fixed
 * strings or dates, so any change to separators, key order or month rules fails here.
 */
package wu.fei.myditu;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;

import wu.fei.myditu.Other.Public_Class.Blowfish;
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
    public void requestBodyAndSignatureFollowInsertionOrder() throws Exception {
        // A LinkedHashMap keeps insertion order, and getSign joins the pairs as key=value with '&'
        // in that order, so userId comes before account.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userId", "7");
        map.put("account", "13900000001");
        assertEquals("userId=7&account=13900000001", Public_Utils.getSign(map));
        // This is the standard lowercase MD5 hex digest of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Public_Utils.getMD5("abc"));
        JSONObject body = Public_Utils.createTheJsonObject(map);
        assertEquals("13900000001", body.getString("account"));
        assertEquals("7", body.getString("userId"));
    }

    @Test
    public void blowfishPasswordIsEcbHexUnderTheHandedOutKey() {
        Blowfish b = new Blowfish();
        b.setKey("k3y-from-getkey!");
        // openssl enc -bf-ecb -K 6b33792d66726f6d2d6765746b657921 (the key's bytes), two blocks
        assertEquals("6e066181466ff7a755ad917b9a225358", b.encrypt("abc123-password"));
    }

    @Test
    public void tcpCommandFrameCarriesDeviceCodeAndParameters() {
        // With the leading 1 and one parameter, the single value fills the parameter slot and two
        // empty fields follow. With 0 and null parameters, every parameter slot stays empty, which
        // ends the frame in "###".
        assertEquals("1001#ZYJ-TEST#01#1#1##", Public_Utils.createRequestContent(1, "1001", "ZYJ-TEST", "01", new Object[]{1}));
        assertEquals("1001#ZYJ-TEST#10#0###", Public_Utils.createRequestContent(0, "1001", "ZYJ-TEST", "10", null));
    }

    @Test
    public void serviceDatesFollowTheExpiryRules() {
        Public_Utils_Times t = new Public_Utils_Times();
        long expire = t.timeChangeove("2027-03-31 00:00:00");
        // For a 31 March expiry, the previous month clamps to 28 February and the next month to 30
        // April, since neither has a 31st. getDateToDay(10, ...) counts back ten days to 21 March.
        assertEquals(t.timeChangeove("2027-02-28"), t.getLastMonth(expire));
        assertEquals(t.timeChangeove("2027-04-30"), t.getNextMonth(expire));
        assertEquals(t.timeChangeove("2027-03-21"), t.getDateToDay(10, expire));
        // An unparsable string gives 0 instead of throwing.
        assertEquals(0, t.timeChangeove("not a date"));
        // Against a 31 March expiry, 2 March counts as within the reminder window and 1 April does
        // not. An end date in 2099 counts as permanent.
        assertTrue(t.isToDayOrMonth(t.timeChangeove("2027-03-02"), expire));
        assertFalse(t.isToDayOrMonth(t.timeChangeove("2027-04-01"), expire));
        assertTrue(t.isPermanent(t.timeChangeove("2027-01-01"), t.timeChangeove("2099-01-01")));
        assertEquals("2027年03月31日", t.isTimeDate("2027-03-31 00:00:00"));
    }
}

/*
 * Checks how events from the platform server end up in the status bar and what tapping them does.
 * ownDevice logs in a fresh owner and waits until Public_Utils.aDevIdList holds the device id;
 * tests then post alarms or notices as server commands or raw push JSON and poll
 * host.notifications for a title and id. They check the text, the sound flags array that
 * MyRecevierCast.Setmedia returns, the vibrator pattern and the top activity after a tap. The last
 * two tests, on the background services and the database upgrade, stand apart from the push flow.
 */
package wu.fei.myditu;

import android.app.Notification;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;

import com.cn.Obsalor.MyRecevierCast;
import com.cytavel.dao.DaoMaster;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import wu.fei.myditu.KeepAlive.KeepAliveService;
import wu.fei.myditu.KeepAlive.ServiceALDE;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.TCP.NettyService;
import wu.fei.myditu.Umeng.MyNotificationService;
import wu.fei.myditu.View.Custom.MySQLiteOpenHelper;
import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Pushes from the platform become notifications; a tap, the keep-alive pair, the database upgrade. */
public class PushTest extends AppTestBase {

    /** A logged-in owner of a named 616 device; returns the device. */
    private State.Device ownDevice(String name) {
        String imei = newDevice("619", "619");
        State.Device d = server.state.devices.get(imei);
        // The name is set on the server's device record before login, so the app loads it with the
        // device list.
        d.name = name;
        logIn(newAccount(imei));
        // Allows the home screen five seconds to list the device id.
        long end = System.currentTimeMillis() + 5000;
        while (!Public_Utils.aDevIdList.contains(d.devId) && System.currentTimeMillis() < end) host.settle(100);
        if (!Public_Utils.aDevIdList.contains(d.devId)) {
            // the home screen did not list the devices (it skips that when a user row is stored): the device manager does
            host.top().startActivity(new Intent(host.top(), wu.fei.myditu.View.Activity.Act_DevManager.class));
            waitFor("Act_DevManager", 5000);
            end = System.currentTimeMillis() + 12000;
            while (!Public_Utils.aDevIdList.contains(d.devId) && System.currentTimeMillis() < end) host.settle(100);
        }
        if (Public_Utils.aDevIdList.contains(d.devId)) return d;
        // fail throws an AssertionError, so the return after it never runs; it is there only
        // because the method must return a value.
        fail("the app never listed device " + d.devId);
        return d;
    }

    private void device(String... args) {
        // Any reply text fails the test; no settle follows, because waitForNotification does the
        // waiting.
        assertEquals("", server.command(Arrays.asList(args)));
    }

    /** Waits for a notification titled so (and with this id when id != 0). */
    private StatusBarNotification waitForNotification(String title, int id) {
        // Polls every 100 ms for up to ten seconds. Titles pass through String.valueOf, so a
        // missing title becomes the text null and matches no real title.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            host.settle(100);
            for (StatusBarNotification n : host.notifications())
                if (title.equals(String.valueOf(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)))
                        && (id == 0 || n.getId() == id)) return n;
        }
        fail("no notification " + title + " in " + Public_Utils.aDevIdList + " among " + host.screen());
        return null;
    }

    private void tap(StatusBarNotification n) {
        List<StatusBarNotification> all = host.notifications();
        // Looks up the notification's position in the current list by id and taps that position;
        // if the id is gone nothing is tapped.
        for (int i = 0; i < all.size(); i++) if (all.get(i).getId() == n.getId()) host.tapNotification(i);
    }

    private static String text(StatusBarNotification n) {
        return String.valueOf(n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void alarmPushesBecomeNotificationsNamingTheAlarmAndTheCar() {
        State.Device d = ownDevice("小白");
        device("device", d.imei, "alarm", "lowpower");
        // The expected id is the device id times ten plus a per-kind offset: lowpower adds 4, so
        // device 123 gives 1234. Roll adds 1, fence 5 and the expire notice 24.
        StatusBarNotification jpush = waitForNotification("低电报警", Integer.parseInt(d.devId) * 10 + 4);
        assertEquals("您的爱车小白告警了", text(jpush));
        // Index 3 of the sound flags array is set by the low-power alarm; the roll test reads
        // index 0.
        assertTrue(MyRecevierCast.Setmedia(null)[3]);
        for (StatusBarNotification n : host.notifications())
            if (n != jpush) assertEquals("Umeng: " + text(n), "您的爱车小白告警了", text(n));
        // Besides this one exactly one other notification must exist, and it must carry the same
        // text; the assertion message names its source.
        assertEquals(2, host.notifications().size());
    }

    @Test
    public void tappingAnAlarmNotificationStopsTheAlarmSoundAndOpensTheApp() {
        State.Device d = ownDevice("");
        host.click("act_public_bottom_relativelayout_peoplecenter_layout");
        device("device", d.imei, "alarm", "roll");
        StatusBarNotification n = waitForNotification("滚动告警", Integer.parseInt(d.devId) * 10 + 1);
        assertTrue(MyRecevierCast.Setmedia(null)[0]);
        tap(n);
        // Tapping clears sound flag 0 and removes that notification from the list.
        assertFalse(MyRecevierCast.Setmedia(null)[0]);
        assertFalse(host.notifications().stream().anyMatch(x -> x.getId() == n.getId()));
        android.app.Activity main = host.top();
        assertEquals("Act_Main", main.getClass().getSimpleName());
        // the Umeng one of the same alarm brings the running app to the front as it was
        tap(waitForNotification("滚动告警", 0));
        // After the second tap and three seconds, the same Activity instance must still be on top,
        // not a new one.
        host.settle(3000);
        assertEquals(main, host.top());
    }

    @Test
    public void alarmWithTheSoundTurnedOffSoundsNothing() {
        State.Device d = ownDevice("");
        // All sound flags start false, so the later check sees only what this alarm sets.
        Arrays.fill(MyRecevierCast.Setmedia(null), false);
        host.click("act_public_bottom_relativelayout_peoplecenter_layout");
        host.item("list_me", 1);
        waitFor("Act_DevSetting_619_and_629", 5000);
        host.click("act_devsetting_framelayout_warringtipsrephone");
        // Clicking that setting in the device settings page leaves Public_Utils.aVoiceModel at 0.
        assertEquals(0, Public_Utils.aVoiceModel);
        device("device", d.imei, "alarm", "lowpower");
        waitForNotification("低电报警", Integer.parseInt(d.devId) * 10 + 4);
        // The notification still posts, but the low-power sound flag stays false.
        assertFalse(MyRecevierCast.Setmedia(null)[3]);
    }

    @Test
    public void noticeBecomesTheNewestSystemMessage() {
        State.Device d = ownDevice("");
        device("device", d.imei, "notice", "expire");
        StatusBarNotification n = waitForNotification("消息提醒", Integer.parseInt(d.devId) * 10 + 24);
        assertTrue(text(n), text(n).contains("即将到期"));
        // The notification text must hold the expiry phrase and become the title of the first
        // system message stored in Public_Utils.
        assertEquals(text(n), Public_Utils.systemMessageBeenArr[0].getTitle());
    }

    @Test
    public void anotherUsersAlarmShowsNothing() {
        State.Device mine = ownDevice("");
        String other = newDevice("616", "616");
        newAccount(other);
        device("device", other, "alarm", "shake");
        device("device", mine.imei, "alarm", "fence");
        // The other device belongs to another new account. Waiting for this user's fence alarm and
        // one more second gives the other alarm time to arrive.
        waitForNotification("超出电子围栏", Integer.parseInt(mine.devId) * 10 + 5);
        host.settle(1000);
        // Both the text and the title are searched for the shake word.
        assertFalse(host.notifications().stream().anyMatch(x -> text(x).contains("震动")
                || String.valueOf(x.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)).contains("震动")));
    }

    @Test
    public void customActionOfATappedPushShowsItsText() {
        State.Device d = ownDevice("");
        // A raw push to the owner's account with after_open go_custom; its custom JSON string
        // carries rmdType 1, which yields the roll alarm title although the push's own title is t.
        server.pushToAccount(d.owner, "{\"display_type\":\"notification\",\"body\":{\"title\":\"t\",\"text\":\"x\","
                + "\"after_open\":\"go_custom\",\"custom\":\"{\\\"rmdType\\\":1,\\\"deviceId\\\":" + d.devId + "}\"}}");
        StatusBarNotification n = waitForNotification("滚动告警", 0);
        tap(n);
        // The tap shows the custom string itself, unescaped, as a toast.
        assertEquals("{\"rmdType\":1,\"deviceId\":" + d.devId + "}", host.lastToast());
    }

    @Test
    public void forcedUnlockAlarmVibratesLikeTheOthers() {
        State.Device d = ownDevice("");
        server.pushToAccount(d.owner, "{\"display_type\":\"notification\",\"body\":{\"title\":\"t\",\"text\":\"x\","
                + "\"custom\":\"{\\\"rmdType\\\":0,\\\"deviceId\\\":" + d.devId + "}\"}}");
        waitForNotification("强开锁报警", 0);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // rmdType 0 yields the forced-unlock title, and the vibrator must be given five steps of
        // 1000 ms.
        assertArrayEquals(new long[]{1000, 1000, 1000, 1000, 1000}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void notificationServicePostsTheMessageOfItsIntent() {
        host.launch();
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), MyNotificationService.class)
                .putExtra("UmengMsg", "{\"body\":{\"title\":\"服务通知\",\"text\":\"正文\",\"ticker\":\"t\"}}"));
        // The body's title and text in the UmengMsg extra become the notification's title and
        // text.
        assertEquals("正文", text(waitForNotification("服务通知", 0)));
    }

    @Test
    public void nettyServiceRunsWithItsKeepAlivePartnerAndHearsNetworkChanges() {
        logIn(newAccount(newDevice("616", "616")));
        host.settle(1000);
        assertNotNull(host.service(KeepAliveService.class));
        // After login the keep-alive service runs, and the binder NettyService returns is a
        // ServiceALDE.ServiceListner.
        assertTrue(host.service(NettyService.class).onBind(new Intent()) instanceof ServiceALDE.ServiceListner);
        List<?> receivers = shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A NettyService.NetworkReceiver must be registered for connectivity changes.
        assertTrue(receivers.stream().anyMatch(r -> r instanceof NettyService.NetworkReceiver));
    }

    @Test
    public void olderDatabaseKeepsItsRowsAndGainsNewTables() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("old.db"), null);
        // Builds an old USER table with only _id, ACCOUNT and PSW and inserts one row.
        db.execSQL("CREATE TABLE \"USER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"ACCOUNT\" TEXT, \"PSW\" TEXT)");
        ContentValues row = new ContentValues();
        row.put("_id", 1);
        row.put("ACCOUNT", "13700001234");
        db.insert("USER", null, row);
        // Runs the helper's onUpgrade directly on the open database, from version 0 to the current
        // schema version.
        new MySQLiteOpenHelper(ctx, "old.db", null).onUpgrade(db, 0, DaoMaster.SCHEMA_VERSION);
        // Selecting IMEI succeeds only if the upgrade added that column; the stored account must
        // survive.
        Cursor c = db.rawQuery("SELECT ACCOUNT, IMEI FROM USER WHERE _id = 1", null);
        assertTrue(c.moveToFirst());
        assertEquals("13700001234", c.getString(0));
        c.close();
        // The query succeeds only if the message-detail table was created, and it must start
        // empty.
        assertEquals(0, new DaoMaster(db).newSession().getAppMessageDetailDao().queryBuilder().list().size());
        db.close();
    }
}

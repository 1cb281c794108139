/*
 * Drives the app's message centre through the test host against the platform server. Each test
 * makes a device and an account, logs in, posts alarms, positions or notices as server command
 * lines, opens the centre, and then reads which red-dot views and texts the screen dump lists.
 * Tests that depend on dates or ordering change the stored times in server.state under its lock
 * after the events are posted. The order of steps matters: the login settle comes before any event
 * is posted, and the centre is opened only after the events it should count.
 */
package wu.fei.myditu;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Messages: the message centre's dots, alert history, system notices, service descriptions. */
public class MessagesTest extends AppTestBase {
    /**
     * Prefix of the red-dot view ids; tests add a kind suffix such as remove, dianping, sys, rock
     * or gundong and check the result with shows.
     */
    private static final String DOT = "act_main_imageview_redpointicon_";

    /** Logs in with a fresh account owning a fresh device; returns its IMEI once later alarms count as new. */
    private String logInWithDevice(String type) {
        String imei = newDevice(type, type);
        logIn(newAccount(imei));
        host.settle(2500); // the home stores the read times (to the second) of the device's messages
        return imei;
    }

    /** A device-side or platform line, as ./run takes it. */
    private void stand(String... line) {
        // Every command must answer with an empty string, so a line the server rejects fails here
        // at once instead of later as a missing dot or text.
        assertEquals("", server.command(Arrays.asList(line)));
        // Gives the host 100 ms to handle what the command set off before the next step runs.
        host.settle(100);
    }

    /**
     * Polls up to 50 times at 100 ms, about five seconds, for the home screen's message tab, then
     * clicks it whether or not it appeared, so a missing tab fails at the click or the wait. The
     * closing 1.5 s settle gives the centre time to load before dots are read.
     */
    private void openCentre() {
        for (int i = 0; i < 50 && !host.screen().contains("act_main_framelayout_messagelayout"); i++) host.settle(100);
        host.click("act_main_framelayout_messagelayout");
        waitFor("Act_Message", 5000);
        host.settle(1500);
    }

    private boolean shows(String id) {
        // The trailing space stops an id from matching a longer id that begins with it, so the
        // bare act_main_imageview_redpointicon does not also match the suffixed dot ids.
        return host.screen().contains(id + " ");
    }

    @Test
    public void messageCentreShowsADotPerKindWithNewMessages() throws Exception {
        String imei = logInWithDevice("616");
        stand("device", imei, "alarm", "fence");
        stand("device", imei, "alarm", "power");
        stand("platform", "notice", "停机维护", "今晚维护一小时");
        stand("platform", "notice", "补发", "昨天的通知今天才发");
        synchronized (server.state) { // published last, dated yesterday: the list goes by date (gson is loaded twice here)
            Object n = server.state.notices.get(server.state.notices.size() - 1);
            // Moves the last notice back by 86,400,000 ms, one day, by calling addProperty found
            // on the object's runtime class.
            n.getClass().getMethod("addProperty", String.class, Number.class).invoke(n, "at", System.currentTimeMillis() - 86_400_000L);
        }
        openCentre();
        // For the remove dot the test checks that the ImageView has a drawable set, not only that
        // the screen dump lists it.
        assertTrue(((android.widget.ImageView) host.find(DOT + "remove")).getDrawable() != null);
        assertTrue(shows(DOT + "dianping"));
        assertTrue(shows(DOT + "sys"));
        // The fence and power alarms lit two kinds; the rock dot and the gundong row stay off.
        assertFalse(shows(DOT + "rock"));
        assertFalse(shows("act_messagecenter_relativelayout_gundong"));

        host.click("act_messagecenter_relativelayout_system");
        waitFor("Act_SystemMessage", 5000);
        waitForText("今晚维护一小时", 5000);
        host.back();
        waitFor("Act_Message", 5000);
        host.settle(1500);
        // Reading the system list clears only the sys dot; the alarm dot must survive the round
        // trip.
        assertFalse(shows(DOT + "sys"));
        assertTrue(shows(DOT + "remove"));
    }

    @Test
    public void alertHistoryShowsAlarmsWithPositionAndReadingClearsTheDot() {
        String imei = logInWithDevice("616");
        // The position goes in before the alarm, and the detail later shows it as longitude 114.1,
        // latitude 22.6.
        stand("device", imei, "pos", "22.6", "114.1");
        stand("device", imei, "alarm", "fence");
        openCentre();
        assertTrue(shows(DOT + "remove"));
        host.click("act_messagecenter_relativelayout_elect");
        waitFor("Act_MessageDetail", 5000);
        waitForText("经度:114.1 纬度:22.6", 5000);
        assertTrue(host.screen().contains("报警时间:"));

        host.click("item_messagedetail_include_relativelayout");
        // Tapping the alert opens the map with the alarm's latitude, 22.6, as the lat extra,
        // compared within 1e-9.
        assertEquals(22.6, waitFor("Act_PublicMap", 5000).getIntent().getDoubleExtra("lat", 0), 1e-9);
        host.back();
        // Two backs close the map and then the detail, returning to the centre, whose alarm dot
        // must now be cleared.
        host.back();
        waitFor("Act_Message", 5000);
        host.settle(1500);
        assertFalse(shows(DOT + "remove"));

        host.click("act_messagecenter_relativelayout_rock");
        // No alarm of this device belongs to the rock list, so that list shows its empty text.
        waitForText("暂无告警消息记录", 5000);
    }

    @Test
    public void systemNoticesPageByPullsAndOpenTheirDetail() {
        logIn(newAccount(newDevice("616", "616")));
        // The nanosecond clock modulo 100000 gives this test's titles a tag, so its text checks do
        // not match notice titles from other tests.
        String tag = "公告" + System.nanoTime() % 100000 + "-";
        // Zero padding makes tag+01 unique: unpadded, tag+1 would also be found inside the titles
        // numbered 10 to 19 and 21.
        for (int i = 1; i <= 21; i++) stand("platform", "notice", tag + String.format("%02d", i), "第" + i + "条公告的正文");
        openCentre();
        host.click("act_messagecenter_relativelayout_system");
        waitFor("Act_SystemMessage", 5000);
        waitForText(tag + "21", 5000);
        assertFalse(host.screen().contains(tag + "01"));

        // Pulling from the bottom brings the oldest notice into view and the newest out of it;
        // pulling from the top goes back to the newest.
        host.pull("act_systemmessage_swipyrefreshlayout", "bottom");
        waitForText(tag + "01", 5000);
        assertFalse(host.screen().contains(tag + "21"));
        host.pull("act_systemmessage_swipyrefreshlayout", "top");
        waitForText(tag + "21", 5000);

        // Item 0 is the newest notice, so its detail must show the body of the 21st.
        host.item("act_systemmessage_recyclerview", 0);
        waitFor("Act_SystemMessageDetail", 5000);
        waitForText("第21条公告的正文", 5000);
        assertTrue(host.screen().contains(tag + "21"));
    }

    @Test
    public void newSystemMessagesShowNoticesForEveryoneAndForThisDevice() {
        String mine = newDevice("616", "616"), other = newDevice("616", "616");
        logIn(newAccount(mine));
        stand("platform", "notice", "全体", "发给全体用户的通知");
        // A fifth argument aims the notice at one device's IMEI; without it the notice goes to
        // every user.
        stand("platform", "notice", "本机", "只发给本设备的通知", mine);
        stand("platform", "notice", "他机", "发给别的设备的通知", other);
        openCentre();
        host.click("act_messagecenter_new_relativelayout_system");
        waitFor("Act_NewSystemMessage", 5000);
        // Waiting for this device's notice first means the list has loaded, so the check on the
        // other device's notice cannot pass just because the screen is empty.
        waitForText("只发给本设备的通知", 5000);
        String screen = host.screen();
        assertTrue(screen.contains("发给全体用户的通知"));
        assertFalse(screen.contains("发给别的设备的通知"));
        // A notice posted after the page opened appears only once a top pull reloads the list.
        stand("platform", "notice", "再发", "刷新后才见的通知");
        host.pull("act_systemmessage_swipyrefreshlayout", "top");
        waitForText("刷新后才见的通知", 5000);
    }

    @Test
    public void serviceDescriptionExplainsGpsCardAndPhoneAlarm() {
        logIn(newAccount(newDevice("616", "616")));
        host.click("act_public_bottom_relativelayout_lovecar_layout");
        host.settle(1500);
        // gps_btn and phone_btn open the same details activity, each with its own question
        // heading.
        host.click("gps_btn");
        waitFor("Act_car_Details", 5000);
        waitForText("什么是GPS流量卡服务？", 3000);
        host.back();
        host.click("phone_btn");
        waitFor("Act_car_Details", 5000);
        waitForText("什么是电话报警服务？", 3000);
    }

    @Test
    public void rollAndShakeDotsNeedMoreThanTwentyNewAlarms() {
        String imei = logInWithDevice("618");
        // server.command is called without stand's answer check or settle, so the 41 alarms go out
        // back to back with a single 1 s settle after them.
        for (int i = 0; i < 21; i++) server.command(Arrays.asList("device", imei, "alarm", "roll"));
        for (int i = 0; i < 20; i++) server.command(Arrays.asList("device", imei, "alarm", "shake"));
        host.settle(1000);
        openCentre();
        // 21 roll alarms are more than twenty and light the gundong row and dot; 20 shake alarms
        // are not more than twenty, so the rock dot stays off.
        assertTrue(shows("act_messagecenter_relativelayout_gundong"));
        assertTrue(shows(DOT + "gundong"));
        assertFalse(shows(DOT + "rock"));
    }

    @Test
    public void moreThanTwentyRollAlarmsShowTheMainDotOn625() {
        String imei = logInWithDevice("625");
        for (int i = 0; i < 21; i++) server.command(Arrays.asList("device", imei, "alarm", "roll"));
        openCentre();
        // Back on the main screen, the unsuffixed main red dot must be listed.
        host.back();
        waitFor("Act_Main", 5000);
        host.settle(1500);
        assertTrue(shows("act_main_imageview_redpointicon"));
    }

    @Test
    public void alertsOfSeveralDaysEachOpenTheirOwnPositionAndClearingHidesThem() {
        String imei = logInWithDevice("616");
        for (int i = 1; i <= 3; i++) {
            // String joining gives latitudes 22.61, 22.62, 22.63 and longitudes 114.11, 114.12,
            // 114.13.
            stand("device", imei, "pos", "22.6" + i, "114.1" + i);
            stand("device", imei, "alarm", "power");
            host.settle(1000); // alarms are told apart by their time, to the second
        }
        synchronized (server.state) { // the first two were yesterday
            // Index 1 of each alarm array holds its time in ms; taking away 86,400,000 moves the
            // first two alarms to the previous day.
            for (double[] a : server.state.devices.get(imei).alarms.subList(0, 2)) a[1] -= 86_400_000L;
        }
        openCentre();
        host.click("act_messagecenter_relativelayout_cutline");
        waitFor("Act_MessageDetail", 5000);
        waitForText("经度:114.11 纬度:22.61", 5000);
        // Visits rows 1, 3, 2 out of order, so each tap must land on its own alarm: for i = 3 the
        // expected lat is 22.6 + 3/100.0 = 22.63.
        for (int i : new int[]{1, 3, 2}) {
            // The quoted text selects the row by its exact label.
            host.click("\"经度:114.1" + i + " 纬度:22.6" + i + "\"");
            assertEquals(22.6 + i / 100.0, waitFor("Act_PublicMap", 5000).getIntent().getDoubleExtra("lat", 0), 1e-9);
            host.back();
            waitFor("Act_MessageDetail", 5000);
        }

        // Clearing removes every position from the screen; a bottom pull on that refresh layout
        // then loads 22.62 again.
        host.click("act_messagecenter_deletelayout");
        host.settle(500);
        assertFalse(host.screen().contains("经度:"));
        host.pull("frag_home_616_loading_refreshlayout", "bottom");
        waitForText("经度:114.12 纬度:22.62", 5000);
    }

    @Test
    public void alertsOfTheSameSecondKeepTheOlderDayOpeningItsOwnPosition() {
        String imei = logInWithDevice("616");
        for (int i = 1; i <= 3; i++) {
            stand("device", imei, "pos", "22.6" + i, "114.1" + i);
            stand("device", imei, "alarm", "power");
        }
        synchronized (server.state) { // the first was yesterday, the other two came in the same second
            java.util.List<double[]> alarms = server.state.devices.get(imei).alarms;
            // Alarm 1 goes back one day and alarm 2 gets alarm 3's exact time, so two of today's
            // alarms share one second.
            alarms.get(0)[1] -= 86_400_000L;
            alarms.get(1)[1] = alarms.get(2)[1];
        }
        openCentre();
        host.click("act_messagecenter_relativelayout_cutline");
        waitFor("Act_MessageDetail", 5000);
        waitForText("经度:114.11 纬度:22.61", 5000);
        host.click("\"经度:114.11 纬度:22.61\"");
        // The alarm of the older day must still open its own latitude, 22.61.
        assertEquals(22.61, waitFor("Act_PublicMap", 5000).getIntent().getDoubleExtra("lat", 0), 1e-9);
        host.back();
        waitFor("Act_MessageDetail", 5000);
        host.back(); // closing the screen empties the list's shared points
    }
}

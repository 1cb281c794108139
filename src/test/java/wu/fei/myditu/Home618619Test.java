/*
 * Runs the 618-family and 619-family home screens against the test server: commands over HTTP or
 * the TCP link, values pushed by deviceSend, service-expiry reminders, session expiry, and the
 * demo device. home() creates a device and an account, logs in, and waits for the 48V voltage text
 * that marks a loaded home. dev(imei).cmd reads back what the device received. Lock sets "01",
 * start sets "02" and brake sets "03". The default passed in shows the case where nothing arrived.
 */
package wu.fei.myditu;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


import wu.fei.myditu.standin.HomeApi;
import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 618/628/626 and 619/629 home screens: HTTP commands with pushed values, and the TCP link. */
public class Home618619Test extends AppTestBase {

    /** A new account owning one new device of this IMEI prefix and type, logged in, its home screen loaded. */
    private String home(String prefix, String type) {
        String imei = newDevice(prefix, type);
        logIn(newAccount(imei));
        waitForText("电压48V", 10000);
        return imei;
    }

    private float dial() throws Exception {
        // Reads the dial's private float aValue by reflection, since the test needs the number the
        // dial holds.
        java.lang.reflect.Field f = host.find("public_watch").getClass().getDeclaredField("aValue");
        f.setAccessible(true);
        return f.getFloat(host.find("public_watch"));
    }

    @Test
    public void home618LoadsAndArmsStartsBrakesOverHttp() {
        String imei = home("618", "618");
        waitForText("未设防", 3000);
        host.click("frag_home_618_imagebutton_lock");
        waitForText("设防成功", 8000);
        assertEquals("1", dev(imei).cmd("01", "0"));
        host.click("frag_home_618_imagebutton_yuanchengshache");
        waitForText("设防状态下无需刹车", 3000);
        host.click("frag_home_618_imagebutton_start");
        waitForText("启动成功", 8000);
        waitForText("未设防", 1000);
        host.click("frag_home_618_imagebutton_yuanchengshache");
        waitForText("刹车成功", 8000);
        assertEquals("1", dev(imei).cmd("03", "0"));
    }

    @Test
    public void home618LeavesNoReceiverBehindWhenItCloses() {
        home("618", "618");
        host.click("act_public_bottom_relativelayout_peoplecenter_layout");
        host.click("button_exit");
        host.click("custom_dialog_device_delete_confirm");
        waitFor("Act_Login", 5000);
        host.settle(1000);
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("HOME")).isEmpty());
    }

    @Test
    public void home618StatusAndSpeedArriveByPush() throws Exception {
        String imei = home("618", "618");
        // The device state is changed under the same lock the test server's state object uses.
        synchronized (server.state) {
            dev(imei).cmdState.put("01", "1");
        }
        // Pull-to-refresh fetches the armed state just set.
        host.pull("frag_home_618_swiperefreshlayout", "top");
        waitForText("已设防", 5000);
        // A type 6 push with a value of 20 must move the dial to 38 within 5 s. until keeps
        // retrying while reflection fails.
        server.deviceSend(dev(imei).devId, "6", "0", "20");
        until(() -> {
            try {
                return Math.abs(dial() - 38f) < 0.01;
            } catch (Exception e) {
                return false;
            }
        }, 5000);
    }

    @Test
    public void home618RefusesControlsWhenUnpaid() {
        String imei = newDevice("618", "618");
        synchronized (server.state) {
            // A flow service that ended in 2017 leaves the device unpaid.
            HomeApi.addService(dev(imei), "GPRSXF", "流量服务", "2017-01-01");
        }
        logIn(newAccount(imei));
        waitForText("电压48V", 10000);
        host.settle(1000);
        host.click("frag_home_618_imagebutton_start");
        waitForText("设备已欠费", 3000);
        // The start is refused, so "02" stays at its default "0".
        assertEquals("0", dev(imei).cmd("02", "0"));
    }

    @Test
    public void home628ControlsGoOverTheTcpLink() {
        String imei = home("628", "618");
        host.click("frag_home_618_imagebutton_lock");
        waitForText("已设防", 8000);
        host.click("frag_home_618_imagebutton_start");
        waitForText("已启动", 8000);
        host.click("frag_home_618_imagebutton_yuanchengshache");
        waitForText("已刹车", 8000);
        assertEquals("1", dev(imei).cmd("02", "0"));
        assertEquals("1", dev(imei).cmd("03", "0"));
        // A type 11 push takes the device offline, so the next lock is refused with an offline
        // toast.
        server.deviceSend(dev(imei).devId, "11", "0", "0");
        host.settle(500);
        host.click("frag_home_618_imagebutton_lock");
        waitForText("设备处于离线状态", 3000);
    }

    @Test
    public void type626AlarmBecomesANotification() {
        String imei = home("626", "626");
        // A type 3 push drops the shown voltage to 0V and posts a notification, checked by its
        // title.
        server.deviceSend(dev(imei).devId, "3", "0", "0");
        waitForText("电压0V", 3000);
        NotificationManager nm = (NotificationManager) host.top().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("【TCP】断电告警", Shadows.shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
    }

    @Test
    public void home619LocksOverDsOnAndFindsTheCar() {
        String imei = home("619", "619");
        host.click("frag_home_619_imagebutton_lock");
        waitForText("设防成功", 5000);
        assertEquals("1", dev(imei).cmd("01", "0"));
        host.click("frag_home_619_imagebutton_lock");
        waitForText("设备已经处于设防状态", 3000);
        host.click("frag_home_619_imagebutton_unlock");
        waitForText("解防成功", 5000);
        // The position sent here is what the find-car route and the marker text use.
        server.command(java.util.List.of("device", imei, "pos", "22.56", "114.07"));
        host.click("frag_home_619_imagebutton_findcar");
        waitFor("Act_FindMyCar", 5000);
        waitForText("\"终点\"", 5000); // the route, drawn once the car's point has come
        host.click("\"终点\"");
        waitForText("位置:纬度22.56", 5000);
    }

    @Test
    public void home619CountsTodaysKilometresFromMidnight() {
        String imei = newDevice("619", "619");
        long now = System.currentTimeMillis();
        synchronized (server.state) {
            // 0.01° of latitude is about 1.11 km: yesterday 1 km, today 1 km
            dev(imei).track.add(new double[]{22.50, 114.0, now - 86400000L - 60000});
            dev(imei).track.add(new double[]{22.51, 114.0, now - 86400000L});
            dev(imei).track.add(new double[]{22.51, 114.0, now - 60000});
            dev(imei).track.add(new double[]{22.52, 114.0, now - 30000});
        }
        logIn(newAccount(imei));
        waitForText("电压48V", 10000);
        // The step between the second and third points has no length, so the total is 2.22 and
        // today holds only the last 0.01° step, 1.11.
        waitForText("2.22", 5000);
        assertEquals("1.11", ((android.widget.TextView) host.find("public_watch_daykm_value")).getText().toString());
    }

    @Test
    public void home629LocksOverTcpAndTimesOutWhenTheDeviceIsGone() {
        String imei = home("629", "619");
        host.click("frag_home_619_imagebutton_lock");
        waitForText("设防成功", 5000);
        // The device goes offline after arming, so the unlock waits up to 60 s for its timeout
        // toast, and the device stays armed at "1".
        server.deviceSend(dev(imei).devId, "11", "0", "0");
        waitForText("守护中", 3000);
        host.click("frag_home_619_imagebutton_unlock");
        waitForText("解防超时,请重新解防", 60000);
        waitForText("已设防", 1000);
        assertEquals("1", dev(imei).cmd("01", "0"));
    }

    @Test
    public void newAlarmLightsTheMessageBadge() {
        String imei = home("618", "618");
        View badge = ((wu.fei.myditu.View.Activity.Act_Main) host.top()).getActMainImageviewRedpointicon();
        host.settle(1500);
        assertEquals(View.GONE, badge.getVisibility());
        server.deviceSend(dev(imei).devId, "5", "0", "0");
        host.pull("frag_home_618_swiperefreshlayout", "top");
        until(() -> badge.getVisibility() == View.VISIBLE, 5000);
    }

    @Test
    public void phoneAlarmServiceEndingTomorrowOffersRecharge() {
        String imei = newDevice("618", "618");
        // The phone-alarm service ends one day from now, which raises the "ends tomorrow" dialog;
        // its confirm opens recharge.
        serviceEnds(imei, "DHBJ", 1);
        logIn(newAccount(imei));
        waitForText("电话报警服务明天到期", 10000);
        host.click("custom_dialog_fire_button_confirm");
        waitFor("Act_Recharge", 5000);
    }

    @Test
    public void phoneAlarmTrialOn619RemindsOnceAtFourteenDaysLeft() {
        phoneAlarmTrialRemindsOnce("619");
    }

    @Test
    public void flowCardStoppedOn618OffersTheServicePhone() {
        String imei = newDevice("618", "618");
        // The flow service ended ten days ago, so the home reports the card as stopped, and
        // call_phone hands a tel: intent outside the app.
        serviceEnds(imei, "GPRSXF", -10);
        logIn(newAccount(imei));
        waitForText("流量卡已停用", 10000);
        host.click("call_phone");
        assertTrue(host.outsideIntents().toString(), host.outsideIntents().toString().contains("tel:4000000000"));
    }

    @Test
    public void flowCardStoppedTwoMonthsOn619LinksToTheWebsiteAtTheNextStart() {
        String imei = newDevice("619", "619");
        // Seventy days past the end is beyond the 60-day threshold named in the reminder.
        serviceEnds(imei, "GPRSXF", -70);
        logIn(newAccount(imei));
        waitForText("电压48V", 10000);
        // The long-stop reminder is not shown on this first login; it appears only at the next
        // start of the app.
        assertTrue(!host.screen().contains("流量卡已停机超过60天"));
        // the app started again signs in with the stored token: the day's first start reminds
        host.launch();
        waitForText("流量卡已停机超过60天", 15000);
        host.click("textViewUrl");
        assertTrue(host.outsideIntents().toString(), host.outsideIntents().toString().contains("http://www.vendor.example/"));
    }

    @Test
    public void expiredSessionOn619SendsTheUserToLogin() {
        String phone = newAccount(newDevice("619", "619"));
        logIn(phone);
        waitForText("电压48V", 10000);
        // Replacing the account's token on the server makes the app's next refresh fail, which
        // sends the user to login.
        server.state.accounts.get(phone).token = "replaced-by-another-login";
        host.pull("frag_home_619_swiperefreshlayout", "top");
        waitFor("Act_Login", 5000);
    }

    @Test
    public void demoDeviceRunsThe618ScreenWithoutTheServer() {
        home("618", "618");
        // After switching to the demo device, the home shows 12V and answers lock with its own
        // toast.
        chooseDemoDevice();
        waitForText("电压12V", 5000);
        host.click("frag_home_618_imagebutton_lock");
        waitForText("解防成功", 3000);
        waitForText("未设防", 1000);
    }
}

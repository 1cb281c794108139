/*
 * Drives the logged-in main screen through its tabs, the home screens of the 616, 625 and 602
 * device types, and the TCP link beneath them, against the server's shared state. Most tests
 * create a device and an account with newDevice and newAccount and log in. They wait for the
 * voltage line "电压:48V" before acting, then check either the screen or the per-command values
 * recorded on the server-side device. Several changes to server.state made while the app is
 * running are wrapped in synchronized (server.state), so they do not interleave with the server's
 * own use of that state.
 */
package wu.fei.myditu;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Shadows;

import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Main shell, home container, the 602/616/625 home screens and the TCP link under them. */
public class HomeTest extends AppTestBase {

    private State.Account acc(String phone) {
        // Returns the server-side account for a phone number without taking the server.state lock,
        // so callers use it for single field writes or reads.
        return server.state.accounts.get(phone);
    }

    /** Lets time pass until the device holds this value for the command code. */
    private void untilCmd(String imei, String code, String value) {
        // Compares against the device's value for the code with "" as the default, so a command
        // that was never recorded cannot match a non-empty value; 8000 ms is the limit handed to
        // until.
        until(() -> value.equals(dev(imei).cmd(code, "")), 8000);
    }

    @Test
    public void tabsMessageCentreAndFirstBackWarns() {
        logIn(newAccount(newDevice("616", "616")));
        host.click("act_public_bottom_relativelayout_service_layout");
        // The service tab moves the main ViewPager to page index 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) host.find("act_main_viewpager")).getCurrentItem());
        host.click("act_public_bottom_relativelayout_home_layout");
        host.click("act_main_framelayout_messagelayout");
        waitFor("Act_Message", 5000);
        host.back();
        waitFor("Act_Main", 5000);
        // A first back press on the main screen only shows the exit warning, so Act_Main must
        // still be on top afterwards.
        host.back();
        waitForText("再按一次退出程序", 3000);
        assertEquals("Act_Main", host.top().getClass().getSimpleName());
    }

    @Test
    public void dashboard616ArmsOverTheTcpLinkAndRefusesArmingTwice() {
        String imei = newDevice("616", "616");
        logIn(newAccount(imei));
        // The voltage line shows that the 616 home status has loaded before the lock button is
        // used.
        waitForText("电压:48V", 10000);
        host.click("frag_home_lock_button");
        waitForText("已设防", 10000);
        // After arming, the device's value for command 01 is "1"; "0" is the fallback that cmd
        // returns if 01 was never recorded.
        assertEquals("1", dev(imei).cmd("01", "0"));
        // Pressing lock again while armed is answered on screen with the already-armed message.
        host.click("frag_home_lock_button");
        waitForText("设备已经处于设防状态!", 3000);
    }

    @Test
    public void powerCutNeedsTheAccountPassword() {
        String imei = newDevice("616", "616");
        logIn(newAccount(imei));
        waitForText("电压:48V", 10000);
        host.click("frag_home_fire_button");
        // The first confirm passes the warning dialog, and only then does the password dialog
        // appear; a wrong password produces the password-error text.
        host.click("custom_dialog_device_delete_confirm");
        host.type("custom_dialog_fire_edittext", "wrong1");
        host.click("custom_dialog_fire_button_confirm");
        waitForText("输入的密码错误", 5000);
        host.click("frag_home_fire_button");
        host.click("custom_dialog_device_delete_confirm");
        host.type("custom_dialog_fire_edittext", PASSWORD);
        host.click("custom_dialog_fire_button_confirm");
        // The correct password must bring command 12 to "1" on the device before the home status
        // shows the cut-off text.
        untilCmd(imei, "12", "1");
        waitForText("frag_home_status_fireing AppCompatTextView \"已熄火\"", 5000);
    }

    @Test
    public void home625AsksStatusForItsOwnType() {
        String imei = newDevice("625", "625");
        logIn(newAccount(imei));
        waitForText("电压:48V", 10000);
        // The 625 home screen carries the d7_watch view, which marks the 625 layout.
        assertTrue(host.screen().contains("d7_watch"));
        // back on the home screen (the link is up now) it asks the status, with no parameters, then the speed stream
        host.click("act_main_framelayout_messagelayout");
        waitFor("Act_Message", 5000);
        host.back();
        // Returning from the message screen makes the home resend its request; the wait ends when
        // command 11 holds "6".
        untilCmd(imei, "11", "6");
    }

    @Test
    public void home625StatusRefusedForAnotherReasonSaysSoAndKeepsTheLogin() {
        String imei = newDevice("625", "625");
        logIn(newAccount(imei));
        waitForText("电压:48V", 10000);
        synchronized (server.state) {
            // Giving the device to another phone under the server lock makes the next status
            // request be refused as not this user's device.
            dev(imei).owner = newPhone();
        }
        host.click("act_main_framelayout_messagelayout");
        waitFor("Act_Message", 5000);
        host.back();
        waitForText("不是您的设备", 10000);
        // The extra second gives a session-expiry message time to appear; none may, and the app
        // must stay on Act_Main, so this refusal is not handled as a lost login.
        host.settle(1000);
        assertFalse(host.screen().contains("登录信息已过期"));
        assertEquals("Act_Main", host.top().getClass().getSimpleName());
    }

    @Test
    public void home602SendsSmsCommandsToTheDeviceSim() {
        String imei = newDevice("862", "602");
        logIn(newAccount(imei));
        host.settle(2000);
        // Row 4 of the 602 list hands off to an outside app; the recorded intent must be an smsto
        // to the device's SIM with body SF.
        host.item("frag_home_602_recyclerview", 4);
        assertTrue(host.outsideIntents().toString(), host.outsideIntents().toString().contains("smsto:" + dev(imei).sim + " body=SF"));
        // The 602 main screen has no lovecar bottom-bar layout.
        assertTrue(!host.screen().contains("act_public_bottom_relativelayout_lovecar_out_layout"));
    }

    @Test
    public void tcpAlarmBecomesANotification() {
        String imei = newDevice("616", "616");
        logIn(newAccount(imei));
        waitForText("电压:48V", 10000);
        // The server pushes a message with the arguments "2", "0", "0" over the device's link;
        // after 1.5 s the shadow notification manager must hold exactly one notification, and the
        // server must have logged one alarm.
        server.deviceSend(dev(imei).devId, "2", "0", "0");
        host.settle(1500);
        NotificationManager nm = (NotificationManager) host.top().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(nm).size());
        assertEquals(1, dev(imei).alarms.size());
    }

    @Test
    public void unpaidFlowCardRefusesCommands() {
        String imei = newDevice("616", "616");
        synchronized (server.state) {
            // The flow service is added before login, so the first status the app reads already
            // includes it.
            wu.fei.myditu.standin.HomeApi.addService(dev(imei), "GPRSXF", "流量服务", "2017-01-01");
        }
        logIn(newAccount(imei));
        waitForText("电压:48V", 10000);
        host.settle(1000);
        host.click("frag_home_lock_button");
        waitForText("欠费", 3000);
        // The refusal leaves command 01 at its default "0", which shows the arm command never
        // reached the device.
        assertEquals("0", dev(imei).cmd("01", "0"));
    }

    @Test
    public void phoneAlarmTrialOn616RemindsOnceAtFourteenDaysLeft() {
        phoneAlarmTrialRemindsOnce("616");
    }

    @Test
    public void flowCardStoppedAMonthOn625OffersRechargeAtTheNextStartOnly() {
        String imei = newDevice("625", "625");
        // The -45 offset passed to serviceEnds sets the flow service's end 45 days in the past.
        serviceEnds(imei, "GPRSXF", -45);
        logIn(newAccount(imei));
        waitForText("电压:48V", 10000);
        // The reminder must not appear on this first, interactive login; it appears only on the
        // later start.
        assertTrue(!host.screen().contains("流量卡已停机"));
        // the app started again signs in with the stored token: the day's first start reminds
        host.launch();
        waitForText("流量卡已停机，请及时充值恢复服务", 15000);
        host.click("custom_dialog_fire_button_confirm");
        waitFor("Act_Recharge", 5000);
    }

    @Test
    public void newsBannerAndWeChatPromptForAnAccountNotFollowing() throws Exception {
        // a fresh install: the preferences holder of an earlier test's app goes
        java.lang.reflect.Field f = wu.fei.myditu.Other.Fire_csf_code.SharedUtil.class.getDeclaredField("sharedUtil");
        f.setAccessible(true);
        // Setting the static sharedUtil field to null drops the holder cached by an earlier test,
        // so the next access builds a new one.
        f.set(null, null);
        String phone = newAccount(newDevice("616", "616"));
        // With wechatRelated false, the follow prompt comes up after login; cancelling it uncovers
        // the news banner underneath.
        acc(phone).wechatRelated = false;
        logIn(phone);
        waitForText("关注微信公众号", 10000);
        host.click("custom_dialog_fire_button_cancel");
        waitForText("平台将于本周日凌晨2:00-4:00进行系统维护", 10000); // the newest notice leads
        waitForText("流量服务年费套餐限时优惠中", 8000); // then the banner rolls on
    }

    @Test
    public void welfarePopupTakesTheRedPacketOnce() {
        String phone = newAccount(newDevice("616", "616"));
        // A welfare value of -1 makes the popup offer the red packet; taking it must set the
        // server-side value to 0.
        acc(phone).welfare = -1;
        logIn(phone);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !host.screen().contains("qiangbtn")) host.settle(200);
        host.click("qiangbtn");
        host.settle(2000);
        assertEquals(Integer.valueOf(0), acc(phone).welfare);
        assertTrue(host.screen().contains("backbtn"));
        host.back(); // the back key closes the popup and leaves the home screen open
        assertFalse(host.screen().contains("backbtn"));
        assertEquals("Act_Main", host.top().getClass().getSimpleName());
    }

    @Test
    public void expiredSessionSendsTheUserToLogin() {
        String phone = newAccount(newDevice("616", "616"));
        logIn(phone);
        waitForText("电压:48V", 10000);
        // Replacing the stored token makes the app's token invalid; reopening the home screen from
        // the message centre sends a request with it, and the app falls back to Act_Login.
        acc(phone).token = "replaced-by-another-login";
        host.click("act_main_framelayout_messagelayout");
        waitFor("Act_Message", 5000);
        host.back();
        waitFor("Act_Login", 10000);
    }
}

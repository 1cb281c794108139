/*
 * Drives the device settings screens for several device types through the running app, and checks
 * each change against the test server's record of the device. Each test creates a device and an
 * account and logs in. It reaches a settings screen either by starting it directly through
 * openSettings or through the "me" tab's second row. It then clicks sensitivity dots and switches,
 * waits for the success toast, and reads back what the device received with dev(imei).cmd(code,
 * default). Sensitivity is stored under "08", phone alarm under "callRemind" and remote pairing
 * under "remotePair". "02" is read to show that pairing did not start the vehicle.
 */
package wu.fei.myditu;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.View.Activity.Act_DevSetting;
import wu.fei.myditu.View.Activity.Act_DevSetting_602;
import wu.fei.myditu.View.Activity.Act_DevSetting_618;
import wu.fei.myditu.View.Activity.Act_DevSetting_618_RongLiang;
import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Device settings screens of each type, against the device answering over the link or the platform. */
public class DeviceSettingsTest extends AppTestBase {

    /** Logs in with one device (it becomes current) and opens a settings screen as the "me" page's second row does. */
    private void openSettings(String imei, Class<?> screen) {
        // With a single-device account, that device becomes current, so the screen opened next
        // acts on it.
        logIn(newAccount(imei));
        // Settling first lets the main screen become the top activity, which is needed because the
        // settings screen is started from it.
        host.settle(2000);
        Activity main = host.top();
        main.startActivity(new Intent(main, screen));
        waitFor(screen.getSimpleName(), 5000);
        // The extra settle lets the screen's first queries finish before any click.
        host.settle(1000);
    }

    @Test
    public void settings625SensitivityOverTheLinkPhoneAlarmAndLocalSwitches() {
        String imei = newDevice("625", "625"); // asked for as a 616, as the screen does for both
        openSettings(imei, Act_DevSetting.class);
        // A lit dot shows before any click. The dots are offset by one from the level sent:
        // clicking five stores "5" and lights circle four, as the assertions below show.
        assertTrue(host.screen().contains("act_devsetting_imageview_circle_two_in"));
        host.click("act_devsetting_five");
        waitForText("设备灵敏度设置成功！", 5000);
        // The empty default would come back if no "08" command had reached the device.
        assertEquals("5", dev(imei).cmd("08", ""));
        assertTrue(host.screen().contains("act_devsetting_imageview_circle_four_in"));
        host.click("act_devsetting_framelayout_phone");
        waitForText("电话报警开启成功", 2000);
        host.settle(1000);
        assertEquals("1", dev(imei).cmd("callRemind", ""));
        android.view.View on = host.find("act_devsetting_imageview_phone_in"); // shown whole, where the off image was
        android.graphics.Rect shown = new android.graphics.Rect();
        // Comparing the visible rectangle's width with the view's width checks that the on image
        // is shown whole, not clipped.
        assertTrue(on.getGlobalVisibleRect(shown) && shown.width() == on.getWidth());
        host.click("act_devsetting_framelayout_warringtipsremove");
        // The warning-tips switch acts only on local storage: it writes "0" into the zhengdong
        // field of notify-status row 1 and sends nothing to the device.
        assertEquals("0", Public_MyApplication.getDaoSession().getAppNotifyStatusDao().load(1L).getZhengdong());
    }

    @Test
    public void settings625SensitivityReportAfterTheAckToastsNoMore() {
        openSettings(newDevice("625", "625"), Act_DevSetting.class);
        host.click("act_devsetting_three");
        waitForText("设备灵敏度设置成功！", 5000);
        host.settle(2500); // the device's status report (type 0) follows its ack (type 16)
        // The success toast must be gone 2.5 s later, so the status report must not have raised a
        // second toast.
        assertFalse(host.screen().contains("设备灵敏度设置成功"));
    }

    @Test
    public void settings602ShowModelAndImei() {
        String imei = newDevice("862", "602");
        openSettings(imei, Act_DevSetting_602.class);
        String screen = host.screen();
        // Both the model label and the IMEI must appear in the screen dump.
        assertTrue(screen.contains("\"M2\"") && screen.contains(imei));
    }

    @Test
    public void settings626SwitchesAndRemotePairingBehindThePassword() {
        String imei = newDevice("626", "626");
        openSettings(imei, Act_DevSetting_618.class);
        host.click("act_devsetting_618_framelayout_zhengdongbaojing");
        host.click("act_devsetting_618_framelayout_lababaojing");
        host.click("act_devsetting_two");
        waitForText("设备灵敏度设置成功", 5000);
        assertEquals("2", dev(imei).cmd("08", ""));
        // The vibration and horn switches send "06" and "09". Only the presence of those keys is
        // checked, not their values.
        assertTrue(dev(imei).cmdState.containsKey("06") && dev(imei).cmdState.containsKey("09"));
        host.settle(4000); // the device's later SETTING replies each toast
        host.click("act_devsetting_618_relativelayout_yaokongqi");
        // A wrong password leaves the dialog open with an error toast, so the right one can be
        // typed into the same field.
        host.type("custom_dialog_fire_edittext", "wrong1");
        host.click("custom_dialog_4_confirm");
        waitForText("密码输入错误", 3000);
        host.type("custom_dialog_fire_edittext", PASSWORD);
        host.click("custom_dialog_4_confirm");
        host.settle(2500);
        assertEquals("1", dev(imei).cmd("remotePair", ""));
        assertEquals("0", dev(imei).cmd("02", "0")); // the car is not started by it
    }

    @Test
    public void batteryVoltageIsSavedAndShownAndCapacityKeepsItsPlace() {
        String imei = newDevice("626", "626");
        openSettings(imei, Act_DevSetting_618.class);
        // The screen shows the current voltage of 48V before the change.
        waitForText("48V", 3000);
        host.click("act_devsetting_618_relativelayout_powerdianya");
        waitFor("Act_DevSetting_618_PowerStress", 3000);
        host.settle(1000);
        // Row 3 of the voltage list sets 72V, as the assertions below show. The stored capacity of
        // 20 is left as it was.
        host.item("act_devsetting_618_powerstress_recyclerlistview", 3);
        waitForText("修改成功", 3000);
        waitFor("Act_DevSetting_618", 3000);
        waitForText("72V", 2000);
        assertEquals(72, (int) dev(imei).voltage);
        assertEquals(20, dev(imei).capacity);
        Activity s = host.top();
        // The capacity screen is started from the settings screen and shows the current value 20.
        s.startActivity(new Intent(s, Act_DevSetting_618_RongLiang.class));
        waitFor("Act_DevSetting_618_RongLiang", 3000);
        waitForText("20", 3000);
        // Choosing the first capacity row still leaves voltage at 72 and capacity at 20, and the
        // capacity screen stays on top.
        host.item("act_devsetting_618_powerstress_recyclerlistview", 0);
        host.settle(1500);
        assertEquals(72, (int) dev(imei).voltage);
        assertEquals(20, dev(imei).capacity);
        waitFor("Act_DevSetting_618_RongLiang", 1000);
    }

    @Test
    public void settings619FromTheMeTabSensitivityBySendcAndPhoneAlarm() {
        String imei = newDevice("619", "619");
        logIn(newAccount(imei));
        host.settle(2000);
        // The screen is reached as a user would reach it: the bottom bar's people-centre tab, then
        // row 1 of list_me.
        host.click("act_public_bottom_relativelayout_peoplecenter_layout");
        host.item("list_me", 1);
        waitFor("Act_DevSetting_619_and_629", 5000);
        waitForText("48V", 3000);
        // no level known yet: no dot lit; the power-cut switch shows off alone; the reminder switches have their images
        assertTrue(host.screen(), !host.screen().matches("(?s).*(circle_\\w+_in|duandianjing_green) .*"));
        assertTrue(((android.widget.ImageView) host.find("act_devsetting_imageview_warringtipsring_in")).getDrawable() != null);
        host.click("act_devsetting_five");
        waitForText("灵敏度设置成功", 5000);
        assertEquals("5", dev(imei).cmd("08", ""));
        // Level 5 lights circle four and not circle three, the same offset by one seen on the 625
        // screen.
        assertTrue(host.screen().contains("act_devsetting_imageview_circle_four_in")
                && !host.screen().contains("act_devsetting_imageview_circle_three_in"));
        // The current state is read from which image is shown, and the expected toast and
        // "callRemind" value follow from it: on gives "0", off gives "1".
        boolean on = host.screen().contains("act_devsetting_618_imageview_dianhuabaojing_green");
        host.click("act_devsetting_618_framelayout_dianhuabaojing");
        waitForText(on ? "电话报警关闭成功" : "电话报警打开成功", 5000);
        assertEquals(on ? "0" : "1", dev(imei).cmd("callRemind", ""));
    }

    @Test
    public void settings618FromTheMeTabOverSendcAndPairingStartsNothing() {
        String imei = newDevice("618", "618");
        logIn(newAccount(imei));
        waitForText("电压48V", 10000); // the 618 home tells the settings the battery is on
        host.click("act_public_bottom_relativelayout_peoplecenter_layout");
        host.item("list_me", 1);
        waitFor("Act_DevSetting_618", 5000);
        assertTrue(host.screen(), !host.screen().matches("(?s).*(circle_\\w+_in|duandianjing_green) .*"));
        host.click("act_devsetting_four");
        waitForText("灵敏度设置成功", 5000);
        assertEquals("4", dev(imei).cmd("08", ""));
        // Level 4 lights circle three, one below the level sent.
        assertTrue(host.screen().contains("act_devsetting_imageview_circle_three_in")
                && !host.screen().contains("act_devsetting_imageview_circle_four_in"));
        assertTrue(host.screen().contains("act_devsetting_618_imageview_zhengdong_green")); // on, as the platform has it
        host.click("act_devsetting_618_framelayout_zhengdongbaojing");
        waitForText("震动报警关闭成功", 5000);
        assertEquals("0", dev(imei).cmd("06", ""));
        // After turning the alarm off, the white image replaces the green one, and "06" holds "0".
        assertTrue(host.screen().contains("act_devsetting_618_imageview_zhengdong_white"));
        host.click("act_devsetting_618_relativelayout_yaokongqi");
        host.type("custom_dialog_fire_edittext", PASSWORD);
        host.click("custom_dialog_4_confirm");
        waitForText("遥控器对码", 3000);
        assertEquals("1", dev(imei).cmd("remotePair", ""));
        assertEquals("0", dev(imei).cmd("02", "0")); // the device is not started by it
    }
}

/*
 * Opens the electronic fence screen for 616, 602 and 618 devices and checks the radius the test
 * server records for each. openFence gives the device a position and logs in. It taps the fence
 * entry, which is a menu row on the 602 home and the labelled text otherwise. It then dismisses
 * any opening dialog and sets the seek bar to 400. waitFence polls the device's fenceRadius until
 * it matches. A bar value of 400 yields a 500 m fence and 1400 yields 1500 m, 100 more in both
 * cases.
 */
package wu.fei.myditu;

import com.cytavel.bean.ALiuLingErElectValue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The electronic fence: opened and closed by device kind, closed by a fence alarm, shown on the home screen. */
public class FenceTest extends AppTestBase {
    /**
     * Index of the fence row in the 602 home's menu list.
     */
    private static final int MENU_602_FENCE = 1;

    /** Logs in with a device that reported a position in Futian, then opens the fence screen from home. */
    private String openFence(String prefix, String type, String from) {
        String imei = newDevice(prefix, type);
        String phone = newAccount(imei);
        // The position is set before login, so the home screen has a point when it loads.
        server.command(Arrays.asList("device", imei, "pos", "22.5431", "114.0579"));
        logIn(phone);
        waitForText(from, 10000);
        host.settle(1500);
        if (type.equals("602")) host.item("frag_home_602_recyclerview", MENU_602_FENCE);
        else host.click("\"" + from + "\"");
        waitFor("Act_Powerelect", 5000);
        // When the screen opens over a fence that is already on, it shows a dialog, and cancel
        // dismisses it.
        if (host.dialog() != null && host.dialog().isShowing()) host.click("custom_dialog_device_delete_cancle");
        host.settle(1500);
        host.seek("act_elect_seekbar", 400);
        return imei;
    }

    private void waitFence(String imei, int radius) {
        long end = System.currentTimeMillis() + 5000;
        while (dev(imei).fenceRadius != radius && System.currentTimeMillis() < end) host.settle(200);
        assertEquals(radius, dev(imei).fenceRadius);
    }

    @Test
    public void fence616OverTcpShowsOnHomeAndAFenceAlarmClosesIt() {
        String imei = openFence("616", "616", "电子围栏");
        host.click("act_elect_start_button_layout");
        waitForText("电子围栏开启成功", 5000);
        waitFence(imei, 500);
        assertEquals("电子围栏-已开启-500米", ((android.widget.TextView) host.find("act_powerelect_opened")).getText().toString());
        host.back();
        waitFor("Act_Main", 5000);
        // Home shows 500 m as "500米", and 1500 m as "1.5公里" in the next test.
        waitForText("电子围栏：500米", 5000);
        // opened again from home, the fence is on; the device's fence alarm closes it
        host.click("\"电子围栏\"");
        waitFor("Act_Powerelect", 5000);
        host.click("custom_dialog_device_delete_cancle");
        waitForText("电子围栏-已开启-500米", 3000);
        // A fence alarm pushed by the device turns the fence off: the radius becomes 0 and a
        // closing toast appears.
        server.command(Arrays.asList("device", imei, "alarm", "fence"));
        waitFence(imei, 0);
        waitForText("电子围栏关闭成功", 5000);
    }

    @Test
    public void fence616OfOneAndAHalfKilometresShowsSoOnHome() {
        String imei = openFence("616", "616", "电子围栏");
        host.seek("act_elect_seekbar", 1400);
        host.click("act_elect_start_button_layout");
        waitForText("电子围栏开启成功", 5000);
        waitFence(imei, 1500);
        host.back();
        waitFor("Act_Main", 5000);
        waitForText("电子围栏：1.5公里", 5000);
    }

    @Test
    public void fence602ThroughTheFenceServerIsKeptInTheTable() {
        String imei = openFence("862", "602", "电子围栏");
        host.click("act_elect_start_button_layout");
        waitFence(imei, 500);
        // A wider 25 s wait covers the 602 round trip through the fence server.
        waitForText("电子围栏开启成功", 25000);
        List<ALiuLingErElectValue> rows = Public_MyApplication.getDaoSession().getALiuLingErElectValueDao().queryBuilder().list();
        boolean kept = false;
        // Looks for a locally stored row with this device's id and a value of 500.
        for (ALiuLingErElectValue v : rows) kept |= v.getDevid().equals(dev(imei).devId) && v.getElectvalue() == 500;
        assertTrue(kept);
        host.click("act_elect_stop_button_layout");
        waitFence(imei, 0);
        waitForText("电子围栏-未开启", 5000);
    }

    @Test
    public void fence618OverHttpShowsOnHomeAndCloses() {
        String imei = openFence("618", "618", "电子围栏");
        host.click("act_elect_start_button_layout");
        waitForText("电子围栏开启成功", 5000);
        waitFence(imei, 500);
        host.back();
        waitFor("Act_Main", 5000);
        // The 618 home writes the label with an ASCII colon, where the 616 home uses a full-width
        // one.
        waitForText("电子围栏:500米", 5000);
        host.click("public_watch_bottom_elect_layout");
        waitFor("Act_Powerelect", 5000);
        host.click("custom_dialog_device_delete_cancle");
        waitForText("电子围栏-已开启-500米", 3000);
        host.click("act_elect_stop_button_layout");
        waitFence(imei, 0);
        waitForText("电子围栏关闭成功", 5000);
    }
}

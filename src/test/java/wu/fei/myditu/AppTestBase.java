package wu.fei.myditu;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.host.Host;
import wu.fei.myditu.host.HostRunner;
import wu.fei.myditu.standin.StandInServer;
import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Tests drive the app through its screens, as ./run does, against the stand-in server. */
@RunWith(HostRunner.class)
@Config(sdk = 35)
public abstract class AppTestBase {
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    protected static final String PASSWORD = "abc123";
    protected final StandInServer server = StandInServer.shared();
    protected Host host;

    @Before
    public void startHost() {
        // a fresh install runs in a fresh process: no device chosen or listed yet, the contact sync still to run
        Public_Utils.DEVID = Public_Utils.aDevType = Public_Utils.aDeviceStartThree = Public_Utils.IMEI = Public_Utils.aDeviceSoftWateVersion = "0";
        Public_Utils.experienceIdentifier = Public_Utils.todayRemind = Public_Utils.isBulletBox = Public_Utils.sensibility = 0;
        wu.fei.myditu.Other.Public_Class.DialogConfig.DIALOG_LAYOUT_TAG = 99;
        wu.fei.myditu.Other.Public_Class.DialogConfig.TIME_TAG = 0;
        Public_Utils.isQuery = true;
        Public_Utils.aDevIdList.clear();
        for (java.util.Map<?, ?> m : java.util.List.of(Public_Utils.aDeviceTypeList, Public_Utils.aDeviceNameList,
                Public_Utils.aDeviceNameListByImei, Public_Utils.aDevActiveTime)) m.clear();
        host = new Host();
    }

    /** The process ends with the test: its link to the platform goes too, or the next app's replies reach this one. */
    @After
    public void endProcess() throws InterruptedException {
        Public_Utils.isTCP = false;
        MyNettyClitent.getInstance().disconnect();
        for (int i = 0; i < 50 && MyNettyClitent.getInstance().getConnectStatus(); i++) Thread.sleep(100);
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return "1370000" + PHONES.incrementAndGet();
    }

    private static final AtomicInteger IMEIS = new AtomicInteger(100000);

    /** A new device in the platform's stock whose IMEI starts with prefix (e.g. "616"); returns its IMEI. */
    protected String newDevice(String prefix, String type) {
        String imei = prefix + String.format("%012d", IMEIS.incrementAndGet());
        synchronized (server.state) {
            server.state.addDevice(imei, type);
        }
        return imei;
    }

    /** A registered account (password abc123) that owns the devices with these IMEIs. */
    protected String newAccount(String... imeis) {
        String phone = newPhone();
        synchronized (server.state) {
            server.state.addAccount(phone, PASSWORD);
            for (String imei : imeis) {
                State.Device d = server.state.devices.get(imei);
                d.owner = phone;
            }
        }
        return phone;
    }

    /** The platform moves the device's service (GPRSXF or DHBJ) to end this many days from today, as ./run's "platform service". */
    protected void serviceEnds(String imei, String serveCode, int days) {
        server.command(java.util.List.of("platform", "service", imei, serveCode, String.valueOf(days)));
    }

    /** A device whose phone-alarm trial ends in 14 days: its home screen reminds once, not again when it resumes. */
    protected void phoneAlarmTrialRemindsOnce(String type) {
        String imei = newDevice(type, type);
        serviceEnds(imei, "DHBJ", 14);
        logIn(newAccount(imei));
        waitForText("电话报警体验服务还有15天到期", 10000);
        host.click("custom_dialog_fire_button_cancel");
        host.click("act_main_framelayout_messagelayout");
        waitFor("Act_Message", 5000);
        host.back();
        waitFor("Act_Main", 5000);
        host.settle(3000);
        if (host.dialog() != null) fail("reminded again:\n" + host.screen());
    }

    /** The Me tab, the device manager's add row and its experience button: the built-in demo device becomes current. */
    protected void chooseDemoDevice() {
        host.click("act_public_bottom_relativelayout_peoplecenter_layout");
        host.item("list_me", 0);
        waitFor("Act_DevManager", 5000);
        host.item("act_devmanager_recyclerview", 1);
        host.click("act_adddevice_button_experience");
        host.click("custom_dialog_fire_button_cancel");
        // the scanner screen left behind reports that the camera is missing
        for (long end = System.currentTimeMillis() + 8000; host.dialog() == null && System.currentTimeMillis() < end; ) host.settle(200);
        if (host.dialog() != null) host.click("\"OK\"");
        waitFor("Act_Main", 5000);
    }

    /** Launches the app, passes the guide and logs in through the login screen. */
    protected void logIn(String phone) {
        host.launch();
        waitFor("Act_AppTeacheView", 5000);
        host.click("tv_guide_skip");
        waitFor("Act_Login", 5000);
        host.type("activity_main_edittext_username", phone);
        host.type("activity_main_edittext_password", PASSWORD);
        host.click("activity_main_imagebutton_login");
        waitFor("Act_Main", 10000);
    }

    /** Lets time pass until the named activity is on top. */
    protected Activity waitFor(String activity, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            host.settle(100);
            Activity a = host.top();
            if (a != null && a.getClass().getSimpleName().equals(activity)) {
                return a;
            }
        }
        fail("expected " + activity + " on top, found " + (host.top() == null ? "none" : host.top().getClass().getSimpleName())
                + "\n" + host.screen());
        return null;
    }

    /** Lets time pass until the screen shows this text (a toast included). */
    protected void waitForText(String text, long ms) {
        long end = System.currentTimeMillis() + ms;
        String screen = "";
        while (System.currentTimeMillis() < end) {
            host.settle(100);
            String toast = host.lastToast();
            screen = host.screen();
            if (screen.contains(text) || (toast != null && toast.contains(text))) {
                return;
            }
        }
        fail("expected \"" + text + "\" on the screen:\n" + screen);
    }

    /** The platform's record of the device with this IMEI. */
    protected State.Device dev(String imei) {
        synchronized (server.state) {
            return server.state.devices.get(imei);
        }
    }

    /** Lets time pass until the condition holds, at most ms. */
    protected void until(java.util.function.BooleanSupplier ok, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!ok.getAsBoolean() && System.currentTimeMillis() < end) host.settle(200);
        assertTrue(ok.getAsBoolean());
    }

    /** Runs the steps while the platform answers this path with a server error. */
    protected void whileFailing(String path, Runnable steps) {
        StandInServer.Handler was = server.route(path, r -> {
            throw new IllegalStateException("unavailable");
        });
        try {
            steps.run();
        } finally {
            server.route(path, was);
        }
    }

    /** The text a text view shows. */
    protected String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}

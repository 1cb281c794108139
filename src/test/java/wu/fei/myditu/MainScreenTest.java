/*
 * Checks that the main screen rebuilds correctly when the process stays alive across a relaunch, a
 * logout and a login with another account, and that a push and the contacts write still work after
 * logging in again. logOut goes through the Me tab's exit button and its confirm dialog.
 * logInAgain only fills in and submits the login form, leaving each caller to wait for its own
 * destination: Act_AddDevice for an account without a device, Act_Main otherwise.
 */
package wu.fei.myditu;

import android.app.Notification;
import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The main screen opened again in the same process: launch, another account, a push after logging in again; the service-phone contact. */
public class MainScreenTest extends AppTestBase {

    private void logOut() {
        host.click("act_public_bottom_relativelayout_peoplecenter_layout");
        host.click("button_exit");
        // The exit needs the confirm dialog before the app returns to Act_Login.
        host.click("custom_dialog_device_delete_confirm");
        waitFor("Act_Login", 5000);
    }

    private void logInAgain(String phone) {
        host.type("activity_main_edittext_username", phone);
        host.type("activity_main_edittext_password", PASSWORD);
        host.click("activity_main_imagebutton_login");
    }

    private void meTabShows() {
        host.click("act_public_bottom_relativelayout_peoplecenter_layout");
        waitForText("退出登录", 3000);
    }

    @Test
    public void accountWithNoDeviceIsSentToTheScanner() {
        host.launch();
        // A fresh launch shows the guide first; skipping it leads to Act_Login.
        waitFor("Act_AppTeacheView", 5000);
        host.click("tv_guide_skip");
        waitFor("Act_Login", 5000);
        // newAccount with no device makes an account that owns nothing, so login sends it to
        // Act_AddDevice.
        logInAgain(newAccount());
        waitFor("Act_AddDevice", 10000);
    }

    @Test
    public void launchAgainShowsTheStoredDeviceAndTheMeTab() {
        logIn(newAccount(newDevice("616", "616")));
        waitForText("电压:48V", 10000);
        // Each bottom-bar icon view must have a drawable set; the ids are used exactly as the
        // layout spells them.
        for (String tab : new String[]{"home", "lovecar", "service", "peopelcenter"}) // the bottom bar has its icons
            assertTrue(tab, ((android.widget.ImageView) host.find("act_public_bottom_imageview_icon_" + tab)).getDrawable() != null);
        host.launch();
        waitFor("Act_Main", 10000);
        waitForText("电压:48V", 10000);
        meTabShows();
    }

    @Test
    public void anotherAccountLoggingInGetsItsOwnHomeScreen() {
        logIn(newAccount(newDevice("616", "616")));
        waitForText("电压:48V", 10000);
        logOut();
        // A 602 account replaces a 616 one in the same process, so the home must become the 602
        // list and must not keep the 616 lock button.
        logInAgain(newAccount(newDevice("862", "602")));
        waitFor("Act_Main", 10000);
        long end = System.currentTimeMillis() + 5000;
        while (!host.screen().contains("frag_home_602_recyclerview") && System.currentTimeMillis() < end) host.settle(200);
        String screen = host.screen();
        assertTrue(screen, screen.contains("frag_home_602_recyclerview") && !screen.contains("frag_home_lock_button"));
        assertFalse(screen.contains("act_public_bottom_relativelayout_lovecar_out_layout"));
        meTabShows();
    }

    @Test
    public void alarmPushOfTheOwnDeviceArrivesAfterLoggingInAgain() {
        String imei = newDevice("619", "619"), phone = newAccount(imei);
        logIn(phone);
        host.settle(2000);
        logOut();
        logInAgain(phone);
        waitFor("Act_Main", 10000);
        host.settle(2000);
        // Asks the server for a fence alarm on the device, then polls the posted notifications for
        // up to 8 s; the first one with the matching title ends the test, and otherwise fail is
        // reached.
        server.command(List.of("device", imei, "alarm", "fence"));
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            host.settle(200);
            if (host.notifications().stream().anyMatch(n -> "超出电子围栏".equals(
                    String.valueOf(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE))))) return;
        }
        fail("no fence alarm notification");
    }

    @Test
    public void serviceNumbersInUseBecomeOnePhoneContact() {
        logIn(newAccount(newDevice("616", "616")));
        host.settle(1500);
        // Reads the batch operations the app applied under the contacts authority through the
        // shadow content resolver.
        List<ContentProviderOperation> ops = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getContentProviderOperations(ContactsContract.AUTHORITY);
        String written = ops.toString();
        // The contact must carry the service label and the number in use, and must not carry the
        // other number.
        assertTrue(written, written.contains("车辆定位客服") && written.contains("4000000000"));
        assertFalse(written, written.contains("4000000001"));
    }
}

/*
 * Walks the Me tab and each screen its list opens, checking both the UI and what the server
 * stored. openMe logs in a new account, waits, and switches to the Me tab. row opens a list entry
 * by position and waits for its activity, and toMain finishes that activity to get back, so a test
 * can open several rows one after another. One test sets Public_Utils statics directly to give the
 * Me tab a device type and SIM. The release tests put the server release back to 1.0.0 in finally,
 * so later launches are not offered an update.
 */
package wu.fei.myditu;

import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.standin.MeApi;
import wu.fei.myditu.standin.StandInServer;
import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab and the screens it opens: account settings, logout, avatar, app update, notice page, feedback, FAQ. */
public class MeTest extends AppTestBase {

    /**
     * Returns the phone of the new account so that tests can look it up in server.state.
     */
    private String openMe(String... imeis) {
        // A device-less account is sent to add a device, so the Me tab gets a 619 by default.
        String phone = newAccount(imeis.length > 0 ? imeis : new String[] { newDevice("619", "619") });
        logIn(phone);
        host.settle(1500);
        host.click("act_public_bottom_relativelayout_peoplecenter_layout");
        return phone;
    }

    private void row(int n, String activity) {
        host.item("list_me", n);
        waitFor(activity, 5000);
    }

    /** Closes the top screen and waits for the Me tab's activity. */
    private void toMain() {
        // Finishing the top activity is enough, since the Me tab stays in Act_Main beneath it.
        host.top().finish();
        waitFor("Act_Main", 3000);
    }

    @Test
    public void meTabShowsUserAndRowsOpenTheirScreens() {
        String phone = openMe(newDevice("616", "616"));
        assertEquals(phone, text("frag_me_textview_username"));
        // Scrolled, each row shows its own title, not a recycled row's.
        ListView list = (ListView) host.find("list_me");
        // Selecting position 6 scrolls to the end, so rows are rebound; each visible child's title
        // must match its absolute position.
        list.setSelection(6);
        host.settle(200);
        String[] titles = {"设备管理", "设置", "常见问题", "问题反馈", "修改密码", "修改手机号", "关于智护伞"};
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(titles[list.getFirstVisiblePosition() + i], ((TextView) list.getChildAt(i).findViewById(R.id.item_frag_me_title)).getText().toString());
        }
        String[] screens = {"Act_DevManager", "Act_DevSetting", "Act_CommonProblem", "Act_Feedback", "Act_ChangePassword", "Act_ModifyPhone", "Act_AboutMe"};
        // List positions 0 to 6 open these screens in order, and each one is closed before the
        // next is opened.
        for (int i = 0; i < screens.length; i++) {
            row(i, screens[i]);
            toMain();
        }
    }

    @Test
    public void device602RowSendsSmsCommandsAndDemoDeviceSettingsAreBlocked() {
        String imei = newDevice("862", "602");
        openMe();
        // The 602 home screen is another part's; the Me tab only reads the current device's type and SIM.
        Public_Utils.aDevType = "602";
        Public_Utils.aTheDevSim = server.state.devices.get(imei).sim;
        row(2, "Act_CommonProblem");
        toMain();
        // With the 602 type the list has 8 rows, one more than the seven titles checked above.
        assertEquals(8, ((ListView) host.find("list_me")).getCount());
        host.item("list_me", 5);
        host.click("custom_ordersend_restartsystem");
        // The restart option sends an SMS intent; the newest recorded outside intent must address
        // the device's SIM.
        String sent = host.outsideIntents().get(host.outsideIntents().size() - 1);
        assertTrue(sent, sent.contains("SENDTO smsto:" + server.state.devices.get(imei).sim));
        // With experienceIdentifier set to 1, the settings row shows the demo-device refusal and
        // opens no screen.
        Public_Utils.experienceIdentifier = 1;
        host.item("list_me", 1);
        waitForText("体验设备不能更改", 2000);
        assertEquals("Act_Main", host.top().getClass().getSimpleName());
    }

    @Test
    public void changePasswordChecksOldPasswordAndFields() {
        String phone = openMe();
        row(4, "Act_ChangePassword");
        assertTrue(host.screen().contains("act_sign_edittext_username AppCompatEditText \"hint: 请输入手机号\""));
        host.type("act_sign_edittext_username", phone);
        // The checks run in this order: a missing old password first, then the new-password
        // format, where "12345" fails because it is not six digits, and only then a wrong old
        // password, which the server refuses.
        host.click("act_sign_button_sign");
        waitForText("旧密码不能为空", 2000);
        host.type("act_sign_edittext_password", "wrong1");
        host.type("act_sign_edittext_retry_password", "12345");
        host.click("act_sign_button_sign");
        waitForText("密码只能为6位纯数字", 2000);
        host.type("act_sign_edittext_retry_password", "654321");
        host.click("act_sign_button_sign");
        waitForText("密码修改失败", 5000);
        host.type("act_sign_edittext_password", PASSWORD);
        // While the modify endpoint fails, the app must show the busy message; the next submit,
        // made after that, succeeds and leaves for Act_Main.
        whileFailing(StandInServer.API + "acc/pwd/v2/modify.do", () -> {
            host.click("act_sign_button_sign");
            waitForText("服务器繁忙，请稍后重试", 5000);
        });
        host.click("act_sign_button_sign");
        waitFor("Act_Main", 5000);
        synchronized (server.state) {
            assertEquals("654321", server.state.accounts.get(phone).password);
        }
    }

    @Test
    public void changePhoneMovesTheAccountToTheNewNumber() {
        String phone = openMe(), newPhone = newPhone();
        row(5, "Act_ModifyPhone");
        host.type("act_sign_edittext_username", phone);
        host.type("act_sign_edittext_new_phone", newPhone);
        host.click("act_sign_button_smscode");
        waitForText("发送成功", 5000);
        // Picks a code that surely differs from the real one: "111111" if the real code is
        // "000000", "000000" otherwise.
        host.type("act_sign_edittext_smdcode", "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        host.click("act_sign_button_sign");
        waitForText("短信验证码错误", 5000);
        host.type("act_sign_edittext_smdcode", server.lastSmsCode(phone));
        host.click("act_sign_button_sign");
        waitFor("Act_Main", 5000);
        synchronized (server.state) {
            // The account must now exist only under the new number.
            assertTrue(server.state.accounts.containsKey(newPhone) && !server.state.accounts.containsKey(phone));
        }
    }

    @Test
    public void logoutGoesToLoginAndTheNextLaunchStaysThere() {
        openMe(newDevice("616", "616"));
        host.click("button_exit");
        host.click("custom_dialog_device_delete_confirm");
        waitFor("Act_Login", 5000);
        // Logout leaves "0" as the token in the stored login row, so the relaunch that follows
        // stays on Act_Login.
        assertEquals("0", Public_MyApplication.getDaoSession().getLoginInfoDao().queryBuilder().list().get(0).getToken());
        host.launch();
        waitFor("Act_Login", 5000);
    }

    @Test
    public void logoutStillGoesToLoginWhenTheServerFails() {
        openMe(newDevice("616", "616"));
        // Even when the logout endpoint fails, the confirm must still reach Act_Login.
        whileFailing(StandInServer.API + "acc/logout.do", () -> {
            host.click("button_exit");
            host.click("custom_dialog_device_delete_confirm");
            waitFor("Act_Login", 5000);
        });
    }

    @Test
    public void avatarFromGalleryIsUploadedAndShown() throws Exception {
        String phone = openMe();
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        // The myditu.photo property holds the temp file's path only for the pick and is cleared in
        // finally, so later tests do not see it.
        System.setProperty("myditu.photo", photo.getPath());
        try {
            host.click("frag_me_imageview_userhead");
            host.click("act_dialog_add");
            waitForText("头像更新成功", 5000);
        } finally {
            System.clearProperty("myditu.photo");
        }
        synchronized (server.state) {
            String url = server.state.accounts.get(phone).avatar;
            assertEquals(url, Public_Utils.aTheUserHead);
            // The server stores files under the URL's last path segment; the bytes stored there
            // must equal the photo's bytes.
            assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), server.state.files.get(url.substring(url.lastIndexOf('/') + 1))));
        }
    }

    @Test
    public void aboutShowsNewReleaseAndDownloadsItForTheInstaller() {
        try {
            openMe();
            row(6, "Act_AboutMe");
            // With no newer release, the version row shows the app's own version.
            assertEquals(Public_Utils.aAppVersion, text("act_aboutme_version_status"));
            toMain();
            MeApi.command(server, Arrays.asList("release", "9.0.0"));
            row(6, "Act_AboutMe");
            waitForText("检测到新版本", 5000);
            host.click("act_aboutme_version_status");
            host.click("custom_dialog_device_delete_confirm");
            long end = System.currentTimeMillis() + 15000;
            // Polls for up to 15 s for a VIEW intent on a fileprovider content URI ending in .apk,
            // which is the downloaded installer being handed on.
            while (host.outsideIntents().stream().noneMatch(s -> s.contains("VIEW content://wu.fei.myditu.fileprovider") && s.endsWith(".apk")) && System.currentTimeMillis() < end) {
                host.settle(200);
            }
            assertTrue(host.screen(), host.outsideIntents().stream().anyMatch(s -> s.contains("VIEW content://wu.fei.myditu.fileprovider") && s.endsWith(".apk")));
            // A download that fails (the release was replaced meanwhile) ends in a message, not a progress dialog that stays up.
            toMain();
            MeApi.command(server, Arrays.asList("release", "9.0.1"));
            row(6, "Act_AboutMe");
            waitForText("检测到新版本", 5000);
            // The release changes between the prompt and the download, so the download must end in
            // the failure message.
            MeApi.command(server, Arrays.asList("release", "9.0.2"));
            host.click("act_aboutme_version_status");
            host.click("custom_dialog_device_delete_confirm");
            waitForText("升级失败", 12000);
            host.launch(); // the start's prompt tells the size of the file served and the release's notes
            waitForText("更新到版本9.0.2", 10000);
            // The prompt shown at start must report the served file's size as "0.3M".
            assertEquals("0.3M", text("custom_update_dialog_size_value"));
        } finally {
            // Resets the release so that later tests do not get an update prompt.
            MeApi.command(server, Arrays.asList("release", "1.0.0"));
        }
    }

    @Test
    public void releaseWithSixNotesShowsThePromptWithFive() throws Exception {
        try {
            logIn(newAccount(newDevice("616", "616")));
            MeApi.command(server, Arrays.asList("release", "9.0.3"));
            synchronized (server.state) { // gson is loaded twice here, so the release is reached by reflection
                Object rel = server.state.getClass().getField("release").get(server.state);
                // The description holds six notes separated by "##"; the prompt must show up to
                // the fifth.
                rel.getClass().getMethod("addProperty", String.class, String.class).invoke(rel, "description", "一##二##三##四##第五条##第六条");
            }
            int crashes = host.crashes;
            host.launch();
            waitForText("第五条", 10000);
            // The crash counter must be the same after the relaunch shows the prompt.
            assertEquals(crashes, host.crashes);
        } finally {
            MeApi.command(server, Arrays.asList("release", "1.0.0"));
        }
    }

    @Test
    public void feedbackIsSentAnsweredAndRated() {
        String phone = openMe();
        row(3, "Act_Feedback");
        host.click("button");
        waitFor("Act_FeedbackDetail", 3000);
        host.click("spinner");
        host.item("list_view_item", 2);
        host.type("edit_text", "太短");
        host.click("btn_queren");
        // Content under 20 characters is refused before anything is sent.
        waitForText("反馈内容不能小于20个字", 2000);
        host.type("edit_text", "设备离线以后一直没有恢复，请帮忙看看是什么原因造成的");
        host.click("btn_queren");
        waitFor("Act_Feedback", 5000);
        waitForText("未回复", 5000);
        // The server adds a reply; reopening the list must show the item as answered.
        MeApi.command(server, Arrays.asList("reply", phone, "已为您重启设备"));
        toMain();
        row(3, "Act_Feedback");
        waitForText("已回复", 5000);
        host.item("list_view", 1);
        waitFor("Act_FeedbackDetailTo", 3000);
        waitForText("已为您重启设备", 2000);
        host.click("btn_queren");
        // Picks a rating and cancels the dialog that follows; the list must then show the item as
        // rated.
        host.click("aGeneral");
        host.click("custom_dialog_fire_button_cancel");
        waitFor("Act_Feedback", 5000);
        waitForText("已评价", 5000);
        synchronized (server.state) {
            Object item = server.state.accounts.get(phone).feedback.get(0);
            // The stored feedback item must now carry accStatus 2.
            assertTrue(String.valueOf(item).contains("\"accStatus\":2"));
        }
    }

    @Test
    public void faqListsACategoryAndShowsAnAnswer() {
        openMe();
        row(2, "Act_CommonProblem");
        // A category opens a question list, and the first question opens its answer.
        host.click("device_installation");
        waitFor("Act_CommonProblemDetail", 3000);
        waitForText("设备离线怎么办？", 5000);
        host.item("list_of_questions", 0);
        waitFor("Act_CommonProblemDetails", 3000);
        waitForText("请确认车辆电源已接通", 2000);
    }
}

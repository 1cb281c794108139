/*
 * Tests launch routing, the guide pages, sign-up, password login, password reset and an expired
 * session, all through the UI against the local server. SMS codes are read back from the server
 * once the app shows that sending succeeded. Wrong input is tried first and the right input
 * second, so both the refusal text and the success path are checked in one run. Flags and tokens
 * in server.state are changed under its lock. The key-refusal flag is restored in a finally block,
 * because server.state is shared with every later test.
 */
package wu.fei.myditu;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: routing at launch, the guide, sign-up, password login, forgot password, an expired login. */
public class StartLoginTest extends AppTestBase {

    /** The SMS code just sent to the phone, as the user reads it. */
    private String smsCode(String phone) {
        // Waiting for the send-success text first makes the code read back belong to this request,
        // not to an earlier one.
        waitForText("发送成功", 5000);
        return server.lastSmsCode(phone);
    }

    private void login(String phone, String password) {
        host.type("activity_main_edittext_username", phone);
        host.type("activity_main_edittext_password", password);
        host.click("activity_main_imagebutton_login");
    }

    /** Another phone logs in to the account: the token this app holds is no longer valid. */
    private void loggedInElsewhere(String phone) {
        synchronized (server.state) {
            server.state.accounts.get(phone).token = "elsewhere";
        }
    }

    @Test
    public void guideShowsThreePagesThenLaterLaunchesOpenLogin() {
        // On first launch the guide opens. Its three pages are checked by swiping left twice, and
        // enter leads to login.
        host.launch();
        waitFor("Act_AppTeacheView", 5000);
        assertTrue(host.screen().contains("实时定位"));
        host.swipe("banner_guide_foreground", "left");
        assertTrue(host.screen().contains("异常报警"));
        host.swipe("banner_guide_foreground", "left");
        assertTrue(host.screen().contains("远程控制"));
        host.click("btn_guide_enter");
        waitFor("Act_Login", 3000);
        host.launch();
        // The second launch must pass through Act_AppStart and then reach login, without the guide
        // appearing again.
        assertEquals("Act_AppStart", host.top().getClass().getSimpleName());
        waitFor("Act_Login", 5000);
    }

    @Test
    public void passwordLoginStoresTokenSoNextLaunchLogsInByToken() {
        String phone = newAccount(newDevice("616", "616"));
        host.launch();
        waitFor("Act_AppTeacheView", 5000);
        host.click("tv_guide_skip");
        waitFor("Act_Login", 3000);
        // A wrong password is tried first to check the refusal text, then the right one.
        login(phone, "abc124");
        waitForText("登录账号或密码错误", 5000);
        login(phone, PASSWORD);
        waitFor("Act_Main", 10000);
        // The settle gives the app time to store the token, so the relaunch can go straight to
        // Act_Main with no login screen.
        host.settle(1500);
        host.launch();
        waitFor("Act_Main", 10000);
    }

    @Test
    public void signUpWithSmsCodeThenLogIn() {
        String phone = newPhone();
        host.launch();
        waitFor("Act_AppTeacheView", 5000);
        host.click("tv_guide_skip");
        waitFor("Act_Login", 3000);
        host.click("act_login_relativelayout_sign");
        waitFor("Act_Sign", 3000);
        host.type("act_sign_edittext_username", phone);
        host.click("act_sign_button_smscode");
        String code = smsCode(phone);
        host.settle(1200);
        // The button shows the seconds left. A value from 171 to 179 means the countdown has
        // started and ticked at least once, with under ten seconds gone.
        int left = Integer.parseInt(text("act_sign_button_smscode"));
        assertTrue("countdown " + left, left < 180 && left > 170);
        // This builds a code sure to be wrong: 111111 when the real code is 000000, otherwise
        // 000000.
        host.type("act_sign_edittext_smdcode", code.equals("000000") ? "111111" : "000000");
        host.type("act_sign_edittext_password", "pw1234");
        host.type("act_sign_edittext_retry_password", "pw1234");
        host.click("act_sign_button_sign");
        waitForText("短信验证失败", 5000);
        host.type("act_sign_edittext_smdcode", code);
        host.click("act_sign_button_sign");
        waitForText("注册成功", 5000);
        waitFor("Act_Login", 3000);
        login(phone, "pw1234");
        // A newly signed-up account has no device, so login leads to Act_AddDevice instead of
        // Act_Main.
        waitFor("Act_AddDevice", 10000);
    }

    @Test
    public void signUpRefusesEmptyShortAndRegistered() {
        String registered = newAccount();
        host.launch();
        waitFor("Act_AppTeacheView", 5000);
        host.click("tv_guide_skip");
        waitFor("Act_Login", 3000);
        host.click("act_login_relativelayout_sign");
        waitFor("Act_Sign", 3000);
        host.type("act_sign_edittext_username", registered);
        // The taps run through the checks in order: an empty SMS code is refused first, then a
        // password that is not six digits ("abc12"), and only then a phone already registered.
        host.click("act_sign_button_sign");
        waitForText("短信验证码不能为空", 2000);
        host.type("act_sign_edittext_smdcode", "123456");
        host.type("act_sign_edittext_password", "abc12");
        host.type("act_sign_edittext_retry_password", "abc12");
        host.click("act_sign_button_sign");
        waitForText("密码只能为6位纯数字", 2000);
        host.type("act_sign_edittext_password", PASSWORD);
        host.type("act_sign_edittext_retry_password", PASSWORD);
        host.click("act_sign_button_sign");
        waitForText("您的手机号已经注册", 5000);
        host.click("act_sign_button_smscode");
        waitForText("验证码发送失败", 5000);
        // Asking for a code for a registered phone fails. The button keeps its label instead of
        // counting down.
        assertEquals("获取验证码", text("act_sign_button_smscode"));
    }

    @Test
    public void forgotPasswordReplacesTheOldOne() {
        String phone = newAccount(newDevice("619", "619"));
        host.launch();
        waitFor("Act_AppTeacheView", 5000);
        host.click("tv_guide_skip");
        waitFor("Act_Login", 3000);
        host.click("act_login_relativelayout_forgetpassword");
        waitFor("Act_ForgetPassword", 3000);
        host.type("act_sign_edittext_username", phone);
        host.click("act_sign_button_smscode");
        String code = smsCode(phone);
        // The same wrong-code trick as in sign-up, so the reset is first refused and then accepted
        // with the real code.
        host.type("act_sign_edittext_smdcode", code.equals("000000") ? "111111" : "000000");
        host.type("act_sign_edittext_password", "new123");
        host.type("act_sign_edittext_retry_password", "new123");
        host.click("act_sign_button_sign");
        waitForText("短信验证码错误", 5000);
        host.type("act_sign_edittext_smdcode", code);
        host.click("act_sign_button_sign");
        waitForText("密码已重置", 5000);
        host.back();
        waitFor("Act_Login", 3000);
        // The old password must now fail and the new one must succeed.
        login(phone, PASSWORD);
        waitForText("登录账号或密码错误", 5000);
        login(phone, "new123");
        waitFor("Act_Main", 10000);
    }

    @Test
    public void failedKeyRequestShowsDialogThatClosesTheApp() {
        String phone = newAccount(newDevice("616", "616"));
        logIn(phone);
        // The settle lets the login finish before the server starts refusing keys.
        host.settle(1500);
        synchronized (server.state) {
            server.state.refuseKeys = true;
        }
        try {
            host.launch();
            waitForText("初始化失败", 5000);
            host.click("custom_dialog_device_delete_confirm");
            // Confirming the init-failure dialog closes the app, so no activity is left on top.
            assertNull(host.top());
        } finally {
            synchronized (server.state) {
                server.state.refuseKeys = false;
            }
        }
    }

    @Test
    public void expiredLoginSendsBackToLogin() {
        String phone = newAccount(newDevice("616", "616"));
        logIn(phone);
        host.click("act_main_framelayout_messagelayout");
        waitFor("Act_Message", 5000);
        loggedInElsewhere(phone);
        // back on the main screen, each of its requests is refused: the login screen opens once, with no crash
        int crashes = host.crashes;
        host.back();
        waitFor("Act_Login", 5000);
        waitForText("登录信息已过期", 3000);
        // The settle gives the rest of the main screen's refused requests time to arrive, so a
        // second login screen or a crash would show up before the check.
        host.settle(1500);
        assertEquals(crashes, host.crashes);
        host.launch();
        waitFor("Act_Login", 5000);
        // On launch the expiry text uses a full-width comma, unlike the prefix checked above and
        // the love-car tab's ASCII comma.
        waitForText("登录信息已过期，请重新登录", 5000);
    }
}

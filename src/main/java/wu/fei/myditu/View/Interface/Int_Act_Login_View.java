/*
 * Login view contract: the presenter reads the username and password, reports a failure message,
 * or navigates to the main, forgot-password or sign screen.
 */
package wu.fei.myditu.View.Interface;

/**
 * LoginActivity界面的View接口类
 */
public interface Int_Act_Login_View {

    String aGetUsername();

    String aGetPassWord();

    void aShowLoginFailedMessage(String message);

    void aToMainActivity();

    void aToForgetPassWord();

    void aToSign();
}

/*
 * Declares login, navigation to the forgot-password and sign screens, and push-service setup.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_Login_Presenter {
    void aLogin();

    void aToForgetPassWord();

    void aToSign();

    void aInitJpush();
}

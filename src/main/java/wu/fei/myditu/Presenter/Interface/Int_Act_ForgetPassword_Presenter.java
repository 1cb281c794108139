/*
 * Declares two actions for the forgot-password screen: starting a timer and committing.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_ForgetPassword_Presenter {
    void aBeginTimer();
    void aCommit();
}

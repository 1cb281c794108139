/*
 * Declares the single action a password-change presenter must carry out.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_ChangePassword_Presenter {
    void aChange();
}

/*
 * Declares the sign action and a timer start for the sign screen.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_Sign_Presenter {
    void aSign();
    void aBeginTimer();
}

/*
 * Declares one teardown hook that a start-screen presenter implements.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_Start_Presenter {
        void onDestory();
}

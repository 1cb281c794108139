/*
 * Declares one action, for a presenter to request the software version.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_AboutMe_Presenter {
    void aRequestSoftWareVersion();
}

/*
 * Declares switching between two display types and starting or ending the real-time follow
 * requests.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_ReallyTimeFollow_Presenter {

    void aToNormalType();

    void aToWeiXingType();

    void startRequestReallyTimeFollow();

    void aEndRequestReallyTimeFollow();
}

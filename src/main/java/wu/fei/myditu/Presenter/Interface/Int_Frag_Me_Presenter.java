/*
 * Declares one action, requesting the user's info for the me page.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Frag_Me_Presenter {
    void aRequestUserInfo();
}

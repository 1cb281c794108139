/*
 * System message view contract limited to showing and hiding a loading indicator.
 */
package wu.fei.myditu.View.Interface;

public interface Int_Act_SystemMessage_View {

    void showLoading();
    void hideLoading();
}

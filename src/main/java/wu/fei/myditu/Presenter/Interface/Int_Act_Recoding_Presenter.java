/*
 * Declares setting the toolbar title, a status request by service code, and showing or hiding a
 * loading indicator.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_Recoding_Presenter {
    void aChangeToolBarTitle();
    void aRequestRecodingMessageByServerCode();//根据服务码查询服务状态
    void aHideLoading();
    void aShowLoading();
}

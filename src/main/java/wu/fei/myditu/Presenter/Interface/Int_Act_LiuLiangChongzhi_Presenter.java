/*
 * Declares three actions: setting the toolbar title, requesting the recharge list and paying.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_LiuLiangChongzhi_Presenter {
    void aChangeToolBarTitle();
    void aRequestRechargeList();
    void aAliPay();
}

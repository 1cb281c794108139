/*
 * Declares one action, requesting the data for a shop's detail page.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_ShopDetail_Presenter {
    void aRequestShopDetailData();
}

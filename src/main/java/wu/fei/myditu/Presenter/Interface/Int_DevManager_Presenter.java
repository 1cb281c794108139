/*
 * Declares list creation and a data request that takes a phone string and an int.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_DevManager_Presenter {
    void aCrateListView();
    void aRequestData(String Phone,int lage);
}

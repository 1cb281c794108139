/*
 * Declares switching between list and map views and binding views to their data.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Fragment_Service_Presenter {

    void aShowList();

    void aShowMap();

    void aConnectionViewWithData();
}

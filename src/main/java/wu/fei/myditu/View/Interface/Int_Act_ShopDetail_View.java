/*
 * Shop detail view contract: the presenter reads the pid through aGetThePid and pushes into the
 * view the name, banner URL, address, opening start and end times, distance and a list of service
 * strings. It can also show or hide loading.
 */
package wu.fei.myditu.View.Interface;

import java.util.ArrayList;

public interface Int_Act_ShopDetail_View {

    int aGetThePid();

    void aSetBackGround();

    void aSetShopName(String name);

    void aSetShopBanner(String bannerUrl);

    /**
     * Unlike the other shop setters, this one takes no argument, so the implementation supplies
     * its own content.
     */
    void aSetShopServiceFanwei();

    void aSetShopAddress(String address);

    void aSetShopOpenTime(String timeStart,String timeEnd);

    void aSetShopDistance(String distance);

    void aSetShopWorkService(ArrayList<String> serviecs);


    void aShowLoading();

    void aHideLoading();


}

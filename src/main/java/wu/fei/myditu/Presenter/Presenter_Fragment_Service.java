/*
 * Switches the services fragment between map and list modes. Each switch toggles four buttons on
 * Frag_Services, shows the chosen view and records the mode in the static Frag_Services.nowChoice,
 * with 1 for map and 2 for list. The model is built on the fragment's child fragment manager and
 * supplies the adapter that aConnectionViewWithData hands to the view.
 */
package wu.fei.myditu.Presenter;

import wu.fei.myditu.Model.Model_Frag_Service;
import wu.fei.myditu.Presenter.Interface.Int_Fragment_Service_Presenter;
import wu.fei.myditu.View.Fragment.Frag_Services;

public class Presenter_Fragment_Service implements Int_Fragment_Service_Presenter {

    Frag_Services servicesView;
    Model_Frag_Service serviceModel;

    public Presenter_Fragment_Service(Frag_Services servicesView){
        this.servicesView = servicesView;
        this.serviceModel = new Model_Frag_Service(servicesView.getChildFragmentManager());
    }

    @Override
    public void aConnectionViewWithData() {
        servicesView.aConnectionMapWithData(serviceModel.getAdapter());
    }

    @Override
    public void aShowList() {
        //切换到列表视图：隐藏列表按钮，显示列表返回按钮和地图按钮，隐藏地图返回按钮。
        servicesView.aListGone();
        servicesView.aBackListVisible();
        servicesView.aMapVisible();
        servicesView.aBackMapGone();
        servicesView.aShowListView();
        // nowChoice is static, so the recorded mode is shared by every Frag_Services instance.
        Frag_Services.nowChoice = 2;
    }

    @Override
    public void aShowMap() {
        // Mirrors aShowList: the map button and the list back button are hidden, and the map back
        // button and the list button are shown.
        servicesView.aMapGone();
        servicesView.aBackMapVisiable();
        servicesView.aListVisible();
        servicesView.aBackListGone();
        servicesView.aShowTextureMapView();
        Frag_Services.nowChoice = 1;
    }

}

package wu.fei.myditu.Presenter;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Fragment_Service_Map;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Fragment_Service_Map_Presenter;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Fragment.Frag_S_List;
import wu.fei.myditu.View.Fragment.Frag_S_Map;

/**
 * 服务网点：地图页（Frag_S_Map）和列表页（Frag_S_List）共用。
 * The shops live in the model's static lists; the last search (position, car type, page) is kept
 * here statically too, so the list page can load more or reload around the map's position.
 */
public class Presenter_Fragment_Service_Map implements Int_Fragment_Service_Map_Presenter {
    private static double aLastLng, aLastLat;
    private static int aLastRadius = 5;
    private static int aLastPbId = 2;
    private static int aLastCounts = 10;
    private static int aLastPage = 1;
    /** The list page, when one is built: a new search around the map's position shows there too. */
    private static Frag_S_List aShownList;

    private Frag_S_Map aMapView;
    private Frag_S_List aListView;
    private Model_Fragment_Service_Map aModel;

    public Presenter_Fragment_Service_Map(Frag_S_Map view, int pbId) {
        this.aMapView = view;
        aLastPbId = pbId;
        aModel = new Model_Fragment_Service_Map(view.getActivity(), pbId);
        // Car types and their services; the reply fills the lists behind the two adapters.
        aModel.aRequestServiceAllAndCarALL();
    }

    /**
     * Built before the list's views are bound: it touches no view here.
     */
    public Presenter_Fragment_Service_Map(Frag_S_List view) {
        this.aListView = view;
        aShownList = view;
        aModel = new Model_Fragment_Service_Map(view.getActivity(), aLastPbId);
    }

    @Override
    public void aCreaeServiceTypeList() {
        aMapView.aSetServiceTypeAmountList(aModel.aRequestDataCreateServiceList());
    }

    @Override
    public void aCreateCarTypeList() {
        aMapView.aSetDeviceTypeAmountList(aModel.aRequestCarTypeList());
    }

    @Override
    public void aChoiceServiceByType(int index) {
        aModel.aCreateListByCarId(index);
    }

    /**
     * Shops around (lng, lat): radius km, car type pbId, counts a page, page from 1.
     */
    @Override
    public void aRequestServicePeopleByKm(double lng, double lat, int radius, int pbId, int counts, int page, int start) {
        aLastLng = lng;
        aLastLat = lat;
        aLastRadius = radius;
        aLastPbId = pbId;
        aLastCounts = counts;
        aLastPage = page;
        aModel.aRequestServiceList(lng, lat, radius, pbId, counts, page, start, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                aMapView.aHideLoading();
                if (aIsSuccess(jsonObject) && Model_Fragment_Service_Map.aLngList != null) {
                    aMapView.aCreateMarket();
                    if (aShownList != null && aShownList.getView() != null) {
                        aShownList.setaLastTimePosition(0);
                        aShownList.aCreateServiceDetailTypeAdapter(null);
                    }
                }
            }

            @Override
            public void aFailed(String message) {
                aMapView.aHideLoading();
                BToast.showText(aMapView.getActivity(), message);
            }
        });
    }

    public void aChoiceByPsId(String psId) {
        aModel.aChoiceServierShopByPsId(psId);
        aMapView.aCreateMarket();
    }

    public void aChoiceByPsIdByList(String psId) {
        aModel.aChoiceServierShopByPsId(psId);
    }

    /**
     * Bottom pull: the next page around the last position.
     */
    public void aRequestRefreshOnList(final Frag_S_List view) {
        aRequestList(view, aLastPage + 1);
    }

    /**
     * Top pull: page 1 again.
     */
    public void aTopRefresh(final Frag_S_List view) {
        view.setaLastTimePosition(0);
        aRequestList(view, 1);
    }

    private void aRequestList(final Frag_S_List view, final int page) {
        aModel.aRequestServiceList(aLastLng, aLastLat, aLastRadius, aLastPbId, aLastCounts, page, 0, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                view.aHideRefresh();
                if (aIsSuccess(jsonObject)) {
                    if (page == 1 || (jsonObject.optJSONArray("result") != null && jsonObject.optJSONArray("result").length() > 0)) {
                        aLastPage = page;
                    } else if (page > 1) {
                        BToast.showText(view.getActivity(), "没有更多了");
                    }
                    view.aCreateServiceDetailTypeAdapter(null);
                }
            }

            @Override
            public void aFailed(String message) {
                view.aHideRefresh();
                BToast.showText(view.getActivity(), message);
            }
        });
    }

    private static boolean aIsSuccess(JSONObject jsonObject) {
        try {
            return jsonObject.getString("success").equals("true");
        } catch (JSONException e) {
            return false;
        }
    }
}

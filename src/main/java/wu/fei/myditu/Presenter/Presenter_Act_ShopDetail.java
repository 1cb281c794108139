/*
 * Fetches a service station's detail and fills its screen with the name, category names, address,
 * opening hours, phone, coordinates, entry type and banner. The station's pbList array is kept so
 * that aGetServiceByPbId can split one category's child service names into four lists by parent
 * group; the detail request calls it for pbId 2. aCallPhone and aGetServiceByPbId depend on fields
 * set by a successful aRequestShopDetailData, which must come first.
 */
package wu.fei.myditu.Presenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_ShopDetail;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_ShopDetail_Presenter;
import wu.fei.myditu.View.Activity.Act_ShopDetail;
import wu.fei.myditu.View.Custom.BToast;

/**
 * 服务站详情界面
 */

public class Presenter_Act_ShopDetail implements Int_Act_ShopDetail_Presenter {


    /**
     * Child service names from the first parent group of the chosen category.
     */
    private ArrayList<String> aBuyList;

    /**
     * Child service names from the second parent group.
     */
    private ArrayList<String> aHelpList;

    /**
     * Child service names from the third parent group.
     */
    private ArrayList<String> aFixList;

    //配电服务
    private ArrayList<String> aPowerList;

    //用来获取某一个服务列表的Json数组
    JSONArray pbList;

    //电话号码
    private String aPhoneNumber;


    Act_ShopDetail shopView;
    Model_Act_ShopDetail shopModel;

    public Presenter_Act_ShopDetail(Act_ShopDetail shopView) {
        this.shopView = shopView;
        this.shopModel = new Model_Act_ShopDetail(shopView);
    }

    public ArrayList<String> getaBuyList() {
        return aBuyList;
    }

    public ArrayList<String> getaHelpList() {
        return aHelpList;
    }

    public ArrayList<String> getaFixList() {
        return aFixList;
    }

    public ArrayList<String> getaPowerList() {
        return aPowerList;
    }

    /**
     * Replaces all four lists with new ones on each call, so a list obtained from a getter earlier
     * keeps its old contents. Before any detail has loaded, pbList is null.
     */
    public void aGetServiceByPbId(int pbId) {
        aBuyList = new ArrayList<>();
        aHelpList = new ArrayList<>();
        aFixList = new ArrayList<>();
        aPowerList = new ArrayList<>();

        // Parent group k fills strings[k]: 0 buy, 1 help, 2 fix, 3 power. A fifth parent group
        // would make strings[4] throw ArrayIndexOutOfBoundsException, which is not a
        // JSONException.
        @SuppressWarnings("all")
        ArrayList<String>[] strings = new ArrayList[]{aBuyList, aHelpList, aFixList, aPowerList};

        for (int j = 0; j < pbList.length(); j++) {
            // The try is inside the loop, so a bad entry loses only its own remaining names and
            // the other entries are still scanned.
            try {
                JSONObject jsonObject = pbList.getJSONObject(j);
                if (pbId == jsonObject.getInt("pbId")) {
                    JSONArray parentPsList = jsonObject.getJSONArray("parentPsList");
                    if (parentPsList.length() > 0) {
                        for (int k = 0; k < parentPsList.length(); k++) {
                            JSONObject jsonObject1 = parentPsList.getJSONObject(k);
                            JSONArray childPsList = jsonObject1.getJSONArray("childPsList");
                            for (int l = 0; l < childPsList.length(); l++) {
                                JSONObject jsonObject2 = childPsList.getJSONObject(l);
                                String psName = jsonObject2.getString("psName");
                                strings[k].add(psName);
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void aCallPhone() {

        // The number is null until a detail answer has set it.
        shopView.aWhenPhoneClick(aPhoneNumber);

    }

    @Override
    public void aRequestShopDetailData() {
        shopModel.aRequestShopDataDeatail(shopView.aGetThePid(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {

                if (shopView.aIsLoading()) {
                    shopView.aHideLoading();
                }

                try {
                    if (jsonObject.getString("success").equals("true")) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        shopView.aSetShopName(result.getString("shopName"));

                        // Category names are passed to the view in server order.
                        JSONArray pbList = result.getJSONArray("pbList");
                        ArrayList<String> strings = new ArrayList<>();
                        for (int i = 0; i < pbList.length(); i++) {
                            JSONObject thePbList = pbList.getJSONObject(i);
                            strings.add(thePbList.getString("pbName"));
                        }
                        shopView.aSetShopWorkService(strings);

                        String fullAddress = result.getString("fullAddress");
                        shopView.aSetShopAddress(fullAddress);

                        String aStartTime = result.getString("startTime");
                        String aEndTime = result.getString("endTime");
                        shopView.aSetShopOpenTime(aStartTime, aEndTime);

                        //从Result中获取到pbList
                        Presenter_Act_ShopDetail.this.pbList = result.getJSONArray("pbList");
                        //从result中获取到电话号码
                        aPhoneNumber = result.getString("tel1");
                        //从result中获取到经纬度
                        double lat = result.getDouble("lat");
                        double lng = result.getDouble("lng");
                        
                        shopView.setaInType(result.getInt("enterType"));

                        shopView.setaLat(lat);
                        shopView.setaLng(lng);

                        // The lists for category 2 are filled before aSetShopServiceFanwei is
                        // called.
                        aGetServiceByPbId(2);
                        shopView.aSetShopServiceFanwei();

                        JSONArray imageList = result.getJSONArray("imageList");
                        // Only the first image is used. An empty imageList throws JSONException
                        // here, after every other field has already been set, so only the banner
                        // is missing.
                        JSONObject jsonObjectImage = imageList.getJSONObject(0);
                        String imageUrl = jsonObjectImage.getString("path");
                        shopView.aSetShopBanner(imageUrl);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailedResult) {
                if (shopView.aIsLoading()) {
                    shopView.aHideLoading();
                }
                // Failure text is shown as a toast on the detail activity.
                BToast.showText(shopView, aFailedResult);
            }
        });
    }
}

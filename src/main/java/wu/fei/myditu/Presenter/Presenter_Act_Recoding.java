/*
 * Loads a device's recharge records page by page into four parallel lists and shows them through
 * Adapter_RecodingRecyclerView. aRequestRecodingMessageByServerCode appends the next page to what
 * is already loaded, while aTopRefreshByServerCode clears the lists first and fetches again. All
 * request parameters, including page, count and start, come from the view. Each answer first stops
 * the pull-to-refresh indicator and then shows new rows, a "no more" message, or the empty tips.
 */
package wu.fei.myditu.Presenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Adapter.Adapter_RecodingRecyclerView;
import wu.fei.myditu.Model.Model_Act_Recoding;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_Recoding_Presenter;
import wu.fei.myditu.View.Activity.Act_RecodingView;

/**
 * Act_Recoding 的Presenter类
 */

public class Presenter_Act_Recoding implements Int_Act_Recoding_Presenter {

    //充值时间
    private ArrayList<String> aRecodingDateList = new ArrayList<>();
    //充值类型
    private ArrayList<String> aRecodingType = new ArrayList<>();
    //充值金额
    private ArrayList<String> aRecodingMoneyAmount = new ArrayList<>();
    //充值状态
    private ArrayList<String> aRecodingStatus = new ArrayList<>();
    private Act_RecodingView aView;
    private Model_Act_Recoding aModel;

    public Presenter_Act_Recoding(Act_RecodingView act_recodingView) {
        this.aView = act_recodingView;
        aModel = new Model_Act_Recoding(aView);
    }


    @Override
    public void aRequestRecodingMessageByServerCode() {
        // The device and account ids are parsed as ints, so non-numeric text throws
        // NumberFormatException before any request is sent.
        aModel.aRequestRecodingByServeCode(Integer.parseInt(aView.aGetDevId()), Integer.parseInt(aView.aGetAccId()), aView.aGetIccId(), aView.aGetServeCode(), aView.aGetPage(), aView.aGetCounts(), aView.aGetStart(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                // The refresh indicator is stopped for any answer, whatever its success value.
                if (aView.aIsRefresh()){
                    aView.aHideRefresh();
                }
                try {
                    if (jsonObject.getString("success").equals("true")) {

                        // Loading is hidden here only when success is "true".
                        aView.aHideLoading();
                        JSONArray result = jsonObject.getJSONArray("result");
                        if (result.length()>0){
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject everyResult = result.getJSONObject(i);
                                aRecodingDateList.add(everyResult.getString("createTime"));
                                aRecodingType.add(everyResult.getString("serveName"));
                                aRecodingMoneyAmount.add(everyResult.getString("amount"));
                                // Every row is labelled "成功"; the status is not read from the
                                // record.
                                aRecodingStatus.add("成功");
                            }

                            aView.aSetBoth();
                            // Each page builds a new adapter over the whole accumulated lists, so
                            // the view shows every row loaded so far.
                            Adapter_RecodingRecyclerView adapterRecodingRecyclerView = new Adapter_RecodingRecyclerView(aRecodingDateList, aRecodingType, aRecodingMoneyAmount, aView,aRecodingStatus);
                            aView.aConnectionDataWithView(adapterRecodingRecyclerView);
                        }else if(aRecodingDateList!=null&&aRecodingDateList.size()>0){
                            aView.aShowSomeThing("没有更多了");
                        } else {
                            aView.aSetTipsShow();
                            aView.aSetTop();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailedResult) {
                if (aView.aIsRefresh()){
                    aView.aHideRefresh();
                }
                aView.aHideLoading();
                aView.aShowSomeThing(aFailedResult);
            }
        });
    }

    public void aTopRefreshByServerCode(){

        // Clearing first makes the refresh replace the rows instead of adding to them; the page
        // values still come from the view.
        aRecodingDateList.clear();
        aRecodingType.clear();
        aRecodingMoneyAmount.clear();
        aRecodingStatus.clear();
        aModel.aRequestRecodingByServeCode(Integer.parseInt(aView.aGetDevId()), Integer.parseInt(aView.aGetAccId()), aView.aGetIccId(), aView.aGetServeCode(), aView.aGetPage(), aView.aGetCounts(), aView.aGetStart(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                if (aView.aIsRefresh()){
                    aView.aHideRefresh();
                }
                try {
                    if (jsonObject.getString("success").equals("true")) {

                        aView.aHideLoading();
                        JSONArray result = jsonObject.getJSONArray("result");
                        if (result.length()>0){
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject everyResult = result.getJSONObject(i);
                                aRecodingDateList.add(everyResult.getString("createTime"));
                                aRecodingType.add(everyResult.getString("serveName"));
                                aRecodingMoneyAmount.add(everyResult.getString("amount"));
                                aRecodingStatus.add("成功");
                            }


                            Adapter_RecodingRecyclerView adapterRecodingRecyclerView = new Adapter_RecodingRecyclerView(aRecodingDateList, aRecodingType, aRecodingMoneyAmount, aView,aRecodingStatus);
                            aView.aConnectionDataWithView(adapterRecodingRecyclerView);
                        }else if(aRecodingDateList!=null&&aRecodingDateList.size()>0){
                            aView.aShowSomeThing("没有更多了");
                        } else {
                            // Unlike the append path, an empty refresh shows the tips without
                            // calling aSetTop, and rows are shown without aSetBoth.
                            aView.aSetTipsShow();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aFailedResult) {
                if (aView.aIsRefresh()){
                    aView.aHideRefresh();
                }
                aView.aHideLoading();
                aView.aShowSomeThing(aFailedResult);
                // A failed refresh also shows the empty tips, which the append path does not do.
                aView.aSetTipsShow();
            }
        });

    }
    @Override
    public void aChangeToolBarTitle() {
        aView.changeToolbarTitle();
    }

    @Override
    public void aShowLoading() {
        aView.aShowLoading();
    }


    @Override
    public void aHideLoading() {
        aView.aHideLoading();
    }

}

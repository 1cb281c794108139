/*
 * Loads one card's recharge records into four parallel lists, one entry per record, and hands them
 * to the fragment as a new adapter. A bottom pull uses aRequestRecodingMessageByServerCode, which
 * appends to the lists. A top pull uses aTopRefreshByServerCode, which empties them first. Both
 * answers go through aShowRecords, which, from the row count and the lists' size, shows the full
 * list, a "no more" note or the empty tips.
 */
package wu.fei.myditu.Presenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Adapter.Adapter_RecodingRecyclerView;
import wu.fei.myditu.Model.Model_Act_Recoding;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Fragment.frag_LL_JL_Two;

/**
 * 流量卡详情第二页（充值记录）的 Presenter，与 Presenter_Act_Recoding 相同，视图是 frag_LL_JL_Two。
 */
public class Presenter_frag_LL_JL_two {

    //充值时间
    private ArrayList<String> aRecodingDateList = new ArrayList<>();
    //充值类型
    private ArrayList<String> aRecodingType = new ArrayList<>();
    //充值金额
    private ArrayList<String> aRecodingMoneyAmount = new ArrayList<>();
    //充值状态
    private ArrayList<String> aRecodingStatus = new ArrayList<>();
    private frag_LL_JL_Two aView;
    private Model_Act_Recoding aModel;

    public Presenter_frag_LL_JL_two(frag_LL_JL_Two view) {
        this.aView = view;
        // Needs the fragment's root view, so this presenter can only be built after the fragment's
        // view exists; before that, getView() returns null here.
        aModel = new Model_Act_Recoding(view.getView().getContext());
    }

    public void aRequestRecodingMessageByServerCode() {
        // The device and account ids come from the view as text, and a non-numeric value makes
        // parseInt throw before any request is sent. Page, count and start come from the view too,
        // so the view decides which page is asked for.
        aModel.aRequestRecodingByServeCode(Integer.parseInt(aView.aGetDevId()), Integer.parseInt(aView.aGetAccId()), aView.aGetIccId(), aView.aGetServeCode(), aView.aGetPage(), aView.aGetCounts(), aView.aGetStart(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                aShowRecords(jsonObject, true);
            }

            @Override
            public void aFailed(String aFailedResult) {
                // On failure only the refresh indicator and the loading view are hidden, and
                // nothing is added to the lists.
                if (aView.aIsRefresh()) {
                    aView.aHideRefresh();
                }
                aView.aHideLoading();
            }
        });
    }

    /**
     * Clears the rows first, so the answer replaces what is shown.
     */
    public void aTopRefreshByServerCode() {
        aRecodingDateList.clear();
        aRecodingType.clear();
        aRecodingMoneyAmount.clear();
        aRecodingStatus.clear();
        aModel.aRequestRecodingByServeCode(Integer.parseInt(aView.aGetDevId()), Integer.parseInt(aView.aGetAccId()), aView.aGetIccId(), aView.aGetServeCode(), aView.aGetPage(), aView.aGetCounts(), aView.aGetStart(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                aShowRecords(jsonObject, false);
            }

            @Override
            public void aFailed(String aFailedResult) {
                if (aView.aIsRefresh()) {
                    aView.aHideRefresh();
                }
                aView.aHideLoading();
            }
        });
    }

    private void aShowRecords(JSONObject jsonObject, boolean aMore) {
        if (aView.aIsRefresh()) {
            aView.aHideRefresh();
        }
        try {
            // Only a "success" of "true" hides the loading view and reads rows; a missing key or
            // row field ends in the catch below.
            if (jsonObject.getString("success").equals("true")) {
                aView.aHideLoading();
                JSONArray result = jsonObject.getJSONArray("result");
                if (result.length() > 0) {
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject everyResult = result.getJSONObject(i);
                        aRecodingDateList.add(everyResult.getString("createTime"));
                        aRecodingType.add(everyResult.getString("serveName"));
                        aRecodingMoneyAmount.add(everyResult.getString("amount"));
                        // Every listed record is shown as successful, and the answer's own status
                        // is not read.
                        aRecodingStatus.add("成功");
                    }
                    // aSetBoth is called only on the append path, never after a top refresh.
                    if (aMore) {
                        aView.aSetBoth();
                    }
                    // The adapter gets the whole lists, so after two pages of 10 it shows 20 rows.
                    aView.aConnectionDataWithView(new Adapter_RecodingRecyclerView(aRecodingDateList, aRecodingType, aRecodingMoneyAmount, aView.getView().getContext(), aRecodingStatus));
                } else if (aRecodingDateList.size() > 0) {
                    aView.aShowSomeThing("没有更多了");
                } else {
                    aView.aSetTipsShow();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fragment has no title of its own (its activity's toolbar shows it).
     */
    public void aChangeToolBarTitle() {
    }

    public void aShowLoading() {
        aView.aShowLoading();
    }
}

/*
 * Fetches the detail entries for one FAQ id. It keeps each entry's title and content in two maps
 * keyed by faqId, in the order the response lists them. The title map is handed to the activity
 * for display. Content is read later, one key at a time, through aGetContent.
 */
package wu.fei.myditu.Presenter;

import android.content.Context;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_CommonProblemDetail;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_CommonProblemDetail;

/**
 * 常见问题详情的处理类
 */
public class Presenter_CommonProblemDetail {

    private static final String TAG = "常见问题";

    /**
     * 界面
     */
    Act_CommonProblemDetail commonProblemDetailView;

    /**
     * 数据
     */
    Model_CommonProblemDetail commonProblemDetailModel;
    /**
     * Insertion-ordered, so the activity receives titles in the order the server listed them.
     */
    private LinkedHashMap<Integer, String> titleHashMap;
    private LinkedHashMap<Integer, String> contentHashMap;
    private Context aContext;

    public Presenter_CommonProblemDetail(Act_CommonProblemDetail commonProblemDetailViewIn) {
        commonProblemDetailView = commonProblemDetailViewIn;
        aContext = commonProblemDetailView;

        titleHashMap = new LinkedHashMap<Integer, String>();
        contentHashMap = new LinkedHashMap<Integer, String>();

        commonProblemDetailModel = new Model_CommonProblemDetail(aContext);
    }

    /**
     * 从网络根据ID获取指定信息
     * @param id
     */
    public void aFeedBackDetail(String id) {

        commonProblemDetailView.aShowLoading();

        commonProblemDetailModel.modelFeedBackDetail(id, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject obj) {

                commonProblemDetailView.aHideLoading();

                try{
                    // Only the title map is cleared for each reply. Content entries from earlier
                    // replies stay, and are overwritten when the same faqId returns.
                    titleHashMap.clear();

                    L.d("aSuccess: 根据ID获得数据" + obj.toString());

                    if("true".equals(obj.getString("success"))){

                        JSONArray jsonArray = obj.getJSONArray("result");
                        for(int i = 0; i < jsonArray.length(); i++){
                            JSONObject wordObject = jsonArray.getJSONObject(i);

                            //标题
                            titleHashMap.put(wordObject.getInt("faqId"), wordObject.getString("faqTitle"));

                            //内容
                            contentHashMap.put(wordObject.getInt("faqId"), wordObject.getString("faqContent"));

                            L.d("常见问题aSuccess: " + i + wordObject.getString("faqTitle")
                                            + "\n\n" + wordObject.getString("faqContent"));

                        }
                    }

                    // Called even when success is not "true", in which case the title map is
                    // empty. A JSONException partway through skips this call and shows the network
                    // tip, leaving the maps partly filled.
                    commonProblemDetailView.setInfo(titleHashMap);

                }catch(JSONException e){
                    e.printStackTrace();
                    commonProblemDetailView.aShowNoMessageTips("网络异常,请稍后再试");
                }
            }

            @Override
			public void aFailed(String result) {
                commonProblemDetailView.aHideLoading();
                commonProblemDetailView.aShowNoMessageTips("网络异常,请稍后再试");
                L.e("常见问题aSuccess: 根据ID获得数据出错" + result);
            }
        });
    }

    /**
     * The argument is used as a faqId key. An id that has not been loaded returns null.
     */
    public String aGetContent(int position){
        return contentHashMap.get(position);
    }
}

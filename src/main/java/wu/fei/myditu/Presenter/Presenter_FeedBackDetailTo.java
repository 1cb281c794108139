/*
 * Sends one of two evaluation submissions for a feedback item through the model, and handles both
 * replies the same way. The loading view is shown before each request and hidden when the reply or
 * failure arrives.
 */
package wu.fei.myditu.Presenter;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Feedback;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_FeedbackDetailTo;

/**
 * 意见反馈详情页面
 */
public class Presenter_FeedBackDetailTo {

    private static final String TAG = "问题反馈";

    /**
     * 界面
     */
    Act_FeedbackDetailTo feedBackDetailView;

    /**
     * 数据
     */
    Model_Feedback feedBackDetailModel;
    private Context aContext;

    public Presenter_FeedBackDetailTo(Act_FeedbackDetailTo feedBackDetailView) {
        this.feedBackDetailView = feedBackDetailView;
        aContext = feedBackDetailView;

        feedBackDetailModel = new Model_Feedback(aContext);
    }

    /**
     * 无满意评价
     * @param id
     */
    public void solved(int id){
        feedBackDetailView.aShowLoading();
        feedBackDetailModel.aSolved(id, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject obj) {
                feedBackDetailView.aHideLoading();

                try {

                    // On success it toasts and closes the screen. A reply whose success is not
                    // "true" only hides loading and shows no toast. A missing success key raises
                    // JSONException, which is reported as a failed submission.
                    if("true".equals(obj.getString("success"))){
                        feedBackDetailView.aToastTis("提交成功");
                        feedBackDetailView.finish();
                    }

                } catch (JSONException e) {
                    feedBackDetailView.aToastTis("提交失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String result) {
                feedBackDetailView.aHideLoading();
                feedBackDetailView.aToastTis("提交失败");
            }
        });
    }

    /**
     * 满意评价
     * @param feedbackId
     * @param content
     * @param emotion
     */
    public void solvedEva(int feedbackId, String content, int emotion){
        feedBackDetailView.aShowLoading();
        // Reply handling is identical to solved. feedbackId, content and emotion are passed
        // straight to the model.
        feedBackDetailModel.solvedEva(feedbackId, content, emotion, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject obj) {
                feedBackDetailView.aHideLoading();

                try {

                    if("true".equals(obj.getString("success"))){
                        feedBackDetailView.aToastTis("提交成功");
                        feedBackDetailView.finish();
                    }

                } catch (JSONException e) {
                    feedBackDetailView.aToastTis("提交失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String result) {
                feedBackDetailView.aHideLoading();
                feedBackDetailView.aToastTis("提交失败");
            }
        });
    }
}

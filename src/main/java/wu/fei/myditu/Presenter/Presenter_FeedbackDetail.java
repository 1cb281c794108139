/*
 * Submits one comment for a feedback ticket through Model_Feedback and reports the outcome on
 * Act_FeedbackDetail, showing the loading indicator before the request and hiding it in every
 * callback path.
 */
package wu.fei.myditu.Presenter;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Feedback;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_FeedbackDetail;

public class Presenter_FeedbackDetail {
    private static final String TAG = "问题反馈";
    private Act_FeedbackDetail aView;
    private Model_Feedback aModel;

    public Presenter_FeedbackDetail(Act_FeedbackDetail aView) {
        this.aView = aView;
        aModel = new Model_Feedback(aView);
    }

    public void aPutOneCom(String content, String feedbackId) {
        aView.aShowLoading();
        aModel.aPutOneCom(content, feedbackId, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                aView.aHideLoading();
                try {
                    // Only a "true" success string shows the success toast and closes the screen.
                    // Any other value just hides the loading indicator without a toast, while a
                    // missing success field lands in the catch and shows the failure toast.
                    if ("true".equals(response.getString("success"))) {
                        aView.aToastTis("提交成功");
                        aView.finish();
                    }
                } catch (JSONException e) {
                    aView.aToastTis("提交失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aError) {
                aView.aHideLoading();
                aView.aToastTis("提交失败");

            }
        });
    }
}

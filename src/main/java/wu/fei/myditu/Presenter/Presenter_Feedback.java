/*
 * Loads the current user's feedback tickets through Model_Feedback and turns each JSON entry into
 * a FeedBackBean for Act_Feedback. getUserFeedback shows the loading indicator, and both callback
 * paths hide it before doing anything else. On a successful response the shared feedHashMap is
 * rebuilt from scratch, keyed by feedbackId in response order, and handed to the view in a single
 * call.
 */
package wu.fei.myditu.Presenter;

import android.content.Context;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Bean.FeedBackBean;
import wu.fei.myditu.Model.Model_Feedback;
import wu.fei.myditu.Other.Public_Class.Public_Utils_Times;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_Feedback;

public class Presenter_Feedback {
    private static final String TAG = "问题反馈";

    Act_Feedback view;
    Model_Feedback model;

    /**
     * Category labels indexed by probType minus one, so the server's 1-based codes 1 to 8 map to
     * indexes 0 to 7.
     */
    private String[] listDate = {"设备安装", "下载注册", "添加删除", "定位位置", "设备报警", "流量充值", "售后政策", "其他"};
    private FeedBackBean feedBackBean;
    private Context aContext;
    private Public_Utils_Times aTimes;
    /**
     * Keeps insertion order so the view sees tickets in the order the server listed them; it is
     * reused across requests and cleared before each rebuild.
     */
    private LinkedHashMap<Integer, FeedBackBean> feedHashMap;

    public Presenter_Feedback(Act_Feedback view) {
        this.view = view;
        aContext = view;
        aTimes = new Public_Utils_Times();
        feedHashMap = new LinkedHashMap<>();
        model = new Model_Feedback(aContext);
    }

    /**
     * 获取当前用户所有反馈问题信息
     */
    public void getUserFeedback() {
        view.aShowLoading();

        model.getCurrentUserFeedbackIssue(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                view.aHideLoading();
                try {
                    if ("true".equals(response.getString("success"))) {
                        // Cleared only after success is confirmed, so a failed or rejected request
                        // leaves the previously loaded tickets in the map.
                        feedHashMap.clear();
                        JSONArray jsonArray = response.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonFeedBack = jsonArray.getJSONObject(i);
                            feedBackBean = new FeedBackBean();

                            // The serial number is the 1-based position in this response, not the
                            // ticket id: the third entry gets "3".
                            feedBackBean.setSerialNumber(String.valueOf(i + 1));
                            feedBackBean.setFeedbackId(jsonFeedBack.getInt("feedbackId"));
                            // probType arrives as a string: "1" selects listDate[0] and "8"
                            // selects listDate[7]. A value outside 1..8 throws, the generic catch
                            // below swallows it, and setViewInfo is skipped for the whole
                            // response.
                            feedBackBean.setPorbType(listDate[Integer.valueOf(jsonFeedBack.getString("probType")) - 1]);
                            feedBackBean.setProbContent(jsonFeedBack.getString("probContent"));

                            // Statuses 1 and 4 store an empty reply, and 2 and 3 read
                            // serviceReply; any other code leaves status and reply unset on the
                            // new bean.
                            switch (jsonFeedBack.getInt("replyStatus")) {
                                case 1:
                                    feedBackBean.setaStatus("未回复");
                                    feedBackBean.setServiceReply("");
                                    break;
                                case 2:
                                    feedBackBean.setaStatus("已回复");
                                    feedBackBean.setServiceReply(jsonFeedBack.getString("serviceReply"));
                                    break;
                                case 3:
                                    feedBackBean.setaStatus("已评价");
                                    feedBackBean.setServiceReply(jsonFeedBack.getString("serviceReply"));
                                    break;
                                case 4:
                                    feedBackBean.setaStatus("已解决");
                                    feedBackBean.setServiceReply("");
                                    break;
                            }

                            feedBackBean.setCreateTime(aTimes.isTimeDateFeedBack(jsonFeedBack.getString("createTime")));

                            // A repeated feedbackId replaces the earlier bean but keeps that
                            // bean's original position in the map.
                            feedHashMap.put(jsonFeedBack.getInt("feedbackId"), feedBackBean);
                        }
                        view.setViewInfo(feedHashMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
            }

            @Override
            public void aFailed(String aError) {
                view.aHideLoading();
            }
        });
    }
}

/*
 * Loads one page of system notices through Model_Act_NewSystemMessage and shows them in the
 * activity's list. On each reply it hides whichever loading or refresh animation is running. A
 * non-null bean then replaces the list with a new adapter, while null shows the no-more state.
 */
package wu.fei.myditu.Presenter;

import wu.fei.myditu.Bean.SystemMessageBean;
import wu.fei.myditu.Model.Adapter.Adapter_SystemNewMessage;
import wu.fei.myditu.Model.Model_Act_NewSystemMessage;
import wu.fei.myditu.View.Activity.Act_NewSystemMessage;

/**
 * Loads the rolling system notices into the list of Act_NewSystemMessage (twin of
 * Presenter_Act_SystemMessage).
 */
public class Presenter_Act_New_SystemMessage {
    Act_NewSystemMessage systemMessageView;
    Model_Act_NewSystemMessage systemMessageModel;

    /**
     * The page is kept in a field and handed to the model along with the callback.
     */
    int requestPage;

    public Presenter_Act_New_SystemMessage(Act_NewSystemMessage systemMessageViewIn) {
        systemMessageView = systemMessageViewIn;
        systemMessageModel = new Model_Act_NewSystemMessage(systemMessageView);
    }

    public void aRequestSystemMessage(final int page) {
        requestPage = page;

        systemMessageModel.aRequestSystemMessage(new Model_Act_NewSystemMessage.aJsonRequestResult() {
            @Override
            public void aSuccess(SystemMessageBean bean) {
                //关闭加载动画
                if (systemMessageView.aISLoading()) {
                    systemMessageView.aHideLoading();
                }
                //关闭刷新动画
                if (systemMessageView.aIsRefreshing()) {
                    systemMessageView.aHideRefresh();
                }
                // Each success builds a new adapter from this page's array only, so an earlier
                // page is replaced rather than extended.
                if (bean != null) {
                    Adapter_SystemNewMessage adapter = new Adapter_SystemNewMessage(systemMessageView, bean.getSystemMessageBeenArr());
                    systemMessageView.aCreateRecyclerView(adapter);
                } else {
                    systemMessageView.aShowNoMore();
                }
            }

            @Override
            public void aFailed(String error) {
                // On failure, loading is hidden without checking aISLoading first, unlike the
                // success path.
                systemMessageView.aHideLoading();
                if (systemMessageView.aIsRefreshing()) {
                    systemMessageView.aHideRefresh();
                }
            }
        }, requestPage);
    }
}

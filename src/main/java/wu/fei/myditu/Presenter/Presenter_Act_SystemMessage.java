/*
 * Loads one page of system messages through the model and hands the result to the activity. Any
 * loading or pull-to-refresh indicator is stopped on success and failure alike.
 */
package wu.fei.myditu.Presenter;

import wu.fei.myditu.Bean.SystemMessageBean;
import wu.fei.myditu.Model.Adapter.Adapter_SystemMessage;
import wu.fei.myditu.Model.Model_Act_SystemMessage;
import wu.fei.myditu.View.Activity.Act_SystemMessage;

public class Presenter_Act_SystemMessage {
    Act_SystemMessage systemMessageView;
    Model_Act_SystemMessage systemMessageModel;

    int requestPage;

    public Presenter_Act_SystemMessage(Act_SystemMessage systemMessageViewIn) {
        systemMessageView = systemMessageViewIn;
        systemMessageModel = new Model_Act_SystemMessage(systemMessageView);
    }

    public void aRequestSystemMessage(final int page) {

        // Remembers the last requested page, which is the value passed to the model.
        requestPage = page;

        systemMessageModel.aRequestSystemMessage(new Model_Act_SystemMessage.aJsonRequestResult() {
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

                // Each successful reply builds a fresh adapter, so the list is replaced rather
                // than appended. A null bean shows the no-more view instead.
                if (bean != null) {

                    Adapter_SystemMessage adapter = new Adapter_SystemMessage(systemMessageView, bean.getSystemMessageBeenArr());
                    systemMessageView.aCreateRecyclerView(adapter);
                } else {
                    systemMessageView.aShowNoMore();
                }
            }

            @Override
            public void aFailed(String error) {
                // On failure the loading view is hidden and the refresh indicator is stopped.
                systemMessageView.aHideLoading();
                if (systemMessageView.aIsRefreshing()) {
                    systemMessageView.aHideRefresh();
                }
            }
        }, requestPage);

    }

}

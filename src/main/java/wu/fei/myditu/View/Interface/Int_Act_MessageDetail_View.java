/*
 * Message detail view contract with a single call that binds an Adapter_MessageDetail to the view.
 */
package wu.fei.myditu.View.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_MessageDetail;

public interface Int_Act_MessageDetail_View {

    //绑定View和Data
    void aConnectionViewWithData(Adapter_MessageDetail adapter_messageDetail_di);
}

/*
 * View contract for Act_Recoding. A presenter binds the Adapter_RecodingRecyclerView and reads the
 * query inputs: service code, ICCID, device and account ids, and the start, count and page values.
 * It also toggles loading and changes the toolbar title.
 */
package wu.fei.myditu.View.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_RecodingRecyclerView;

/**
 * Act_Recoding接口类
 */
public interface Int_Act_Recoding_View {

    //绑定视图和数据
    void aConnectionDataWithView(Adapter_RecodingRecyclerView adapter_recodingRecyclerView);

    //获得服务编码
    String aGetServeCode();

    //获得ICCID
    String aGetIccId();

    /**
     * aGetStart, aGetCounts and aGetPage return plain ints; the contract sets no range on them, so
     * any limits come from the implementation.
     */
    int aGetStart();

    int aGetCounts();

    int aGetPage();

    String aGetDevId();

    String aGetAccId();

    void aShowLoading();
    void aHideLoading();

    /**
     * 改变标题
     */
    void changeToolbarTitle();


}

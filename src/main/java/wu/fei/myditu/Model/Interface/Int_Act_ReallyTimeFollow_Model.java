/*
 * Model contract that starts paged real-time position requests for a device. It also exposes the
 * MAC, request code, user ID, both parameter arrays and the end message code.
 */
package wu.fei.myditu.Model.Interface;

/**
 * 实时界面接口
 */

public interface Int_Act_ReallyTimeFollow_Model {

    void aStartRequestReallyTimePosition(int requestCode, String devId, String pageNumber, String pageSize, Integer[] params);

    String aGetMacAddress();

    String aGetRequestCode();

    Integer[] aGetParamsEndArray();

    Integer[] aGetParamsArray();

    String aGetUserId();

    int aGetMessageCodeEnd();
}

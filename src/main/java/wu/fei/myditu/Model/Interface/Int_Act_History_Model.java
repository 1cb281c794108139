/*
 * Model contract that requests a device's history track one page at a time, with results delivered
 * to a JSON callback.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 历史轨迹界面
 */

public interface Int_Act_History_Model {

    void aRequestDeviceHistory(int requestCode, Long page, Long pageSize, String phone, Int_JSONRequestResult int_jsonRequestResult);
}

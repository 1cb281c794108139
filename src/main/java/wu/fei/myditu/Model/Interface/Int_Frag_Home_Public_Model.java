/*
 * Model contract that requests the device list and delivers it to a JSON callback.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 首页接口
 */

public interface Int_Frag_Home_Public_Model {

    void aRequestDiviceList(Int_JSONRequestResult int_jsonRequestResult);
}

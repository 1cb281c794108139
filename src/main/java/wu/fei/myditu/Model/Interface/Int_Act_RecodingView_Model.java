/*
 * Model contract that requests device records filtered by a service code, with user ID, token and
 * paging values. Results come back through a JSON callback.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 设备记录界面
 */

public interface Int_Act_RecodingView_Model {


    void aRequestRecodingByServeCode(int requestCode, int serveCode, String userId, String userToken, int page, int page1, int pageSize, Int_JSONRequestResult int_jsonRequestResult);
}

/*
 * Model contract that requests a shop's detail data and delivers the result to a JSON callback.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 服务商店铺详情界面
 */
public interface Int_Act_ShopDetail_Model {

    void aRequestShopDataDeatail(int requestCode, Int_JSONRequestResult int_jsonRequestResult);
}

/*
 * Model contract that requests a user's list of recharge amounts, then submits a payment with
 * type, account, device, amount, period and request code through a JSON callback.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 充值界面接口
 */

public interface Int_Recharge_Model {

    void aRequestRechargeMoneyList(String userId, Int_JSONRequestResult jsonRequestResult);

    void aRequestPayByParams(int type, String acc_id, String device_id, double effetiveAmount, int match, int requestCode, String userId, String startTime, String endTime, Int_JSONRequestResult jsonRequestResult);
}

/*
 * Model contract that supplies the recharge time, date, amount and type, all as strings.
 */
package wu.fei.myditu.Model.Interface;

/**
 * 充值成功界面
 */

public interface Int_Act_Recharge_Success_Model {
    String aGetRechargeTime();

    String aGetRechargeDate();

    String aGetRechargeMoney();

    String aGetRechargeType();
}

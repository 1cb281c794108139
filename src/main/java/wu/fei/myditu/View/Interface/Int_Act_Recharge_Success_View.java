/*
 * Recharge success view contract: setters fill in the type, time, money and date values, and
 * argument-free calls update the status value and the toolbar title.
 */
package wu.fei.myditu.View.Interface;

public interface Int_Act_Recharge_Success_View {

    void aChangeRechargeStatusValue();

    void aChangeRechargeTypeValue(String value);

    void aChangeRechaegeTimeValue(String value);

    void aChargeRechargeMoneyValue(String value);

    void aChangeRechargeDateValue(String value);

    void aChanegToolbarTitle();
}

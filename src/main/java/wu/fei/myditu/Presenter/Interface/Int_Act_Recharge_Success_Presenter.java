/*
 * Declares five calls a recharge-success presenter uses to fill in the money, date, status, type
 * and time values.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_Act_Recharge_Success_Presenter {
    void aChargeRechargeMoneyValue();
    void aChangeRechargeDateValue();
    void aChangeRechargeStatusValue();
    void aChangeRechargeTypeValue();
    void aChangeRechaegeTimeValue();
}

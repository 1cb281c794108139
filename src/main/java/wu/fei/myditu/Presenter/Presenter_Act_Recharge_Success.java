/*
 * Moves the recharge-success values from Model_Act_Recharge_Success to Act_Recharge_Success: each
 * method reads one value (date, time, type or money) from the model and passes it to the matching
 * view setter. The status method only tells the view to update, with no value from the model.
 */
package wu.fei.myditu.Presenter;

import wu.fei.myditu.Model.Model_Act_Recharge_Success;
import wu.fei.myditu.Presenter.Interface.Int_Act_Recharge_Success_Presenter;
import wu.fei.myditu.View.Activity.Act_Recharge_Success;

/**
 * 充值成功
 * Act_Recharge_Suuceess的presenter类
 */

public class Presenter_Act_Recharge_Success implements Int_Act_Recharge_Success_Presenter {

    private Act_Recharge_Success aView;
    private Model_Act_Recharge_Success aModel;

    public Presenter_Act_Recharge_Success(Act_Recharge_Success act_recharge_success) {
        this.aView = act_recharge_success;
        // The model is built from the same activity that serves as the view.
        aModel = new Model_Act_Recharge_Success(aView);
    }

    @Override
    public void aChangeRechargeStatusValue() {
        aView.aChangeRechargeStatusValue();
    }

    @Override
    public void aChangeRechargeDateValue() {
        aView.aChangeRechargeDateValue(aModel.aGetRechargeDate());
    }

    @Override
    public void aChangeRechaegeTimeValue() {
        aView.aChangeRechaegeTimeValue(aModel.aGetRechargeTime());
    }

    @Override
    public void aChangeRechargeTypeValue() {
        aView.aChangeRechargeTypeValue(aModel.aGetRechargeType());
    }

    @Override
    public void aChargeRechargeMoneyValue() {
        aView.aChargeRechargeMoneyValue(aModel.aGetRechargeMoney());
    }
}

/*
 * Holds the date, time, type and money strings of a completed recharge, read once from the intent
 * of the Act_Recharge_Success that builds it; each getter returns one of them. Any extra missing
 * from the intent stays null, since getStringExtra returns null for an absent key.
 */
package wu.fei.myditu.Model;

import wu.fei.myditu.Model.Interface.Int_Act_Recharge_Success_Model;
import wu.fei.myditu.View.Activity.Act_Recharge_Success;

public class Model_Act_Recharge_Success implements Int_Act_Recharge_Success_Model {

    private String aRechargeDate = null;
    private String aRechargeTime = null;
    private String aRechargeType = null;
    private String aRechatgeMoney = null;

    public Model_Act_Recharge_Success(Act_Recharge_Success activity) {
        aRechargeDate = activity.getIntent().getStringExtra("date");
        aRechargeTime = activity.getIntent().getStringExtra("time");
        aRechargeType = activity.getIntent().getStringExtra("type");
        aRechatgeMoney = activity.getIntent().getStringExtra("money");

    }

    @Override
    public String aGetRechargeDate() {
        return aRechargeDate;
    }

    @Override
    public String aGetRechargeTime() {
        return aRechargeTime;
    }

    @Override
    public String aGetRechargeType() {
        return aRechargeType;
    }

    @Override
    public String aGetRechargeMoney() {
        return aRechatgeMoney;
    }
}

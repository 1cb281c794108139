/*
 * Fills the first flow-card detail page from values another screen left in Public_Utils, so
 * setViewDate must run only after those static fields have been set.
 */
package wu.fei.myditu.Presenter;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.View.Fragment.frag_LL_JL_one;

/**
 * 流量卡详情第一页：显示爱车界面（Presenter_Fragment_LoveCar）留在 Public_Utils 中的套餐、金额、到期日期和剩余天数。
 */
public class Presenter_frag_LL_JL_one {

    private frag_LL_JL_one aView;

    public Presenter_frag_LL_JL_one(frag_LL_JL_one view) {
        this.aView = view;
    }

    public void setViewDate() {
        aView.setTaocanText(Public_Utils.P_TAOCAN);
        aView.setJineText(Public_Utils.P_JINE);
        aView.setDateText(Public_Utils.P_DATE);
        // The love-car screen shows the remaining days plus one (0 shows "1"); the same here.
        String day = Public_Utils.P_DAY;
        // If P_DAY is not a whole number, the stack trace below is all that happens and the raw
        // text is shown unchanged.
        try {
            day = String.valueOf(Integer.parseInt(Public_Utils.P_DAY) + 1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        aView.setDayText(day);
    }
}

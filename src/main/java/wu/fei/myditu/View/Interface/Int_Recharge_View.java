/*
 * Recharge view contract. It binds the Adapter_Recharge_LiuLiang and hands the presenter the order
 * inputs: count, money amount, ICCID, valid month, server name and code, and organ type. It also
 * offers calls for messages, loading and the toolbar title.
 */
package wu.fei.myditu.View.Interface;

import wu.fei.myditu.Model.Adapter.Adapter_Recharge_LiuLiang;

/**
 * Act_Recharge接口
 */
public interface Int_Recharge_View {

    void aConnectionDataWithView(Adapter_Recharge_LiuLiang adapter_recharge_liuLiang);

    int aGetCount();

    double aGetMoneyAmount();

    String aGetIccId();

    String aGetValidMonth();

    String aGetServerName();

    String aGetServerCode();

    int aGetOrganType();

    void aShowSomeThing(String content);

    void aShowLoading();

    void aHideLoading();

    void changeToolbarTitle();


}

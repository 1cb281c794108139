/*
 * Settings view contract, extending Int_Public, through which a presenter mirrors device settings
 * onto the screen. Paired calls mark each of four warnings (power-off, ring, phone, remove) as
 * chosen or not chosen. Five separate calls show a LingMindDu level, from zero to four. One more
 * call exits the login.
 */
package wu.fei.myditu.View.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_Public;

/**
 * 设备设置界面的View接口类
 */
public interface Int_Act_DevSetting_View extends Int_Public{


    void aSetWarringPowerOffToChoiced();

    void aSetWarringPowerOffToNoChoiced();

    void aSetWarringRingToChoied();

    void aSetWarringRingToNoChoied();

    void aSetWarringPhoneToChoiced();

    void aSetWarringPhoneToNoChoied();

    void aSetWarringRemoveToChoied();

    void aSetWarringRemoveToNoChoied();

    void aShowLingMindDuToZero();

    void aShowLingMindDuToOne();

    void aShowLingMindDuToTwo();

    void aShowLingMindDuToThree();

    void aShowLingMindDuToFour();

    void aExitLogin();


}

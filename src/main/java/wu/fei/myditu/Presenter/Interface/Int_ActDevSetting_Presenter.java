/*
 * Declares the actions a device-settings presenter answers: four click handlers and five calls
 * named for the levels zero to four.
 */
package wu.fei.myditu.Presenter.Interface;

public interface Int_ActDevSetting_Presenter {
    void aPhoneBaoJingClick();
    void aPowerOffClick();
    void aRockClick();
    void aRingClick();


    void aShowLingMindDuToOne();
    void aShowLingMindDuToTwo();
    void aShowLingMindDuToThree();
    void aShowLingMindDuToFour();
    void aShowLingMindDuToZero();
}

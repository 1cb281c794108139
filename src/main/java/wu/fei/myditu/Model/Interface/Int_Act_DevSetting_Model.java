/*
 * Model contract with setters and getters for several device settings. Every value passes as a
 * String in both directions, so callers must agree on the string form of each setting.
 */
package wu.fei.myditu.Model.Interface;

/**
 * 设备设置界面接口
 */

public interface Int_Act_DevSetting_Model {
    void aSetRockStatus(String drop);

    void aSetLingMing(String shakeAlarm);

    void aSetPhoneStatus(String reject);

    void aSetRockBaoJingStatus(String devType);

    void aSetRingStatus(String quite);

    void aSetPowerStatus(String powerLine);

    String getRingStatus();

    String getPowerOffStatus();


    String getNowLingMing();

    String getRockBaoJingStatus();

    String getPhoneStatus();

    String getRockStatus();
}

/*
 * Home fragment view contract driven by a presenter. It offers paired image setters for the lock,
 * unlock and fire controls, and state setters for fire, acc, power, lock, and safe or warning
 * mode. It also carries string mileage and charge values, a float speed, tips, loading and refresh
 * toggles, and navigation to the history, power and real-time tracking screens.
 */
package wu.fei.myditu.View.Interface;

/**
 * FragmentHome界面的View接口类
 */
public interface Int_FragmentHome_View {

    void aSetLockClickImage();
    void aSetLockNoClickImage();
    void aSetUnLockClickImage();
    void aSetUnLockNoClickImage();
    void aSetFireClickImage();
    void aSetFireNoClickImage();
    void aSetFireOpen();
    void aSetAccOpen();
    void aSetAccOff();
    void aSetElectClose();
    void aSetUnFire();
    void aSetPowerOn(String returnValue);
    void aSetPowerOff();
    void aSetFinalKmValue(String finalKm);
    void aSetDayKmValue(String dayKm);
    void aSetLocked();
    void aSetUnLocked();
    void aSetSafeModel();
    void aSetWarringModel();
    void aSetElectValue(String value);
    void aSetWatchSpeedValue(float speed);


    void aShowSomeTips(String message);

    void aShowLoading();

    void aHideLoading();

    void aShowRefresh();

    void aHideRefresh();

    //跳转到历史轨迹查询
    void aToHistorySearch();

    //跳转到耗电量查询
    void aToPowerElect(int aDevId,double ele_power,double ele_watch);

    //跳转到实时跟踪
    void aToRealTimeFollow(int aDevId);
}

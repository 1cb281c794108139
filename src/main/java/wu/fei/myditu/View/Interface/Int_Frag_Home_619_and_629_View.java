/*
 * Home fragment view contract for the 619 and 629 variants. It covers center readouts for charge,
 * mode, lock and power, plus mileage, speed and battery gauge progress. It also covers clicked or
 * unclicked looks for the unlock, lock and find-car buttons, loading, navigation to the history,
 * power and tracking screens, and dialog messages.
 */
package wu.fei.myditu.View.Interface;

/**
 * Frag_Home_619和Frag_Home_629的接口类
 */
public interface Int_Frag_Home_619_and_629_View {

    /*初始化背景*/
    void aLoadBackGround();

    //中心的充液量的显示
    void aSetCenterElectStatus(String status);

    //中心车辆模式的显示
    void aSetCenterModelStatus(String status);

    //昨天的总里程
    void aSetFinalKmValue(double kmValue);

    //今天的总里程
    void aSetDayKmValue(double kmValue);

    //当前车辆的运行速度
    void aSetNowWatchSpeed(float speedValue);

    //电池仪表的充液量的改变
    void aSetPowerTackColor(double progress);

    //中心锁的状态显示
    void aSetCenterLockStatus(String status);

    //中心充电状态的显示
    void aSetCenterPowerStatus(String status);

    //解锁按钮点击状态
    void aSetUnLockButtonToClick();

    //解锁按钮未点击状态
    void aSetUnLockButtonToUnClick();

    //闭锁按钮的点击状态
    void aSetLockButtonToClick();

    //闭锁按钮的未点击状态
    void aSetLockButtonToUnClick();

    //寻车按钮的点击状态
    void aSetFindCarButtonToClick();

    //寻车按钮的未点击状态
    void aSetFindCarButtonToUnClick();

    void aShowLoading();

    void aHideLoading();


    //跳转到历史轨迹查询
    void aToHistorySearch();

    //跳转到耗电量查询
    void aToPowerElect(int aDevId,double ele_power,double ele_watch);

    //跳转到实时跟踪
    void aToTimeFollow(int aDevId);

    /**
     * Takes a plain message string for dialog display, with the same signature as the 618/628
     * contract.
     */
    void aShowSomethingByDialog(String msg);
}

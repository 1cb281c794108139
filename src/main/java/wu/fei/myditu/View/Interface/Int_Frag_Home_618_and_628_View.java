/*
 * Home fragment view contract shared by the 618 and 628 variants. A presenter pushes vehicle
 * status strings, mileage values, speed and battery gauge progress. It switches the start, lock
 * and brake controls between clicked and unclicked looks and toggles refresh and loading. It also
 * opens the history, power and tracking screens and shows messages in a dialog.
 */
package wu.fei.myditu.View.Interface;

/**
 * Frag_Home_618和Frag_Home_628的接口类
 */
public interface Int_Frag_Home_618_and_628_View {

    /*初始化背景*/
    void aInitBackGround();

    /*现在车辆的状态*/

    //电量
    void aSetElectStatus(String status);

    //车辆电压
    void aSetPowerStatus(String status);

    //车锁状态
    void aSetLockStatus(String status);

    //车辆启动状态
    void aSetStartStatus(String status);

    //车辆刹车状态
    void aSetShaCheStatus(String status);

    //车辆模式
    void aSetModelStatus(String status);

    //昨天的总里程
    void aSetFinalKmValue(double kmValue);

    //今天的总里程
    void aSetDayKmValue(double kmValue);

    //当前车辆的运行速度
    void aSetNowWatchSpeed(float speedValue);

    //电池仪表的充液量的改变
    void aSetPowerTackColor(double progress);

    //车辆启动状态的点击
    void aSetStartStatusToClick();

    /**
     * Counterpart of aSetStartStatusToClick above, in the same way as the lock and brake pairs
     * below.
     */
    void aSetStartStatusUnClick();

    //设置车辆锁的状态未点击
    void aSetLockStatucToUnClick();

    //设置车辆锁的状态为点击
    void aSetLockStatucToClick();

    //设置车辆刹车的状态为未点击
    void aSetShacheStatusUnClick();

    //设置车辆刹车的状态为点击
    void aSetShacheStatusToClick();

    void aShowRefresh();

    void aHideRefresh();

    void aShowLoading();

    void aHideLoading();

    //跳转到历史轨迹查询
    void aToHistorySearch();

    //跳转到耗电量查询
    void aToPowerElect(int aDevId,double ele_power,double ele_watch);

    //跳转到实时跟踪
    void aToTimeFollow(int devId);


    void aShowSomethingByDialog(String msg);
}

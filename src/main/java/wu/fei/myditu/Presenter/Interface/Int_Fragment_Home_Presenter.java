/*
 * Declares the home screen's device actions: fire on and off and lock and unlock requests by
 * device id, status and speed queries, a toast, four dialog builders, and navigation to the
 * follow, power and history screens.
 */
package wu.fei.myditu.Presenter.Interface;

import android.content.Context;

public interface Int_Fragment_Home_Presenter {


    void aSendFireOpenReuest(String sdevid);

    void aSendFireOffRequest(String sdevid);

    void aSendUnLockRequest(String sdevid);

    void aSendLockRequest(String sdevid);
    void aToGetDeviceStatus(String JiHeMa);

    void aToGetDeviceSpeedStauts(String JiHeMa);
    void toToast(String msg);

    void aLLOFFDialog(Context context, int num, long longSpeed, long autoGetSpeedTime);

    /**
     * Unlike the other three dialog builders, this one also takes the device id.
     */
    void CustomDialog(Context context, int num, long longSpeed, long autoGetSpeedTime, String devid);

    void aLLOnDialog(Context context, int num, long longSpeed, long autoGetSpeedTime);

    void aDHOnDialog(Context context, int num, long longSpeed, long autoGetSpeedTime);

    void aToReallyTimeFollow();

    void aToPowerElect();

    void aToHistorySearch();
}

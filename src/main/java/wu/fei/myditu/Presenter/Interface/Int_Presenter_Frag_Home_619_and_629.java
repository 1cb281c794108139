/*
 * Declares the same command request, dialogs and navigation as Int_Presenter_Frag_Home_618_628,
 * but here the status query takes a device id and is offered under two names, aToGetDeviceStatus
 * and aGetDeviceStatus.
 */
package wu.fei.myditu.Presenter.Interface;

import android.content.Context;

public interface Int_Presenter_Frag_Home_619_and_629 {

    void aSendRequest(int isLocomotive, int IsLock, int hasOil, String deviceid);

    void aToReallyTimeFollow();
    void aToGetDeviceStatus(String devId);

    void aToPowerElect();

    void CustomDialog(Context context, int num, long longSpeed, long autoGetSpeedTime, String devid);

    void aLLOFFDialog(Context context, int num, long longSpeed, long autoGetSpeedTime);

    void aToHistorySearch();

    void aLLOnDialog(Context context, int num, long longSpeed, long autoGetSpeedTime);

    void aDHOnDialog(Context context, int num, long longSpeed, long autoGetSpeedTime);

    void aGetDeviceStatus(String devId);
}

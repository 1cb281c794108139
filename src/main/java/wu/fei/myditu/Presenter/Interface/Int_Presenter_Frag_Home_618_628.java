/*
 * Declares a home-screen presenter's actions: one request carrying locomotive, lock and oil flags
 * plus a device id, a status query, four dialog builders, and navigation to the follow, power and
 * history screens.
 */
package wu.fei.myditu.Presenter.Interface;

import android.content.Context;

public interface Int_Presenter_Frag_Home_618_628 {
    void aSendRequest(int isLocomotive, int IsLock, int hasOil, String deviceid);

    void CustomDialog(Context context, int num, long howLong, long autoGetSpeedTime, String devid);

    void aLLOFFDialog(Context context, int num, long howLong, long autoGetSpeedTime);

    void aLLOnDialog(Context context, int num, long howLong, long autoGetSpeedTime);

    void aDHOnDialog(Context context, int num, long howLong, long autoGetSpeedTime);

    void aGetDeviceStatus();

    void aToReallyTimeFollow();

    void aToPowerElect();

    void aToHistorySearch();
}

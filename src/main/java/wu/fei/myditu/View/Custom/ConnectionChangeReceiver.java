/*
 * Logs the current network state whenever the broadcast it is registered for arrives, but only
 * while Public_Utils.aDevType is "616". It asks NetManager for Wi-Fi first and then for mobile
 * data.
 */
package wu.fei.myditu.View.Custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import wu.fei.myditu.Model.NetManager;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.View.Activity.Act_Main;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    Act_Main mainActivity;
    Context context;

    public ConnectionChangeReceiver(Context context, Act_Main mainActivity) {
        this.context = context;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For any other device type the broadcast is received and nothing happens.
        if (Public_Utils.aDevType.equals("616")) {
            // Wi-Fi is checked first, so when both networks report connected only the WIFI line is
            // logged.
            if (NetManager.instance().isWifiConnected()) {
                L.d("WIFI网络状况：正常");
            } else if (NetManager.instance().isMobileConnected()) {
                L.d("MOB网络状况:正常");
            } else {
                L.d("网络状况:不正常");
            }
        }

    }
}

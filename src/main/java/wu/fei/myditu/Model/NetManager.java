/*
 * A single shared instance answers connectivity questions about the active network. init must run
 * before any query, because each query reads context and asks ConnectivityManager again at the
 * moment of the call.
 */
package wu.fei.myditu.Model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态查询
 */
public class NetManager {

    private static final NetManager INSTANCE = new NetManager();
    private Context context;

    public static NetManager instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context, so the singleton never holds on to an Activity that was
        // passed in.
        this.context = context.getApplicationContext();
    }

    private NetworkInfo activeInfo() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager, or no active network, makes all three checks return false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    public boolean isWifiConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isMobileConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}

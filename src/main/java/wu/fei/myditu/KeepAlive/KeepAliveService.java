package wu.fei.myditu.KeepAlive;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The keep-alive partner that NettyService starts and binds (BIND_IMPORTANT): binding it keeps the
 * TCP service's process at the bound service's importance. It does no work of its own.
 */
public class KeepAliveService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

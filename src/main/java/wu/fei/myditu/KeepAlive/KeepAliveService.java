package wu.fei.myditu.KeepAlive;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import wu.fei.myditu.TCP.NettyService;

/**
 * The keep-alive partner that NettyService starts and binds (BIND_IMPORTANT). It binds NettyService
 * back, and when that binding drops it starts and binds NettyService again, as NettyService does for it.
 */
public class KeepAliveService extends Service {
    private final IBinder binder = new Binder();
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            startService(new Intent(KeepAliveService.this, NettyService.class));
            bindService(new Intent(KeepAliveService.this, NettyService.class), conn, Context.BIND_IMPORTANT);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, NettyService.class), conn, Context.BIND_IMPORTANT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

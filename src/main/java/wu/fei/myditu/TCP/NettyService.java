/*
 * Runs an Android service that keeps a TCP link to the server open through the MyNettyClitent
 * singleton and turns the server's replies into in-app broadcasts. onCreate registers a
 * connectivity receiver and schedules a heartbeat every 45 seconds. onStartCommand registers this
 * service as the client's listener, connects if not yet connected, and starts and binds
 * KeepAliveService, which is rebound whenever that link drops. Each incoming message is split on
 * '#' and its type is mapped to a case; TCPCallback then fills in extras and an action, and the
 * intent is sent to this app's package only. onDestroy stops the receiver, the heartbeat and the
 * connection.
 */
package wu.fei.myditu.TCP;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.annotation.Nullable;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import wu.fei.myditu.KeepAlive.KeepAliveService;
import wu.fei.myditu.KeepAlive.ServiceALDE;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

public class NettyService extends Service implements NettyListener {

    /**
     * Registered in onCreate and unregistered in onDestroy; on each connectivity change to an
     * active Wi-Fi or mobile network it calls connect().
     */
    private NetworkReceiver receiver;
    /**
     * Kept across init calls so the same connection object goes to every bindService call,
     * including the rebind in onServiceDisconnected.
     */
    private ServiceConnection conn;
    /**
     * Binder returned from onBind; a new one is made on every init.
     */
    private MyService myService;

    /**
     * Nulls the executor after shutdown so a second call does nothing; shutdown by default cancels
     * the periodic heartbeat.
     */
    private void shutdown() {
        if (mSES != null) {
            mSES.shutdown();
            mSES = null;
        }
    }

    /**
     * Single-thread scheduler that runs only the heartbeat task; null after shutdown.
     */
    private ScheduledExecutorService mSES;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onStartCommand, which passes conn to bindService; Android always calls
        // onCreate first.
        init();
        receiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
        mSES = Executors.newSingleThreadScheduledExecutor();
        // The first heartbeat fires 45 seconds after creation and then every 45 seconds;
        // onServiceStatusConnectChanged also sends one immediately on a successful connect. The
        // write result is only logged and is not retried here.
        mSES.scheduleAtFixedRate(new Runnable() {  //定时发送心跳
            @Override
            public void run() {
                final String message = "0000" + Public_Utils.DEVID + ",1##";
                L.d("Netty TCP  发心跳--->" + message);
                MyNettyClitent.getInstance().writeMessage(message, new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture future) {
                        if (future.isSuccess()) {
                            L.d("Netty TCP --->心跳发送成功");
                        } else {
                            L.e("Netty TCP --->心跳发送失败");
                        }
                    }
                });
            }
        }, 45, 45, TimeUnit.SECONDS);
    }

    private void init() {
        if (conn == null) {
            conn = new MyServiceConnection();
        }

        myService = new MyService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The listener is set before connect() so the status callback and replies reach this
        // service.
        MyNettyClitent.getInstance().setListener(this);
        connect();  //连接服务器
        Intent it = new Intent();
        it.setClass(this, KeepAliveService.class);
        startService(it);
        // startService plus a BIND_IMPORTANT binding keeps KeepAliveService running alongside;
        // START_NOT_STICKY means the system will not recreate this service on its own after
        // killing it.
        bindService(it, conn, Context.BIND_IMPORTANT);
        return START_NOT_STICKY;
    }

    @Override
    public void onServiceStatusConnectChanged(int statusCode) {
        L.d("Netty TCP 连接状态 --->" + statusCode);
        // Only status 1 triggers an immediate heartbeat, with the same string the scheduled task
        // sends; other codes are only logged.
        if (statusCode == 1) {  //如果连接成功的话,发送一次心跳
            final String message = "0000" + Public_Utils.DEVID + ",1##";
            L.d("Netty TCP  发心跳--->" + message);
            MyNettyClitent.getInstance().writeMessage(message, new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) {
                    if (future.isSuccess()) {
                        L.d("Netty TCP --->心跳发送成功");
                    } else {
                        L.e("Netty TCP --->心跳发送失败");
                    }
                }
            });
        }
    }

    @Override
    public void onMessageResponse(String message) {  //接收服务器发送的TCP信息
        // Type "16" leaves i at 0, so it shares the successProcessing branch with type "0". Types
        // "8" and "99" and unknown types map to values that no case handles, so their intent goes
        // out with only MessageType set and no action.
        int i = 0;
        Intent intent = new Intent();
        if (message != null) {
            // Expects '#'-separated fields: device id, type, an extra field and content. For
            // example, "ABC#6#x#42" with DEVID "ABC" gives type "6" and i = 6, and Speed puts "42"
            // into Content. A message without '#' has no arr[1] and throws on the next line.
            String[] arr = message.split("#");
            intent.putExtra("MessageType", arr[1]);
            // Messages for another device skip the dispatch but are still broadcast below with
            // only MessageType.
            if (arr[0].equals(Public_Utils.DEVID)) {
                switch (arr[1]) {
                    case "0":
                        i = 1;
                        break;
                    case "1":
                        i = 2;
                        break;
                    case "2":
                        i = 3;
                        break;
                    case "3":
                        i = 4;
                        break;
                    case "5":
                        i = 5;
                        break;
                    case "6":
                        i = 6;
                        break;
                    case "7":
                        i = 7;
                        break;
                    case "8":
                        i = 8;
                        break;
                    case "10":
                        i = 9;
                        break;
                    case "11":
                        i = 10;
                        break;
                    case "12":
                        i = 11;
                        break;
                    case "13":
                        i = 12;
                        break;
                    case "16":
                        break;
                    case "99":
                        i = 13;
                        break;
                    default:
                        i = -1;
                        break;
                }
                switch (i) {

                    case 0:  //点火，熄火   报警开关，锁车解锁
                    case 1:
                        // Here arr[1] is "0" or "16", so the resultCode check in TCPCallback is
                        // true only for type "0".
                        TCPCallback.getInstance().successProcessing(intent, arr[3], arr[1]); //执行动力电开关成功
                        break;

                    case 2:   //修改预设ID成功       重启-成功    格式化成功
                    case 3:
                    case 4:
                    case 5:
                        intent.setAction("HOME");
                        break;

                    case 6: //获取速度
                        TCPCallback.getInstance().Speed(intent, arr[3]);
                        break;
                    case 7:
                        // Types "7" and "13" are each used only in their own tracking mode: "7"
                        // when SatelliteOrBaseStation is 0, and "13" otherwise.
                        if (Public_Utils.SatelliteOrBaseStation == 0) {  //实时跟踪
                            TCPCallback.getInstance().realTimeTracking(intent, arr[3]);
                        }
                        break;
                    case 9:

                        TCPCallback.getInstance().online(intent, arr[1], arr[3]);

                        break;
                    case 10:
                        TCPCallback.getInstance().notOnline(intent);

                        break;
                    case 11:
                        TCPCallback.getInstance().deviceStatus(intent, arr[3]);
                        break;
                    case 12:
                        if (Public_Utils.SatelliteOrBaseStation != 0) {  //基站跟踪
                            TCPCallback.getInstance().realBaseStation(intent, arr[2], arr[3]);
                        }
                        break;
                }
            }
            // Limits the broadcast to this app's package; Frag_Home_Public.aContext must be set
            // before any message arrives.
            intent.setPackage(Frag_Home_Public.aContext.getPackageName());
            Frag_Home_Public.aContext.sendBroadcast(intent);
        }
    }

    private void connect() {
        // Skips the call when already connected; the connect runs on a new thread so that
        // onStartCommand and the receiver, which Android calls on the main thread, return at once.
        if (!MyNettyClitent.getInstance().getConnectStatus()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MyNettyClitent.getInstance().connect();
                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        shutdown();
        MyNettyClitent.getInstance().setReconnectNum(0);
        MyNettyClitent.getInstance().disconnect();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // MyService extends Binder, so this cast always succeeds.
        return (IBinder) myService;
    }

    class MyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            L.d("Netty TCP --->获取连接");

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Restarts and rebinds KeepAliveService with the same conn whenever that service's
            // connection is lost, so the two stay linked.
            startService(new Intent(NettyService.this, KeepAliveService.class));
            bindService(new Intent(NettyService.this, KeepAliveService.class),
                    conn, Context.BIND_IMPORTANT);
        }
    }

    class MyService extends android.os.Binder implements ServiceALDE.ServiceListner {

        @Override
        public String getName() {
            return null;
        }
    }

    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getActiveNetworkInfo returns null when no network is up, and then nothing happens;
            // network types other than Wi-Fi and mobile are ignored too.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                int netType = info.getType();
                if (netType == ConnectivityManager.TYPE_WIFI) {
                    connect();
                } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                    connect();
                }
            }
        }
    }
}

// Stand-in for the Baidu location SDK (a device): reports the phone's position, read from the system properties
// myditu.phone.lat / myditu.phone.lng (GPS degrees; Shenzhen when unset).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private LatLng last;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            LatLng phone = phone();
            if (last == null || last.latitude != phone.latitude || last.longitude != phone.longitude) {
                last = phone;
                deliver(phone);
            }
            if (started && option.locationNotify) {
                main.postDelayed(this, 1000);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /** Each start() gives a fix on the main looper, then more as the option asks. */
    public void start() {
        started = true;
        last = null;
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(fix);
    }

    /**
     * The position comes only from system properties, falling back to the Shenzhen defaults when a
     * property is unset or does not parse. The Baidu client instead locates the real device.
     */
    private static LatLng phone() {
        return new LatLng(degrees("myditu.phone.lat", 22.5431), degrees("myditu.phone.lng", 114.0579));
    }

    private static double degrees(String key, double otherwise) {
        try {
            return Double.parseDouble(System.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private void deliver(LatLng gps) {
        LatLng p = gps;
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            p = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(gps).convert();
        } else if (!"wgs84".equalsIgnoreCase(option.coorType)) {
            p = CoordinateConverter.wgsToGcj(gps);
        }
        BDLocation location = new BDLocation(p.latitude, p.longitude);
        for (BDLocationListener l : listeners) {
            l.onReceiveLocation(location);
        }
    }
}

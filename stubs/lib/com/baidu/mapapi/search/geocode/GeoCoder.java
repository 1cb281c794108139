// Stand-in for the Baidu map SDK (a renderer and a device): names a point from its coordinates alone (no place data).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** The answer comes on the main looper; a point of none gives RESULT_NOT_FOUND. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng p = option == null ? null : option.location;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(p, p == null ? null
                : String.format(Locale.US, "纬度%.5f 经度%.5f 附近", p.latitude, p.longitude));
        if (p == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}

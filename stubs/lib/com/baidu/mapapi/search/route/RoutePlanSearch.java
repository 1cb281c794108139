// Stand-in for the Baidu map SDK (a renderer and a device): plans a route without road data: the straight line between the ends.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** One line from start to end; the answer comes on the main looper. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (option == null || option.from == null || option.to == null
                || option.from.getLocation() == null || option.to.getLocation() == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.getRouteLines().add(new DrivingRouteLine(option.from, option.to));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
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

/*
 * Draws a route's start and terminal on a BaiduMap as one straight line and two markers. Every
 * overlay it adds is kept in mOverlays, which removeFromMap clears and onMarkerClick checks
 * against. setData must be called before addToMap or zoomToSpan, and both do nothing while the
 * route or the map is null.
 */
package wu.fei.myditu.Other.Public_Class;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 驾车路线覆盖物: draws a driving route on the map as a line with a start and an end marker.
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    /**
     * Holds the overlays this instance put on the map, so they can be removed later and recognised
     * when their markers are clicked.
     */
    private final List<Overlay> mOverlays = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    public void addToMap() {
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        // Clears the previous drawing first, so repeated calls redraw the route instead of
        // stacking lines and markers.
        removeFromMap();
        LatLng start = mRouteLine.getStarting().getLocation();
        LatLng end = mRouteLine.getTerminal().getLocation();
        // The line has only two points, start and terminal, so it runs straight between them.
        mOverlays.add(mBaiduMap.addOverlay(new PolylineOptions().points(Arrays.asList(start, end)).width(10).color(0xFF3A8CFF)));
        mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(start).title("起点")));
        mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(end).title("终点")));
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        // Emptied after removal, so a second call has nothing left to remove.
        mOverlays.clear();
    }

    /** 缩放地图, 使整条路线显示在视野内 */
    public void zoomToSpan() {
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(mRouteLine.getStarting().getLocation())
                .include(mRouteLine.getTerminal().getLocation())
                .build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    /** The route's own markers need nothing more; a click on one of them counts as handled. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return mOverlays.contains(marker);
    }
}

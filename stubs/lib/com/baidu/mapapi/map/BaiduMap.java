// Stand-in for the Baidu map SDK (a renderer and a device): the map's state: status, type, overlays, info window, listeners.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    final TextureMapView view;
    final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    InfoWindow infoWindow;
    int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    boolean destroyed;
    private MapStatus status = new MapStatus(new LatLng(39.915119, 116.403963), 12);
    private float maxZoom = 21, minZoom = 3;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OnMarkerClickListener> markerListeners = new CopyOnWriteArrayList<>();
    private OnMapClickListener mapClickListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
        view.changed();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus s = update.apply(status, view);
        status = new MapStatus(s.target, Math.max(minZoom, Math.min(maxZoom, s.zoom)));
        view.changed();
    }

    /** Moves at once; the stand-in does not animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The stand-in draws no compass. */
    public void setCompassPosition(Point point) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.changed();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.changed();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.changed();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.changed();
    }

    /** Takes off every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        infoWindow = null;
        view.changed();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.changed();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.changed();
    }

    /**
     * Listeners of different classes are all kept and each hears a marker click (a screen may
     * register its own listener and an overlay's); a listener of a class already held replaces
     * that one, and null removes them all.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener == null) {
            markerListeners.clear();
            return;
        }
        for (int i = 0; i < markerListeners.size(); i++) {
            if (markerListeners.get(i).getClass() == listener.getClass()) {
                markerListeners.set(i, listener);
                return;
            }
        }
        markerListeners.add(listener);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The map is ready as soon as it exists: the callback comes on the next turn of the main looper. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapLoaded();
                }
            }
        });
    }

    /** A tap on a marker's view. */
    void clickMarker(Marker marker) {
        for (OnMarkerClickListener l : new ArrayList<>(markerListeners)) {
            l.onMarkerClick(marker);
        }
    }

    /** A tap on the map ground. */
    void clickMap(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }
}

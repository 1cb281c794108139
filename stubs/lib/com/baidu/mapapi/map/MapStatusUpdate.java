// Stand-in for the Baidu map SDK (a renderer and a device): a change of the map's status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus apply(MapStatus now, TextureMapView view) {
        if (bounds != null) {
            return new MapStatus(bounds.getCenter(), view.zoomToFit(bounds));
        }
        LatLng target = status.target != null ? status.target : now.target;
        return new MapStatus(target, Float.isNaN(status.zoom) ? now.zoom : status.zoom);
    }
}

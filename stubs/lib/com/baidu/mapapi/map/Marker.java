// Stand-in for the Baidu map SDK (a renderer and a device): a point marker, shown as a view on the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    final BitmapDescriptor icon;
    final String title;
    final int zIndex;
    View view;

    Marker(LatLng position, BitmapDescriptor icon, String title, int zIndex) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.zIndex = zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) {
            map.view.changed();
        }
    }

    public String getTitle() {
        return title;
    }
}

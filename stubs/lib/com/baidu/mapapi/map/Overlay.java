// Stand-in for the Baidu map SDK (a renderer and a device): a thing drawn on the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    /** Draws onto the map ground; markers are views instead and draw nothing here. */
    void draw(Canvas canvas, TextureMapView view) {
    }
}

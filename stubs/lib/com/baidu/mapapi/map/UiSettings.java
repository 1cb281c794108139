// Stand-in for the Baidu map SDK (a renderer and a device): which gestures the map takes.
package com.baidu.mapapi.map;

public class UiSettings {
    boolean scrollGestures = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }
}

// Stand-in for the Baidu map SDK (a renderer and a device): SDK start-up, nothing to load here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}

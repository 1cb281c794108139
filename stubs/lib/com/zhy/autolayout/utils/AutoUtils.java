// Stand-in for AutoLayout's AutoUtils: layouts are written in dp here, so views keep the sizes they have.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void auto(View view) {
    }

    public static void autoSize(View view) {
    }
}

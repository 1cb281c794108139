// Stand-in for Umeng's UMConfigure: the common SDK init; the push stand-in needs no keys, so it only records the call.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean initialized;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }
}

// Stand-in for Umeng's UMConfigure: the common SDK init; the push stand-in needs no keys, so the call does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}

// Stand-in for Umeng push's UTrack: message statistics for Umeng's own service, which is not rebuilt; the calls are accepted and kept nowhere.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static UTrack instance;

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void setClearPrevMessage(boolean clear) {
    }

    public void trackMsgDismissed(UMessage msg) {
    }
}

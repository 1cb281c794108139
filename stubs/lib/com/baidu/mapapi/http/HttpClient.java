// Stand-in for the Baidu map SDK (a renderer and a device): the map services' key state and phone facts.
package com.baidu.mapapi.http;

import android.os.Build;

public class HttpClient {
    /** The cloud services need a token from a key check; the stand-in never holds one, so null. */
    public static String getAuthToken() {
        return null;
    }

    /** Query parameters telling the phone's system. */
    public static String getPhoneInfo() {
        return "&os=android&sv=" + Build.VERSION.SDK_INT;
    }
}

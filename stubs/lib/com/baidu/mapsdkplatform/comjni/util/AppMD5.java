// Stand-in for the Baidu map SDK (a renderer and a device): URL encoding and the MD5 request signature.
package com.baidu.mapsdkplatform.comjni.util;

import java.net.URLEncoder;
import java.security.MessageDigest;

public class AppMD5 {
    public static String encodeUrlParamsValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String getSignMD5String(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

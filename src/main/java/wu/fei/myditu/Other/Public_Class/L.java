/*
 * Static wrappers over android.util.Log; the one-argument forms use the fixed tag, and
 * String.valueOf logs a null message as "null".
 */
package wu.fei.myditu.Other.Public_Class;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具
 */
public class L {

    private static final String TAG = "myditu";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** 缩进格式输出 JSON */
    public static void outputFormatJson(String title, JSONObject json) {
        try {
            // Indents by two spaces; a null object is logged as "null".
            Log.d(TAG, title + ":\n" + (json == null ? "null" : json.toString(2)));
        } catch (JSONException e) {
            Log.d(TAG, title + ":\n" + json);
        }
    }

    public static void outputFormatJson(String title, String json) {
        json(title, json);
    }

    public static void json(String title, String json) {
        try {
            // Resolves to the JSONObject overload, so the two methods do not call each other
            // endlessly; text that is not a JSON object is logged unchanged.
            outputFormatJson(title, new JSONObject(json));
        } catch (Exception e) {
            Log.d(TAG, title + ":\n" + json);
        }
    }
}

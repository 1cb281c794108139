/*
 * Stores and reads values in the private share_data preferences file, choosing the typed putter or
 * getter from the runtime class of the value or default.
 */
package wu.fei.myditu.Other.Public_Class;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按默认值的类型存取 SharedPreferences
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, Double included, is stored as its String.valueOf text; null becomes
            // the string "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Read with the same kind of default as was written: a mismatched typed getter throws
        // ClassCastException, and a Double default comes back as a String.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}

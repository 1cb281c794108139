/*
 * Reads app resources through Public_MyApplication.appContext, so it works only once that field
 * holds a context.
 */
package wu.fei.myditu.Other.Public_Class;

import android.content.res.Resources;

/**
 * 在没有 Context 的地方取应用资源
 */
public class Resource {

    public static Resources getResources() {
        return Public_MyApplication.appContext.getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }
}

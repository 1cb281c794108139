/*
 * Plays a vibration pattern once or on repeat; does nothing when the device has no vibrator
 * service.
 */
package wu.fei.myditu.Other.Public_Class;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;

/**
 * 手机震动
 */
public class VibratorUtil {

    /**
     * @param pattern  停、震交替的毫秒数
     * @param isRepeat 是否从头循环
     */
    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Repeat index 0 loops from the start until cancelled; -1 plays once.
            vibrator.vibrate(pattern, isRepeat ? 0 : -1);
        }
    }
}

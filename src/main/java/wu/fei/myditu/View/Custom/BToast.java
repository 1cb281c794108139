/*
 * Shows short toast messages with the app's own notification layout. Each showText call builds a
 * new BToast, inflates transient_notification, puts the text into its message view and places it
 * near the bottom of the screen before showing it. Any exception thrown while building or showing
 * the toast is logged instead of being passed on.
 */
package wu.fei.myditu.View.Custom;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;

public class BToast extends Toast {

    public BToast(Context context) {
        this(context, null);
    }

    /**
     * The looper argument is ignored; both constructors simply call Toast(context).
     */
    public BToast(Context context, Looper looper) {
        super(context);
    }

    /**
     * Holds only the most recently built toast; every call replaces it.
     */
    private static BToast toast = null;

    private static void initToast(Context mContext, CharSequence text) {
        toast = new BToast(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.transient_notification, null);
        TextView tv = (TextView) v.findViewById(R.id.message);
        tv.setText(text);
        toast.setView(v); //toast显示的View

        // The y offset is measured up from the bottom edge: with an aDeviceHeight of 1920 it is
        // 640 px, and a height of 0 puts the toast at the edge.
        toast.setGravity(Gravity.BOTTOM,
                0, Public_Utils.aDeviceHeight / 3);
    }

    private static void showToast(Context mContext, CharSequence text, int duration) {
        initToast(mContext, text);

        // Any duration other than LENGTH_LONG, including custom millisecond values, becomes
        // LENGTH_SHORT.
        if (duration == BToast.LENGTH_LONG) {
            toast.setDuration(BToast.LENGTH_LONG);
        } else {
            toast.setDuration(BToast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 快速提示一个消息
     */
    public static void showText(Context mContext, CharSequence text) {
        // Failures, such as creating a Toast on a thread without a Looper, are logged under the
        // "弹框" tag and do not reach the caller.
        try {
            showToast(mContext, text, BToast.LENGTH_SHORT);
        } catch (Exception e) {
            L.e("弹框", e.getMessage());
        }
    }

}

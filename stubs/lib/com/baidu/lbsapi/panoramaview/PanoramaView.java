// Stand-in for the Baidu panorama SDK (a renderer): a plain view that shows the point it is given (no street imagery).
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class PanoramaView extends TextView {
    public enum ImageDefinition { ImageDefinitionMiddle }

    private final Handler main = new Handler(Looper.getMainLooper());
    private PanoramaViewListener listener;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF5A6B7A);
        setTextColor(Color.WHITE);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    /** Longitude first, in map (BD09) coordinates. */
    public void setPanorama(final double lng, final double lat) {
        setText(String.format(Locale.US, "街景 纬度%.5f 经度%.5f", lat, lng));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadPanoramaBegin();
                    listener.onLoadPanoramaEnd(String.format(Locale.US, "{\"x\":%.6f,\"y\":%.6f}", lng, lat));
                }
            }
        });
    }

    /**
     * The image level is ignored in this stub, whereas the Baidu view uses it to choose the
     * resolution of the street imagery it loads.
     */
    public void setPanoramaImageLevel(ImageDefinition level) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}

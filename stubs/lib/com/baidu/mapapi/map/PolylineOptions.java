// Stand-in for the Baidu map SDK (a renderer and a device): what a line is made from.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int width = 5;
    private int color = 0xFF1E6FE0;

    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** The line is drawn in the colour at the middle of the texture. */
    public PolylineOptions customTexture(BitmapDescriptor texture) {
        // The SDK's line repeats the texture image along its length. This stub keeps a single
        // colour and makes it opaque. It keeps the earlier colour when the centre pixel is fully
        // transparent.
        Bitmap b = texture == null ? null : texture.getBitmap();
        if (b != null && !b.isRecycled()) {
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            if ((c >>> 24) != 0) {
                color = c | 0xFF000000;
            }
        }
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polyline(points, width, color);
    }
}

class Polyline extends Overlay {
    private final List<LatLng> points;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Polyline(List<LatLng> points, int width, int color) {
        this.points = points;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
    }

    @Override
    void draw(Canvas canvas, TextureMapView view) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = view.toScreen(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        canvas.drawPath(path, paint);
    }
}

// Stand-in for the Baidu map SDK (a renderer and a device): what a circle (radius in metres) is made from.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
    private LatLng center;
    private int radius;
    private int fillColor = 0x4000A0FF;
    private Stroke stroke = new Stroke(5, 0xFF000000);

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Circle(center, radius, fillColor, stroke);
    }
}

/**
 * Unlike Baidu's public Circle, which offers getters and setters for centre, radius, fill and
 * stroke, this stub's circle is package-private and fixes them when it is made.
 */
class Circle extends Overlay {
    private final LatLng center;
    private final int radius;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    Circle(LatLng center, int radius, int fillColor, Stroke stroke) {
        this.center = center;
        this.radius = radius;
        fill.setColor(fillColor);
        line.setStyle(Paint.Style.STROKE);
        if (stroke != null) {
            line.setStrokeWidth(stroke.strokeWidth);
            line.setColor(stroke.color);
        } else {
            line.setColor(0);
        }
    }

    @Override
    void draw(Canvas canvas, TextureMapView view) {
        if (center == null) {
            return;
        }
        PointF p = view.toScreen(center);
        float r = (float) (radius / view.metresPerPixel(center.latitude));
        canvas.drawCircle(p.x, p.y, r, fill);
        canvas.drawCircle(p.x, p.y, r, line);
    }
}

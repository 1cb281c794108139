// Stand-in for the Baidu map SDK (a renderer and a device): the map view, a plain view group.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Children: 0 the ground (map colour, lines, circles, the phone's dot; tap and drag), 1 a line
 * telling the map type, zoom and centre, 2 the zoom buttons; after them a view per marker (its
 * title and icon; a tap on it is a marker click) and the info window's view, each placed at its
 * point by a Web Mercator projection of the map status.
 */
public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final View ground;
    private final TextView label;
    private final Map<View, Object> placed = new IdentityHashMap<>();

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ground = new Ground(context);
        addView(ground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(0xCCFFFFFF);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        LinearLayout zoom = new LinearLayout(context);
        zoom.addView(zoomButton(context, "+", 1));
        zoom.addView(zoomButton(context, "-", -1));
        addView(zoom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        changed();
    }

    private TextView zoomButton(Context context, String text, final int step) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextSize(22);
        b.setTextColor(Color.BLACK);
        b.setBackgroundColor(Color.WHITE);
        b.setGravity(Gravity.CENTER);
        b.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(map.getMapStatus().zoom + step).build()));
            }
        });
        return b;
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This does nothing in this stub. The SDK's view pauses and resumes its map rendering in
     * onPause and onResume, which callers tie to their activity's.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // The SDK's onDestroy frees the map itself. This stub only clears the overlays and info
        // window, and sets the flag that drops a pending map-loaded callback.
        map.clear();
        map.destroyed = true;
    }

    /** Puts the marker and info window views in line with the map's state. */
    void changed() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    changed();
                }
            });
            return;
        }
        for (View v : placed.keySet()) {
            removeView(v);
        }
        placed.clear();
        // The SDK draws markers on its map surface; here each marker is a child view. Markers are
        // added in rising zIndex order so higher ones lie on top, and equal ones keep their
        // insertion order.
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : map.overlays) {
            if (o instanceof Marker) {
                int i = markers.size();
                while (i > 0 && markers.get(i - 1).zIndex > ((Marker) o).zIndex) {
                    i--;
                }
                markers.add(i, (Marker) o);
            }
        }
        for (Marker m : markers) {
            place(markerView(m), m);
        }
        if (map.infoWindow != null && map.infoWindow.view != null) {
            place(map.infoWindow.view, map.infoWindow);
        }
        MapStatus s = map.getMapStatus();
        // The SDK shows no such text. Because this stub draws a plain colour instead of map tiles,
        // this line shows the map type, zoom and centre.
        label.setText(String.format(Locale.US, "%s 缩放%.0f 中心%.5f,%.5f",
                map.mapType == BaiduMap.MAP_TYPE_SATELLITE ? "卫星地图" : "普通地图", s.zoom, s.target.latitude, s.target.longitude));
        requestLayout();
        ground.invalidate();
    }

    private void place(View v, Object anchor) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placed.put(v, anchor);
    }

    private View markerView(final Marker m) {
        if (m.view == null) {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            if (m.title != null) {
                TextView t = new TextView(getContext());
                t.setText(m.title);
                t.setTextColor(Color.BLACK);
                t.setBackgroundColor(0xCCFFFFFF);
                box.addView(t);
            }
            if (m.icon != null) {
                ImageView i = new ImageView(getContext());
                i.setImageBitmap(m.icon.getBitmap());
                box.addView(i);
            }
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m.map != null) {
                        m.map.clickMarker(m);
                    }
                }
            });
            m.view = box;
        }
        return m.view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, Object> e : placed.entrySet()) {
            LatLng at;
            int dy = 0;
            if (e.getValue() instanceof Marker) {
                at = ((Marker) e.getValue()).position;
            } else {
                at = ((InfoWindow) e.getValue()).position;
                dy = ((InfoWindow) e.getValue()).yOffset;
            }
            if (at == null) {
                continue;
            }
            View v = e.getKey();
            PointF p = toScreen(at);
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            int x = Math.round(p.x) - w / 2, y = Math.round(p.y) + dy - h;
            v.layout(x, y, x + w, y + h);
        }
    }

    private static double worldX(double lng) {
        return (lng + 180) / 360;
    }

    private static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private double worldSize(float zoom) {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private int width() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    PointF toScreen(LatLng p) {
        MapStatus s = map.getMapStatus();
        double size = worldSize(s.zoom);
        return new PointF((float) ((worldX(p.longitude) - worldX(s.target.longitude)) * size + width() / 2.0),
                (float) ((worldY(p.latitude) - worldY(s.target.latitude)) * size + height() / 2.0));
    }

    LatLng fromScreen(float x, float y) {
        MapStatus s = map.getMapStatus();
        double size = worldSize(s.zoom);
        double wx = worldX(s.target.longitude) + (x - width() / 2.0) / size;
        double wy = worldY(s.target.latitude) + (y - height() / 2.0) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360 - 180);
    }

    double metresPerPixel(double lat) {
        return 2 * Math.PI * 6378137 * Math.cos(Math.toRadians(lat)) / worldSize(map.getMapStatus().zoom);
    }

    /** The largest zoom at which the box fills at most four fifths of the view. */
    float zoomToFit(LatLngBounds b) {
        double dx = Math.abs(worldX(b.northeast.longitude) - worldX(b.southwest.longitude));
        double dy = Math.abs(worldY(b.southwest.latitude) - worldY(b.northeast.latitude));
        double unit = 256 * getResources().getDisplayMetrics().density;
        double zx = dx > 0 ? Math.log(width() * 0.8 / (dx * unit)) / Math.log(2) : 21;
        double zy = dy > 0 ? Math.log(height() * 0.8 / (dy * unit)) / Math.log(2) : 21;
        return (float) Math.floor(Math.min(zx, zy));
    }

    /** The map ground: its colour by map type, the lines and circles, and the phone's position. */
    private class Ground extends View {
        private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float downX = -1, downY, lastX, lastY;
        private boolean dragged;

        Ground(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(map.mapType == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF3B4A35 : 0xFFEDE9E0);
            for (Overlay o : map.overlays) {
                o.draw(canvas, TextureMapView.this);
            }
            MyLocationData d = map.myLocationData;
            if (map.myLocationEnabled && d != null) {
                PointF p = toScreen(new LatLng(d.latitude, d.longitude));
                float r = 8 * getResources().getDisplayMetrics().density;
                dot.setColor(Color.WHITE);
                canvas.drawCircle(p.x, p.y, r, dot);
                dot.setColor(0xFF2979FF);
                canvas.drawCircle(p.x, p.y, r * 0.7f, dot);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Only a one-finger drag and a tap are handled. The SDK's map also zooms by pinch,
            // which this stub lacks apart from its zoom buttons.
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = lastY = e.getY();
                    dragged = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    dragged |= Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop;
                    if (dragged && map.getUiSettings().scrollGestures) {
                        LatLng c = fromScreen(width() / 2f - (e.getX() - lastX), height() / 2f - (e.getY() - lastY));
                        map.setMapStatus(MapStatusUpdateFactory.newLatLng(c));
                    }
                    lastX = e.getX();
                    lastY = e.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragged) {
                        performClick();
                    }
                    downX = -1;
                    return true;
                default:
                    return true;
            }
        }

        /** A tap on the ground is a map click at the tapped point (the centre when not touched). */
        @Override
        public boolean performClick() {
            super.performClick();
            // Only onMapClick is called. The SDK calls onMapPoiClick for a tap on a named place,
            // which never happens here.
            map.clickMap(downX < 0 ? map.getMapStatus().target : fromScreen(downX, downY));
            return true;
        }
    }
}

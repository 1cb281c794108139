// Stand-in for the Baidu map SDK (a renderer and a device): GPS (WGS84) to map (BD09) coordinates.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/** WGS84 -> GCJ-02 (the public Krasovsky-ellipsoid offset) -> BD09. COMMON means GCJ-02 input. */
public class CoordinateConverter {
    public enum CoordType { GPS, COMMON }

    private CoordType from = CoordType.GPS;
    private LatLng coord;

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng p) {
        coord = p;
        return this;
    }

    public LatLng convert() {
        if (coord == null) {
            return null;
        }
        return gcjToBd(from == CoordType.GPS ? wgsToGcj(coord) : coord);
    }

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static LatLng wgsToGcj(LatLng p) {
        double lat = p.latitude, lng = p.longitude;
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return p;
        }
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(lat + dLat, lng + dLng);
    }

    public static LatLng gcjToBd(LatLng p) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = p.longitude, y = p.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}

// Stand-in for the tracker platform: the electronic fence a device keeps (set by TCP order 29 and by dev/track/rt.do's cmdCode 29).
package wu.fei.myditu.standin;

/** The fence: "radius,lng,lat" in GPS degrees, or "0" to close it. */
class FenceApi {
    /** {radius, lng, lat} in metres and GPS degrees; a radius of 0 (or none) closes the fence. */
    static void setFence(State.Device d, String[] v) {
        d.fenceRadius = v.length > 0 && !v[0].isEmpty() ? (int) Double.parseDouble(v[0]) : 0;
        if (d.fenceRadius > 0 && v.length > 2) {
            d.fenceLng = Double.parseDouble(v[1]);
            d.fenceLat = Double.parseDouble(v[2]);
        }
    }
}

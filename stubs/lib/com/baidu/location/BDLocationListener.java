// Stand-in for the Baidu location SDK (a device): hears position fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

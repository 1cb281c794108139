// Stand-in for the Baidu location SDK (a device): how the phone's position is reported.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    String coorType = "gcj02";
    boolean locationNotify;

    public void setLocationMode(LocationMode mode) {
    }

    /** "bd09ll" (map coordinates), "gcj02" (the default) or "wgs84" (GPS as it is). */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setAddrType(String addrType) {
    }

    /** A new fix whenever the phone moves (checked each second). */
    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setOpenGps(boolean open) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}

// Stand-in for the Baidu location SDK (a device): how the phone's position is reported.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress;
    boolean locationNotify;

    public void setLocationMode(LocationMode mode) {
    }

    /** "bd09ll" (map coordinates), "gcj02" (the default) or "wgs84" (GPS as it is). */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; under 1000 means one fix per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setAddrType(String addrType) {
        needAddress = "all".equals(addrType);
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

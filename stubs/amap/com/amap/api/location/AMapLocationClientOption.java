/*
 * Stand-in for AMap's location settings (com.amap.api.location.AMapLocationClientOption). The
 * interval is how often the client asks the device for a fix. The other settings are kept only:
 * fixes come from the device's GPS, no address or network request is made, and mock locations
 * pass as any other.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    long interval = 2000;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean mockEnable;
    private long httpTimeOut = 30000;
    private boolean locationCacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}

/*
 * Stand-in for AMap's location result (com.amap.api.location.AMapLocation): the device's location
 * plus an error code (0 = a good fix, 12 = no location permission). No address is looked up, so
 * the city is empty.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    static final int ERROR_NO_PERMISSION = 12;

    private int errorCode;

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return "";
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#provider=" + getProvider()
                + "#time=" + getTime() + "#errorCode=" + errorCode;
    }
}

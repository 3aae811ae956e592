/*
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient), handing on to
 * the device's android.location.LocationManager: startLocation() reports the last known GPS
 * location at once (when there is one) and then asks the GPS provider for updates at the option's
 * interval; every fix reaches the listener on the main thread as an AMapLocation. Without the
 * location permission the listener gets one AMapLocation with error code 12.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * AMap's privacy consent switches; nothing is sent anywhere here.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        try {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                AMapLocation location = new AMapLocation(last);
                handler.post(() -> deliver(location));
            }
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0f,
                    gpsListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER, AMapLocation.ERROR_NO_PERMISSION);
            handler.post(() -> deliver(location));
        }
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(gpsListener);
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}

/*
 * Stand-in for AMap's map controls switches (com.amap.api.maps.UiSettings). The map here shows no
 * controls and takes no gestures, so the switches are only kept.
 */
package com.amap.api.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }
}

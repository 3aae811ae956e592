/*
 * Stand-in for AMap's marker settings (com.amap.api.maps.model.MarkerOptions).
 */
package com.amap.api.maps.model;

public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    /**
     * Stored only: markers here can't be dragged or lie flat, unlike AMap.
     */
    boolean draggable;
    boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }
}

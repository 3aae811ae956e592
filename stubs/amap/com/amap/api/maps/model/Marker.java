/*
 * Stand-in for a marker on the AMap map (com.amap.api.maps.model.Marker): where it stands, its
 * image (drawn with its bottom centre on the point) and the object the app hangs on it.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;

public final class Marker {

    private final MarkerOptions options;
    private Object object;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        if (options.icon != null) {
            icons.add(options.icon);
        }
        return icons;
    }
}

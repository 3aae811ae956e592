/*
 * Stand-in for the AMap map controller (com.amap.api.maps.AMap): keeps the camera and the markers
 * of its MapView, which draws them.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    /** Where a fresh map looks: the middle of Beijing at city zoom. */
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        mapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /**
     * Takes every marker off the map.
     */
    public void clear() {
        markers.clear();
        mapView.invalidate();
    }
}

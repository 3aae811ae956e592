/*
 * Stand-in for an AMap camera move (com.amap.api.maps.CameraUpdate): the camera to go to.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}

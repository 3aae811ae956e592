/*
 * Stand-in for the AMap map view (com.amap.api.maps.MapView). There are no map tiles here: the
 * view draws a plain land-coloured ground and each marker's image, placed with the Web Mercator
 * projection relative to the camera (256 px-per-dp world at zoom 0, doubling with each level),
 * with the image's bottom centre on the marker's point.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Nothing of the map is kept across activity restarts here.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        map.markers.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        double worldSize = 256 * Math.pow(2, map.camera.zoom) * density;
        double centerX = mercatorX(map.camera.target) * worldSize;
        double centerY = mercatorY(map.camera.target) * worldSize;
        for (Marker marker : map.markers) {
            LatLng position = marker.getPosition();
            if (position == null) {
                continue;
            }
            float x = (float) (getWidth() / 2f + mercatorX(position) * worldSize - centerX);
            float y = (float) (getHeight() / 2f + mercatorY(position) * worldSize - centerY);
            for (BitmapDescriptor icon : marker.getIcons()) {
                Bitmap bitmap = icon.getBitmap();
                canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), null);
            }
        }
    }

    /** Share of the world's width, 0 at 180°W. */
    private static double mercatorX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    /** Share of the world's height, 0 at the top. */
    private static double mercatorY(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}

// Part of the Maps stand-in (com.google.android.gms.maps); see CameraUpdate for why the maps
// classes are stand-ins. Web Mercator arithmetic: "world" coordinates are pixels at zoom 0 (a
// 256-pixel square world), screen points are world coordinates scaled by 2^zoom around the camera.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

final class Projection {
    private static final double TILE = 256;

    private Projection() {
    }

    static double worldX(double longitude) {
        return TILE * (longitude + 180) / 360;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return TILE * (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI));
    }

    static LatLng fromWorld(double x, double y) {
        double lng = x / TILE * 360 - 180;
        double n = Math.PI * (1 - 2 * y / TILE);
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /** The screen point of latLng, with the camera target at (cx, cy). */
    static Point toScreen(CameraPosition camera, float cx, float cy, LatLng latLng) {
        double scale = Math.pow(2, camera.zoom);
        double dx = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * scale;
        double dy = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * scale;
        return new Point((int) Math.round(cx + dx), (int) Math.round(cy + dy));
    }

    /** The point under screen position (x, y), with the camera target at (cx, cy). */
    static LatLng fromScreen(CameraPosition camera, float cx, float cy, float x, float y) {
        double scale = Math.pow(2, camera.zoom);
        return fromWorld(worldX(camera.target.longitude) + (x - cx) / scale,
                worldY(camera.target.latitude) + (y - cy) / scale);
    }
}

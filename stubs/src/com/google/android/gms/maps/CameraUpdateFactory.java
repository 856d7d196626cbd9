// Stand-in for the Maps SDK's CameraUpdateFactory (com.google.android.gms.maps); see CameraUpdate
// for why the maps classes are stand-ins. newLatLngBounds picks the largest zoom (Web Mercator,
// 256-pixel tiles) at which the bounds fit the view less the padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h) -> {
            if (w <= 0 || h <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                        + " Most likely, layout has not yet occured for the map view.");
            }
            double x1 = Projection.worldX(bounds.southwest.longitude), x2 = Projection.worldX(bounds.northeast.longitude);
            double y1 = Projection.worldY(bounds.northeast.latitude), y2 = Projection.worldY(bounds.southwest.latitude);
            // When southwest's longitude exceeds northeast's, the longitude span is clamped to
            // 1e-12, so only the latitude span limits the zoom; the Maps SDK instead reads such
            // bounds as crossing the antimeridian and fits the wrapped span.
            double spanX = Math.max(x2 - x1, 1e-12), spanY = Math.max(y2 - y1, 1e-12);
            double fitW = Math.max(1, w - 2 * padding), fitH = Math.max(1, h - 2 * padding);
            double zoom = Math.min(Math.log(fitW / spanX) / Math.log(2), Math.log(fitH / spanY) / Math.log(2));
            float z = (float) Math.max(0, Math.min(MAX_ZOOM, zoom));
            LatLng centre = Projection.fromWorld((x1 + x2) / 2, (y1 + y2) / 2);
            return new CameraPosition(centre, z, from.tilt, from.bearing);
        });
    }
}

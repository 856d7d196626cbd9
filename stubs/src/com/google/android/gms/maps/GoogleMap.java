// Stand-in for the Maps SDK's GoogleMap (com.google.android.gms.maps); see CameraUpdate for why the
// maps classes are stand-ins. It keeps its markers, camera, padding and UI settings. Camera moves
// take effect at once; the camera-idle listener is told afterwards on the main thread, as when a
// real camera comes to rest. Its view (from SupportMapFragment) turns a tap into a marker click
// (a marker within 24dp of the tap) or else a map click at the tapped point, and a drag into a pan
// that ends in camera idle.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.Owner owner = markers::remove;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0, 0);
    private int width;
    private int height;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(owner, options);
        markers.add(marker);
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, width - paddingLeft - paddingRight, height - paddingTop - paddingBottom);
        mainHandler.post(this::cameraIdle);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    // ---- used by the map's view in SupportMapFragment

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private float centreX() {
        return paddingLeft + (width - paddingLeft - paddingRight) / 2f;
    }

    private float centreY() {
        return paddingTop + (height - paddingTop - paddingBottom) / 2f;
    }

    /** A tap at (x, y): the nearest marker within slop pixels is clicked, else the map. */
    void tap(float x, float y, float slop) {
        Marker hit = null;
        double best = slop;
        for (Marker marker : markers) {
            Point p = Projection.toScreen(cameraPosition, centreX(), centreY(), marker.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                hit = marker;
            }
        }
        if (hit != null) {
            boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(hit);
            // Not consumed: the default is to centre the camera on the marker.
            if (!consumed) animateCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(Projection.fromScreen(cameraPosition, centreX(), centreY(), x, y));
        }
    }

    /** A drag by (dx, dy) pixels moves the map with the finger. */
    void pan(float dx, float dy) {
        LatLng target = Projection.fromScreen(cameraPosition, centreX(), centreY(), centreX() - dx, centreY() - dy);
        cameraPosition = new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
    }

    void cameraIdle() {
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }
}

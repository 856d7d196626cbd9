// Stand-in for the Maps SDK's SupportMapFragment (com.google.android.gms.maps); see CameraUpdate
// for why the maps classes are stand-ins. An androidx Fragment whose view is the map's surface;
// getMapAsync hands the fragment's one GoogleMap to the callback on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This view draws nothing, unlike the Maps SDK's map view, which renders tiles and
        // markers.
        return new MapSurface(inflater.getContext(), map);
    }

    /** The map's view: keeps the map's size and turns taps and drags into map events. */
    static final class MapSurface extends View {
        private final GoogleMap map;
        private final int touchSlop;
        private final float markerSlop;
        private float lastX, lastY;
        private boolean dragging;

        MapSurface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            markerSlop = 24 * context.getResources().getDisplayMetrics().density;
            setClickable(true);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            map.setSize(w, h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only single-finger taps and drags are handled here; the Maps SDK's map also zooms on
            // pinch and double tap and keeps moving after a fling.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - lastX, dy = event.getY() - lastY;
                    if (dragging || Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        map.pan(dx, dy);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        map.cameraIdle();
                    } else {
                        map.tap(event.getX(), event.getY(), markerSlop);
                    }
                    dragging = false;
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}

package com.ixravel.bk.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Device location from Play services' fused provider. connect() starts high-accuracy updates and
 * reports each fix to the callback on the main thread, starting with the last known fix when it
 * is recent; disconnect() stops them. Callers ask for the location permission first: without it
 * connect() reports nothing.
 */
public class FusedLocationProvider {

    /** Interval between updates while connected. */
    private static final long UPDATE_INTERVAL = 10 * 1000;
    /** A last known fix older than this is not reported; the provider waits for a new one. */
    private static final long MAX_LAST_LOCATION_AGE = 2 * 60 * 1000;

    private final FusedLocationProviderClient client;
    private LocationResultCallback locationResultCallback;
    private boolean connected = false;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            if (location != null) {
                report(location);
            }
        }
    };

    public FusedLocationProvider(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    public void setLocationResultCallback(LocationResultCallback locationResultCallback) {
        this.locationResultCallback = locationResultCallback;
    }

    /**
     * Starts reporting. A second call while connected does nothing.
     */
    @SuppressLint("MissingPermission")
    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        try {
            client.getLastLocation().addOnSuccessListener(location -> {
                if (location != null && isRecent(location)) {
                    report(location);
                }
            });
            LocationRequest request = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(UPDATE_INTERVAL)
                    .setFastestInterval(UPDATE_INTERVAL / 2);
            client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            // No location permission: nothing is reported.
            connected = false;
            e.printStackTrace();
        }
    }

    /**
     * Stops reporting; a fix that arrives afterwards is dropped.
     */
    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        client.removeLocationUpdates(locationCallback);
    }

    private void report(Location location) {
        if (connected && locationResultCallback != null) {
            locationResultCallback.getNewFusedLocation(location);
        }
    }

    private static boolean isRecent(Location location) {
        long ageMillis = (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000L;
        return ageMillis <= MAX_LAST_LOCATION_AGE;
    }

    /**
     * Implemented by the presenters that want the device location.
     */
    public interface LocationResultCallback {
        void getNewFusedLocation(Location location);
    }
}

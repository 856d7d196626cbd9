// Stand-in for play-services-location's LocationCallback (com.google.android.gms.location);
// the served play-services-location needs Google Play services, which Robolectric has not: every
// call of it fails with API_UNAVAILABLE (17), and the app's location steps stop there. The location
// classes the app calls are therefore plain stand-ins over Android's own LocationManager, and the
// artifact is not used.
// Told each location update that FusedLocationProviderClient.requestLocationUpdates asked for.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public abstract void onLocationResult(LocationResult result);
}

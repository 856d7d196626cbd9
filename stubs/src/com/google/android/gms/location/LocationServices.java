// Stand-in for play-services-location's LocationServices (com.google.android.gms.location);
// the served play-services-location needs Google Play services, which Robolectric has not: every
// call of it fails with API_UNAVAILABLE (17), and the app's location steps stop there. The location
// classes the app calls are therefore plain stand-ins over Android's own LocationManager, and the
// artifact is not used.
// Hands out the settings client and the fused location client.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

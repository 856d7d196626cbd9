// Stand-in for play-services-location's LocationResult (com.google.android.gms.location);
// the served play-services-location needs Google Play services, which Robolectric has not: every
// call of it fails with API_UNAVAILABLE (17), and the app's location steps stop there. The location
// classes the app calls are therefore plain stand-ins over Android's own LocationManager, and the
// artifact is not used.
// The locations of one update, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations == null ? Collections.emptyList() : locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    /** The newest location, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}

// Stand-in for the Places SDK's Place (com.google.android.libraries.places.api.model): the artifact
// is served but its resources do not build here. The app reads only a place's position and name.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    @Nullable
    public abstract LatLng getLatLng();

    @Nullable
    public abstract String getName();
}

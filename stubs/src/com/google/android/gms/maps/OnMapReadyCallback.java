// Stand-in for the Maps SDK's OnMapReadyCallback (com.google.android.gms.maps); see CameraUpdate
// for why the maps classes are stand-ins.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

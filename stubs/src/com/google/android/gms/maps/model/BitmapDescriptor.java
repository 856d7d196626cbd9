// Stand-in for the Maps SDK's BitmapDescriptor (com.google.android.gms.maps.model); see LatLng for
// why the maps classes are stand-ins. The image of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

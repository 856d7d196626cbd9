// Stand-in for the Maps SDK's CameraUpdate (com.google.android.gms.maps); the served
// play-services-maps needs Google Play services to hand over or draw a map, which this build has
// not, so the maps classes the app calls are plain stand-ins. A camera move, worked out against
// the camera it starts from and the size of the map's view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition from, int width, int height);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition from, int width, int height) {
        return move.apply(from, width, height);
    }
}

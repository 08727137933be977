/*
 * Stand-in for Google Maps' Projection (play-services-maps is not served here): what part of the world
 * the map view shows for the camera it had when the projection was taken.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}

/*
 * Stand-in for Google Maps' VisibleRegion (play-services-maps is not served here): the part of the world
 * a map view shows, as the smallest LatLngBounds holding it (the map has no tilt or bearing here).
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }

    @Override
    public String toString() {
        return "VisibleRegion{latLngBounds=" + latLngBounds + "}";
    }
}

/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps is not served here): what
 * SupportMapFragment.getMapAsync calls back once its map exists.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}

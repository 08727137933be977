/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps is not served here): a camera move made by
 * CameraUpdateFactory, applied by GoogleMap.moveCamera / animateCamera. It holds either a target and a
 * zoom, or bounds to fit with a padding in pixels.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}

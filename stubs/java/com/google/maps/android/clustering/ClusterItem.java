/*
 * Stand-in for android-maps-utils' ClusterItem (served, but it needs play-services-maps, which is not): an
 * item that ClusterManager places on the map, at getPosition(). The default renderer gives its marker the
 * item's title and snippet.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}

package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the maps-utils clustering library's ClusterItem: an item that a cluster manager
 * places on the map (VendingMachine).
 */
public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}

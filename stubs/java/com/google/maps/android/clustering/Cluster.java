/*
 * Stand-in for android-maps-utils' Cluster (served, but it needs play-services-maps, which is not): the
 * items ClusterManager groups under one position at the current zoom.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}

/*
 * Stand-in for android-maps-utils' ClusterManager (served, but it needs play-services-maps, which is not).
 * It keeps the items added to it (equal items once), groups them by distance on screen at the camera's zoom
 * (items closer than 100 dp form one cluster) and hands the groups to its renderer, which puts the markers on
 * the GoogleMap stand-in. As in the library, it groups again when the renderer is set and, on camera idle,
 * when the zoom differs from the one of the last idle (the first idle always groups); adding items alone
 * changes no marker. It takes the map's marker clicks and passes a click on an item's marker to the item-click
 * listener and one on a cluster's marker to the cluster-click listener.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    /** Items closer than this on screen share a cluster. */
    private static final double CLUSTER_DISTANCE_DP = 100.0;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;
    private Float idleZoom;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
        map.setOnMarkerClickListener(this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.removeMarkers();
        this.renderer = renderer;
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    /** Adds the items (an item equal to one already kept is not added again); the markers change at the next grouping. */
    public boolean addItems(Collection<T> items) {
        return this.items.addAll(items);
    }

    /** Removes all items; the markers change at the next grouping. */
    public void clearItems() {
        items.clear();
    }

    /** Groups the items at the camera's zoom and has the renderer show the groups. */
    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        // The grouping distance in world units (the world is 1 wide) at this zoom, as the library takes it:
        // at the whole zoom level below.
        double span = CLUSTER_DISTANCE_DP / (256.0 * Math.pow(2.0, (int) zoom));
        List<T> left = new ArrayList<>(items);
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        while (!left.isEmpty()) {
            T seed = left.remove(0);
            double x = worldX(seed.getPosition());
            double y = worldY(seed.getPosition());
            List<T> members = new ArrayList<>();
            members.add(seed);
            for (int i = 0; i < left.size(); ) {
                T other = left.get(i);
                if (Math.abs(worldX(other.getPosition()) - x) <= span / 2.0 && Math.abs(worldY(other.getPosition()) - y) <= span / 2.0) {
                    members.add(left.remove(i));
                } else {
                    i++;
                }
            }
            clusters.add(new ItemCluster<>(seed.getPosition(), members));
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        float zoom = map.getCameraPosition().zoom;
        if (idleZoom == null || idleZoom != zoom) {
            idleZoom = zoom;
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
        }
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        return false;
    }

    private static double worldX(LatLng position) {
        return (position.longitude + 180.0) / 360.0;
    }

    private static double worldY(LatLng position) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, position.latitude))));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    private static final class ItemCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> members;

        ItemCluster(LatLng position, List<T> members) {
            this.position = position;
            this.members = Collections.unmodifiableList(members);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return members;
        }

        @Override
        public int getSize() {
            return members.size();
        }

        @Override
        public String toString() {
            return "Cluster{position=" + position + ", size=" + members.size() + "}";
        }
    }
}

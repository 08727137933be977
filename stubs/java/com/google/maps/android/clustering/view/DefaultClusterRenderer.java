/*
 * Stand-in for android-maps-utils' DefaultClusterRenderer (served, but it needs play-services-maps, which is
 * not). It shows the groups ClusterManager hands it as markers on the GoogleMap stand-in, replacing the ones
 * it showed before: a group of fewer than 4 items as one marker per item (position from the item, then
 * onBeforeClusterItemRendered, which by default sets the item's title and snippet), a larger group as one
 * marker at the group's position whose icon is a bitmap filled with getColor(bucket), where the bucket is the size up
 * to 10 and then the largest of 10, 20, 50, 100, 200, 500, 1000 not above it. It remembers which item or
 * group each marker shows.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int MIN_CLUSTER_SIZE = 4;
    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};

    private final GoogleMap map;
    private final float density;
    private final Map<Marker, T> itemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** The colour of a cluster's icon for a bucket; a larger bucket gets a colour further from green. */
    protected int getColor(int clusterSize) {
        float share = Math.min(clusterSize, 300) / 300.0f;
        return Color.HSVToColor(new float[]{(1.0f - share) * (1.0f - share) * 220.0f, 1.0f, 0.6f});
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        String title = item.getTitle();
        String snippet = item.getSnippet();
        if (title != null) {
            markerOptions.title(title);
            if (snippet != null) {
                markerOptions.snippet(snippet);
            }
        } else if (snippet != null) {
            markerOptions.title(snippet);
        }
    }

    /** The item a marker shows, or null when it shows none. */
    public T getClusterItem(Marker marker) {
        return itemMarkers.get(marker);
    }

    /** The group a cluster marker shows, or null when it shows none. */
    public Cluster<T> getCluster(Marker marker) {
        return clusterMarkers.get(marker);
    }

    /** Replaces the markers shown with those of clusters. */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        removeMarkers();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    itemMarkers.put(map.addMarker(options), item);
                }
            } else {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.fromBitmap(filled(getColor(bucket(cluster.getSize())))));
                clusterMarkers.put(map.addMarker(options), cluster);
            }
        }
    }

    /** Takes the markers this renderer shows off the map. */
    public void removeMarkers() {
        for (Marker marker : itemMarkers.keySet()) {
            marker.remove();
        }
        for (Marker marker : clusterMarkers.keySet()) {
            marker.remove();
        }
        itemMarkers.clear();
        clusterMarkers.clear();
    }

    private static int bucket(int size) {
        if (size <= BUCKETS[0]) {
            return size;
        }
        int bucket = BUCKETS[0];
        for (int step : BUCKETS) {
            if (step <= size) {
                bucket = step;
            }
        }
        return bucket;
    }

    private Bitmap filled(int color) {
        int side = Math.max(1, Math.round(40 * density));
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}

/*
 * Runs each time the map camera stops moving. The cluster manager, when present, reclusters for
 * the new view. Then the visible region's bounds are copied into the view model's mapBounds.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class MapReadyCallback implements GoogleMap.OnCameraIdleListener {
    public final SearchFragment owner;
    public final GoogleMap map;

    public MapReadyCallback(SearchFragment owner, GoogleMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void onCameraIdle() {
        SearchFragment host = this.owner;
        GoogleMap map = this.map;
        ClusterManager<VendingMachine> clusterManager = host.mapHelper;
        // When mapHelper is null, only the bounds are updated.
        if (clusterManager != null) {
            clusterManager.onCameraIdle();
        }
        VendingMapViewModel viewModel = host.getViewModel();
        LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
        MutableLiveData mapBounds = viewModel.mapBounds;
        // Setting the value only on a real change keeps mapBounds observers from firing again for
        // the same area.
        if (!Intrinsics.areEqual(latLngBounds, mapBounds.getValue())) {
            mapBounds.setValue(latLngBounds);
        }
    }
}

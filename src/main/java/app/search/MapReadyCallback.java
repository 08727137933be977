package app.search;

import androidx.lifecycle.h0_2;

import com.google.android.gms.maps.model.LatLngBounds;

import j.g_2;

import o5.a_2;

public final class MapReadyCallback implements a_2 {
    public final SearchFragment owner;
    public final g_2 map;

    public MapReadyCallback(SearchFragment owner, g_2 map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void g() {
        SearchFragment host = this.owner;
        g_2 map = this.map;
        i7.d_2 clusterManager = host.mapHelper;
        // The cluster manager may not exist yet, so it is refreshed only when set.
        if (clusterManager != null) {
            clusterManager.g();
        }
        VendingMapViewModel viewModel = host.getViewModel();
        LatLngBounds latLngBounds = map.n().n().m;
        h0_2 selectedCategory = viewModel.selectedCategory;
        // The bounds are written only when they differ, so observers do not fire for an unchanged
        // value.
        if (!v5.f_2.a(latLngBounds, selectedCategory.d())) {
            selectedCategory.k(latLngBounds);
        }
    }
}

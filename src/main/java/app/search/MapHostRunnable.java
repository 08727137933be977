package app.search;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelKt;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

/**
 * The map's and the search field's listeners: closing the search clears it, a cluster tap zooms
 * to the cluster's machines, and a marker tap selects its machine.
 */
public final class MapHostRunnable implements SearchView.OnCloseListener,
        ClusterManager.OnClusterClickListener<VendingMachine>,
        ClusterManager.OnClusterItemClickListener<VendingMachine> {
    public final SearchFragment host;

    /**
     * This holds the fragment so the callback can reach it, and adds no members of its own.
     */
    public MapHostRunnable(SearchFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onClose() {
        host.getViewModel().setSearchText("");
        // false lets the search field clear and collapse itself as usual.
        return false;
    }

    @Override
    public final boolean onClusterClick(Cluster<VendingMachine> cluster) {
        VendingMapViewModel viewModel = host.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CenterBoundsContinuation(new ArrayList<>(cluster.getItems()), null, viewModel, false));
        return true;
    }

    @Override
    public final boolean onClusterItemClick(VendingMachine machine) {
        host.getViewModel().selectedMachine.setValue(machine);
        // false keeps the map's own marker behaviour: the camera centres on it and its title shows.
        return false;
    }
}

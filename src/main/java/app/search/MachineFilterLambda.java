/*
 * One Function1 type serving several view-model callbacks, with kind choosing the behaviour. A new
 * full machine list, a map-bounds change, a new search string or a Boolean flag each recompute
 * visibleMachines, searchResults or filteredMachines. invoke handles kinds 1, 3 and 4 itself and
 * hands every other kind to handleMachines. Both read the other LiveData values they need from the
 * view model at call time, so each result combines the fresh argument with the current state of
 * the rest.
 */
package app.search;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Analytics;

public final class MachineFilterLambda extends Lambda implements Function1 {
    public final int kind;
    public final VendingMapViewModel viewModel;

    public MachineFilterLambda(VendingMapViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Handles the kinds whose argument is a machine list. Kind 0 refilters by the current map
     * bounds, 2 reruns the search with the current text, and 5 recomputes filteredMachines. Any
     * other kind, such as 6, passes the list to onVendingMachinesUpdated.
     */
    public final void handleMachines(List list) {
        boolean present = false;
        VendingMapViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                List visible = VendingMapViewModel.filterVisibleMachines(viewModel, list, (LatLngBounds) viewModel.mapBounds.getValue());
                viewModel.visibleMachines.setValue(visible);
                Analytics.log("machines visible updated due to full list update");
                return;
            }
            case 2: {
                String string = (String) viewModel.searchText.getValue();
                // A null search text is treated as an empty query.
                String searchText = string == null ? "" : string;
                VendingMapViewModel.updateSearchResults(viewModel, searchText, list);
                Analytics.log("search results updated due to full list update");
                return;
            }
            case 5: {
                // filteredMachines becomes true only when showLocationPrompt is exactly FALSE and
                // the list has items. A null or TRUE prompt, or a null or empty list, gives false.
                if (Intrinsics.areEqual((Boolean) viewModel.showLocationPrompt.getValue(), Boolean.FALSE)) {
                    Collection collection = (Collection) list;
                    if (collection != null && !collection.isEmpty()) {
                        present = true;
                    }
                }
                viewModel.filteredMachines.setValue(Boolean.valueOf(present));
                return;
            }
            default:
                VendingMapViewModel.onVendingMachinesUpdated(viewModel, list);
                return;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        List emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        boolean show = false;
        VendingMapViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                handleMachines((List) arg);
                return unit;
            case 1: {
                LatLngBounds it = (LatLngBounds) arg;
                // A null bounds skips the recompute, leaving visibleMachines as it was, though the
                // log line is still written.
                if (it != null) {
                    List list = (List) viewModel.loadedMachines.getValue();
                    List visible = VendingMapViewModel.filterVisibleMachines(viewModel, list != null ? list : emptyList, it);
                    viewModel.visibleMachines.setValue(visible);
                }
                Analytics.log("machines visible updated due to map bounds change");
                return unit;
            }
            case 2:
                handleMachines((List) arg);
                return unit;
            case 3: {
                String string = (String) arg;
                List list = (List) viewModel.loadedMachines.getValue();
                // With nothing loaded yet, the search runs against an empty list.
                VendingMapViewModel.updateSearchResults(viewModel, string, list != null ? list : emptyList);
                Analytics.log("search results updated due to filter string update");
                return unit;
            }
            case 4: {
                Boolean valueB = (Boolean) arg;
                List machines = (List) viewModel.searchResults.getValue();
                // Same rule as kind 5 with the roles swapped: the argument is the flag and the
                // list is the current searchResults. For example, FALSE with three results gives
                // true.
                if (Intrinsics.areEqual(valueB, Boolean.FALSE)) {
                    Collection collection = (Collection) machines;
                    if (collection != null && !collection.isEmpty()) {
                        show = true;
                    }
                }
                viewModel.filteredMachines.setValue(Boolean.valueOf(show));
                return unit;
            }
            case 5:
                handleMachines((List) arg);
                return unit;
            default:
                handleMachines((List) arg);
                return unit;
        }
    }
}

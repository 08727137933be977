/*
 * Keeps the map's vending machine lists in LiveData and rebuilds them as the repository data,
 * search text, map bounds and category index change. The constructor links the MediatorLiveData
 * fields to their sources and registers forever observers on the repository and on zoomLevel.
 * onVendingMachinesUpdated gives each machine a status, drops the machines that should stay hidden
 * and passes the rest to updateMachines, which does its work in a coroutine on the IO dispatcher.
 * The static helpers take the view model as a parameter and publish the derived lists through its
 * LiveData fields. Observers that no lifecycle removes are kept in fields so that onCleared can
 * detach them.
 */
package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.maps.model.LatLngBounds;

import app.vending.AccountRepository;

import app.model.MapIconType;
import app.model.ItemCategory;
import app.model.PayMenuOption;

import app.events.EventChannel;
import app.events.TaggedObserver;

import app.location.LocationProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.text.StringsKt;

import logging.Analytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import nz.co.jalrabex.coffeeandco.data.models.api.Company;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

/**
 * Responsible for maintaining the list of vending machines on the map and the current selection state
 */
public final class VendingMapViewModel extends EventChannel {
    /**
     * Starts as an empty list and is a source for both visibleMachines and searchResults;
     * onVendingMachinesUpdated and startLocationUpdates read it.
     */
    public final MutableLiveData loadedMachines;
    /**
     * Starts with no value; while it holds null, filterVisibleMachines skips the bounds check.
     */
    public final MutableLiveData mapBounds;
    public final MutableLiveData showLocationPrompt;
    /**
     * Starts unset; updateSearchResults sets it to the first match, or to null when nothing
     * matches.
     */
    public final MutableLiveData selectedMachine;
    /**
     * Holds a Boolean rather than a list, starting at FALSE, and is re-evaluated whenever
     * showLocationPrompt or searchResults emits.
     */
    public final MediatorLiveData filteredMachines;
    public final MediatorLiveData searchResults;
    public final MediatorLiveData visibleMachines;
    /**
     * Starts as the empty string, which makes updateSearchResults publish an empty result and
     * clear the selection.
     */
    public final MutableLiveData searchText;
    /**
     * Holds the integer index that filterByCategory reads; its starting value of 4 leaves lists
     * unfiltered.
     */
    public final MutableLiveData zoomLevel;
    /**
     * Recomputed from each zoomLevel value through ZoomLevelMapper.
     */
    public final LiveData zoomLevelState;
    public final TaggedObserver zoomObserver;
    public final AccountRepository dataRepository;
    public final LocationProvider locationProvider;
    /**
     * Kept so that onCleared can pass this same instance to removeObserver; a new method reference
     * would be a different object and would not be removed.
     */
    private final Observer discountMachinesObserver;
    private final Observer vendingMachinesObserver;

    public VendingMapViewModel(AccountRepository dataRepository, LocationProvider locationProvider) {
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        this.dataRepository = dataRepository;
        this.locationProvider = locationProvider;
        this.searchText = new MutableLiveData("");
        this.mapBounds = new MutableLiveData();
        this.showLocationPrompt = new MutableLiveData(Boolean.FALSE);
        this.filteredMachines = new MediatorLiveData();
        this.loadedMachines = new MutableLiveData(EmptyList.INSTANCE);
        this.visibleMachines = new MediatorLiveData();
        this.searchResults = new MediatorLiveData();
        this.selectedMachine = new MutableLiveData();
        this.zoomLevel = new MutableLiveData(4);
        this.zoomLevelState = Transformations.map(this.zoomLevel, ZoomLevelMapper.INSTANCE::invoke);
        this.zoomObserver = new TaggedObserver(this, 7);
        // Seeds visibleMachines with the initial empty list, so it has a value before any source
        // emits.
        this.visibleMachines.setValue(this.loadedMachines.getValue());
        final androidx.lifecycle.LiveData liveData = this.loadedMachines;
        final VendingMapViewModel vendingMapViewModel = this;
        MachineFilterLambda lambda = new MachineFilterLambda(vendingMapViewModel, 0);
        // MediatorLiveData runs a source's callback on each emission while the mediator has active
        // observers, so visibleMachines reacts to both loadedMachines and mapBounds.
        this.visibleMachines.addSource(liveData, lambda::invoke);
        final androidx.lifecycle.MutableLiveData mutableLiveData = this.mapBounds;
        final VendingMapViewModel vendingMapViewModel2 = this;
        MachineFilterLambda lambda2 = new MachineFilterLambda(vendingMapViewModel2, 1);
        this.visibleMachines.addSource(mutableLiveData, lambda2::invoke);
        final androidx.lifecycle.LiveData liveData2 = this.loadedMachines;
        final VendingMapViewModel vendingMapViewModel3 = this;
        MachineFilterLambda lambda3 = new MachineFilterLambda(vendingMapViewModel3, 2);
        // searchResults reacts in the same way to both the loaded list and the search text.
        this.searchResults.addSource(liveData2, lambda3::invoke);
        final androidx.lifecycle.MutableLiveData mutableLiveData2 = this.searchText;
        final VendingMapViewModel vendingMapViewModel4 = this;
        MachineFilterLambda lambda4 = new MachineFilterLambda(vendingMapViewModel4, 3);
        this.searchResults.addSource(mutableLiveData2, lambda4::invoke);
        this.filteredMachines.setValue(Boolean.FALSE);
        final androidx.lifecycle.MutableLiveData mutableLiveData3 = this.showLocationPrompt;
        final VendingMapViewModel vendingMapViewModel5 = this;
        MachineFilterLambda lambda5 = new MachineFilterLambda(vendingMapViewModel5, 4);
        this.filteredMachines.addSource(mutableLiveData3, lambda5::invoke);
        final androidx.lifecycle.LiveData liveData3 = this.searchResults;
        final VendingMapViewModel vendingMapViewModel6 = this;
        MachineFilterLambda lambda6 = new MachineFilterLambda(vendingMapViewModel6, 5);
        this.filteredMachines.addSource(liveData3, lambda6::invoke);
        VisibleMachinesLambda discounts = new VisibleMachinesLambda(this);
        Observer discountsObserver = discounts::invoke;
        this.discountMachinesObserver = discountsObserver;
        // observeForever is not bound to a lifecycle, so this registration lasts until onCleared
        // removes it, and until then the repository keeps a reference to this view model.
        dataRepository.discountMachines.observeForever(discountsObserver);
        MachineFilterLambda vendingMachines = new MachineFilterLambda(this, 6);
        Observer observer1 = vendingMachines::invoke;
        this.vendingMachinesObserver = observer1;
        dataRepository.vendingMachines.observeForever(observer1);
        // Also a forever observation, removed in onCleared.
        this.zoomLevel.observeForever(this.zoomObserver);
    }

    /**
     * Applies the selected filter and, when bounds are given, keeps only machines inside them.
     */
    public static final List filterVisibleMachines(VendingMapViewModel viewModel, List list, LatLngBounds bounds) {
        // Category filtering runs first; when bounds are null, the result can be the very list
        // passed in, because filterByCategory returns its input for index 4 or an unset index.
        List filtered = viewModel.filterByCategory(list);
        if (bounds != null) {
            ArrayList inBounds = new ArrayList<>();
            // Keeps input order: for example, three machines of which two lie within the bounds
            // give a list of those two.
            for (Object item : (Iterable) filtered) {
                if (bounds.contains(((VendingMachine) item).getLatLng())) {
                    inBounds.add(item);
                }
            }
            filtered = inBounds;
        }
        return filtered;
    }

    /**
     * Publishes the machines matching the query and focuses the camera on the first match.
     */
    public static final void updateSearchResults(VendingMapViewModel viewModel, String query, List list) {
        // An empty query leaves the immutable empty list as the result, so the selection below
        // becomes null and no event is sent.
        List results = EmptyList.INSTANCE;
        if (query.length() > 0) {
            ArrayList matches = new ArrayList<>();
            results = matches;
            for (Object item : (Iterable) list) {
                VendingMachine machine = (VendingMachine) item;
                // Case-insensitive substring match: the query "main" matches an address "12 Main
                // St"; the second address line is checked only when it is present.
                if (StringsKt.contains(machine.getDisplayName(), query, true)
                        || StringsKt.contains(machine.getCustomerAddress(), query, true)
                        || (machine.getCustomerAddress2() != null && StringsKt.contains(machine.getCustomerAddress2(), query, true))
                        || StringsKt.contains(machine.getCustomerCity(), query, true)) {
                    matches.add(item);
                }
            }
        }
        // LiveData.setValue must be called on the main thread, so this helper has to run there.
        viewModel.searchResults.setValue(results);
        // The first match follows the order of the incoming list.
        VendingMachine firstMatch = (VendingMachine) CollectionsKt.firstOrNull(results);
        viewModel.selectedMachine.setValue(firstMatch);
        if (firstMatch != null) {
            viewModel.sendEvent(new FocusPosition(firstMatch.getLatLng(), 17.0F));
        }
    }

    /**
     * Assigns each machine its feature and keeps the ones that should be shown.
     */
    public static final void onVendingMachinesUpdated(VendingMapViewModel viewModel, List list) {
        // Sets each machine's feature in place, so the incoming machine objects are changed as
        // well as the returned list. A discount entry takes priority over ZenmeRo, and machines
        // with neither become Disabled.
        Analytics.log("datarepository vending machines updated");
        Iterable machines = (Iterable) list;
        // The capacity is the input's size when it is a Collection, and 10 otherwise; the list
        // holds the same machine objects in input order.
        ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(machines, 10));
        for (VendingMachine machine : (Iterable<VendingMachine>) machines) {
            AccountRepository repository = viewModel.dataRepository;
            // The repository's discountMachines value is read as a map from location id to discount
            // entry.
            Map discounts = (Map) repository.discountMachines.getValue();
            String machineId = machine.getLocationId();
            Company.DiscountVendingMachine discount = (Company.DiscountVendingMachine) discounts.get(machineId);
            if (discount != null) {
                // Any discount whose icon type is not Hospitality gets the Company status.
                if (discount.getCompanyIconType() == MapIconType.Hospitality) {
                    machine.setStatus(PayMenuOption.Hospitality);
                } else {
                    machine.setStatus(PayMenuOption.Company);
                }
            } else if (machine.isZenmeroCapable()) {
                machine.setStatus(PayMenuOption.ZenmeRo);
            } else {
                machine.setStatus(PayMenuOption.Disabled);
            }
            Analytics.log("Machine feature set as " + machine.getStatus() + " for " + machineId);
            updated.add(machine);
        }
        ArrayList shown = new ArrayList<>();
        for (Object item : updated) {
            VendingMachine machine = (VendingMachine) item;
            // A missing tag counts as "1", so a machine without a tag always passes this filter.
            String status = machine.getSiPublicTag();
            if (status == null) {
                status = "1";
            }
            // Machines not in status "1" are only shown when a company or hospitality discount applies
            if (!Intrinsics.areEqual(status, "1")) {
                PayMenuOption feature = machine.getStatus();
                // A machine tagged "0" with status ZenmeRo is dropped, while one tagged "0" with
                // status Company is kept.
                if (feature != PayMenuOption.Company && feature != PayMenuOption.Hospitality) {
                    continue;
                }
            }
            shown.add(item);
        }
        // The flag is true only when nothing is loaded yet, that is when loadedMachines is null or
        // empty.
        Collection current = (Collection) viewModel.loadedMachines.getValue();
        if (current != null && !current.isEmpty()) {
            viewModel.updateMachines(shown, false);
        } else {
            viewModel.updateMachines(shown, true);
        }
    }

    /**
     * Narrows the list by the integer held in zoomLevel. 0 keeps hot drinks, 1 cold drinks, 2
     * food, and 3 ZenmeRo machines. 4 (the initial value), null or any other value returns the
     * list unchanged. The input list is never modified.
     */
    public final List filterByCategory(List list) {
        LiveData zoomLevel = this.zoomLevel;
        if (zoomLevel.getValue() != null) {
            Integer value = (Integer) zoomLevel.getValue();
            // Together with the outer null check, this lets index 4 or an unset value fall through
            // and return the input list itself.
            if (value == null || value != 4) {
                Integer zoom = (Integer) zoomLevel.getValue();
                // Each matching branch copies the hits into a new list in input order and leaves
                // the caller's list untouched.
                if (zoom != null && zoom == 0) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : (Iterable) list) {
                        if (((VendingMachine) item).getCategory() == ItemCategory.HOTDRINK) {
                            filtered.add(item);
                        }
                    }
                    list = filtered;
                } else if (zoom != null && zoom == 1) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : (Iterable) list) {
                        if (((VendingMachine) item).getCategory() == ItemCategory.COLDDRINK) {
                            filtered.add(item);
                        }
                    }
                    list = filtered;
                } else if (zoom != null && zoom == 2) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : (Iterable) list) {
                        if (((VendingMachine) item).getCategory() == ItemCategory.FOOD) {
                            filtered.add(item);
                        }
                    }
                    list = filtered;
                } else if (zoom != null && zoom == 3) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : (Iterable) list) {
                        // Index 3 tests the ZenmeRo capability rather than the category.
                        if (((VendingMachine) item).isZenmeroCapable()) {
                            filtered.add(item);
                        }
                    }
                    list = filtered;
                }
            }
        }
        return list;
    }

    @Override
    public final void onCleared() {
        // Removes exactly the instances registered in the constructor; the MediatorLiveData
        // sources need no removal, because a mediator observes its sources only while it has
        // active observers.
        this.zoomLevel.removeObserver(this.zoomObserver);
        this.dataRepository.discountMachines.removeObserver(this.discountMachinesObserver);
        this.dataRepository.vendingMachines.removeObserver(this.vendingMachinesObserver);
    }

    public final void setSearchText(String str) {
        MutableLiveData searchText = this.searchText;
        // An equal string is ignored, so observers of searchText and searchResults are not
        // notified again; null is stored as the empty string.
        if (!Intrinsics.areEqual(str, searchText.getValue())) {
            if (str == null) {
                str = "";
            }
            searchText.setValue(str);
        }
    }

    /**
     * Location permission granted: the user's position follows the device from now on.
     */
    public final void startLocationUpdates() {
        // The lambda is handed to the provider and returns Unit, as a Kotlin function type
        // requires.
        this.locationProvider.startLocationUpdates(() -> {
            List machines = (List) this.loadedMachines.getValue();
            // A list built before the location was known is built again, which measures the distances from it.
            if (!machines.isEmpty() && ((VendingMachine) machines.get(0)).getDistance() == null) {
                // A copy is passed because updateMachines takes an ArrayList; false is passed
                // because a list is already loaded.
                updateMachines(new ArrayList(machines), false);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Location permission denied: the user's position is no longer followed.
     */
    public final void deactivateUserLocationTracking() {
        this.locationProvider.stopLocationUpdates();
    }

    public final void updateMachines(final ArrayList other, final boolean use2) {
        // Returns at once: the work runs in FocusSelectedContinuation on the IO dispatcher within
        // viewModelScope, which is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FocusSelectedContinuation(other, null, this, use2));
    }
}

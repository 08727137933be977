/*
 * Holds the Zenmero screen state as LiveData and wires it to the account repository. Repository
 * streams are observed forever through MachineDataObserver callbacks kept in fields, and those
 * same callbacks are removed in onCleared. launchLoads queues the nearby and favourite list builds
 * on a dispatcher limited to one task at a time; they post to machinesSnapshot and machineList,
 * and machineList and walletLive in turn feed welcomeVisible. Selecting a machine sends an event
 * whose kind depends on whether the machine is Zenmero-capable and a wallet is loaded.
 */
package app.zenmero;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.events.EventChannel;

import app.location.LocationProvider;

import app.vending.AccountRepository;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import logging.Analytics;

public final class ZenmeRoViewModel extends EventChannel {
    public final AccountRepository dataRepository;
    public final LocationProvider locationProvider;
    /**
     * Receives lists of ZenmeroMachineModel from FavouriteMachinesCoroutine, and also has
     * favouriteMachines and machinesLive as sources.
     */
    public final MediatorLiveData machineList;
    public final MutableLiveData machinesLive;
    /**
     * Receives the filtered nearby list from NearbyMachinesCoroutine; starts as an empty list.
     */
    public final MutableLiveData machinesSnapshot;
    public final MutableLiveData favouriteMachines;
    /**
     * A source of welcomeVisible; it starts with no value, which onMachineSelected treats as no
     * wallet.
     */
    public final MutableLiveData walletLive;
    public final MutableLiveData slideshowMedia = new MutableLiveData();
    /**
     * Holds the Boolean set by updateWelcomeView.
     */
    public final MediatorLiveData welcomeVisible = new MediatorLiveData();
    /**
     * Observers are stored so onCleared can remove the same instances; each method reference
     * creates a new object, so a fresh one would not match.
     */
    private final Observer<Object> orderedMachinesObserver;
    private final Observer<Object> vendingMachinesObserver;
    private final Observer<Object> walletFlowObserver;
    private final Observer<Object> accountPreferencesObserver;
    private final Observer<Object> slideshowMediaObserver;

    public ZenmeRoViewModel(AccountRepository accountRepository, LocationProvider locationProvider) {
        Intrinsics.checkNotNullParameter(accountRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        this.dataRepository = accountRepository;
        this.locationProvider = locationProvider;
        // Empty initial lists give readers a non-null list before the first load;
        // favouriteMachines and walletLive start unset.
        this.machinesLive = new MutableLiveData(EmptyList.INSTANCE);
        this.machinesSnapshot = new MutableLiveData(EmptyList.INSTANCE);
        this.favouriteMachines = new MutableLiveData();
        this.machineList = new MediatorLiveData();
        this.walletLive = new MutableLiveData();
        // The index selects which callback of this view model runs
        this.machineList.addSource(this.favouriteMachines, new MachineDataObserver(this, 0)::invoke);
        // machineList is recomputed from two sources: the favourite machines and the live machine
        // list.
        this.machineList.addSource(this.machinesLive, new MachineDataObserver(this, 1)::invoke);
        this.orderedMachinesObserver = new MachineDataObserver(this, 2)::invoke;
        this.vendingMachinesObserver = new MachineDataObserver(this, 3)::invoke;
        this.walletFlowObserver = new MachineDataObserver(this, 4)::invoke;
        this.accountPreferencesObserver = new MachineDataObserver(this, 5)::invoke;
        this.slideshowMediaObserver = new MachineDataObserver(this, 6)::invoke;
        // observeForever is not tied to a lifecycle, so these stay registered until onCleared
        // removes them.
        accountRepository.orderedMachines.observeForever(this.orderedMachinesObserver);
        accountRepository.vendingMachines.observeForever(this.vendingMachinesObserver);
        accountRepository.walletFlow.observeForever(this.walletFlowObserver);
        accountRepository.accountPreferences.observeForever(this.accountPreferencesObserver);
        accountRepository.slideshowMedia.observeForever(this.slideshowMediaObserver);
        // welcomeVisible observes machineList and walletLive only while welcomeVisible itself has
        // an active observer.
        this.welcomeVisible.addSource(this.machineList, new MachineDataObserver(this, 7)::invoke);
        this.welcomeVisible.addSource(this.walletLive, new MachineDataObserver(this, 8)::invoke);
    }

    /** The list loads run one at a time, in the order they start, so the newest inputs are applied last. */
    private static final kotlinx.coroutines.CoroutineDispatcher LOADS = Dispatchers.getIO().limitedParallelism(1);

    public static final void launchLoads(ZenmeRoViewModel zenmeRoViewModel, List allMachines, List favouriteMachines, List lastUsedMachines) {
        // Nothing is launched while either list is still null.
        if (allMachines == null || favouriteMachines == null) {
            return;
        }
        // For one call the nearby build is queued before the favourite build; allMachines and
        // favouriteMachines go to the nearby build, and favouriteMachines and lastUsedMachines go
        // to the favourite build.
        BuildersKt.launch(ViewModelKt.getViewModelScope(zenmeRoViewModel), LOADS, CoroutineStart.DEFAULT, new NearbyMachinesCoroutine(allMachines, favouriteMachines, null, zenmeRoViewModel));
        BuildersKt.launch(ViewModelKt.getViewModelScope(zenmeRoViewModel), LOADS, CoroutineStart.DEFAULT, new FavouriteMachinesCoroutine(favouriteMachines, lastUsedMachines, null, zenmeRoViewModel));
    }

    public static final void updateWelcomeView(ZenmeRoViewModel zenmeRoViewModel, List list, Wallet wallet) {
        Analytics.log("Updating welcome view");
        // Visible when the list is non-null and empty, or when the balance is at most zero, with a
        // missing wallet counting as 0; example: a null list with balance 5.0 hides it, a two-item
        // list with no wallet shows it. setValue requires the main thread.
        if (list != null && list.isEmpty() || (wallet != null ? wallet.getBalance() : 0.0d) <= 0.0d) {
            zenmeRoViewModel.welcomeVisible.setValue(Boolean.TRUE);
        } else {
            zenmeRoViewModel.welcomeVisible.setValue(Boolean.FALSE);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // These were added with observeForever, so they must be removed here or they stay
        // registered on the repository.
        this.dataRepository.orderedMachines.removeObserver(this.orderedMachinesObserver);
        this.dataRepository.vendingMachines.removeObserver(this.vendingMachinesObserver);
        this.dataRepository.walletFlow.removeObserver(this.walletFlowObserver);
        this.dataRepository.accountPreferences.removeObserver(this.accountPreferencesObserver);
        this.dataRepository.slideshowMedia.removeObserver(this.slideshowMediaObserver);
    }

    public final void onMachineSelected(VendingMachine machine) {
        Intrinsics.checkNotNullParameter(machine, "machine");
        // A zenmero machine with no wallet loaded sends nothing at all.
        if (machine.isZenmeroCapable()) {
            // getValue returns the last delivered wallet, so a wallet posted but not yet
            // dispatched is not seen.
            Wallet wallet = (Wallet) this.walletLive.getValue();
            if (wallet != null) {
                send(new MachineAndWalletState(machine, wallet));
                return;
            }
            return;
        }
        // Any machine that is not Zenmero-capable sends a MachineState, with or without a wallet.
        send(new MachineState(machine));
    }
}

package app.zenmero;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import app.events.EventChannel;

import app.location.LocationProvider;

import app.vending.AccountRepository;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

import java.util.List;

public final class ZenmeRoViewModel extends EventChannel {
    public final AccountRepository dataRepository;
    public final LocationProvider locationProvider;
    public final f0_2 machineList;
    public final h0_2 machinesLive;
    public final h0_2 machinesSnapshot;
    public final h0_2 selectedMachine;
    public final h0_2 walletLive;
    public final h0_2 errorMessage = new h0_2();
    public final f0_2 welcomeVisible = new f0_2();

    public ZenmeRoViewModel(AccountRepository accountRepository, LocationProvider locationProvider) {
        v5.f_2.i(accountRepository, "dataRepository");
        v5.f_2.i(locationProvider, "locationProvider");
        this.dataRepository = accountRepository;
        this.locationProvider = locationProvider;
        this.machinesLive = new h0_2(p8.q_2.i);
        this.machinesSnapshot = new h0_2(p8.q_2.i);
        this.selectedMachine = new h0_2();
        this.machineList = new f0_2();
        this.walletLive = new h0_2();
        // The index selects which callback of this view model runs
        this.machineList.l(this.selectedMachine, new e1_2(10, new ZenmeRoViewModelCallback(this, 0)));
        // machineList is recomputed from two sources: the selected machine and the live machine
        // list.
        this.machineList.l(this.machinesLive, new e1_2(10, new ZenmeRoViewModelCallback(this, 1)));
        accountRepository.accountState.k(new x3.y_2(15, new ZenmeRoViewModelCallback(this, 2)));
        accountRepository.vendingMachines.k(new x3.y_2(16, new ZenmeRoViewModelCallback(this, 3)));
        accountRepository.favouritesFlow.k(new x3.y_2(17, new ZenmeRoViewModelCallback(this, 4)));
        accountRepository.accountRepository.k(new x3.y_2(18, new ZenmeRoViewModelCallback(this, 5)));
        accountRepository.cacheStore.k(new x3.y_2(19, new ZenmeRoViewModelCallback(this, 6)));
        // Welcome visibility is recomputed whenever the machine list or the wallet changes.
        this.welcomeVisible.l(this.machineList, new e1_2(10, new ZenmeRoViewModelCallback(this, 7)));
        this.welcomeVisible.l(this.walletLive, new e1_2(10, new ZenmeRoViewModelCallback(this, 8)));
    }

    /**
     * Returns without work when allMachines or favouriteMachines is null. Both loads run
     * independently, so either LiveData may update first.
     */
    public static final void launchLoads(ZenmeRoViewModel zenmeRoViewModel, List allMachines, List favouriteMachines, List lastUsedMachines) {
        if (allMachines == null || favouriteMachines == null) {
            return;
        }
        v5.f_2.A(g9.a0_2.p(zenmeRoViewModel), qb.h0_2.b, new NearbyMachinesCoroutine(allMachines, favouriteMachines, null, zenmeRoViewModel), 2);
        v5.f_2.A(g9.a0_2.p(zenmeRoViewModel), qb.h0_2.b, new FavouriteMachinesCoroutine(favouriteMachines, lastUsedMachines, null, zenmeRoViewModel), 2);
    }

    public static final void updateWelcomeView(ZenmeRoViewModel zenmeRoViewModel, List list, Wallet wallet) {
        re.d_2.a("Updating welcome view");
        // && binds tighter than ||. The welcome view shows when the list is non-null and empty, or
        // when the wallet is null or its balance is at most 0. A null list with a balance of 5.0
        // hides it.
        if (list != null && list.isEmpty() || (wallet != null ? wallet.balance : 0.0d) <= 0.0d) {
            zenmeRoViewModel.welcomeVisible.k(Boolean.TRUE);
        } else {
            zenmeRoViewModel.welcomeVisible.k(Boolean.FALSE);
        }
    }

    public final void onMachineSelected(VendingMachine machine) {
        v5.f_2.i(machine, "machine");
        // A zenmero machine with no wallet loaded sends nothing at all.
        if (machine.isZenmeroCapable) {
            Wallet wallet = (Wallet) this.walletLive.d();
            if (wallet != null) {
                send(new MachineAndWalletState(machine, wallet));
                return;
            }
            return;
        }
        send(new MachineState(machine));
    }
}

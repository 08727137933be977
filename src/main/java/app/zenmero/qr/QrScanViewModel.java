/*
 * Holds the scanner screen's repository and location provider, keeps a LiveData copy of the
 * wallet, and posts UI events through the EventChannel base. The wallet LiveData starts from the
 * constructor argument. An observer built from MachineDetailsLambda with id 2 is registered
 * forever on the repository's walletFlow in the constructor and removed in onCleared.
 * onMachineScanned picks which machine event to post.
 */
package app.zenmero.qr;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.events.EventChannel;
import app.machine.MachineDetailsLambda;
import app.vending.AccountRepository;

import app.location.LocationProvider;

import kotlin.jvm.internal.Intrinsics;

import logging.Analytics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

/**
 * Turns a found machine into a ZenmeRoMachine or NonZenmeRoMachine event.
 */
public final class QrScanViewModel extends EventChannel {
    public final AccountRepository dataRepository;
    public final LocationProvider locationProvider;
    public final MutableLiveData walletLiveData;
    private final Observer walletObserver;

    public QrScanViewModel(final Wallet wallet, final AccountRepository dataRepository, final LocationProvider locationProvider) {
        super();
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        this.dataRepository = dataRepository;
        this.locationProvider = locationProvider;
        this.walletLiveData = new MutableLiveData(wallet);
        this.walletObserver = new MachineDetailsLambda(this, 2)::invoke;
        dataRepository.walletFlow.observeForever(this.walletObserver);
    }

    @Override
    protected void onCleared() {
        // observeForever has no lifecycle to end it, so this removal is what stops walletFlow from
        // holding this view model after it is cleared.
        this.dataRepository.walletFlow.removeObserver(this.walletObserver);
        super.onCleared();
    }

    public final void onMachineScanned(final VendingMachine vendingMachine) {
        // The log shows isZenmeroCapable, but the branch uses isZenmeroAvailable(), which is a
        // separate check.
        Analytics.log("Machine scanned, zenmero capable is: " + vendingMachine.isZenmeroCapable());
        if (vendingMachine.isZenmeroAvailable()) {
            final Object value = this.walletLiveData.getValue();
            // A null wallet throws here instead of posting a ZenmeRoMachine without a wallet.
            Intrinsics.checkNotNull(value);
            this.postEvent(new ZenmeRoMachine(vendingMachine, (Wallet) value));
        }
        else {
            this.postEvent(new NonZenmeRoMachine(vendingMachine));
        }
    }
}

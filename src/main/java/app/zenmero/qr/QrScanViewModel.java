package app.zenmero.qr;

import androidx.lifecycle.h0_2;

import app.events.EventChannel;
import app.location.LocationProvider;
import app.machine.MachineDetailsLambda;
import app.observers.LambdaObserver;
import app.vending.AccountRepository;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

/**
 * Turns a found machine into a ZenmeRoMachine or NonZenmeRoMachine event.
 */
public final class QrScanViewModel extends EventChannel {
    public final AccountRepository dataRepository;
    public final LocationProvider locationProvider;
    public final h0_2 walletLiveData;

    public QrScanViewModel(final Wallet wallet, final AccountRepository dataRepository, final LocationProvider locationProvider) {
        super();
        v5.f_2.i(dataRepository, "dataRepository");
        v5.f_2.i(locationProvider, "locationProvider");
        this.dataRepository = dataRepository;
        this.locationProvider = locationProvider;
        // Starts out holding the wallet passed to the constructor.
        this.walletLiveData = new h0_2(wallet);
        dataRepository.favouritesLiveData.k(new LambdaObserver(20, new MachineDetailsLambda(this, 2)));
    }

    public final void onMachineScanned(final VendingMachine vendingMachine) {
        // The log shows isZenmeroCapable, but the branch uses isZenmeroAvailable(), which is a
        // separate check.
        re.d_2.a("Machine scanned, zenmero capable is: " + vendingMachine.isZenmeroCapable);
        if (vendingMachine.isZenmeroAvailable()) {
            // The wallet is read at scan time, so later changes to walletLiveData do not alter an
            // event already posted.
            final Object value = this.walletLiveData.d();
            v5.f_2.f(value);
            this.postEvent(new ZenmeRoMachine(vendingMachine, (Wallet) value));
        }
        else {
            this.postEvent(new NonZenmeRoMachine(vendingMachine));
        }
    }
}

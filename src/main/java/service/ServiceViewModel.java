/*
 * View model that holds the account repository, the location provider that
 * LocationFetchContinuation reads, and four mutable ids. The constructor rejects a null repository
 * or provider but accepts null ids. It logs the ids and starts with an empty pendingMessage and an
 * events holder with no value.
 */
package service;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.vending.AccountRepository;

import app.events.EventChannel;

import app.location.LocationProvider;

import logging.Analytics;

public final class ServiceViewModel extends EventChannel {
    public final AccountRepository dataRepository;
    public final LocationProvider locationProvider;
    public final MutableLiveData<String> events;
    public String orderId;
    public String machineId;
    public String topUpId;
    public String walletId;
    public String pendingMessage;

    public ServiceViewModel(AccountRepository dataRepository, LocationProvider locationProvider, String orderId, String machineId, String topUpId, String walletId) {
        super();
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        this.dataRepository = dataRepository;
        this.locationProvider = locationProvider;
        this.orderId = orderId;
        this.machineId = machineId;
        this.topUpId = topUpId;
        this.walletId = walletId;
        // The ids are joined with no separator and the wallet id is left out, so order "o1",
        // machine "m2" and no top-up log as "o1m2null".
        Analytics.log(this.orderId + "" + this.machineId + "" + this.topUpId);
        this.pendingMessage = "";
        this.events = new MutableLiveData<>();
    }
}

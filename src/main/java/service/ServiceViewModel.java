package service;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.h0_2;

import app.vending.AccountRepository;

import app.events.EventChannel;

import location.LocationProvider;

public final class ServiceViewModel extends EventChannel {
    public final AccountRepository dataRepository;
    public final LocationProvider locationProvider;
    public final h0_2 events;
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
        re.d_2.a(this.orderId + "" + this.machineId + "" + this.topUpId);
        this.pendingMessage = "";
        this.events = new h0_2();
    }
}

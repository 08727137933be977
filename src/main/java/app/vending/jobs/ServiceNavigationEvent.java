/*
 * Carries a non-null machine; the observer opens the service screen and passes the machine's
 * lookup number under ARG_MACHINEID.
 */
package app.vending.jobs;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceNavigationEvent extends ZenmeRoEvent {
    public final VendingMachine machine;

    public ServiceNavigationEvent(VendingMachine vendingMachine) {
        Intrinsics.checkNotNullParameter(vendingMachine, "machine");
        this.machine = vendingMachine;
    }
}

package app.machine;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

/**
 * Sent only when the machine reports ZenmeRo as available.
 */
public final class ZenmeRoConnectEvent extends MachineDetailsEvent {
    public final VendingMachine machine;
    
    public ZenmeRoConnectEvent(final VendingMachine machine) {
        super();
        this.machine = machine;
    }
}

/*
 * Map event holding one machine; MachineListLambda kind 0 sends it with the chosen machine.
 */
package app.search;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class FocusMachine extends MapEvent {
    public final VendingMachine machine;

    public FocusMachine(VendingMachine machine) {
        super();
        this.machine = machine;
    }
}

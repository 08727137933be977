/*
 * Carries the machine and its favourite entry, or null, which the observer uses to build the
 * details screen and to choose the shown name and the favourite button style.
 */
package app.machine;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

public final class ShowMachineEvent extends MachineDetailsEvent {
    public final VendingMachine machine;
    public final VendingMachineFavourite favourite;
    
    public ShowMachineEvent(final VendingMachine machine, final VendingMachineFavourite favourite) {
        super();
        this.machine = machine;
        this.favourite = favourite;
    }
}

/*
 * A favourites event carrying the machine picked from a row; a null machine throws at
 * construction.
 */
package app.favourite;

import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class MachineSelectedEvent extends FavouritesEvent {

    public final VendingMachine machine;

    public MachineSelectedEvent(VendingMachine machine) {
        super();
        Intrinsics.checkNotNullParameter(machine, "machine");
        this.machine = machine;
    }
}

/*
 * Machine UI state for a single vending machine; a null machine is rejected at construction.
 */
package app.zenmero;

import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class MachineState extends MachineUiState {

    public final VendingMachine machine;

    public MachineState(VendingMachine machine) {
        Intrinsics.checkNotNullParameter(machine, "machine");
        this.machine = machine;
    }
}

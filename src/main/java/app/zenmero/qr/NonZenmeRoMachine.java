/*
 * UI event posted by onMachineScanned for a machine that fails isZenmeroAvailable; the machine
 * must be non-null.
 */
package app.zenmero.qr;

import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class NonZenmeRoMachine extends UiEvent {

    public final VendingMachine machine;

    public NonZenmeRoMachine(final VendingMachine machine) {
        Intrinsics.checkNotNullParameter(machine, "machine");
        this.machine = machine;
    }
}

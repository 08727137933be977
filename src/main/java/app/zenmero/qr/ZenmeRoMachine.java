/*
 * UI event posted by onMachineScanned for a machine that passes isZenmeroAvailable, paired with
 * the current wallet. Only the machine is checked for null.
 */
package app.zenmero.qr;

import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

public final class ZenmeRoMachine extends UiEvent {

    public final VendingMachine machine;
    public final Wallet wallet;

    public ZenmeRoMachine(final VendingMachine machine, final Wallet wallet) {
        Intrinsics.checkNotNullParameter(machine, "machine");
        this.machine = machine;
        this.wallet = wallet;
    }
}

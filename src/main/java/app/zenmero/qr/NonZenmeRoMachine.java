package app.zenmero.qr;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

/**
 * Posted when the scanned machine does not report smart pay as available.
 */
public final class NonZenmeRoMachine extends UiEvent {

    public final VendingMachine machine;

    public NonZenmeRoMachine(final VendingMachine machine) {
        v5.f_2.i(machine, "machine");
        this.machine = machine;
    }
}

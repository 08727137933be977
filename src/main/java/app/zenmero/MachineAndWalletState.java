/*
 * Machine UI state pairing a vending machine with a wallet; the constructor rejects a null for
 * either, so both fields are always set.
 */
package app.zenmero;

import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

public final class MachineAndWalletState extends MachineUiState {

    public final VendingMachine machine;

    public final Wallet wallet;

    public MachineAndWalletState(VendingMachine vendingMachine,
            Wallet wallet) {
        Intrinsics.checkNotNullParameter(vendingMachine, "machine");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        this.machine = vendingMachine;
        this.wallet = wallet;
    }
}

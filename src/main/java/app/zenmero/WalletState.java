/*
 * Machine UI state carrying one wallet, stored without a null check.
 */
package app.zenmero;

import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

public final class WalletState extends MachineUiState {

    public final Wallet wallet;

    public WalletState(Wallet wallet) {
        this.wallet = wallet;
    }
}

/*
 * Event carrying a Wallet. Unlike the other click events, it does not null-check its argument.
 */
package app.transactions;

import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

public final class WalletSummary extends TransactionEvent {
    public final Wallet wallet;

    public WalletSummary(Wallet wallet) {
        this.wallet = wallet;
    }
}

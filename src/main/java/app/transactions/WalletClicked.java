/*
 * Event carrying the wallet-transaction row the user tapped. The constructor rejects a null
 * transaction.
 */
package app.transactions;

import kotlin.jvm.internal.Intrinsics;

public final class WalletClicked extends TransactionEvent {
    public final WalletTransactionItem transaction;

    public WalletClicked(WalletTransactionItem walletTransactionItem) {
        Intrinsics.checkNotNullParameter(walletTransactionItem, "transaction");
        this.transaction = walletTransactionItem;
    }
}

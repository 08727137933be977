/*
 * Event carrying the top-up row the user tapped. The constructor rejects a null transaction.
 */
package app.transactions;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpClicked extends TransactionEvent {
    public final TopUpTransactionItem transaction;

    public TopUpClicked(TopUpTransactionItem topUpTransactionItem) {
        Intrinsics.checkNotNullParameter(topUpTransactionItem, "transaction");
        this.transaction = topUpTransactionItem;
    }
}

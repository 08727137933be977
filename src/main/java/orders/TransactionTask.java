/*
 * EventChannel bound to one wallet transaction and the repository. It holds a display description
 * built from the transaction's reference and amount.
 */
package orders;

import app.events.EventChannel;
import app.transactions.WalletTransactionItem;
import app.vending.AccountRepository;

import formatting.DisplayFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionTask extends EventChannel {
    public final AccountRepository dataRepository;
    public final String description;
    public final WalletTransactionItem transaction;

    public TransactionTask(WalletTransactionItem transaction, AccountRepository dataRepository) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.transaction = transaction;
        this.dataRepository = dataRepository;
        // Computed once here, after both null checks pass, and not recomputed if the transaction's
        // fields change later.
        this.description = DisplayFormatter.format(transaction.reference, transaction.amount);
    }
}

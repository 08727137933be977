/*
 * Event carrying the order row the user tapped. A null transaction is rejected when the event is
 * built.
 */
package app.transactions;

import kotlin.jvm.internal.Intrinsics;

public final class OrderClicked extends TransactionEvent {
    public final OrderTransaction transaction;

    public OrderClicked(OrderTransaction orderTransaction) {
        Intrinsics.checkNotNullParameter(orderTransaction, "transaction");
        this.transaction = orderTransaction;
    }
}

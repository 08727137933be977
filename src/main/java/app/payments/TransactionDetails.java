/*
 * Wraps a top-up transaction as an EventChannel and builds its display text once, at construction,
 * from the transaction's reference and amount through DisplayFormatter.
 */
package app.payments;

import app.events.EventChannel;

import app.transactions.TopUpTransactionItem;

import app.vending.AccountRepository;

import formatting.DisplayFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetails extends EventChannel {
  public final TopUpTransactionItem transaction;

  public final String description;

  /** The same text under the name the details binding (TransactionBinding) reads. */
  public final String amount;

  public TransactionDetails(TopUpTransactionItem transaction, AccountRepository dataRepository) {
    super();
    // Both checks run before any field is assigned, so a null argument throws and no half-built
    // object is left.
    Intrinsics.checkNotNullParameter(transaction, "transaction");
    Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
    this.transaction = transaction;
    description = DisplayFormatter.format(transaction.reference, transaction.amount);
    amount = description;
  }
}

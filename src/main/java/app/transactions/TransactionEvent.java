/*
 * Common base for transaction-screen events, so each can be sent wherever an Event is expected.
 */
package app.transactions;

import app.events.Event;

public abstract class TransactionEvent implements Event {
}

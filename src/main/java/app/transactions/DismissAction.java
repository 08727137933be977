/*
 * Stateless TransactionEvent with no fields, shared as one INSTANCE.
 */
package app.transactions;

public final class DismissAction extends TransactionEvent {
    public static final DismissAction INSTANCE = new DismissAction();
}

/*
 * Stateless event shared as one INSTANCE. FragmentAction's default branch sends it to the view
 * model.
 */
package app.transactions;

public final class ReloadAction extends TransactionEvent {
    public static final ReloadAction INSTANCE = new ReloadAction();
}

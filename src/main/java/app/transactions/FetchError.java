package app.transactions;

/**
 * The transactions could not be loaded. Stateless event. Send INSTANCE rather than creating new
 * objects.
 */
public final class FetchError extends TransactionEvent {
    public static final FetchError INSTANCE = new FetchError();
}

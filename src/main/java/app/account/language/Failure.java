/*
 * Event that carries, in cause, the Throwable behind a failed operation.
 */
package app.account.language;

public final class Failure extends PersonalDetailsEvent {

    public final Throwable cause;

    public Failure(
        Throwable cause
    ) {
        this.cause = cause;
    }
}

/*
 * Wraps a failure cause; the single-argument constructor leaves hideProgress false, so the
 * observer hides the bar only when asked.
 */
package app.vending.jobs;

public final class ErrorEvent extends ZenmeRoEvent {
    public final Throwable cause;
    public final boolean hideProgress;

    public ErrorEvent(Throwable th) {
        this.cause = th;
        this.hideProgress = false;
    }

    public ErrorEvent(boolean z, Throwable th) {
        this.cause = th;
        this.hideProgress = z;
    }
}

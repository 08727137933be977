/*
 * Map event holding a Throwable; sent when the machine focus work fails.
 */
package app.search;

public final class FocusError extends MapEvent {
    public final Throwable error;

    public FocusError(Throwable error) {
        this.error = error;
    }
}

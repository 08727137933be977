/*
 * UI event that carries a Throwable; nothing here checks it for null.
 */
package app.zenmero.qr;

public final class ErrorEvent extends UiEvent {

    public final Throwable error;

    public ErrorEvent(final Throwable error) {
        this.error = error;
    }
}

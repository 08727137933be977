/*
 * UI event with no data, used through its single shared INSTANCE.
 */
package app.zenmero.qr;

public final class Unavailable extends UiEvent {
    public static final Unavailable INSTANCE = new Unavailable();
}

/*
 * UI event with no data, used through its single shared INSTANCE.
 */
package app.zenmero.qr;

public final class Pending extends UiEvent {
    public static final Pending INSTANCE = new Pending();
}

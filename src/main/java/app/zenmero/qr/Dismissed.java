/*
 * UI event with no data, used through its single shared INSTANCE.
 */
package app.zenmero.qr;

public final class Dismissed extends UiEvent {
    public static final Dismissed INSTANCE = new Dismissed();
}

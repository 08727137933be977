/*
 * UI event with no data; unlike its siblings, it has no shared INSTANCE.
 */
package app.zenmero.qr;

public final class Empty extends UiEvent {
}

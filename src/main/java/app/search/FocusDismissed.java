/*
 * Map event carrying no data, reused through its static instance field.
 */
package app.search;

public final class FocusDismissed extends MapEvent {
    public static final FocusDismissed instance = new FocusDismissed();
}

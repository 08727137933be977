/*
 * Data-free map event; MapActionLambda's default action sends its shared instance.
 */
package app.search;

public final class FocusIdle extends MapEvent {
    public static final FocusIdle instance = new FocusIdle();
}

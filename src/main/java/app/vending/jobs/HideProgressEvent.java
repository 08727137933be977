/*
 * Stateless singleton; the observer responds by making the progress bar invisible.
 */
package app.vending.jobs;

public final class HideProgressEvent extends ZenmeRoEvent {
    public static final HideProgressEvent INSTANCE = new HideProgressEvent();
}

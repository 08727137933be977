/*
 * Stateless singleton posted when an order's authorization is approved; the observer tints the
 * status icon green.
 */
package app.vending.jobs;

public final class ConnectedEvent extends ZenmeRoEvent {
    public static final ConnectedEvent INSTANCE = new ConnectedEvent();
}

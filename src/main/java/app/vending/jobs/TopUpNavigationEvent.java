/*
 * Stateless singleton that makes the observer navigate home with arguments built for the top-up
 * destination.
 */
package app.vending.jobs;

public final class TopUpNavigationEvent extends ZenmeRoEvent {
    public static final TopUpNavigationEvent INSTANCE = new TopUpNavigationEvent();
}

/*
 * Stateless singleton that makes the observer pop the fragment's navigation back stack.
 */
package app.vending.jobs;

public final class PopBackStackEvent extends ZenmeRoEvent {
    public static final PopBackStackEvent INSTANCE = new PopBackStackEvent();
}

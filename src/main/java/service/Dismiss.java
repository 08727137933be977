/*
 * Stateless event shared through its single INSTANCE.
 */
package service;

public final class Dismiss extends UiEvent {
    public static final Dismiss INSTANCE = new Dismiss();
}

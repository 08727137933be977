package app.events;

/**
 * The back image of the payment settings was tapped: leave the screen.
 */
public final class NavigateBackEvent extends PaymentEvent {

    public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();
}

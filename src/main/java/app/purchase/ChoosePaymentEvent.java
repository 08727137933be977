package app.purchase;

/**
 * The back icon of the order details was tapped. Stateless, so one INSTANCE.
 */
public final class ChoosePaymentEvent extends OrderDetailsEvent {
    public static final ChoosePaymentEvent INSTANCE = new ChoosePaymentEvent();
}

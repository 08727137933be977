package topuppayment;

/**
 * The payment page handed the user back to the shop: the top-up is over. Stateless, so one
 * INSTANCE.
 */
public final class TopUpPaymentDoneEvent extends TopUpPaymentEvent {
    public static final TopUpPaymentDoneEvent INSTANCE = new TopUpPaymentDoneEvent();
}

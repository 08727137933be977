package topuppayment;

/**
 * The back icon of the payment page was tapped. Stateless, so one shared instance.
 */
public final class PaymentEvent extends TopUpPaymentEvent {
    public static final PaymentEvent instance = new PaymentEvent();
}

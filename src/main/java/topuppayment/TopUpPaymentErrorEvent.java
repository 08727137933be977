package topuppayment;

/**
 * The payment page could not be opened or failed; messageResId is the message's string resource.
 */
public final class TopUpPaymentErrorEvent extends TopUpPaymentEvent {
    public final int messageResId;

    public TopUpPaymentErrorEvent(int messageResId) {
        this.messageResId = messageResId;
    }
}

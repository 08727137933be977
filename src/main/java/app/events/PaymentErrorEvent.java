package app.events;

/**
 * Loading the payment tokens failed with error: show the general message.
 */
public final class PaymentErrorEvent extends PaymentEvent {

    public final Throwable error;

    public PaymentErrorEvent(Throwable error) {
        this.error = error;
    }
}

/*
 * Top-up event carrying the Throwable that describes a payment failure.
 */
package app.topup;

public final class PaymentFailedEvent extends TopUpEvent {

    public final Throwable error;

    public PaymentFailedEvent(Throwable error) {
        this.error = error;
    }
}

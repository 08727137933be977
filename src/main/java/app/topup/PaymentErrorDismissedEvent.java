/*
 * Stateless top-up event with no fields, exposed as one shared INSTANCE.
 */
package app.topup;

public final class PaymentErrorDismissedEvent extends TopUpEvent {

    public static final PaymentErrorDismissedEvent INSTANCE = new PaymentErrorDismissedEvent();
}

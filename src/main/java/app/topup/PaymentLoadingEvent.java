/*
 * Fieldless top-up event offered as a single shared INSTANCE object.
 */
package app.topup;

public final class PaymentLoadingEvent extends TopUpEvent {

    public static final PaymentLoadingEvent INSTANCE = new PaymentLoadingEvent();
}

/*
 * Provides a PaymentHandler subtype, with one eagerly created object shared through INSTANCE.
 */
package app.payments;

public final class AlternatePaymentHandler extends PaymentHandler {
  public static final AlternatePaymentHandler INSTANCE = new AlternatePaymentHandler();
}

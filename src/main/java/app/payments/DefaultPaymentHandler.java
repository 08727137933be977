/*
 * Provides a PaymentHandler subtype, with one eagerly created object shared through INSTANCE.
 */
package app.payments;

public final class DefaultPaymentHandler extends PaymentHandler {
  public static final DefaultPaymentHandler INSTANCE = new DefaultPaymentHandler();
}

package app.events;

/**
 * What the payment settings screen acts on (PaymentEventObserver).
 */
public abstract class PaymentEvent implements Event {}

package topuppayment;

import app.events.Event;

/**
 * Base type of the events the new payment method screen (the payment web page) sends.
 */
public abstract class TopUpPaymentEvent implements Event {
}

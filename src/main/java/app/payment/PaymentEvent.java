/*
 * Abstract base for the payment event types posted through an EventChannel; it adds no members.
 */
package app.payment;

import app.events.Event;

public abstract class PaymentEvent implements Event {

}

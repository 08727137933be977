/*
 * Abstract base that makes payment handlers Event values, adding no members.
 */
package app.payments;

import app.events.Event;

public abstract class PaymentHandler implements Event {}

/*
 * Lists order states, from CREATED through approvals, rejections, delivery and refunds, plus
 * UNKNOWN.
 */
package app.model;

public enum OrderStatus { CREATED, NOTIFIED, TIMED_OUT, AUTH_APPROVED, AUTH_REJECTED, PAYMENT_APPROVED,
  PAYMENT_REJECTED, DELIVERED, CANCELED, ERROR, REFUNDED, UNKNOWN }

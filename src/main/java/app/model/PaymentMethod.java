/*
 * Lists payment methods, including token variants and an UNKNOWN value.
 */
package app.model;

public enum PaymentMethod { CREDITCARD, TOKEN, PAYSEPA, PAYSEPA_TOKEN, UNKNOWN }

/*
 * Lists two card brands, VISA and MASTERCARD, plus an UNKNOWN value.
 */
package app.model;

public enum CardBrand { VISA, MASTERCARD, UNKNOWN }

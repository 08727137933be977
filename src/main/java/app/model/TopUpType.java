/*
 * Lists top-up kinds: first top-up credit, manual credit, and UNKNOWN.
 */
package app.model;

public enum TopUpType { ADD_CREDIT_FIRST_TOP_UP, CREDIT_MANUAL, UNKNOWN }

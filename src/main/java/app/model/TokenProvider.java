/*
 * Lists two token providers, RBI_TOKEN and PAYSEPA_TOKEN, with no attached data.
 */
package app.model;

public enum TokenProvider { RBI_TOKEN, PAYSEPA_TOKEN }

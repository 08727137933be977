/*
 * Lists two transfer providers, RBI and PAYSEPA, without any attached data.
 */
package app.model;

public enum TransferProvider { RBI, PAYSEPA }

/*
 * Lists five barcode format constants, including a NONE value beside the concrete formats.
 */
package app.model;

public enum BarcodeFormat {
  EAN_8, EAN_13, QRCODE, ALPHANUM, NONE
}

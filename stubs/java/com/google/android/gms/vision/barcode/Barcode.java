/*
 * Stand-in for GMS Vision's Barcode (play-services-vision is not served here): a code a BarcodeDetector
 * found, with its text as rawValue.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;

    public Barcode() {
    }

    @Override
    public String toString() {
        return "Barcode{rawValue=" + rawValue + "}";
    }
}

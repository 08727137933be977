/*
 * Stand-in for GMS Vision's BarcodeDetector (play-services-vision is not served here): reads the code in a
 * camera frame (with the camera stand-in, the text a test put before it) as one Barcode.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public final class BarcodeDetector extends Detector<Barcode> {
    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        String text = frame.getCodeInView();
        if (text != null) {
            Barcode barcode = new Barcode();
            barcode.rawValue = text;
            found.append(0, barcode);
        }
        return found;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}

/*
 * UI event that BarcodeProcessor posts when a scanned code yields no serial.
 */
package app.zenmero.qr;

public final class InvalidQrCode extends UiEvent {
    public static final InvalidQrCode INSTANCE = new InvalidQrCode();
}

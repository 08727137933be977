/*
 * Runs one of several camera steps for the QR scanner fragment, chosen by the action id given at
 * construction, so one Runnable type can be posted for each step. Id 0 builds the barcode detector
 * and camera source, registers the surface callback and the detection processor, and shows the
 * preview. Ids 1 and 2 both call startScanning and start the camera on the preview surface. Any
 * other id releases the camera source and clears it. The fragment's cameraPermission field holds
 * the CameraSource that CameraSurfaceCallback also uses. While that field is null, ids 1 and 2
 * only call startScanning.
 */
package app.zenmero.qr;

import android.view.View;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import app.databinding.BalanceHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.qrscanner.QrScannerFragment;

public final class CameraAction implements Runnable {
    /**
     * Chooses the branch in run: 0 sets up, 1 and 2 start, and any other value releases, such as
     * the 3 used by BarcodeProcessor.
     */
    public final int actionId;
    public final QrScannerFragment fragment;

    public CameraAction(QrScannerFragment qrScannerFragment, int i) {
        this.actionId = i;
        this.fragment = qrScannerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                // Builds the barcode detector and the camera source, then shows the preview surface
                QrScannerFragment qrScannerFragment = this.fragment;
                Intrinsics.checkNotNullParameter(qrScannerFragment, "this$0");
                // The detector is stored on the fragment before the camera source is built,
                // because the source is built around that same detector.
                qrScannerFragment.qrScanner = new BarcodeDetector.Builder(qrScannerFragment.getContext()).build();
                CameraSource cameraSource = new CameraSource.Builder(qrScannerFragment.getContext(), qrScannerFragment.qrScanner).setAutoFocusEnabled(true).build();
                qrScannerFragment.cameraPermission = cameraSource;
                BalanceHeaderBinding balanceHeaderBinding = qrScannerFragment.binding;
                if (balanceHeaderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The callback lets CameraSurfaceCallback start the camera when the surface is
                // created and stop it when the surface is destroyed.
                balanceHeaderBinding.cameraSurface.getHolder().addCallback(qrScannerFragment.scanCallback);
                BarcodeDetector qrScanner = qrScannerFragment.qrScanner;
                if (qrScanner != null) {
                    // Setting the processor sends each detection to the fragment's scanListener.
                    // Without it, nothing acts on the decoded frames.
                    BarcodeProcessor barcodeProcessor = qrScannerFragment.scanListener;
                    qrScanner.setProcessor(barcodeProcessor);
                }
                BalanceHeaderBinding balanceHeaderBinding2 = qrScannerFragment.binding;
                if (balanceHeaderBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View cameraSurfaceView = balanceHeaderBinding2.cameraSurface;
                Intrinsics.checkNotNullExpressionValue(cameraSurfaceView, "cameraSurfaceView");
                // 0 is View.VISIBLE, which shows the preview surface.
                cameraSurfaceView.setVisibility(0);
                return;
            case 1:
                QrScannerFragment qrScannerFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(qrScannerFragment2, "this$0");
                qrScannerFragment2.startScanning();
                // Before setup, or after a release, this field is null and the camera is not
                // started.
                CameraSource cameraSource1 = qrScannerFragment2.cameraPermission;
                if (cameraSource1 != null) {
                    BalanceHeaderBinding balanceHeaderBinding3 = qrScannerFragment2.binding;
                    if (balanceHeaderBinding3 != null) {
                        cameraSource1.start(balanceHeaderBinding3.cameraSurface.getHolder());
                        return;
                    } else {
                        // A missing binding throws Kotlin's uninitialized-property exception
                        // naming binding, so the start is not skipped silently.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            // Runs the same steps as case 1, reached through a different action id.
            case 2:
                QrScannerFragment qrScannerFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(qrScannerFragment3, "this$0");
                qrScannerFragment3.startScanning();
                CameraSource cameraSource2 = qrScannerFragment3.cameraPermission;
                if (cameraSource2 != null) {
                    BalanceHeaderBinding balanceHeaderBinding4 = qrScannerFragment3.binding;
                    if (balanceHeaderBinding4 != null) {
                        cameraSource2.start(balanceHeaderBinding4.cameraSurface.getHolder());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                QrScannerFragment qrScannerFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(qrScannerFragment4, "this$0");
                CameraSource cameraSource3 = qrScannerFragment4.cameraPermission;
                if (cameraSource3 != null) {
                    // Release frees the camera. Setting the field to null afterwards keeps the
                    // surface callback and the start actions from using a released source.
                    cameraSource3.release();
                }
                qrScannerFragment4.cameraPermission = null;
                return;
        }
    }
}

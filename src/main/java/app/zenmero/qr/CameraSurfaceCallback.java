/*
 * Ties the camera source in the fragment's cameraPermission field to the life of the preview
 * surface. It starts the source on a newly created surface and stops it when the surface is
 * destroyed. Size and format changes are ignored.
 */
package app.zenmero.qr;

import android.view.SurfaceHolder;

import com.google.android.gms.vision.CameraSource;

import kotlin.jvm.internal.Intrinsics;

import logging.Analytics;

import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.qrscanner.QrScannerFragment;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final QrScannerFragment fragment;

    public CameraSurfaceCallback(QrScannerFragment qrScannerFragment) {
        this.fragment = qrScannerFragment;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A start failure is logged and not thrown, so the camera stays off without the callback
        // crashing.
        try {
            CameraSource cameraSource = this.fragment.cameraPermission;
            if (cameraSource != null) {
                cameraSource.start(holder);
            }
        } catch (Exception e) {
            Analytics.logException(e);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // stop keeps the source for a later start, unlike the release done by CameraAction.
        CameraSource cameraSource = this.fragment.cameraPermission;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}

package app.zenmero.qr;

import android.view.SurfaceHolder;

import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.qrscanner.QrScannerFragment;

/**
 * Ties the camera source to the preview surface's lifecycle.
 */
public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final QrScannerFragment fragment;

    public CameraSurfaceCallback(QrScannerFragment qrScannerFragment) {
        this.fragment = qrScannerFragment;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        v5.f_2.i(holder, "holder");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        v5.f_2.i(holder, "holder");
        try {
            v5.d_2 cameraSource = this.fragment.cameraPermission;
            if (cameraSource != null) {
                cameraSource.a(holder);
            }
        } catch (Exception e) {
            re.d_2.c(e);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        v5.f_2.i(holder, "holder");
        v5.d_2 cameraSource = this.fragment.cameraPermission;
        if (cameraSource != null) {
            cameraSource.b();
        }
    }
}

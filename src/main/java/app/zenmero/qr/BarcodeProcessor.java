/*
 * Handles barcode detections from the vision detector by turning the first detected code into a
 * result on the scanner's view model. When the fragment still has an activity, it posts a
 * CameraAction with id 3 to the UI thread, which releases the camera source. It then checks that
 * the raw value parses as a URI whose scheme, host and path match AppConstants.QR_CODE_URI, and
 * reads the NDS query parameter as a serial. A missing serial posts InvalidQrCode. Otherwise a
 * cache hit in the repository goes to onMachineScanned, and a miss launches CheckSerialNumberJob
 * in the view model scope.
 */
package app.zenmero.qr;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;

import app.di.AppConstants;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import logging.Analytics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.qrscanner.QrScannerFragment;

public final class BarcodeProcessor implements Detector.Processor<Barcode> {
    public final QrScannerFragment fragment;

    public BarcodeProcessor(QrScannerFragment qrScannerFragment) {
        this.fragment = qrScannerFragment;
    }

    @Override
    public final void receiveDetections(Detector.Detections<Barcode> detection) {
        SparseArray detectedItems = detection.getDetectedItems();
        Intrinsics.checkNotNullExpressionValue(detectedItems, "getDetectedItems(...)");
        // Frames with no detections are ignored. When several codes are detected, only the item at
        // index 0 is used.
        if (detectedItems.size() != 0) {
            Intrinsics.checkNotNullExpressionValue(detectedItems, "getDetectedItems(...)");
            Barcode barcode = (Barcode) detectedItems.valueAt(0);
            QrScannerFragment qrScannerFragment = this.fragment;
            Activity activity = qrScannerFragment.getActivity();
            if (activity != null) {
                // Id 3 reaches the default branch of CameraAction, which releases and clears the
                // camera source. That step runs later on the UI thread, while the rest of this
                // method continues on the current thread.
                activity.runOnUiThread(new CameraAction(qrScannerFragment, 3));
            }
            QrScanViewModel viewModel = qrScannerFragment.getViewModel();
            InvalidQrCode source = InvalidQrCode.INSTANCE;
            if (barcode != null) {
                String rawValue = barcode.rawValue;
                Intrinsics.checkNotNullExpressionValue(rawValue, "rawValue");
                String equipmentNumber;
                try {
                    Uri uri = Uri.parse(rawValue);
                    String scheme = uri.getScheme();
                    Uri qrCodeUri = AppConstants.QR_CODE_URI;
                    // All three parts must match exactly, so a URI with the right host but a
                    // different path is logged and treated as invalid. The query string is not
                    // compared, so extra parameters do not matter.
                    if (Intrinsics.areEqual(scheme, qrCodeUri.getScheme()) && Intrinsics.areEqual(uri.getHost(), qrCodeUri.getHost())
                            && Intrinsics.areEqual(uri.getPath(), qrCodeUri.getPath())) {
                        // getQueryParameter returns null when NDS is absent, which leads to the
                        // same InvalidQrCode event as a mismatched URI.
                        equipmentNumber = uri.getQueryParameter("NDS");
                    } else {
                        Analytics.log("QR code URL '" + uri + "' scheme, host, or path does not match required URL: " + qrCodeUri
                                + ".");
                        equipmentNumber = null;
                    }
                } catch (Exception e) {
                    Analytics.logException(e);
                    equipmentNumber = null;
                }
                if (equipmentNumber == null) {
                    viewModel.postEvent(source);
                } else {
                    Analytics.log("QR Code is valid");
                    // A cache hit goes straight to onMachineScanned. A miss falls back to an
                    // asynchronous lookup.
                    VendingMachine findMachineBySerial = viewModel.dataRepository.findMachineBySerial(equipmentNumber);
                    if (findMachineBySerial == null) {
                        String message = "SMART PAY QR CODE SCAN CONTROLLER: Vending machine could not be found via local cache with Onyx Serial Number "
                                + equipmentNumber + ". Attempting to gather via API.";
                        Object[] args = new Object[0];
                        Analytics.log(message);
                        // viewModelScope cancels this coroutine when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckSerialNumberJob(viewModel, equipmentNumber, null));
                    } else {
                        Analytics.log("Vending machine found");
                        viewModel.onMachineScanned(findMachineBySerial);
                    }
                }
            } else {
                // A null barcode entry counts as an invalid code too.
                viewModel.postEvent(source);
            }
        }
    }
}

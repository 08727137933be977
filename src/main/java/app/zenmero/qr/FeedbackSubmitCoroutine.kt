/*
 * Reports a scanned code that matched no vending machine by building a feedback form and
 * submitting it through the view model's repository. The device's last known location is attached
 * when one exists. A successful submit posts an Empty event and logs. Any failure is only logged,
 * and no event is posted.
 */
package app.zenmero.qr

import android.os.Build

import com.google.android.gms.maps.model.LatLng
import logging.Analytics

import nz.co.jalrabex.coffeeandco.data.models.api.FeedbackForm

/** The position as the feedback form's deviceLocation takes it: "latitude,longitude". */
internal fun LatLng.asString(): String = "$latitude,$longitude"

internal class FeedbackSubmitCoroutine(private val controller: QrScanViewModel, private val scannedCode: String) {
    suspend fun run() {
        val dataRepository = controller.dataRepository
        try {
            // getLastLocation may return null, and the safe call then leaves the form's location
            // null instead of failing; a fix at LatLng(-36.8, 174.7) becomes "-36.8,174.7".
            val userLocation = controller.locationProvider.getLastLocation()?.asString()
            val feedbackForm =
                FeedbackForm("Wrong QR Code", "QR Code with unknown vending machine: $scannedCode", "1.3.0: ${Build.MODEL}", userLocation, scannedCode, null, null, null)
            dataRepository.submitFeedback(feedbackForm)
            // Posted only after submitFeedback returns, so the screen gets Empty only on success.
            controller.postEvent(Empty())
            Analytics.logInfo("Feedback form sent")
        } catch (e: Throwable) {
            Analytics.logError(e, "Could not send feedback form")
        }
    }
}

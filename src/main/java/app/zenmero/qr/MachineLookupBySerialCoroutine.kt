/*
 * Looks up a machine by the serial taken from a QR code and handles a hit the same way as the
 * manual-ID lookup: the cache is cleared, a rebuild is launched and the machine is passed on. On
 * failure it posts a dialog with two actions. One submits feedback about the unknown serial, and
 * the other returns the screen to Pending. CheckSerialNumberJob wraps this lookup for launchers.
 */
package app.zenmero.qr

import app.vending.UpdateVendingMachinesContinuation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Analytics
import kotlin.coroutines.Continuation

internal class MachineLookupBySerialCoroutine(
    private val controller: QrScanViewModel,
    private val serialNumber: String,
) {
    suspend fun run() {
        val dataRepository = controller.dataRepository
        try {
            val machine = dataRepository.fetchMachineByOnyxSerial(serialNumber)
            Analytics.log("SMART PAY QR CODE SCAN CONTROLLER: Vending machine found via API. There is likely a diff cache issue. Deleting local vending machine cache file and re-gathering vending machine diff.")
            dataRepository.deleteUserVendingMachines()
            // Rebuild the local vending machine cache in the background
            GlobalScope.launch { UpdateVendingMachinesContinuation(dataRepository) }
            controller.onMachineScanned(machine)
        } catch (throwable: Throwable) {
            Analytics.logError(throwable, "Vending machine fetch from API failed, machine must not exist")
            // The serial is logged separately so the failing code appears in the logs alongside
            // the error.
            Analytics.log("Vending machine could not be found with SN $serialNumber")
            // When lookup fails, the user may report the unknown machine; the actions capture
            // serialNumber and run later. Declining scans again.
            controller.postEvent(
                DialogActions(
                    { controller.viewModelScope.launch { FeedbackSubmitCoroutine(controller, serialNumber).run() } },
                    { controller.postEvent(Pending.INSTANCE) },
                )
            )
        }
    }
}

/** The QR code's server lookup as BarcodeProcessor launches it. */
class CheckSerialNumberJob(
    private val viewModel: QrScanViewModel,
    private val serialNumber: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the lookup runs in the invoking coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = MachineLookupBySerialCoroutine(viewModel, serialNumber).run()
}

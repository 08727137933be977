/*
 * Looks up a machine by a manually entered number through the repository. A hit means the local
 * machine cache lacked it, so the cache is deleted, a rebuild is launched and the machine goes to
 * onMachineScanned. Any failure posts the manual-ID error message instead. CheckEquipmentNumberJob
 * wraps the lookup as a suspend (CoroutineScope) -> Unit so a launcher can run it directly.
 */
package app.zenmero.qr

import com.cafeplusco.hu.R

import app.vending.UpdateVendingMachinesContinuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Analytics
import kotlin.coroutines.Continuation

internal class MachineLookupByIdCoroutine(
    private val controller: QrScanViewModel,
    private val scannedCode: String,
) {
    suspend fun run() {
        val dataRepository = controller.dataRepository
        try {
            val machine = dataRepository.fetchMachineByDeviceNumber(scannedCode)
            Analytics.log("SMART PAY QR CODE SCAN CONTROLLER: Vending machine found via API. There is likely a diff cache issue. Deleting local vending machine cache file and re-gathering vending machine diff.")
            // Runs before the rebuild is launched, so the rebuild starts with the old cache
            // already deleted.
            dataRepository.deleteUserVendingMachines()
            // Rebuild the local vending machine cache in the background
            GlobalScope.launch { UpdateVendingMachinesContinuation(dataRepository) }
            controller.onMachineScanned(machine)
        } catch (throwable: Throwable) {
            Analytics.logError(throwable, "Vending machine fetch from API failed, machine must not exist")
            // The try also covers the delete and the launch, so a failure there ends here with the
            // error message even though the machine was found.
            controller.postEvent(MessageResource(R.string.zenmero_qrcodescan_manualid_alert_error))
        }
    }
}

/** The manual-entry lookup as ManualEntryListener launches it. */
class CheckEquipmentNumberJob(
    private val viewModel: QrScanViewModel,
    private val equipmentNumber: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, and the lookup runs in the coroutine that invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) = MachineLookupByIdCoroutine(viewModel, equipmentNumber).run()
}

/*
 * Updates the vending machine list and logs how many milliseconds it took, whether or not the
 * update threw.
 */
package app.vending

import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.UpdateVendingMachinesContinuation(repository: AccountRepository) {
    val start = System.currentTimeMillis()

    runCatching { repository.updateVendingMachines() }
        .onFailure { Analytics.logError(it, "Vending machine list update failed") }

    // Because runCatching does not rethrow, this point is reached after a failure too, and that
    // time is logged as well.
    val end = System.currentTimeMillis()

    // Always log when vending machine sync is done
    Analytics.logInfo("Updated vending machines in " + (end - start) + " millis")
}

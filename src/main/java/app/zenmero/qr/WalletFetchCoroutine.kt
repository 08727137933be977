/*
 * Loads the user's wallet and publishes it through walletLiveData. A failure is logged and posted
 * as an ErrorEvent.
 */
package app.zenmero.qr

import logging.Analytics
import kotlin.coroutines.cancellation.CancellationException

internal class WalletFetchCoroutine(private val controller: QrScanViewModel) {
    suspend fun run() {
        val dataRepository = controller.dataRepository
        try {
            val wallet = dataRepository.loadWallet()
            controller.walletLiveData.value = wallet
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of surfacing as an error event.
            throw e
        } catch (e: Throwable) {
            Analytics.logError(e)
            controller.postEvent(ErrorEvent(e))
        }
    }
}

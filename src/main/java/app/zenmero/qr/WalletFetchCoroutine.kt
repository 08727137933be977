package app.zenmero.qr

import logging.Analytics

internal class WalletFetchCoroutine(private val controller: QrScanViewModel) {
    suspend fun run() {
        val dataRepository = controller.dataRepository
        try {
            val wallet = dataRepository.loadWallet()
            // Assigned only on success; on failure the previous wallet stays and an error event is
            // posted.
            controller.walletLiveData.value = wallet
        } catch (e: Throwable) {
            Analytics.logError(e)
            controller.postEvent(ErrorEvent(e))
        }
    }
}

/*
 * Loads the wallet into walletData; finishLoading runs on both success and failure, and a failure
 * also emits an ErrorEvent.
 */
package app.vending.jobs

import logging.Analytics

val ZenmeRoConnectViewModel.fetchWallet: suspend () -> Unit
    get() = {
        try {
            val newWallet = dataRepository.loadWallet()
            walletData.value = newWallet
            finishLoading()

        } catch (e: Throwable) {
            finishLoading()
            Analytics.logException(e)
            updateConnectionState(ErrorEvent(e))
        }
    }

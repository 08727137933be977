/*
 * Loads the wallet; a failure is logged and swallowed, so it never changes the required info
 * update's success flag.
 */
package app.vending

import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.UpdateWalletContinuation(repository: AccountRepository) {
    runCatching { repository.loadWallet() }
        .onFailure { Analytics.logError(it, "Required info: updateWallet failed") }
}

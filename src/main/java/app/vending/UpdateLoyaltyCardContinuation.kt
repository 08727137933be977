/*
 * Loads the loyalty card; a failure is logged and swallowed, so it never changes the required info
 * update's success flag.
 */
package app.vending

import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.UpdateLoyaltyCardContinuation(repository: AccountRepository) {
    runCatching { repository.loadLoyaltyCard() }
        .onFailure { Analytics.logError(it, "Required info: updateLoyaltyCard failed") }
}

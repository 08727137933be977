/*
 * Loads active payment tokens; a failure is logged and swallowed, so it never changes the required
 * info update's success flag.
 */
package app.vending

import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.UpdatePaymentTokensContinuation(repository: AccountRepository) {
    runCatching { repository.loadActivePaymentTokens() }
        .onFailure { Analytics.logError(it, "Required info: updatePaymentTokens failed") }
}

package app.vending

import kotlinx.coroutines.CoroutineScope
import logging.Analytics

/**
 * Loads the loyalty card and logs a failure without an extra message.
 */
suspend fun CoroutineScope.UpdateLoyaltyCardQuietContinuation(repository: AccountRepository) {
    // This is logged with no message, so only the throwable identifies this failure.
    runCatching { repository.loadLoyaltyCard() }
        .onFailure { Analytics.logError(it) }
}

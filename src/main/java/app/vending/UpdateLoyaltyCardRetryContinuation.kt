package app.vending

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Analytics

suspend fun CoroutineScope.UpdateLoyaltyCardRetryContinuation(repository: AccountRepository) {
    // Wait five seconds before loading the loyalty card again
    delay(5000L)

    // This is reached only if the scope was not cancelled during the delay.
    runCatching { repository.loadLoyaltyCard() }
        .onFailure { Analytics.logError(it) }
}

/*
 * Syncs delivered orders; a failure is logged and swallowed, so it never changes the required info
 * update's success flag.
 */
package app.vending

import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.UpdateOrdersContinuation(repository: AccountRepository) {
    runCatching { repository.syncDeliveredOrders() }
        .onFailure { Analytics.logError(it, "Required info: updateOrders failed") }
}

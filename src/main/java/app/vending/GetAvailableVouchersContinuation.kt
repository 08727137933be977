/*
 * Fetches voucher page (0, 30); a failure is logged and swallowed, so it never changes the
 * required info update's success flag.
 */
package app.vending

import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.GetAvailableVouchersContinuation(repository: AccountRepository) {
    runCatching { repository.fetchVoucherPage(0, 30) }
        .onFailure { Analytics.logError(it, "Required info: getAvailableVouchers failed") }
}

/*
 * Fetches the companies; a failure is logged and swallowed, so it never changes the required info
 * update's success flag.
 */
package app.vending

import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.GetCompaniesContinuation(repository: AccountRepository) {
    runCatching { repository.fetchCompanies() }
        .onFailure { Analytics.logError(it, "Required info: getCompanies failed") }
}

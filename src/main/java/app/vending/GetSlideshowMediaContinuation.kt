/*
 * Loads slideshow media; a failure is logged and swallowed, so it never changes the required info
 * update's success flag.
 */
package app.vending

import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.GetSlideshowMediaContinuation(repository: AccountRepository) {
    runCatching { repository.loadSlideshowMedia() }
        .onFailure { Analytics.logError(it, "Required info: getSlideshowMedia failed") }
}

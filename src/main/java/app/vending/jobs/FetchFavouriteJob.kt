/*
 * Looks up a stored favourite for the view model's machine and publishes it; FetchFavouriteJob
 * runs this lookup on its view model.
 */
package app.vending.jobs

import logging.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

val ZenmeRoConnectViewModel.fetchFavourite: suspend () -> Unit
    get() = {
        try {
            val storedFavourite = dataRepository.findFavourite(machine)
            Analytics.logInfo("favourite fetched: $storedFavourite")
            // A null result leaves favourite as it was rather than clearing it; errors are only
            // logged.
            storedFavourite?.run { favourite.value = this }
        } catch (e: Throwable) {
            Analytics.logException(e)
        }
    }

/** The favourite lookup as the view model launches it. */
class FetchFavouriteJob(
    private val viewModel: ZenmeRoConnectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchFavourite()
}

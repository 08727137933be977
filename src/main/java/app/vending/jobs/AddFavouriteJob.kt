/*
 * Saves the view model's machine as a favourite and publishes the favourite the repository
 * returns; AddFavouriteJob wraps that as a suspend function object.
 */
package app.vending.jobs

import android.view.View
import logging.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

val ZenmeRoConnectViewModel.addFavourite: suspend () -> Unit
    get() = {
        try {
            val freshFavourite = dataRepository.addFavourite(machine)
            favourite.value = freshFavourite
        } catch (e: Throwable) {
            // Failures are only logged, leaving favourite unchanged; the loader is hidden either
            // way.
            Analytics.logError(e, "Adding as favourite failed")
        }
        loaderVisibility.value = View.GONE
    }

/** Adding the machine as a favourite, as checkFavourite launches it. */
class AddFavouriteJob(
    private val viewModel: ZenmeRoConnectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addFavourite()
}

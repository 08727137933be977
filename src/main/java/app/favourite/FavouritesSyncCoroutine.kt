/*
 * Saves the current favourites order by sending the view model's machines, as (favourite, machine)
 * pairs, to the repository, wrapped in the view model's loading indicator.
 */
package app.favourite

import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import kotlin.coroutines.Continuation

class FavouritesSyncCoroutine(private val viewModel: FavouritesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.showLoading()
        try {
            val favourites = viewModel.machines.mapTo(ArrayList<Pair<*, *>>()) {
                    obj -> obj as FavouriteItem; Pair(obj.favourite, obj.machine)
            }
            viewModel.repository.reorderFavourites(favourites)
        } catch (th: Throwable) {
            Analytics.logError(th)
            viewModel.sendEvent(ErrorEvent(th))
        }
        viewModel.hideLoading()
    }
}

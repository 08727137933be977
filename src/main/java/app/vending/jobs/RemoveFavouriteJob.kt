/*
 * Deletes a given favourite through the repository and clears the published favourite;
 * RemoveFavouriteJob holds the favourite to remove and runs this on its view model.
 */
package app.vending.jobs

import android.view.View
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

val ZenmeRoConnectViewModel.removeFavourite: suspend (oldFavourite: VendingMachineFavourite) -> Unit
    get() = { oldFavourite ->
        try {
            dataRepository.removeFavourite(oldFavourite)
            // favourite is cleared only once removal succeeds; a failure is just logged, and the
            // loader hides either way.
            favourite.value = null
        } catch (e: Throwable) {
            Analytics.logError(e, "Removing as favourite failed")
        }
        loaderVisibility.value = View.GONE
    }

/** Removing the favourite, as checkFavourite launches it. */
class RemoveFavouriteJob(
    private val viewModel: ZenmeRoConnectViewModel,
    private val oldFavourite: VendingMachineFavourite,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeFavourite(oldFavourite)
}

/*
 * Toggles the machine's favourite state: it adds a favourite when none exists and removes the
 * existing one otherwise, then posts the new favourite or null, all inside the loading indicator.
 * RemoveFavouriteSuspend runs it as a suspend lambda.
 */
package app.machine

import com.cafeplusco.hu.R
import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import kotlin.coroutines.Continuation

suspend fun MachineDetailsViewModel.removeFavourite() {

    startLoading()
    try {
        val fav = dataRepository.findFavourite(machine)

        if (fav == null) {
            val profile = dataRepository.addFavourite(machine)
            favourite.postValue(profile)
        } else {
            dataRepository.removeFavourite(fav)
            favourite.postValue(null)
        }

        hideLoading()
    } catch (e: Throwable) {
        Analytics.logError(e)
        // Loading is hidden on this path too, so a failure does not leave the indicator showing.
        hideLoading()
        postEvent(ErrorEvent(R.string.machinedetails_favouritesremove_error, e))
    }

}

/** Java's way to launch [removeFavourite]. */
class RemoveFavouriteSuspend(private val viewModel: MachineDetailsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeFavourite()
}

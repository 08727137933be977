package app.machine

import com.cafeplusco.hu.R
import app.analytics.Analytics

suspend fun MachineDetailsViewModel.removeFavourite() {

    // finishLoading runs on both the success and the error path, so loading never stays on.
    startLoading()
    try {
        val fav = dataRepository.findFavourite(machine)

        // With no stored favourite, the saved result is posted. Otherwise the existing one is
        // updated and null is posted.
        if (fav == null) {
            val profile = dataRepository.saveFavourite(machine)
            events.postValue(profile)
        } else {
            dataRepository.updateFavourite(fav)
            events.postValue(null)
        }

        finishLoading()
    } catch (e: Throwable) {
        Analytics.logError(e)
        finishLoading()
        postEvent(ErrorEvent(R.string.machinedetails_favouritesremove_error, e))
    }

}

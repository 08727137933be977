package app.vending.jobs

import android.view.View
import logging.Analytics

val ZenmeRoConnectViewModel.addFavourite: suspend () -> Unit
    get() = {
        try {
            // A failed save leaves the favourite unchanged; the loader is hidden either way.
            val freshFavourite = dataRepository.addFavourite(machine)
            favourite.value = freshFavourite
        } catch (e: Throwable) {
            Analytics.logError(e, "Adding as favourite failed")
        }
        loaderVisibility.value = View.GONE
    }

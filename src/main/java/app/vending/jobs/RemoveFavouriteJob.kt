package app.vending.jobs

import android.view.View
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite

val ZenmeRoConnectViewModel.removeFavourite: suspend (oldFavourite: VendingMachineFavourite) -> Unit
    get() = { oldFavourite ->
        try {
            // The favourite is cleared only if the update succeeds; the loader is hidden either
            // way.
            dataRepository.removeFavourite(oldFavourite)
            favourite.value = null
        } catch (e: Throwable) {
            Analytics.logError(e, "Removing as favourite failed")
        }
        loaderVisibility.value = View.GONE
    }

package app.vending.jobs

import logging.Analytics

val ZenmeRoConnectViewModel.fetchFavourite: suspend () -> Unit
    get() = {
        try {
            val storedFavourite = dataRepository.findFavourite(machine)
            Analytics.logInfo("favourite fetched: $storedFavourite")
            // A null result leaves any existing favourite in place instead of clearing it.
            storedFavourite?.run { favourite.value = this }
        } catch (e: Throwable) {
            Analytics.logException(e)
        }
    }

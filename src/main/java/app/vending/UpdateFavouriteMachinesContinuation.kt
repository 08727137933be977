package app.vending

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.UpdateFavouriteMachinesContinuation(
    repository: AccountRepository,
    success: Ref.BooleanRef,
) {
    // This only ever sets the flag to false, so the order of writes with the account task cannot
    // change the result.
    runCatching { repository.loadFavourites() }
        .onFailure {
            Analytics.logError(it, "Required info: updateFavouriteVendingMachines failed")

            // A failed favourites update marks the whole required info update as failed
            success.element = false
        }
}

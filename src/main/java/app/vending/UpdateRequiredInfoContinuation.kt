package app.vending

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import logging.Analytics

/**
 * Updates all the required information.
 *
 * Reports true to [collector] unless updating the user account or the
 * favourite vending machines fails.
 */
suspend fun UpdateRequiredInfoContinuation(
    collector: (Boolean) -> Unit,
    repository: AccountRepository,
) = coroutineScope {
    // This starts true, and only the account and favourites tasks can clear it.
    val success = Ref.BooleanRef()
    success.element = true

    // All ten tasks start concurrently and each catches its own errors, so none cancels the others
    // through coroutineScope.
    val tasks = listOf(
        async { UpdateUserAccountContinuation(repository, success) },
        async { UpdateFavouriteMachinesContinuation(repository, success) },
        async { UpdateWalletContinuation(repository) },
        async { UpdateLoyaltyCardContinuation(repository) },
        async { UpdatePaymentTokensContinuation(repository) },
        async { UpdateOrdersContinuation(repository) },
        async { GetAvailableVouchersContinuation(repository) },
        async { GetBookedVouchersContinuation(repository) },
        async { GetSlideshowMediaContinuation(repository) },
        async { GetCompaniesContinuation(repository) },
    )

    // Wait for all the tasks running in parallel
    tasks.awaitAll()

    // This is logged before collector runs, so the log appears even if collector throws.
    Analytics.logInfo("Required info update complete, success = " + success.element)

    // Report the result whether we succeeded or failed
    collector(success.element)
}

package app.vending.jobs

import app.vending.AccountRepository
import app.vending.UpdateRequiredInfoTimedContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The refresh of the account's required information after a completed order, as a launchable job. */
class RequiredInfoRefreshJob(
    private val repository: AccountRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateRequiredInfoTimedContinuation(repository)
}

package app.vending

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import logging.Analytics

suspend fun CoroutineScope.UpdateUserAccountContinuation(
    repository: AccountRepository,
    success: Ref.BooleanRef,
) {
    // Failures are swallowed here; the caller only learns of them through the false flag.
    runCatching { repository.refreshAccount() }
        .onFailure {
            Analytics.logError(it, "Required info: updateUserAccount failed")

            // A failed account update marks the whole required info update as failed
            success.element = false
        }
}

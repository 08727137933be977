/*
 * Passes OnboardingCallbacks built from this view model and 3 to repository.updateRequiredInfo. On
 * failure it stops loading and posts a Failure with id 0.
 */
package app.onboarding

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun LoginViewModel.resetSession() {
    try {
        repository.updateRequiredInfo(OnboardingCallbacks(this, 3))
    } catch (ex: Throwable) {
        stopLoading()
        ex.trackException()
        postEvent(Failure(0, ex))
    }
}

class ResetSessionContinuation(private val viewModel: LoginViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetSession()
}

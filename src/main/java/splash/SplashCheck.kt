package splash

import app.machine.MachineDetailsLambda
import com.cafeplusco.hu.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import logging.Analytics

/**
 * The start check: the API version first, then the account's required info. Where the app goes
 * next is decided by MachineDetailsLambda's splash branch once the required info is in.
 */
class SplashCheck(private val viewModel: RetryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.check()
}

private suspend fun RetryViewModel.check() {
    send(SplashHideErrorEvent)
    showLoading()
    try {
        if (accountRepository.checkApiCompatibility()) {
            send(SplashIncompatibleEvent)
            return
        }
        val route = MachineDetailsLambda(this, SPLASH_ROUTE)
        // Without a login there is no account data to load: the route then opens onboarding.
        if (accountRepository.isLoggedIn()) accountRepository.updateRequiredInfo { route.invoke(it) } else route.invoke(true)
    } catch (e: Throwable) {
        Analytics.logError(e, "Splash check failed")
        send(SplashErrorEvent(R.string.general_error_serviceunavailable))
    } finally {
        hideLoading()
    }
}

/** MachineDetailsLambda's cases 0 to 7 serve other screens; any other id is the splash route. */
private const val SPLASH_ROUTE = 8

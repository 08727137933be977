/*
 * Registers an account from the given email and password, using the email for both of the first
 * two account fields and the app locale's language. It then copies the email into the username
 * state and posts a success string. Blank input or any thrown error posts the resend error
 * instead. Loading is shown first and hidden on both paths.
 */
package app.onboarding

import com.cafeplusco.hu.R
import java.security.InvalidParameterException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.NewUserAccount
import settings.AppSettings

class ResendActivation(val viewModel: LoginViewModel, val email: String?, val password: String?, completion: Continuation<*>? = null):OnboardingAction, suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed where a suspend block with a CoroutineScope receiver is expected,
     * and hands off to run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    override suspend fun run() {
        viewModel.showLoading()
        try {
            if(email.isNullOrBlank() || password.isNullOrBlank())
                throw InvalidParameterException("Cannot register account as email or password is empty")
            val account = viewModel.accountRepository.registerUser(NewUserAccount(email, email, password, AppSettings.instance().locale().language))
            viewModel.usernameState.value = email
            viewModel.postEvent(ErrorMessage(R.string.onboarding_verify_resendactivation_success))
            viewModel.hideLoading()
        }
        catch (t: Throwable){
            Analytics.recordError(t)
            viewModel.hideLoading()
            viewModel.postEvent(Failure(R.string.onboarding_verify_resendactivation_error,t))
        }
    }
}

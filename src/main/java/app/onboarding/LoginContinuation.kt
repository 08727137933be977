/*
 * Signs a user in during onboarding once the account is confirmed to exist. LoginContinuation
 * passes its stored credentials to the private doLogin.
 */
package app.onboarding

import com.cafeplusco.hu.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest

private suspend fun LoginViewModel.doLogin(email: String, username: String, password: String) {
    startLoading()
    try {
        // Stores the second component of the result on the view model, whereas the email check
        // reads the first.
        accountExists = repository.checkAccountExists(email).second

        if (!accountExists) {
            markAccountChecked()
            stopLoading()
            return
        }

        try {
            repository.login(LoginRequest(username, password, true))
            setStep(4)
        } catch (ex: Throwable) {
            ex.trackException()
            stopLoading()
            postEvent(Failure(R.string.onboarding_password_loginerror, ex))
        }
        stopLoading()
    } catch (ex: Throwable) {
        ex.trackException()
        stopLoading()
        postEvent(Failure(R.string.onboarding_verify_activation_error, ex))
    }
}

class LoginContinuation(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val username: String,
    private val password: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.doLogin(email, username, password)
}

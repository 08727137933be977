/*
 * Looks up whether the email typed into LoginViewModel already has an account and records the
 * answer for onboarding. CheckAccountContinuation runs this private check as a suspend lambda.
 */
package app.onboarding

import com.cafeplusco.hu.R
import java.security.InvalidParameterException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun LoginViewModel.checkAccount() {
    try {
        val email = emailInput.value

        // A missing or blank email is raised as an exception so that it takes the same failure
        // path as a repository error.
        if (email == null || email.isBlank()) {
            throw InvalidParameterException("Cannot check if account exists because no email address was set")
        }

        val exists = repository.checkAccountExists(email).first
        if (!exists) {
            emailLiveData.postValue(null)
            newAccountLiveData.postValue(true)
        } else {
            emailLiveData.postValue(email)
            newAccountLiveData.postValue(false)
        }
        // Step 2 is set in either outcome.
        setStep(2)
        stopLoading()
    } catch (ex: Throwable) {
        ex.trackException()
        stopLoading()
        postEvent(Failure(R.string.onboarding_email_getaccounterror, ex))
    }
}

class CheckAccountContinuation(private val viewModel: LoginViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkAccount()
}

/*
 * Reads the email state and passes it to the repository's sendPlainText call, then posts
 * ResetPasswordSuccess carrying that email. A blank email or any thrown error posts the
 * reset-password error instead. Loading is hidden on both paths.
 */
package app.onboarding

import com.cafeplusco.hu.R
import java.security.InvalidParameterException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Analytics

class ResetPassword(val viewModel: LoginViewModel, completion: Continuation<*>? = null): OnboardingAction, suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    override suspend fun run() {
        viewModel.showLoading()
        try {
            val email = viewModel.emailState.value
            // A blank email throws straight into the catch below.
            if(email.isNullOrBlank())
                throw InvalidParameterException("Cannot reset email as email address was set")
            viewModel.accountRepository.sendPlainText(email)
            viewModel.hideLoading()
            viewModel.postEvent(ResetPasswordSuccess(email))
        }
        catch (t: Throwable){
            Analytics.recordError(t)
            viewModel.hideLoading()
            viewModel.postEvent(Failure(R.string.onboarding_password_resetpassword_error,t))
        }
    }
}

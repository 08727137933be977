/*
 * Creates a new account from the onboarding email and password, then marks the account as checked
 * on LoginViewModel. RegisterAccountContinuation holds the nullable inputs and hands them to the
 * private registerAccount when it is invoked.
 */
package app.onboarding

import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.data.models.api.NewUserAccount
import java.security.InvalidParameterException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import settings.AppSettings

private suspend fun LoginViewModel.registerAccount(email: String?, password: String?) {
    startLoading()
    try {
        // Null or blank input is raised as an exception, so it is reported through the generic
        // registration error below.
        if (email == null || email.isBlank() ||
            password == null || password.isBlank()
        ) {
            throw InvalidParameterException("Cannot register account as email or password is empty")
        }
        val locale = AppSettings.getInstance().getLocale().language

        // The email fills both of the first two arguments, and only the language code of the app
        // locale is sent.
        repository.registerUser(NewUserAccount(email, email, password, locale))
        // The email is posted only after registration succeeds.
        emailLiveData.postValue(email)
        markAccountChecked()

        stopLoading()
    } catch (ex: Throwable) {
        ex.trackException()
        stopLoading()

        // Only an HttpException whose code is 409 gets the conflict message.
        if (ex is HttpException && ex.code() == 409) {
            postEvent(
                Failure(
                    R.string.onboarding_password_registeraccounterror_conflict,
                    ex
                )
            )
        } else {
            postEvent(Failure(R.string.onboarding_password_registeraccounterror, ex))
        }
    }
}

class RegisterAccountContinuation(
    private val viewModel: LoginViewModel,
    private val email: String?,
    private val password: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.registerAccount(email, password)
}

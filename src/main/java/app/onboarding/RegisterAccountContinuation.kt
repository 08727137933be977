package app.onboarding

import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.data.models.api.NewUserAccount
import java.security.InvalidParameterException

private suspend fun LoginViewModel.registerAccount(email: String?, password: String?) {
    startLoading()
    try {
        // Null or blank input is thrown so the user gets the generic registration failure message.
        if (email == null || email.isBlank() ||
            password == null || password.isBlank()
        ) {
            throw InvalidParameterException("Cannot register account as email or password is empty")
        }
        val locale = AppSettings.getInstance().getLocale().language

        // The email fills both of the first two fields.
        repository.registerUser(NewUserAccount(email, email, password, locale))
        emailLiveData.postValue(email)
        markAccountChecked()

        stopLoading()
    } catch (ex: Throwable) {
        ex.trackException()
        stopLoading()

        // Only an oe.t_2 whose i is 409 gets the conflict message.
        if (ex is oe.t_2 && ex.i == 409) {
            postEvent(
                Event.Failure(
                    R.string.onboarding_password_registeraccounterror_conflict,
                    ex
                )
            )
        } else {
            postEvent(Event.Failure(R.string.onboarding_password_registeraccounterror, ex))
        }
    }
}

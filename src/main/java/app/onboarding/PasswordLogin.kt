/*
 * Checks with the repository that the email has an account before logging in with the username and
 * password held in the view model. An unactivated account schedules a CheckActivation action
 * instead of logging in. An activated account logs in and goes to MyAccount. A failed login call
 * clears the needs-activation flag, while any other failure sets it.
 */
package app.onboarding

import android.os.Handler
import android.os.Looper
import com.cafeplusco.hu.R
import java.security.InvalidParameterException
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest

class PasswordLogin(val viewModel: LoginViewModel):OnboardingAction {
    override suspend fun run() {
        try {
            val email = viewModel.emailState.value
            val username = viewModel.usernameState.value
            val password = viewModel.passwordState.value
            // All three fields must be non-blank, and the exception goes to the outer catch, which
            // posts the activation error and sets needs-activation to true.
            if(username.isNullOrBlank() || email.isNullOrBlank() || password.isNullOrBlank())
                throw InvalidParameterException("Could not get username or password in order to login")

            val emailExists = viewModel.accountRepository.checkAccountExists(email)
            // The pair's first value says the account exists, and its second value is kept as the
            // activation state.
            if(emailExists.first){
                viewModel.isActivated = emailExists.second
                if(!viewModel.isActivated){
                    //Check the activation again after 10 seconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        Analytics.log("Check user activation after 10 seconds")
                        viewModel.runAction(CheckActivation(viewModel))
                    },10000)
                }
                else{
                    try{
                        // A failure here stays in the inner catch and never reaches the outer one,
                        // so a rejected login posts the login error and sets needs-activation to
                        // false.
                        viewModel.accountRepository.login(LoginRequest(username, password, true))

                        viewModel.hideLoading()
                        viewModel.navigateTo(Onboarding.MyAccount)
                    }
                    catch (t: Throwable){
                        Analytics.recordError(t)
                        viewModel.hideLoading()
                        viewModel.postEvent(Failure(R.string.onboarding_password_loginerror,t))
                        viewModel.setNeedsActivation(false)
                    }
                }
            }
            else{
                Analytics.log("Email address $email doesn't exist, this is unexpected as we are checking for activation")
                throw Exception("Email address doesn't exist, this is unexpected as we are checking for activation")
            }
        }
        catch (t: Throwable){
            Analytics.recordError(t)
            viewModel.hideLoading()
            viewModel.postEvent(Failure(R.string.onboarding_verify_activation_error,t))
            viewModel.setNeedsActivation(true)
        }
    }
}

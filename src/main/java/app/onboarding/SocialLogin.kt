/*
 * Calls the repository login with no request and navigates to MyAccount on success. A failure
 * hides loading and posts a message mapped from the HTTP error, or a generic social-login string
 * for any other throwable.
 */
package app.onboarding

import com.cafeplusco.hu.R
import logging.Analytics
import retrofit2.HttpException

class SocialLogin(val viewModel: LoginViewModel):OnboardingAction {
    override suspend fun run() {
        viewModel.showLoading()
        try{
            val token = viewModel.accountRepository.login(null)
            viewModel.hideLoading()
            viewModel.navigateTo(Onboarding.MyAccount)
        }
        catch (t: Throwable){
            Analytics.recordError(t)
            viewModel.hideLoading()
            if(t is HttpException)
                viewModel.postEvent(Failure(viewModel.mapError(t),t))
            else
                viewModel.postEvent(Failure(R.string.onboarding_email_sociallogin_error, t))
        }
    }
}

package app.onboarding;

import com.cafeplusco.hu.R;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.model.LoginProvider;
import logging.Analytics;
import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity;

/**
 * Holds the OnboardingActivity passed at construction.
 * Facebook's answer to the log-in started on the e-mail page (registered in OnboardingActivity.onCreate).
 */
public final class OnboardingActivityRef implements FacebookCallback<LoginResult> {
	public final OnboardingActivity activity;

	public OnboardingActivityRef(OnboardingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Signed in with Facebook: as with Google, the provider is saved and the social sign-in completes.
	 */
	@Override
	public void onSuccess(LoginResult result) {
		Analytics.log("Signed in with Facebook");
		LoginViewModel viewModel = activity.getViewModel();
		viewModel.accountRepository.delegate.setSocialLoginProvider(LoginProvider.FACEBOOK);
		viewModel.runAction(new SocialSignIn(viewModel));
	}

	@Override
	public void onCancel() {
		Analytics.log("Facebook login cancelled");
		activity.getViewModel().hideLoading();
	}

	@Override
	public void onError(FacebookException error) {
		Analytics.logError(error, "Facebook login failed");
		LoginViewModel viewModel = activity.getViewModel();
		viewModel.hideLoading();
		viewModel.postEvent(new Failure(R.string.onboarding_email_sociallogin_error, error));
	}
}

/*
 * Onboarding event for a completed password reset, carrying the e-mail plus fixed title and
 * message string ids.
 */
package app.onboarding;

import com.cafeplusco.hu.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordSuccess extends OnboardingEvent {

	public final String email;
	public final int messageRes;
	public final int titleRes;

	public ResetPasswordSuccess(String email) {
		super();
		// A null email is rejected with an exception before any field is set.
		Intrinsics.checkNotNullParameter(email, "email");
		this.titleRes = R.string.onboarding_password_resetpassword_success_title;
		this.messageRes = R.string.onboarding_password_resetpassword_success_message;
		this.email = email;
	}
}

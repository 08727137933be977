/*
 * Onboarding event asking to show terms and conditions from a non-null uri under a fixed title
 * string resource.
 */
package app.onboarding;

import com.cafeplusco.hu.R;

import kotlin.jvm.internal.Intrinsics;

public final class TermsAndConditions extends OnboardingEvent {

	public final int titleRes;
	public final String uri;

	public TermsAndConditions(String uri) {
		super();
		Intrinsics.checkNotNullParameter(uri, "uri");
		this.titleRes = R.string.legal_title_termsandconditions;
		this.uri = uri;
	}
}

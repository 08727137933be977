package app.onboarding;

import com.cafeplusco.hu.R;

import v5.f_2;

public final class TermsAndConditions extends OnboardingEvent {

	public final int titleRes;
	public final String uri;

	/**
	 * The title is always the terms-and-conditions string; only the uri varies.
	 */
	public TermsAndConditions(String uri) {
		super();
		f_2.i(uri, "uri");
		this.titleRes = R.string.legal_title_termsandconditions;
		this.uri = uri;
	}
}

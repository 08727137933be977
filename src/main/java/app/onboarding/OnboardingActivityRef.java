package app.onboarding;

import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity;

/**
 * Holds the OnboardingActivity passed at construction.
 */
public final class OnboardingActivityRef {
	public final OnboardingActivity activity;

	public OnboardingActivityRef(OnboardingActivity activity) {
		this.activity = activity;
	}
}

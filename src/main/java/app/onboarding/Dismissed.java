/*
 * Payload-free onboarding event; OnboardingCallbacks posts INSTANCE after a true Boolean result.
 */
package app.onboarding;

public final class Dismissed extends OnboardingEvent {

	public static final Dismissed INSTANCE;

	static {
		INSTANCE = new Dismissed();
	}

	public Dismissed() {
		super();
	}

}

/*
 * Onboarding event without fields; INSTANCE is the shared value for reporting a loading state.
 */
package app.onboarding;

public final class Loading extends OnboardingEvent {
	public static final Loading INSTANCE;

	static {
		INSTANCE = new Loading();
	}

	public Loading(){
		super();
	}

}

/*
 * Data-free onboarding event; the static INSTANCE lets callers post it without allocating a new
 * one.
 */
package app.onboarding;

public final class Completed extends OnboardingEvent {
	public static final Completed INSTANCE;

	static {
		INSTANCE = new Completed();
	}

	public Completed(){
		super();
	}
}

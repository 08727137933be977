/*
 * Field-less onboarding event with a shared INSTANCE created when the class is first loaded.
 */
package app.onboarding;

public final class Success extends OnboardingEvent {

	public static final Success INSTANCE;

	static {
		INSTANCE = new Success();
	}

	public Success() {
		super();
	}
}

/*
 * Onboarding event pairing an integer code with its Throwable; OnboardingActivityRef posts one
 * with a string resource id and the Facebook exception.
 */
package app.onboarding;

public final class Failure extends OnboardingEvent {
	public final Throwable cause;
	public final int code;

	public Failure(int code, Throwable cause) {
		super();
		this.cause = cause;
		this.code = code;
	}
}

/*
 * Onboarding event that carries a single integer code, set once in the constructor.
 */
package app.onboarding;

public final class ErrorCode extends OnboardingEvent {
	public final int code;

	public ErrorCode(int code) {
		super();
		this.code = code;
	}
}

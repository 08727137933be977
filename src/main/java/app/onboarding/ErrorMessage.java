/*
 * Onboarding event holding one string resource id, such as the service-unavailable message
 * OnboardingCallbacks posts.
 */
package app.onboarding;

public final class ErrorMessage extends OnboardingEvent {
	public final int messageRes;

	public ErrorMessage(int messageRes) {
		super();
		this.messageRes = messageRes;
	}
}

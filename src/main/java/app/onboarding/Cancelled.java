/*
 * Onboarding event with no payload; INSTANCE is a shared ready-made instance to post.
 */
package app.onboarding;

public final class Cancelled extends OnboardingEvent {
	public static final Cancelled INSTANCE;

	public Cancelled(){
		super();
	}

	static {
		INSTANCE = new Cancelled();
	}


}

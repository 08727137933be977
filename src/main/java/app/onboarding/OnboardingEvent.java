/*
 * Abstract base the onboarding event types extend to become Events; it declares no members of its
 * own.
 */
package app.onboarding;

import app.events.Event;

public abstract class OnboardingEvent implements Event {

}

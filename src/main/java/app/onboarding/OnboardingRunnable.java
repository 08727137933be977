/*
 * Runnable that toggles LoginViewModel loading: index 0 turns it on, any other index turns it off.
 */
package app.onboarding;

import v5.f_2;

public final class OnboardingRunnable implements Runnable {
	public final int index;
	public final LoginViewModel owner;

	public OnboardingRunnable(LoginViewModel owner, int index) {
		this.index = index;
		this.owner = owner;
	}

	public final void run() {
		switch (index) {
			case 0:
				f_2.i(owner, "this$0");
				owner.setLoading(true);
				break;
			default:
				owner.setLoading(false);
				break;
		}
	}
}

/*
 * One-argument callback for LoginViewModel whose index picks the reaction. Indexes 0 to 2 accept a
 * String or Integer, ignore it and call reset; any other index unboxes a Boolean, hides loading,
 * then posts Dismissed on true or a service-unavailable ErrorMessage on false.
 */
package app.onboarding;

import com.cafeplusco.hu.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnboardingCallbacks extends Lambda<Unit> implements Function1<Object, Unit> {
	public final int index;
	public final LoginViewModel owner;

	public OnboardingCallbacks(LoginViewModel owner, int index) {
		super(1);
		this.index = index;
		this.owner = owner;
	}

	public final Unit invoke(Object obj) {
		String message2;
		switch (index) {
			case 0:
				message2 = (String) obj;
				switch (index) {
					case 0:
						owner.reset();
						break;
					default:
						owner.reset();
						break;
				}
				break;
			case 1:
				message2 = (String) obj;
				switch (index) {
					case 0:
						owner.reset();
						break;
					default:
						owner.reset();
						break;
				}
				break;
			case 2:
				Integer code = (Integer) obj;
				owner.reset();
				break;
			default:
				// A null or non-Boolean argument throws here, before hideLoading runs.
				boolean success = ((Boolean) obj).booleanValue();
				owner.hideLoading();
				if (success) {
					owner.postEvent(Dismissed.INSTANCE);
				} else {
					owner.postEvent(new ErrorMessage(R.string.general_error_serviceunavailable));
				}
				break;
		}
		return Unit.INSTANCE;
	}
}

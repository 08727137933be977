/*
 * androidx Observer that logs each Boolean change to Analytics, labelled registration state when
 * which is 0 and permission state otherwise.
 */
package app.onboarding;

import androidx.lifecycle.Observer;

import logging.Analytics;

public final class PermissionStateObserver implements Observer {

	public final int which;

	public PermissionStateObserver(int which) {
		this.which = which;
	}


	public final void onChanged(Object obj) {
		// The value must be a non-null Boolean; unboxing null throws.
		switch (which){
			case 0:
				Analytics.log("registration state: " + ((Boolean) obj).booleanValue());
				break;
			default:
				Analytics.log("permission state: " + ((Boolean) obj).booleanValue());
				break;
		}
	}
}

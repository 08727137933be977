/*
 * Event that carries a phone number, which the constructor rejects when null.
 */
package service;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCall extends UiEvent {
    public final String phoneNumber;

    public PhoneCall(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }
}

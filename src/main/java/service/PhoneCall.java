package service;

public final class PhoneCall extends UiEvent {
    public final String phoneNumber;

    public PhoneCall(String phoneNumber) {
        v5.f_2.i(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }
}

package app.payment;

import z8.a_2;

public final class Confirmation extends PaymentEvent {
	public final int code;
	public final a_2 onCancel;
	public final a_2 onConfirm;

	/**
	 * onConfirm and onCancel are run by DialogClickHandler from the dialog buttons.
	 */
	public Confirmation(int code, PaymentRetryAction onConfirm, a_2 onCancel) {
		super();
		this.code = code;
		this.onConfirm = onConfirm;
		this.onCancel = onCancel;
	}
}

/*
 * Payment event asking the user to confirm: code is a string resource id, onConfirm and onCancel
 * are run by DialogClickHandler.
 */
package app.payment;

import kotlin.jvm.functions.Function0;

public final class Confirmation extends PaymentEvent {
	public final int code;
	public final Function0 onCancel;
	public final Function0 onConfirm;

	public Confirmation(int code, PaymentRetryAction onConfirm, Function0 onCancel) {
		super();
		this.code = code;
		this.onConfirm = onConfirm;
		this.onCancel = onCancel;
	}
}

/*
 * Dialog button listener for a Confirmation event: index 0 runs its onConfirm, any other index
 * runs onCancel then dismisses the dialog.
 */
package app.payment;

import android.content.DialogInterface;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
	public final int index;
	public final PaymentEvent owner;

	public DialogClickHandler(PaymentEvent owner, int index) {
		this.index = index;
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (index) {
			case 0:
				// owner must actually be a Confirmation; any other PaymentEvent makes the cast
				// below throw ClassCastException.
				PaymentEvent it = owner;
				Intrinsics.checkNotNullParameter(it, "$it");
				Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
				Function0 paymentRetryAction = ((Confirmation) it).onConfirm;
				paymentRetryAction.invoke();
				return;
			default:
				PaymentEvent it2 = owner;
				Intrinsics.checkNotNullParameter(it2, "$it");
				Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
				((Confirmation) it2).onCancel.invoke();
				// onCancel runs first, so whatever it posts happens before the dialog closes.
				dialogInterface.dismiss();
				return;
		}
	}
}

package app.payment;

import android.content.DialogInterface;

import nz.co.jalrabex.coffeeandco.screensmain.settings.paymentdetails.SettingsPaymentDetailsFragment;

import v5.f_2;

import z8.a_2;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
	public final int index;
	public final PaymentEvent owner;

	public DialogClickHandler(PaymentEvent owner, int index) {
		this.index = index;
		this.owner = owner;
	}

	/**
	 * Index 0 runs the confirmation's onConfirm; other indexes run onCancel and then dismiss the
	 * dialog.
	 */
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (index) {
			case 0:
				int i2 = SettingsPaymentDetailsFragment.INITIAL_STATE;
				PaymentEvent it = owner;
				f_2.i(it, "$it");
				f_2.i(dialogInterface, "dialogInterface");
				// The owner must be a Confirmation, or this cast throws ClassCastException.
				a_2 paymentRetryAction = ((Confirmation) it).onConfirm;
				paymentRetryAction.c();
				return;
			default:
				int i3 = SettingsPaymentDetailsFragment.INITIAL_STATE;
				PaymentEvent it2 = owner;
				f_2.i(it2, "$it");
				f_2.i(dialogInterface, "dialogInterface");
				((Confirmation) it2).onCancel.c();
				// Dismissal comes after onCancel, so the cancel action runs while the dialog is
				// still open.
				dialogInterface.dismiss();
				return;
		}
	}
}

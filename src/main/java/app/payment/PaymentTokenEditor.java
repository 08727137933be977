/*
 * Keeps a payment token and an editable copy for the payment-details screen. Edits go into
 * updatedToken while originalToken stays as passed in; submitUpdate then posts Idle when both
 * compare equal, or a Confirmation whose confirm starts the update through PaymentRetryAction
 * index 0 and whose cancel posts Idle through index 1.
 */
package app.payment;

import com.cafeplusco.hu.R;

import app.events.EventChannel;
import app.vending.AccountRepository;

import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentTokenEditor extends EventChannel {

	public final AccountRepository dataRepository;
	public final PaymentToken originalToken;
	public final PaymentToken updatedToken;

	public PaymentTokenEditor(AccountRepository dataRepository, PaymentToken data) {
		super();
		Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
		Intrinsics.checkNotNullParameter(data, "originalToken");
		this.dataRepository = dataRepository;
		this.originalToken = data;
		// Editable copy of the original token.
		boolean active = data.active;
		String name = data.name;
		Long validityDateMillis = data.validityDateMillis;
		String id = data.id;
		Intrinsics.checkNotNullParameter(id, "id");
		String maskedData = data.maskedData;
		Intrinsics.checkNotNullParameter(maskedData, "maskedData");
		Intrinsics.checkNotNullParameter(name, "name");
		String status = data.status;
		Intrinsics.checkNotNullParameter(status, "status");
		String type = data.type;
		Intrinsics.checkNotNullParameter(type, "type");
		// Fields are copied one by one; id, maskedData, name, status and type must be non-null,
		// while validityDateMillis may be null.
		this.updatedToken = new PaymentToken(active, id, maskedData, name, status, type, validityDateMillis);
	}

	public final void submitUpdate() {
		// areEqual is null-safe and falls back to PaymentToken.equals.
		if (Intrinsics.areEqual(this.updatedToken, this.originalToken)) {
			postEvent(Idle.INSTANCE);
		} else {
			Confirmation event = new Confirmation(R.string.settings_paymentdetails_update_confirm,
					new PaymentRetryAction(this, 0), new PaymentRetryAction(this, 1));
			postEvent(event);
		}
	}
}

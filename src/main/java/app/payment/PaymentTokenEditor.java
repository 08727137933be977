package app.payment;

import com.cafeplusco.hu.R;

import app.events.EventChannel;
import app.vending.AccountRepository;

import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;

import v5.f_2;

public final class PaymentTokenEditor extends EventChannel {

	public final AccountRepository dataRepository;
	public final PaymentToken originalToken;
	public final PaymentToken updatedToken;

	public PaymentTokenEditor(AccountRepository dataRepository, PaymentToken data) {
		super();
		f_2.i(dataRepository, "dataRepository");
		f_2.i(data, "originalToken");
		this.dataRepository = dataRepository;
		this.originalToken = data;
		// Editable copy of the original token.
		boolean active = data.active;
		String name = data.name;
		Long validityDateMillis = data.validityDateMillis;
		String id = data.id;
		f_2.i(id, "id");
		String maskedData = data.maskedData;
		f_2.i(maskedData, "maskedData");
		f_2.i(name, "name");
		String status = data.status;
		f_2.i(status, "status");
		String type = data.type;
		f_2.i(type, "type");
		// A separate object, so edits to updatedToken leave originalToken untouched for the
		// comparison in submitUpdate.
		this.updatedToken = new PaymentToken(active, id, maskedData, name, status, type, validityDateMillis);
	}

	public final void submitUpdate() {
		// An unchanged token posts Idle. Any edit asks for confirmation first: confirm saves,
		// cancel returns to Idle.
		if (f_2.a(this.updatedToken, this.originalToken)) {
			postEvent(Idle.INSTANCE);
		} else {
			Confirmation event = new Confirmation(R.string.settings_paymentdetails_update_confirm,
					new PaymentRetryAction(this, 0), new PaymentRetryAction(this, 1));
			postEvent(event);
		}
	}
}

/*
 * Function1 callback that the view model wraps as an Observer on two repository flows, with kind
 * choosing the behaviour. Kind 0 reads the loyalty card's points balance, stores it in
 * sparklePoints and publishes it as text to pointsLive, setting sparkleEvent first when a shown
 * balance changes. Any other kind copies a non-null UserAccount into accountLive.
 */
package app.belnonor.details;

import kotlin.jvm.internal.Intrinsics;

import wrappers.AccountWrapper;
import logging.Analytics;

import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard;
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;

public final class LoyaltyObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<AccountWrapper, kotlin.Unit> {

	public final int kind;
	public final VoucherDetailsViewModel viewModel;

	public LoyaltyObserver(VoucherDetailsViewModel voucherDetailsViewModel, int i) {
		super(1);
		this.kind = i;
		this.viewModel = voucherDetailsViewModel;
	}

	public final void handle(AccountWrapper accountWrapper) {
		VoucherDetailsViewModel voucherDetailsViewModel = this.viewModel;
		switch (this.kind) {
			case 0:
				LoyaltyCard card = accountWrapper != null ? (LoyaltyCard) accountWrapper.getValue() : null;
				voucherDetailsViewModel.sparklePoints = card != null ? Integer.valueOf(card.getPointsBalance()) : null;
				// A missing card becomes "-", so pointsLive always receives text; for example, a
				// balance of 120 gives "120" and no card gives "-".
				String points = card != null ? Integer.valueOf(card.getPointsBalance()).toString() : "-";
				StringBuilder builder = new StringBuilder("Sparkle points updated ").append(points).append(", ");
				CharSequence current = voucherDetailsViewModel.pointsLive.getValue();
				// Logs whether a balance was already shown and whether the new text differs from
				// it.
				Analytics.log(builder.append(!(current == null || kotlin.text.StringsKt.isBlank(current))).append(", ").append(!Intrinsics.areEqual(voucherDetailsViewModel.pointsLive.getValue(), points)).toString());
				CharSequence currentText = voucherDetailsViewModel.pointsLive.getValue();
				// Only celebrate a real change from a previously shown balance
				if (!(currentText == null || kotlin.text.StringsKt.isBlank(currentText)) && !Intrinsics.areEqual(voucherDetailsViewModel.pointsLive.getValue(), points) && !Intrinsics.areEqual(points, "-")) {
					Analytics.log("Posting sparkle event");
					voucherDetailsViewModel.sparkleEvent.setValue(Boolean.TRUE);
				}
				// This runs after the comparison because the check needs the previous text. For
				// example, going from "100" to "120" sets sparkleEvent, but a blank or null
				// previous value, or a new "-", does not.
				voucherDetailsViewModel.pointsLive.setValue(points);
				break;
			default:
				UserAccount userAccount = (UserAccount) accountWrapper.getValue();
				// A null account is ignored, and accountLive keeps its previous value.
				if (userAccount != null) {
					voucherDetailsViewModel.accountLive.setValue(userAccount);
					break;
				}
				break;
		}
	}

	@Override
	public final kotlin.Unit invoke(AccountWrapper obj) {
		// invoke only forwards to handle and returns Unit.
		handle(obj);
		return kotlin.Unit.INSTANCE;
	}
}

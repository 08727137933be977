package app.belnonor.details;

import kotlin.jvm.internal.Intrinsics;

import app.data.AccountWrapper;
import app.logging.Analytics;
import app.text.StringFormatter;

import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard;
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;

/**
 * Kind 0 follows the loyalty card balance. Any other kind follows the signed-in user account.
 */
public final class LoyaltyObserver extends a9.l_2 implements z8.b_2 {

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
				LoyaltyCard card = accountWrapper != null ? (LoyaltyCard) accountWrapper.value : null;
				voucherDetailsViewModel.sparklePoints = card != null ? Integer.valueOf(card.pointsBalance) : null;
				// With no card, the text is "-" and sparklePoints becomes null.
				String points = card != null ? Integer.valueOf(card.pointsBalance).toString() : "-";
				StringBuilder builder = StringFormatter.join("Sparkle points updated ", points, ", ");
				CharSequence current = (CharSequence) voucherDetailsViewModel.pointsLive.d();
				Analytics.log(builder.append(!(current == null || ob.m_2.r1(current))).append(", ").append(!Intrinsics.areEqual(voucherDetailsViewModel.pointsLive.d(), points)).toString());
				CharSequence currentText = (CharSequence) voucherDetailsViewModel.pointsLive.d();
				// Only celebrate a real change from a previously shown balance
				if (!(currentText == null || ob.m_2.r1(currentText)) && !Intrinsics.areEqual(voucherDetailsViewModel.pointsLive.d(), points) && !Intrinsics.areEqual(points, "-")) {
					Analytics.log("Posting sparkle event");
					voucherDetailsViewModel.sparkleEvent.k(Boolean.TRUE);
				}
				// Set only after the comparison, so the check sees the old text. For example,
				// "120" shown and "150" arriving posts a sparkle, but the first value arriving
				// onto empty text does not.
				voucherDetailsViewModel.pointsLive.k(points);
				break;
			default:
				// Unlike kind 0, this assumes a non-null wrapper. A null account leaves the last
				// account shown.
				UserAccount userAccount = (UserAccount) accountWrapper.value;
				if (userAccount != null) {
					voucherDetailsViewModel.accountLive.k(userAccount);
					break;
				}
				break;
		}
	}

	@Override
	public final Object l(Object obj) {
		handle((AccountWrapper) obj);
		return o8.q_2.a;
	}
}

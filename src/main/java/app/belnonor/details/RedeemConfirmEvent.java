/*
 * Event that pairs a points count with a RedeemAction; every instance carries the same
 * confirmation message resource id.
 */
package app.belnonor.details;

import com.cafeplusco.hu.R;

import app.vouchers.RedeemAction;

public final class RedeemConfirmEvent extends BelnoNorEvent {

	public final int confirmMessageRes = R.string.belnonor_details_redeem_confirmmessage;
	public final int points;
	public final RedeemAction request;

	public RedeemConfirmEvent(int points, RedeemAction request) {
		this.points = points;
		this.request = request;
	}
}

package app.belnonor.details;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.h0_2;

import app.data.AccountWrapper;
import app.events.EventChannel;
import app.flow.MutableFlow;
import app.observers.ObserverAdapter;
import app.vending.AccountRepository;

import java.security.InvalidParameterException;

import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard;
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel$BookedVoucher;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel$Voucher;

/**
 * Holds either a plain or a booked voucher and mirrors the points and account state held by the
 * repository.
 */
public final class VoucherDetailsViewModel extends EventChannel {

	public final h0_2 accountLive;
	public final AccountRepository repository;
	public final h0_2 pointsLive;
	public Integer sparklePoints;
	public final h0_2 sparkleEvent;
	public final h0_2 voucher;

	public VoucherDetailsViewModel(VoucherModel$Voucher voucher, VoucherModel$BookedVoucher bookedVoucher, AccountRepository accountRepository) {
		Intrinsics.checkNotNullParameter(accountRepository, "dataRepository");
		this.repository = accountRepository;
		// A plain voucher wins when both are given. Passing neither throws.
		if (voucher != null) {
			this.voucher = new h0_2(voucher);
		} else if (bookedVoucher != null) {
			this.voucher = new h0_2(bookedVoucher);
		} else {
			throw new InvalidParameterException("Both voucher & booked voucher are null");
		}
		MutableFlow mutableFlow = accountRepository._cardDetails;
		AccountWrapper accountWrapper = (AccountWrapper) mutableFlow.getValue();
		LoyaltyCard card = accountWrapper != null ? (LoyaltyCard) accountWrapper.value : null;
		this.sparklePoints = card != null ? Integer.valueOf(card.pointsBalance) : null;
		// Starts empty so the first balance posted counts as no change and triggers no sparkle.
		this.pointsLive = new h0_2();
		MutableFlow sessionFlow = accountRepository._sessionState;
		AccountWrapper sessionWrapper = (AccountWrapper) sessionFlow.getValue();
		this.accountLive = new h0_2(sessionWrapper != null ? (UserAccount) sessionWrapper.value : null);
		this.sparkleEvent = new h0_2(Boolean.FALSE);
		// Observers are attached last because their callbacks write pointsLive, sparkleEvent and
		// accountLive.
		mutableFlow.observe(new ObserverAdapter(9, new LoyaltyObserver(this, 0)));
		sessionFlow.observe(new ObserverAdapter(10, new LoyaltyObserver(this, 1)));
	}
}

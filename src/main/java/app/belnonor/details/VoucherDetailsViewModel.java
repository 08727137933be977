/*
 * Holds the voucher, account and loyalty-points state for the details screen, fed from an
 * AccountRepository. The constructor seeds its LiveData from the current values of the
 * repository's flows. It then registers two LoyaltyObserver-backed observers with observeForever,
 * so that later updates reach pointsLive, sparkleEvent and accountLive. onCleared removes those
 * same observer instances.
 */
package app.belnonor.details;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import wrappers.AccountWrapper;
import app.events.EventChannel;
import flow.MutableFlow;
import app.vending.AccountRepository;

import java.security.InvalidParameterException;

import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard;
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel;

public final class VoucherDetailsViewModel extends EventChannel {

	public final MutableLiveData<UserAccount> accountLive;
	public final AccountRepository repository;
	public final MutableLiveData<String> pointsLive;
	public Integer sparklePoints;
	public final MutableLiveData<Boolean> sparkleEvent;
	public final MutableLiveData<Object> voucher;
	private final Observer<AccountWrapper> loyaltyCardObserver;
	private final Observer<AccountWrapper> sessionObserver;

	public VoucherDetailsViewModel(VoucherModel.Voucher voucher, VoucherModel.BookedVoucher bookedVoucher, AccountRepository accountRepository) {
		Intrinsics.checkNotNullParameter(accountRepository, "dataRepository");
		this.repository = accountRepository;
		// A non-null voucher takes precedence over bookedVoucher; if both are null, construction
		// fails with InvalidParameterException.
		if (voucher != null) {
			this.voucher = new MutableLiveData<>(voucher);
		} else if (bookedVoucher != null) {
			this.voucher = new MutableLiveData<>(bookedVoucher);
		} else {
			throw new InvalidParameterException("Both voucher & booked voucher are null");
		}
		MutableFlow<AccountWrapper<LoyaltyCard>> mutableFlow = accountRepository.getLoyaltyCard();
		AccountWrapper accountWrapper = (AccountWrapper) mutableFlow.getValue();
		LoyaltyCard card = accountWrapper != null ? (LoyaltyCard) accountWrapper.getValue() : null;
		this.sparklePoints = card != null ? Integer.valueOf(card.getPointsBalance()) : null;
		// pointsLive starts with no value, so the first loyalty update finds nothing shown and
		// does not set sparkleEvent.
		this.pointsLive = new MutableLiveData<>();
		MutableFlow<AccountWrapper<UserAccount>> sessionFlow = accountRepository.getSessionState();
		AccountWrapper sessionWrapper = (AccountWrapper) sessionFlow.getValue();
		this.accountLive = new MutableLiveData<>(sessionWrapper != null ? (UserAccount) sessionWrapper.getValue() : null);
		this.sparkleEvent = new MutableLiveData<>(Boolean.FALSE);
		// Each method reference is created once and stored in a field, because onCleared must pass
		// the same Observer object that was registered to removeObserver.
		this.loyaltyCardObserver = new LoyaltyObserver(this, 0)::invoke;
		this.sessionObserver = new LoyaltyObserver(this, 1)::invoke;
		mutableFlow.observeForever(this.loyaltyCardObserver);
		sessionFlow.observeForever(this.sessionObserver);
	}

	@Override
	protected void onCleared() {
		// Observers added with observeForever stay registered until they are removed here, so both
		// observers are removed before super.onCleared runs.
		this.repository.getLoyaltyCard().removeObserver(this.loyaltyCardObserver);
		this.repository.getSessionState().removeObserver(this.sessionObserver);
		super.onCleared();
	}
}

/*
 * Continuation for AccountRepository.loadLoyaltyCard: invokeSuspend stores the resumed value in
 * result and calls loadLoyaltyCard again with this object.
 */
package app.vending;

import app.remote.api.CoffeeApi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLoyaltyCardContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public AccountRepository savedRepository;
	public CoffeeApi savedApi;
	public String savedToken;
	public final AccountRepository repository;

	public LoadLoyaltyCardContinuation(AccountRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit leaves the low bits intact, so a label of 2 becomes
		// Integer.MIN_VALUE + 2.
		label |= Integer.MIN_VALUE;
		return repository.loadLoyaltyCard(this);
	}
}

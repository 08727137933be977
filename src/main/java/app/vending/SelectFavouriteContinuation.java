/*
 * Continuation for AccountRepository.selectFavourite, holding a VendingMachineFavourite, a
 * CoffeeApi and a token string. invokeSuspend records the resumed value and re-enters
 * selectFavourite with null and this object.
 */
package app.vending;

import app.remote.api.CoffeeApi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

public final class SelectFavouriteContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public Object savedRepository;
	public VendingMachineFavourite savedFavourite;
	public CoffeeApi savedApi;
	public String savedToken;
	public final AccountRepository repository;

	public SelectFavouriteContinuation(AccountRepository repository, Continuation completion) {
		super(completion);

		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		// The library resumes completion with this value unless it is COROUTINE_SUSPENDED.
		return repository.selectFavourite(null, this);
	}
}

/*
 * Continuation for AccountRepository.loadAccount, whose public fields include a UserAccount and a
 * CoffeeApi. invokeSuspend stores the resumed value and calls loadAccount again with this object.
 */
package app.vending;

import app.remote.api.CoffeeApi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;

public final class LoadAccountContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public AccountRepository savedRepository;
	public UserAccount savedAccount;
	public CoffeeApi savedApi;
	public String savedToken;
	public final AccountRepository repository;

	public LoadAccountContinuation(AccountRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		// result is written before re-entry, so the repository method can read the resumed value
		// from this object.
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.loadAccount(null, this);
	}
}

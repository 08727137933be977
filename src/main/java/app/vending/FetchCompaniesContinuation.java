/*
 * Continuation for AccountRepository.fetchCompanies: the coroutine library calls invokeSuspend on
 * resumption, and it re-enters fetchCompanies with this object.
 */
package app.vending;

import app.remote.api.CoffeeApi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCompaniesContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public AccountRepository savedRepository;
	public String savedSearch;
	public CoffeeApi savedApi;
	public final AccountRepository repository;

	public FetchCompaniesContinuation(AccountRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit and keeps the lower bits, so a label of 1 becomes Integer.MIN_VALUE +
		// 1.
		label |= Integer.MIN_VALUE;
		return repository.fetchCompanies(this);
	}
}

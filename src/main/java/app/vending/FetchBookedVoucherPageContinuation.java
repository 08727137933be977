/*
 * Continuation that lets AccountRepository.fetchBookedVoucherPage suspend and resume. When the
 * awaited call completes, the coroutine library calls invokeSuspend, which records the resumed
 * value in result and re-enters that method with this object as its continuation.
 */
package app.vending;

import app.remote.api.CoffeeApi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBookedVoucherPageContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public AccountRepository savedRepository;
	public int savedPage;
	public int savedSize;
	public String savedSearch;
	public CoffeeApi savedApi;
	public final AccountRepository repository;

	public FetchBookedVoucherPageContinuation(AccountRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.fetchBookedVoucherPage(0, 0, this);
	}
}

/*
 * Continuation for AccountRepository.fetchCompletedOrders, re-entered through invokeSuspend each
 * time the awaited call resumes.
 */
package app.vending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCompletedOrdersContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public Object savedRepository;
	public int savedPage;
	public int savedSize;
	public Object savedSearch;
	public final AccountRepository repository;

	public FetchCompletedOrdersContinuation(AccountRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		// Hands fetchCompletedOrders' value back to the library, which treats COROUTINE_SUSPENDED
		// as another suspension and any other value as the final result for completion.
		return repository.fetchCompletedOrders(0, 0, this);
	}
}

/*
 * Continuation for AccountRepository.findFavourite. The coroutine library calls invokeSuspend when
 * the awaited step completes; it saves that value in result before calling findFavourite again
 * with null and this object.
 */
package app.vending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindFavouriteContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public Object savedRepository;
	public Object savedFavourite;
	public Object savedState;
	public final AccountRepository repository;

	public FindFavouriteContinuation(AccountRepository repository, Continuation completion) {
		super(completion);

		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.findFavourite(null, this);
	}
}

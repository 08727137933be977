/*
 * Continuation for AccountRepository.fetchCardDetails with no saved fields beyond label and
 * result. On resumption invokeSuspend stores the resumed value and calls fetchCardDetails again
 * with this object.
 */
package app.vending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCardDetailsContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final AccountRepository repository;

	public FetchCardDetailsContinuation(AccountRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.fetchCardDetails(this);
	}
}

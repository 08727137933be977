/*
 * Continuation for AccountRepository.updateRequiredInfo whose only saved field is a long.
 * invokeSuspend records the resumed value and calls updateRequiredInfo again with null and this
 * object.
 */
package app.vending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateRequiredInfoContinuation extends ContinuationImpl {
	public long savedTimestamp;
	public int label;
	public Object result;
	public final AccountRepository repository;

	public UpdateRequiredInfoContinuation(AccountRepository repository, Continuation completion) {
		super(completion);

		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.updateRequiredInfo(null, this);
	}
}

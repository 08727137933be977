/*
 * Continuation driving AccountRepository.updatePaymentToken. On resumption the library calls
 * invokeSuspend, which stores the resumed value and calls updatePaymentToken again with this
 * object; a COROUTINE_SUSPENDED return means it is waiting again.
 */
package app.vending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds updatePaymentToken's state across a suspension: the order and an interim result.
 */
public final class SubmitPaymentContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public Object savedRepository;
	public Object savedOrder;
	public Object savedResult;
	public final AccountRepository repository;

	public SubmitPaymentContinuation(AccountRepository repository, Continuation completion) {
		super(completion);

		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.updatePaymentToken(null, this);
	}
}

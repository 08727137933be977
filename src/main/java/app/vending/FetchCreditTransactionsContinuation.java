/*
 * Continuation for AccountRepository.fetchCreditTransactions: invokeSuspend records the resumed
 * value and calls that method again with this object.
 */
package app.vending;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCreditTransactionsContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public Object savedRepository;
	/**
	 * Declared Serializable while the other saved fields are Object; nothing in this class assigns
	 * any saved field.
	 */
	public Serializable savedWallet;
	public Object savedPurchased;
	public Object savedReload;
	public final AccountRepository repository;

	public FetchCreditTransactionsContinuation(AccountRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.fetchCreditTransactions(this);
	}
}

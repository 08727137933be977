/*
 * Continuation for AccountRepository.getAuthCookie, carrying a long timestamp and three string or
 * object fields alongside label and result. invokeSuspend records the resumed value and re-enters
 * getAuthCookie with this object.
 */
package app.vending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAuthCookieContinuation extends ContinuationImpl {
	public long savedTimestamp;
	public int label;
	public Object result;
	public String savedUsername;
	public Object savedState;
	public String savedTokenCallback;
	public final AccountRepository repository;

	public GetAuthCookieContinuation(AccountRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.getAuthCookie(null, null, 0L, this);
	}
}

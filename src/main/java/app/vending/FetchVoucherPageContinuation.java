/*
 * Continuation for AccountRepository.fetchVoucherPage, shaped like the booked-voucher
 * continuation: invokeSuspend stores the resumed value and re-enters fetchVoucherPage with this
 * object.
 */
package app.vending;

import app.remote.api.CoffeeApi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchVoucherPageContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public AccountRepository savedRepository;
	public int savedPage;
	public int savedSize;
	public String savedSearch;
	public CoffeeApi savedApi;
	public final AccountRepository repository;

	public FetchVoucherPageContinuation(AccountRepository repository, Continuation completion) {
		// completion is the caller's continuation, which the library resumes once fetchVoucherPage
		// returns a final value.
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.fetchVoucherPage(0, 0, this);
	}
}

/*
 * Continuation for AccountRepository.syncDeliveredOrders: invokeSuspend keeps the resumed value in
 * result and re-enters that method with this object.
 */
package app.vending;

import app.remote.api.CoffeeApi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncOrdersContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public AccountRepository savedRepository;
	public String savedToken;
	public String savedEmail;
	public String savedProductId;
	public CoffeeApi savedApi;
	/**
	 * The repository that invokeSuspend calls; the other fields are public and are set nowhere in
	 * this class.
	 */
	public final AccountRepository repository;

	public SyncOrdersContinuation(AccountRepository repository, Continuation completion) {
		super(completion);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.syncDeliveredOrders(this);
	}
}

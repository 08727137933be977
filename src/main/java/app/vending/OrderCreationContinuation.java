/*
 * Carries the state for AccountRepository.createOrder: an OrderCreationRequest, a CoffeeApi, a
 * language code, a label and the last result.
 */
package app.vending;

import app.remote.api.CoffeeApi;
import nz.co.jalrabex.coffeeandco.data.models.api.OrderCreationRequest;

public final class OrderCreationContinuation extends u8.c_2 {
    public Object result;
    public AccountRepository accountRepository;
    public OrderCreationRequest request;
    public CoffeeApi coffeeApi;
    public String languageCode;
    public final AccountRepository repositoryHolder;
    public int label;

    public OrderCreationContinuation(AccountRepository mainIntent, s8.g_2 g_2) {
        super(g_2);
        this.repositoryHolder = mainIntent;
    }

    /**
     * Stores obj and sets bit 31 of label, then calls createOrder with three nulls and this
     * object, returning its value unchanged.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repositoryHolder.createOrder(null, null, null, this);
    }
}

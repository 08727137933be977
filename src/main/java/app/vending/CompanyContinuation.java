package app.vending;

import app.remote.api.CoffeeApi;
import nz.co.jalrabex.coffeeandco.data.models.api.Company;

public final class CompanyContinuation extends u8.c_2 {
    public final AccountRepository repository;
    public int label;
    public Object result;
    public Object stateL;
    public String languageCode;
    public Company company;
    public CoffeeApi coffeeApi;

    public CompanyContinuation(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Stores obj as result and sets bit 31 of label, then calls deleteDiscountConsumer with a null
     * first argument; company is left unchanged.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteDiscountConsumer(null, this);
    }
}

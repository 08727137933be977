/*
 * Carries the state for AccountRepository.login: two untyped slots, a CoffeeApi, a language code,
 * a long timestamp, a label and the last result.
 */
package app.vending;

import app.remote.api.CoffeeApi;

public final class ShopContinuationE0 extends u8.c_2 {
    public final AccountRepository repository;
    public int label;
    public Object stateL;
    public Object stateM;
    public CoffeeApi coffeeApi;
    public String languageCode;
    public Object result;
    public long timestamp;

    public ShopContinuationE0(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Saves obj and sets bit 31 of label, then calls login with null and this object, returning
     * its value.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.login(null, this);
    }
}

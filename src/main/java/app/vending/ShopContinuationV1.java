/*
 * Carries the state for AccountRepository.checkAccountExists: a CoffeeApi, an untyped slot, a
 * language code, a token string, a label and the last result.
 */
package app.vending;

import app.remote.api.CoffeeApi;

import java.io.IOException;

public final class ShopContinuationV1 extends u8.c_2 {
    public Object result;
    public int label;
    public CoffeeApi machineSource;
    public Object stateL;
    public String languageCode;
    public String token;
    public final AccountRepository repository;

    public ShopContinuationV1(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Declares IOException, so whatever checkAccountExists throws passes out; result and bit 31 of
     * label are set before the call.
     */
    @Override
    public final Object r(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkAccountExists(null, this);
    }
}

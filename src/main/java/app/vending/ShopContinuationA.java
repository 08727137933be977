/*
 * Carries the state for AccountRepository.fetchWallet: a repository, a CoffeeApi, a language code,
 * a label and the last result.
 */
package app.vending;

import app.remote.api.CoffeeApi;

public final class ShopContinuationA extends u8.c_2 {
    public Object result;
    public AccountRepository accountRepository;
    public CoffeeApi machine;
    public String languageCode;
    public int label;
    public final AccountRepository repositoryHolder;

    public ShopContinuationA(AccountRepository mainIntent, s8.g_2 g_2) {
        super(g_2);
        this.repositoryHolder = mainIntent;
    }

    /**
     * Saves obj, sets bit 31 of label (0 becomes 0x80000000) and hands this object back to
     * fetchWallet.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repositoryHolder.fetchWallet(this);
    }
}

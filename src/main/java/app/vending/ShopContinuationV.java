/*
 * Carries the state for AccountRepository.loadSlideshowMedia: a repository, a CoffeeApi, a
 * language code, a label and the last result.
 */
package app.vending;

import app.remote.api.CoffeeApi;

public final class ShopContinuationV extends u8.c_2 {
    public Object result;
    public int label;
    public AccountRepository accountRepository;
    public CoffeeApi machine;
    public String languageCode;
    public final AccountRepository repositoryHolder;

    public ShopContinuationV(AccountRepository mainIntent, s8.g_2 g_2) {
        super(g_2);
        this.repositoryHolder = mainIntent;
    }

    /**
     * Saves obj, sets bit 31 of label (0 becomes 0x80000000), then calls loadSlideshowMedia with
     * this object.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repositoryHolder.loadSlideshowMedia(this);
    }
}

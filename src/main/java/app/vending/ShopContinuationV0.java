/*
 * Carries the state for AccountRepository.updateVendingMachines: start and end times as longs, a
 * repository, a CoffeeApi, a language code, a label and the last result.
 */
package app.vending;

import app.remote.api.CoffeeApi;

public final class ShopContinuationV0 extends u8.c_2 {
    public Object result;
    public long startTime;
    public AccountRepository repository;
    public CoffeeApi machine;
    public String languageCode;
    public final AccountRepository repositoryHolder;
    public int label;
    public long endTime;

    public ShopContinuationV0(AccountRepository mainIntent, s8.g_2 g_2) {
        super(g_2);
        this.repositoryHolder = mainIntent;
    }

    /**
     * Saves obj, ORs bit 31 into label, then calls updateVendingMachines with this, returning its
     * value.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repositoryHolder.updateVendingMachines(this);
    }
}

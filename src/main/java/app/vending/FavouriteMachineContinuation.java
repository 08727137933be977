/*
 * Carries the state for AccountRepository.saveFavourite: a label, the last result, a favourite, a
 * VendingMachine, a language code, a CoffeeApi, and the repository that r calls.
 */
package app.vending;

import app.remote.api.CoffeeApi;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

public final class FavouriteMachineContinuation extends u8.c_2 {
    public final AccountRepository repository;
    public int label;
    public Object result;
    public VendingMachineFavourite favourite;
    public VendingMachine machine;
    public Object stateL;
    public String languageCode;
    public CoffeeApi machineMachineHolder;

    public FavouriteMachineContinuation(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Sets result and bit 31 of label before calling saveFavourite with null and this object, so
     * saveFavourite sees both changes; label 1 becomes 0x80000001.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveFavourite(null, this);
    }
}

/*
 * Carries the state handed to AccountRepository.updateFavourite: the repository, a label, the last
 * result, and slots for a CoffeeApi, a language code and a favourite.
 */
package app.vending;

import app.remote.api.CoffeeApi;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

public final class FavouriteContinuation extends u8.c_2 {
    public Object result;
    public int label;
    public CoffeeApi machine;
    public String languageCode;
    public Object stateL;
    public VendingMachineFavourite favourite;
    public final AccountRepository repository;

    public FavouriteContinuation(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateFavourite(null, this);
    }
}

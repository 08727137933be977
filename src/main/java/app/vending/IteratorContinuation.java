/*
 * Carries the state for AccountRepository.reorderFavourites, including an Iterator and an index
 * alongside the label and last result.
 */
package app.vending;

import java.util.Iterator;

public final class IteratorContinuation extends u8.c_2 {
    public Object result;
    public AccountRepository accountRepository;
    public Iterator iterator;
    public int index;
    public final AccountRepository repositoryHolder;
    public int label;

    public IteratorContinuation(AccountRepository mainIntent, s8.g_2 g_2) {
        super(g_2);
        this.repositoryHolder = mainIntent;
    }

    /**
     * Sets result, ORs bit 31 into label (3 becomes 0x80000003) and returns whatever
     * reorderFavourites returns.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repositoryHolder.reorderFavourites(null, this);
    }
}

/*
 * Carries the state for AccountRepository.setFavouriteTitle: an untyped machine slot, a
 * Parcelable, a language code, a label and the last result.
 */
package app.vending;

import android.os.Parcelable;

import app.model.ServiceException;

public final class ParcelableContinuation extends u8.c_2 {
    public Object result;
    public AccountRepository accountRepository;
    public Object machine;
    public String languageCode;
    public final AccountRepository repositoryHolder;
    public Parcelable parcelable;
    public int label;

    public ParcelableContinuation(AccountRepository mainIntent, s8.g_2 g_2) {
        super(g_2);
        this.repositoryHolder = mainIntent;
    }

    /**
     * Declares ServiceException, so whatever setFavouriteTitle throws passes straight out; result
     * and bit 31 of label are set before the call.
     */
    @Override
    public final Object r(Object obj) throws ServiceException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repositoryHolder.setFavouriteTitle(null, null, this);
    }
}

/*
 * Carries the state for AccountRepository.bookVoucher: a Voucher, a CoffeeApi, a language code, a
 * repository, a label and the last result.
 */
package app.vending;

import app.remote.api.CoffeeApi;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel;

public final class VoucherContinuation extends u8.c_2 {
    public Object result;
    public AccountRepository accountRepository;
    public VoucherModel.Voucher voucher;
    public CoffeeApi coffeeApi;
    public String languageCode;
    public final AccountRepository repositoryHolder;
    public int label;

    public VoucherContinuation(AccountRepository mainIntent, s8.g_2 g_2) {
        super(g_2);
        this.repositoryHolder = mainIntent;
    }

    /**
     * Saves obj and sets bit 31 of label before calling bookVoucher with null and this object,
     * returning its value unchanged.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repositoryHolder.bookVoucher(null, this);
    }
}

package app.vending;

public final class ShopContinuationE extends u8.c_2 {
    public final AccountRepository repository;
    public int label;
    public Object stateL;
    public Object stateM;
    public Object stateN;
    public Object result;

    public ShopContinuationE(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Saves obj, sets bit 31 of label, then calls deletePaymentToken with a null first argument
     * and this object.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deletePaymentToken(null, this);
    }
}

package app.vending;

/**
 * Holds result and label across repeated fetchOrder calls; stateN, stateL and stateM are
 * never written here.
 */
public final class ShopContinuationS extends u8.c_2 {
    public final AccountRepository repository;
    public int label;
    public Object result;
    public Object stateN;
    public Object stateL;
    public Object stateM;

    public ShopContinuationS(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Saves obj as result, sets bit 31 of label and calls fetchOrder again with a null first
     * argument.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchOrder(null, this);
    }
}

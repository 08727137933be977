package app.vending;

public final class ShopContinuationW2 extends u8.c_2 {
    public final AccountRepository repository;
    public int label;
    public Object stateL;
    public Object stateM;
    public Object result;

    public ShopContinuationW2(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Saves obj, sets bit 31 of label, then calls createLoyaltyCard again with this object.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.createLoyaltyCard(this);
    }
}

package app.vending;

public final class ShopContinuationW extends u8.c_2 {
    public final AccountRepository repository;
    public int label;
    public Object stateL;
    public Object stateM;
    public int pageIndex;
    public int pageSize;
    public Object result;

    public ShopContinuationW(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Passes 0 and 0 to loadTopUpTransactionPage, not the pageIndex and pageSize fields; result and
     * label are set first.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadTopUpTransactionPage(0, 0, this);
    }
}

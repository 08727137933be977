package app.vending;

public final class ShopContinuationZ extends u8.c_2 {
    public final AccountRepository repository;
    public int label;
    public Object stateN;
    public Object stateM;
    public Object stateL;
    public Object result;

    public ShopContinuationZ(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Saves obj, sets bit 31 of label, then calls fetchMachineByOnyxSerial with a null first
     * argument.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchMachineByOnyxSerial(null, this);
    }
}

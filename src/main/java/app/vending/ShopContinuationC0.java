/*
 * Carries the state for AccountRepository.fetchXsrfToken: a credentials value, a repository, a
 * label and the last result.
 */
package app.vending;

public final class ShopContinuationC0 extends u8.c_2 {
    public Object result;
    public wb.a_2 credentials;
    public final AccountRepository repositoryHolder;
    public int label;
    public AccountRepository accountRepository;

    public ShopContinuationC0(AccountRepository mainIntent, s8.g_2 g_2) {
        super(g_2);
        this.repositoryHolder = mainIntent;
    }

    /**
     * Saves obj, sets bit 31 of label so its lower bits stay unchanged, then calls fetchXsrfToken
     * with this object.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repositoryHolder.fetchXsrfToken(this);
    }
}

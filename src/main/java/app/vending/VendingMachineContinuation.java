/*
 * Carries the state for AccountRepository.getMachineNickname: a VendingMachine, a label and the
 * last result.
 */
package app.vending;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class VendingMachineContinuation extends u8.c_2 {
    public final AccountRepository repository;
    public int label;
    public Object result;
    public VendingMachine machine;

    public VendingMachineContinuation(AccountRepository accountRepository, s8.g_2 g_2) {
        super(g_2);
        this.repository = accountRepository;
    }

    /**
     * Saves obj, ORs bit 31 into label (2 becomes 0x80000002), then calls getMachineNickname with
     * null and this.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getMachineNickname(null, this);
    }
}

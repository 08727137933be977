/*
 * Pairs a WalletViewModel with a MachineStore in two final fields that the constructor sets.
 */
package pairs;

import wallet.WalletViewModel;

import store.MachineStore;

public final class MachineClient {
    public final WalletViewModel client;
    public final MachineStore store;

    public MachineClient(WalletViewModel client, MachineStore store) {
        this.client = client;
        this.store = store;
    }
}

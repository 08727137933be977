package topup;

import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

/**
 * Continue with the chosen amount: the payment choice opens with the amount and the wallet to top
 * up (the wallet may be null here; the screen's observer rejects a null one).
 */
public final class TopUpAmountNextEvent extends TopUpAmountEvent {
    public final int amount;
    public final Wallet wallet;

    public TopUpAmountNextEvent(int amount, Wallet wallet) {
        this.amount = amount;
        this.wallet = wallet;
    }
}

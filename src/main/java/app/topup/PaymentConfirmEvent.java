/*
 * Carries the callback that receives the user's boolean answer to a payment confirmation dialog.
 */
package app.topup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function1;

public final class PaymentConfirmEvent extends TopUpEvent {

    public final Function1 resultLiveData;

    public PaymentConfirmEvent(Function1 resultLiveData) {
        this.resultLiveData = resultLiveData;
    }
}

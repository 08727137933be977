/*
 * Top-up event raised for a picked token. It holds the token's masked card text and a
 * DeferredCall, stored as a no-argument function.
 */
package app.topup;

import app.reflect.DeferredCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentTokenSelectedEvent extends TopUpEvent {

    public final Function0<Unit> request;
    public final String maskedCard;

    public PaymentTokenSelectedEvent(String maskedCard, DeferredCall request) {
        super();
        Intrinsics.checkNotNullParameter(maskedCard, "maskedCard");
        this.maskedCard = maskedCard;
        this.request = request;
    }
}

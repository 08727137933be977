package app.topup;

import app.reflect.DeferredCall;

import z8.a_2;

import v5.f_2;

/**
 * Pairs the masked card text for display with the deferred request for that token.
 */
public final class PaymentTokenSelectedEvent extends TopUpEvent {

    public final a_2 request;
    public final String maskedCard;

    public PaymentTokenSelectedEvent(String maskedCard, DeferredCall request) {
        super();
        f_2.i(maskedCard, "maskedCard");
        this.maskedCard = maskedCard;
        this.request = request;
    }
}

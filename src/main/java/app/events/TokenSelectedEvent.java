package app.events;

import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;

/**
 * A saved payment token was tapped: open its details.
 */
public final class TokenSelectedEvent extends PaymentEvent {

    public final PaymentToken token;

    public TokenSelectedEvent(PaymentToken token) {
        this.token = token;
    }
}

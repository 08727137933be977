/*
 * Top-up event holding an Android string resource id for a message.
 */
package app.topup;

public final class PaymentMessageEvent extends TopUpEvent {

    public final int messageResId;

    public PaymentMessageEvent(int messageResId) {
        this.messageResId = messageResId;
    }
}

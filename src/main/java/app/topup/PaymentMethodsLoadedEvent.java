/*
 * Top-up event describing one loaded payment method, its type id and whether it is currently
 * selected.
 */
package app.topup;

import app.model.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsLoadedEvent extends TopUpEvent {

    public final int paymentTypeId;
    public final PaymentMethod paymentMethod;
    public final boolean isSelected;

    public PaymentMethodsLoadedEvent(int paymentTypeId, boolean isSelected, PaymentMethod paymentMethod) {
        super();
        // paymentMethod must be non-null; a null fails here with an exception before any field is
        // set.
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.paymentTypeId = paymentTypeId;
        this.isSelected = isSelected;
        this.paymentMethod = paymentMethod;
    }
}

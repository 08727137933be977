/*
 * Holds one token row's binding and the click callback passed from the adapter, so bind code can
 * reach both without lookups.
 */
package app.topup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconRowBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentTokenViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final IconRowBaseBinding binding;
    public final Function1 paymentClickedCallback;

    public PaymentTokenViewHolder(IconRowBaseBinding binding, Function1 paymentClickedCallback) {
        super(binding.getRoot());
        // A null callback fails at construction rather than later on a row click.
        Intrinsics.checkNotNullParameter(paymentClickedCallback, "paymentClickedCallback");
        this.binding = binding;
        this.paymentClickedCallback = paymentClickedCallback;
    }
}

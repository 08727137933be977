package app.topup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconRowBaseBinding;

import z8.b_2;

import v5.f_2;

/**
 * Holds one inflated token row; the adapter creates only this holder type, whatever viewType it is
 * asked for.
 */
public final class PaymentTokenViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final IconRowBaseBinding binding;
    public final b_2 paymentClickedCallback;

    public PaymentTokenViewHolder(IconRowBaseBinding binding, b_2 paymentClickedCallback) {
        super(binding.e);
        f_2.i(paymentClickedCallback, "paymentClickedCallback");
        this.binding = binding;
        this.paymentClickedCallback = paymentClickedCallback;
    }
}

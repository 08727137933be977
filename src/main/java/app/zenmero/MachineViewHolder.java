/*
 * RecyclerView row holder for a vending machine that keeps the inflated binding, the machine from
 * the latest bind and a click callback, which must not be null.
 */
package app.zenmero;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OptionRowBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class MachineViewHolder extends RecyclerView.ViewHolder {

    public final OptionRowBinding binding;
    /**
     * Not final, because each bind reassigns it when the holder is reused.
     */
    public VendingMachine machine;
    public final Function1 callback;

    public MachineViewHolder(OptionRowBinding binding, Function1 callback) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(callback, "machineClickedCallback");
        this.binding = binding;
        this.callback = callback;
    }

    public static final int VIEW_TYPE = 0;
}

package app.search;

import androidx.recyclerview.widget.g2_2;

import com.cafeplusco.hu.R;

import app.ContextProvider;
import app.databinding.CoffeeListItemBinding;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class MachineListViewHolder extends g2_2 {
    public static final int orangeColor;
    public static final int greyColor;
    /**
     * This field is mutable and not set by the constructor, so it is null until a machine is
     * bound.
     */
    public VendingMachine machine;
    public final CoffeeListItemBinding binding;
    public final z8.b_2 machineClickedCallback;

    static {
        // Both colors are resolved once, at class load. ContextProvider must already hold the app
        // context, and later configuration changes are not reflected.
        orangeColor = ContextProvider.getAppContext().getResources().getColor(R.color.cc_orange);
        greyColor = ContextProvider.getAppContext().getColor(R.color.cc_grey);
    }

    public MachineListViewHolder(CoffeeListItemBinding binding, z8.b_2 machineClickedCallback) {
        super(binding.e);
        this.binding = binding;
        this.machineClickedCallback = machineClickedCallback;
    }
}

/*
 * Row holder for the machine results list that keeps the row binding, a click callback and a
 * mutable machine field; two colours are shared by every row.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import settings.AppSettings;
import app.databinding.CoffeeListItemBinding;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

import kotlin.jvm.functions.Function1;

public final class MachineListViewHolder extends RecyclerView.ViewHolder {
    public static final int orangeColor;
    public static final int greyColor;
    public VendingMachine machine;
    public final CoffeeListItemBinding binding;
    public final Function1 machineClickedCallback;

    static {
        // Read once when the class first loads, so AppSettings must already hold a context by the
        // time the first holder is created.
        orangeColor = AppSettings.getContext().getResources().getColor(R.color.cc_orange);
        greyColor = AppSettings.getContext().getColor(R.color.cc_grey);
    }

    public MachineListViewHolder(CoffeeListItemBinding binding, Function1 machineClickedCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.machineClickedCallback = machineClickedCallback;
    }
}

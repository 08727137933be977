/*
 * Supplies the date format that ZenmeroAdapter uses for last-order dates, alongside the row
 * binding and the click callback.
 */
package app.zenmero;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CoffeeDetailBinding;
import app.di.AppConstants;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for a ZenmeroMachineModel. machine is reassigned on every bind.
 */
public final class ZenmeroMachineViewHolder extends RecyclerView.ViewHolder {

    public final CoffeeDetailBinding binding;
    public ZenmeroMachineModel machine;
    public final Function1 callback;

    public ZenmeroMachineViewHolder(CoffeeDetailBinding binding, Function1 callback) {
        super(binding.getRoot());
        // A null callback is rejected before any field is set.
        Intrinsics.checkNotNullParameter(callback, "machineClickedCallback");
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * One instance shared by every row, built once when the class loads from
     * AppConstants.DATE_TIME_PATTERN with the default locale.
     */
    public static final SimpleDateFormat DATE_FORMAT;

    static {
        String[] sizeOptions = AppConstants.AMOUNT_OPTIONS;
        String dateTimePattern = AppConstants.DATE_TIME_PATTERN;
        DATE_FORMAT = new SimpleDateFormat(dateTimePattern);
    }
}

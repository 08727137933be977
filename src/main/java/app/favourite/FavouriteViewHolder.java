/*
 * A row holder for the favourites list, keeping the row's data binding, the FavouriteItem last
 * bound to it and the machine-click callback.
 */
package app.favourite;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconRowBinding2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FavouriteViewHolder extends RecyclerView.ViewHolder {

    /**
     * This is the list's single view type, 0.
     */
    public static final int viewType;
    /**
     * The adapter sets this on every bind; it is null until the holder's first bind.
     */
    public FavouriteItem item;
    public final IconRowBinding2 binding;
    /**
     * This is the adapter's onMachineClick, passed in when the holder is created.
     */
    public final Function1 machineClickedCallback;

    static {
        viewType = 0;
    }

    public FavouriteViewHolder(IconRowBinding2 binding, Function1 machineClickedCallback) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(machineClickedCallback, "machineClickedCallback");
        this.binding = binding;
        this.machineClickedCallback = machineClickedCallback;
    }
}

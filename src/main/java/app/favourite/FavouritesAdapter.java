/*
 * A RecyclerView adapter that shows FavouriteItems and switches each row between browse and edit
 * layouts by editMode. onCreateViewHolder inflates a row and puts a DragTouchListener on its drag
 * icon, which calls onSwipe to begin a drag. onBindViewHolder fills the texts and icons for a
 * position. FavouriteSwipeCallback reorders items in place during a drag, so the list's order is
 * the displayed order.
 */
package app.favourite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import app.databinding.IconRowBinding2;
import app.di.AppConstants;
import app.ui.ClickDispatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FavouritesAdapter extends RecyclerView.Adapter {

    /**
     * A shared formatter that FavouriteItem uses to render the last-used date.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(AppConstants.DATE_TIME_PATTERN);
    public final Function1 onMachineClick;
    public final Function1 onSwipe;
    /**
     * The list is held by reference, so swaps made by FavouriteSwipeCallback and any external
     * changes show up here directly.
     */
    public final List items;
    /**
     * This is mutable and read at each bind and each touch. After changing it, rows must be
     * rebound for the icon visibility to switch, though touch handling follows at once.
     */
    public boolean editMode;

    public FavouritesAdapter(MachineClickAction onMachineClick, MachineClickAction onSwipe, ArrayList items,
                             boolean editMode) {
        this.onMachineClick = onMachineClick;
        this.onSwipe = onSwipe;
        this.items = items;
        this.editMode = editMode;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FavouriteViewHolder viewHolder = (FavouriteViewHolder)holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        FavouriteItem item = (FavouriteItem)items.get(position);
        boolean editMode = this.editMode;
        Intrinsics.checkNotNullParameter(item, "item");
        viewHolder.item = item;
        IconRowBinding2 binding = viewHolder.binding;
        String lastUsed = item.lastUsed;
        // A null lastUsed, meaning there is no order, is replaced by the localized "never" string.
        if (lastUsed == null) {
            lastUsed = binding.getRoot().getContext().getString(R.string.favourites_lastusednever);
            Intrinsics.checkNotNullExpressionValue(lastUsed, "getString(...)");
        }
        TextView subtitleText = binding.subtitleText;
        View root = binding.getRoot();
        // The last-used value, a date or "never", is inserted into the localized label as its
        // format argument.
        subtitleText.setText(root.getContext().getString(R.string.favourites_lastusedlabel, lastUsed));
        binding.valueText.setText(item.name);
        binding.titleText.setText(item.address);
        binding.borderIcon.setImageResource(item.stockLevel);
        // 8 is View.GONE and 0 is View.VISIBLE. In edit mode the chevron hides and the drag icon
        // shows; otherwise it is the reverse.
        byte var5;
        if (editMode) {
            var5 = 8;
        } else {
            var5 = 0;
        }

        binding.chevronIcon.setVisibility(var5);
        if (editMode) {
            var5 = 0;
        } else {
            var5 = 8;
        }

        binding.icon.setVisibility(var5);
        // A new ClickDispatcher is built around this holder on every bind and set as the row's
        // click listener.
        root.setOnClickListener(new ClickDispatcher(viewHolder, 8));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        IconRowBinding2 binding = (IconRowBinding2) DataBindingUtil.inflate(inflater, R.layout.item_favorite_machine, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        FavouriteViewHolder viewHolder = new FavouriteViewHolder(binding, this.onMachineClick);
        // The touch listener is attached once per holder, not per bind, because it reads editMode
        // live when touched.
        DragTouchListener touchListener = new DragTouchListener(this, viewHolder);
        binding.icon.setOnTouchListener(touchListener);

        return viewHolder;
    }
}

/*
 * A Function1 that serves as the adapter's click and drag callbacks, chosen by index. Indices 0
 * and 2 take a FavouriteItem and send a MachineSelectedEvent for its machine through the
 * fragment's view model. Index 1 and every index above 2 take a view holder and ask the fragment
 * to start dragging it.
 */
package app.favourite;

import androidx.recyclerview.widget.RecyclerView;

import app.events.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MachineClickAction extends Lambda implements Function1 {

    public final int index;
    public final FavouriteFragment fragment;

    public MachineClickAction(FavouriteFragment fragment, int callNumber) {
        super(1);
        this.index = callNumber;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Unit result = Unit.INSTANCE;
        FavouriteFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                FavouriteItem item = (FavouriteItem)object;
                // A null item throws here, before any event is sent.
                Intrinsics.checkNotNullParameter(item, "machine");
                EventChannel channel = fragment.getViewModel();
                // The event carries the machine itself, not the FavouriteItem, so any custom name
                // is left behind.
                channel.sendEvent(new MachineSelectedEvent(item.machine));
                return result;
            }
            case 1: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)object;
                Intrinsics.checkNotNullParameter(viewHolder, "it");
                // This is reached when the adapter's onSwipe fires from DragTouchListener on
                // ACTION_DOWN in edit mode.
                fragment.startItemDrag(viewHolder);
                return result;
            }
            case 2: {
                FavouriteItem item = (FavouriteItem)object;
                // This is the same as index 0: it checks the item, then sends the selected
                // machine.
                Intrinsics.checkNotNullParameter(item, "machine");
                EventChannel channel = fragment.getViewModel();
                channel.sendEvent(new MachineSelectedEvent(item.machine));
                return result;
            }
            // This repeats index 1 for every remaining index.
            default: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)object;
                Intrinsics.checkNotNullParameter(viewHolder, "it");
                fragment.startItemDrag(viewHolder);
                return result;
            }
        }
    }
}

/*
 * An ItemTouchHelper callback that lets favourites be reordered by dragging, with swiping
 * disabled. FavouritesMenuAction index 0 wraps it in the helper. Drags are begun from the drag
 * icon through DragTouchListener and MachineClickAction, which call the fragment's startItemDrag.
 * onMove edits the adapter's backing list in place, and clearView resets the row once the drag
 * ends.
 */
package app.favourite;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteSwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final FavouriteFragment fragment;

    public FavouriteSwipeCallback(FavouriteFragment fragment) {
        // Drags go up, down, start and end (51); there are no swipes.
        super(51, 0);
        this.fragment = fragment;
    }

    // Moves the dragged favourite in the list, which is also the order the save sends.
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        FavouritesAdapter adapter = fragment.adapter;
        // When the fragment has no adapter yet, it returns false so the helper treats the move as
        // refused and nothing changes.
        if (adapter == null) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Each call swaps only the two positions, and the helper calls onMove as the row passes
        // each target. Dragging from 0 to 2 becomes swaps 0↔1 then 1↔2, so the list order always
        // matches what is shown.
        Collections.swap(adapter.items, from, to);
        // A move notification, rather than a full refresh, keeps the dragged view attached and
        // animates its neighbours.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * This is left empty because the swipe directions passed to super are 0, so the helper never
     * reports a swipe.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    // Restores the elevation, translation and alpha of the dragged item.
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        // The helper's default drag UI stores the row's previous elevation under this tag; it is
        // restored only when the tag holds a Float.
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float elevation = (Float) tag;
            ViewCompat.setElevation(itemView, elevation);
        }

        // Clearing the tag lets the next drag record a fresh elevation instead of reusing this
        // one.
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);
        viewHolder.itemView.setAlpha(1.0F);
    }
}

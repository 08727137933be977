/*
 * A touch listener on a favourite row's drag icon. In edit mode it starts dragging the row as soon
 * as a finger goes down, by passing the holder to the adapter's onSwipe callback.
 */
package app.favourite;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {

    public final FavouritesAdapter adapter;
    public final FavouriteViewHolder viewHolder;

    public DragTouchListener(FavouritesAdapter adapter, FavouriteViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FavouritesAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        FavouriteViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // Action 0 is ACTION_DOWN, so the drag starts on first contact and later moves or ups are
        // ignored; editMode is read at touch time, so mode changes take effect without
        // re-attaching.
        if (adapter.editMode && motionEvent.getActionMasked() == 0) {
            adapter.onSwipe.invoke(viewHolder);
        }
        // Returning true for every event means the icon consumes all its touches, even when not in
        // edit mode.
        return true;
    }
}

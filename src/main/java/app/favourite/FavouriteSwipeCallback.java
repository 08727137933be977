package app.favourite;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;

import com.cafeplusco.hu.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built by FavouritesMenuAction with index 0 and handed to an ItemTouchHelper.
 */
public final class FavouriteSwipeCallback extends k0_2 {

    public final FavouriteFragment fragment;

    public FavouriteSwipeCallback(FavouriteFragment fragment) {
        this.fragment = fragment;
        a = -1;
        b = 0;
        c = 51;
    }

    // Restores the elevation, translation and alpha of the dragged item.
    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        // The tag holds the elevation saved before dragging. Without a Float there, the elevation
        // is left as it is.
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float elevation = (Float) tag;
            ViewCompat.setElevation(itemView, elevation);
        }

        // Cleared so that a later drag stores a fresh elevation instead of reusing this one.
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);
        viewHolder.itemView.setAlpha(1.0F);
    }
}

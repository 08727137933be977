/*
 * Binds a list row made of an image, a title text and a border view to the base binding's fields,
 * with nothing bound from data. The constructor maps the views once through the id table, marks
 * the binding dirty and requests a rebind, and executeBindings then just resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;

public final class ListItemImageTitleBinding extends ActionRowBinding {

    public static final SparseIntArray SPARSE_VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        // Ids fill slots 1 to 3 and slot 0 is the root ConstraintLayout, which is why mapBindings
        // is asked for four slots.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.imageview, 1);
        SPARSE_VIEW_IDS.put(R.id.title_label, 2);
        SPARSE_VIEW_IDS.put(R.id.border, 3);
    }

    public ListItemImageTitleBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, SPARSE_VIEW_IDS));
    }

    // The views are mapped once and then handed to the base binding
    private ListItemImageTitleBinding(View root, Object[] bindings) {
        // The border (slot 3), image (slot 1) and title (slot 2) are passed in the base
        // constructor's order rather than slot order.
        super(root, (View) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object item) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing every flag makes hasPendingBindings false until something sets a flag
            // again.
            dirtyFlags = 0;
        }
    }
}

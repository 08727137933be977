/*
 * Binds a row layout of image views and text views to typed fields of the base binding, with no
 * values bound from data. The constructor looks the views up once through the id table, marks the
 * binding dirty and asks for a rebind. executeBindings then only resets that flag, and
 * hasPendingBindings reports whether any flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;

public final class ItemCoffeeMachineBinding extends IconRowBinding2 {

    /**
     * Maps each layout view id to its slot in the array returned by mapBindings; slot 0 holds the
     * root ConstraintLayout, so the ids start at slot 1 and nine slots (0 to 8) are requested
     * below.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.iv_coffee, 1);
        SPARSE_VIEW_IDS.put(R.id.tv_lastused, 2);
        SPARSE_VIEW_IDS.put(R.id.tv_name, 3);
        SPARSE_VIEW_IDS.put(R.id.tv_address, 4);
        SPARSE_VIEW_IDS.put(R.id.iv_open, 5);
        SPARSE_VIEW_IDS.put(R.id.iv_drag, 6);
        SPARSE_VIEW_IDS.put(R.id.barrier, 7);
        SPARSE_VIEW_IDS.put(R.id.divider, 8);
    }

    public ItemCoffeeMachineBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 9, SPARSE_VIEW_IDS));
    }

    // The views are mapped once and then handed to the base binding
    private ItemCoffeeMachineBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // the view in slot 6 (the iv_drag id) is the second argument.
        super(root, (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root under the dataBinding tag lets the library find the
        // binding again from its view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings return true until the first executeBindings
            // runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object item) {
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
            // No variables feed these views, so binding only clears the flags, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }
}

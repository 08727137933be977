/*
 * Builds a CoffeeListItemBinding by looking up the row views through viewIdMap and tagging the
 * root with this binding. No views change after construction: g() always returns false and c()
 * only clears pendingFlags. As a result, d() reports pending work from the constructor until the
 * first c(), and false after that unless something outside this class sets a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;
import androidx.databinding.ViewDataBinding;

public final class CoffeeListItemBindingImpl extends CoffeeListItemBinding {

    /**
     * Maps each row view id to its slot in the 11-entry array from mapBindings. Slot 0, read as a
     * ConstraintLayout, is not in this map.
     */
    public static final SparseIntArray viewIdMap;

    public long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_coffee, 1);
        viewIdMap.put(R.id.tv_name, 2);
        viewIdMap.put(R.id.tv_address, 3);
        viewIdMap.put(R.id.iv_location, 4);
        viewIdMap.put(R.id.tv_location, 5);
        viewIdMap.put(R.id.iv_feature_type, 6);
        viewIdMap.put(R.id.iv_favourite, 7);
        viewIdMap.put(R.id.iv_open, 8);
        viewIdMap.put(R.id.barrier, 9);
        viewIdMap.put(R.id.divider, 10);
    }

    public CoffeeListItemBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 11, viewIdMap));
    }

    private CoffeeListItemBindingImpl(View root, Object[] bindings) {
        super(
                /* root = */ root,
                /* divider = */ (View) bindings[10],
                /* coffeeImage = */ (AppCompatImageView) bindings[1],
                /* favouriteIcon = */ (AppCompatImageView) bindings[7],
                /* featureTypeIcon = */ (AppCompatImageView) bindings[6],
                /* locationIcon = */ (AppCompatImageView) bindings[4],
                /* addressLabel = */ (AppCompatTextView) bindings[3],
                /* locationLabel = */ (AppCompatTextView) bindings[5],
                /* nameLabel = */ (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 only marks the binding as pending; c() does not test any bit.
            pendingFlags = 0x1L;
        }
        i();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final boolean g(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            // Clears the flags without touching any view, so repeated calls have no further
            // effect.
            this.pendingFlags = 0;
        }
    }
}

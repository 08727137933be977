/*
 * Concrete binding for a coffee item row. It locates its child views once from the inflated tree
 * and hands eight of them to its parent, with no data expressions to evaluate. The pendingFlags
 * value only records whether the first rebind, scheduled in the constructor, has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class CoffeeItemBinding2 extends CoffeeDetailBinding {
    /**
     * Maps view IDs to slots in the array mapBindings fills. Slot 0 is the root layout, and slots
     * 9 to 11 are located but never passed up.
     */
    public static final SparseIntArray viewIdMap;
    public long pendingFlags = -1;

    public CoffeeItemBinding2(View rootView) {
        // Twelve slots cover the root at index 0 plus the eleven mapped IDs at indices 1 to 11.
        this(rootView, mapBindings(rootView, 12, viewIdMap));
    }

    private CoffeeItemBinding2(View root, Object[] children) {
        super(root, (AppCompatImageView) children[1], (AppCompatImageView) children[5], (AppCompatImageView) children[7], (AppCompatImageView) children[8], (AppCompatTextView) children[4], (AppCompatTextView) children[2], (AppCompatTextView) children[6], (AppCompatTextView) children[3]);
        ((ConstraintLayout) children[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Setting the flag before requestRebind makes hasPendingBindings report true until
        // executeBindings has run and cleared it.
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    /**
     * No observable fields are registered, so no change can mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int switching, Object retVal) {
        return false;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_coffee, 1);
        viewIdMap.put(R.id.tv_favourite, 2);
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.tv_address, 4);
        viewIdMap.put(R.id.iv_location, 5);
        viewIdMap.put(R.id.tv_location, 6);
        viewIdMap.put(R.id.iv_feature_type, 7);
        viewIdMap.put(R.id.iv_favourite, 8);
        viewIdMap.put(R.id.iv_open, 9);
        viewIdMap.put(R.id.barrier, 10);
        viewIdMap.put(R.id.divider, 11);
    }
}

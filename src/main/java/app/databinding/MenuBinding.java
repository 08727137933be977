/*
 * Binds a layout with two image views, burger and close, and binds no data. The constructor maps
 * them into the base class's first and second image fields, stores itself on the root and sets bit
 * 0x1 before requesting a rebind. c() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class MenuBinding extends TwoImageBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.burger, 1);
        // Slot 1 becomes mFirstImage and slot 2 becomes mSecondImage, so changing these numbers
        // changes which image is which.
        MenuBinding.sViewsWithIds.put(R.id.close, 2);
    }

    public MenuBinding(final View view) {
        this(view, mapBindings(view, 3, MenuBinding.sViewsWithIds));
    }

    private MenuBinding(final View view, final Object[] objects) {
        super(view, (AppCompatImageView) objects[1], (AppCompatImageView) objects[2]);
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean g(final int n, final int n2, final Object o) {
        return false;
    }
}

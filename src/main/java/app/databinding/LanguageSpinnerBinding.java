/*
 * Binds a layout that holds a language spinner but binds no data to it. The constructor maps six
 * views, clears the root's tag, stores itself on the root and sets bit 0x2 before requesting a
 * rebind. After that, c() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import com.cafeplusco.hu.R;

public final class LanguageSpinnerBinding extends SpinnerBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 start is replaced by 2 in the constructor. Because c() only clears the flags and g()
     * returns false, d() is true only until the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 1);
        LanguageSpinnerBinding.sViewsWithIds.put(R.id.coffee_top, 2);
        LanguageSpinnerBinding.sViewsWithIds.put(R.id.description, 3);
        LanguageSpinnerBinding.sViewsWithIds.put(R.id.label_language, 4);
        // Slot 5 is the spinner that goes to the base class. Slots 1 to 4 are mapped here but not
        // kept.
        LanguageSpinnerBinding.sViewsWithIds.put(R.id.spinner_language, 5);
    }

    public LanguageSpinnerBinding(final View view) {
        this(view, mapBindings(view, 6, LanguageSpinnerBinding.sViewsWithIds));
    }

    private LanguageSpinnerBinding(final View view, final Object[] objects) {
        super(view, (AppCompatSpinner) objects[5]);
        ((NestedScrollView) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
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

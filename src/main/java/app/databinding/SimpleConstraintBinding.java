/*
 * Minimal binding around a ConstraintLayout root that observes no fields. c() only clears
 * mDirtyFlags, and since that field starts at 0 and nothing here raises it, d() returns false.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleConstraintBinding extends ConstraintBindingBase {
    public long mDirtyFlags;

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean g(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public SimpleConstraintBinding(View view, ConstraintLayout constraintLayout) {
        super(view, constraintLayout);
    }
}

/*
 * Concrete binding for a header that has a label and a transition frame, whose views are passed in
 * ready-made. It holds no expressions, so c() only clears the pending bits and g() reports no
 * observed field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class HeaderFrameBinding extends HeaderFrameBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0 and nothing in this class raises it, so d() returns false unless other code
     * writes this public field.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.header_label, 1);
        viewIds.put(R.id.transition_frame, 2);
    }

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

    public HeaderFrameBinding(View view, ConstraintLayout constraintLayout, AppCompatTextView headerLabel,
            FrameLayout transitionFrame) {
        super(view, constraintLayout, headerLabel, transitionFrame);
    }
}

/*
 * Binds the transition header layout without any data. It maps three slots, keeps the container
 * and the frame, stores this binding in the root's keyed tag and schedules one pass. That pass
 * only clears dirtyFlags, after which no bindings remain pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;

public final class TransitionHeaderBindingImpl extends TransitionHeaderBinding {

    /**
     * header_label is looked up by id into slot 1 but kept in no field; transition_frame fills
     * slot 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.header_label, 1);

        viewIdMap.put(R.id.transition_frame, 2);
    }

    public TransitionHeaderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, viewIdMap));
    }

    // Views are mapped from the layout once and handed over here.
    private TransitionHeaderBindingImpl(View root, Object[] bindings) {
        super(root,
              (ConstraintLayout) bindings[0], (FrameLayout) bindings[2]);
        // Slot 0 becomes container, and its plain tag is cleared; the binding itself is stored
        // separately under the key R.id.dataBinding.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The single bit 1 keeps the initial pass pending until executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

}

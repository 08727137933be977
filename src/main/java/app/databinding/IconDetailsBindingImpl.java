/*
 * Binds the icon details layout without any data. The constructor maps six slots, keeps the image
 * and text views, tags the root and schedules one pass. That pass only clears dirtyFlags, and
 * nothing here sets a flag again, so hasPendingBindings stays false afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;

public final class IconDetailsBindingImpl extends IconDetailsBinding {

    /**
     * Layout ids looked up by id; border, barrier and divider fill slots 1, 4 and 5 but are kept
     * in no field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.iv_border, 1);

        viewIdMap.put(R.id.iv_icon, 2);

        viewIdMap.put(R.id.tv_details, 3);

        viewIdMap.put(R.id.barrier, 4);

        viewIdMap.put(R.id.divider, 5);
    }

    public IconDetailsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, viewIdMap));
    }

    // Views are mapped from the layout once and handed over here.
    private IconDetailsBindingImpl(View root, Object[] bindings) {
        super(root,
              (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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

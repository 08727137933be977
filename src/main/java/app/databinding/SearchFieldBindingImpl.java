/*
 * A concrete SearchFieldBinding2 that receives its views ready-made instead of finding them in a
 * layout, and never updates them: g() returns false and c() only clears pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class SearchFieldBindingImpl extends SearchFieldBinding2 {

    public static final SparseIntArray viewIdMap;

    /**
     * Has no initializer and the constructor does not set it, so it starts at 0 and d() reports no
     * pending work.
     */
    public long pendingFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_label, 1);
        viewIdMap.put(R.id.text_field, 2);
        viewIdMap.put(R.id.iv_clear, 3);
        viewIdMap.put(R.id.border, 4);
    }

    public SearchFieldBindingImpl(
            View root,
            ConstraintLayout container,
            AppCompatImageView clearIcon,
            AppCompatTextView titleLabel,
            AppCompatTextView textField) {
        super(root, container, clearIcon, titleLabel, textField);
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
            this.pendingFlags = 0;
        }
    }
}

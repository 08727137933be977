/*
 * Concrete binding for a labelled spinner field with no data expressions. It maps the views once,
 * passes the spinner and label up, and only tracks whether the first scheduled rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class TextFieldBinding2 extends SpinnerFieldBinding {
    public static final SparseIntArray viewIdMap;
    public long pendingFlags = -1;

    public TextFieldBinding2(View rootView) {
        // Four slots: the root at 0, and title_label, text_field and border at 1 to 3. Border is
        // located but not kept.
        this(rootView, mapBindings(rootView, 4, viewIdMap));
    }

    private TextFieldBinding2(View root, Object[] children) {
        // Index 2, text_field, is the view cast to AppCompatSpinner, and index 1 is the label.
        super(root, (AppCompatSpinner) children[2], (AppCompatTextView) children[1]);
        ((ConstraintLayout) children[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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

    @Override
    public final boolean onFieldChange(int localFieldId, int switching, Object retVal) {
        return false;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_label, 1);
        viewIdMap.put(R.id.text_field, 2);
        viewIdMap.put(R.id.border, 3);
    }
}

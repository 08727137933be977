/*
 * Binds an inflated three-label row. mapBindings returns a five-slot array from VIEW_IDS with the
 * root layout first. The constructor passes the three labels to ThreeLabelBaseBinding, tags the
 * root with itself and runs one binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;

public final class ThreeLabelBinding extends ThreeLabelBaseBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    // The highest slot is 4, so mapBindings below asks for 5 entries.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.title_label, 1);
    VIEW_IDS.put(R.id.left_label, 2);
    VIEW_IDS.put(R.id.right_label, 3);
    VIEW_IDS.put(R.id.border, 4);
  }

  public long dirtyFlags = -1;

  public ThreeLabelBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(root, 5, VIEW_IDS));
  }

  // Takes the views found by mapBindings, indexed as in VIEW_IDS.
  private ThreeLabelBinding(final View root, final Object[] bindings) {
    // Slots go in as 2, 3, 1, meaning left, right and title. All three are text views, so a swap
    // would still cast and would silently mislabel the row.
    super(root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
    final View border = (View) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    executeBindings();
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
  public final void clearDirtyFlags() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean onFieldChange(final int fieldId, final int fieldValue, final Object field) {
    return false;
  }
}

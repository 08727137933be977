/*
 * Binds an inflated icon row. mapBindings gathers the views named in VIEW_IDS into an eight-slot
 * array with the root layout at slot 0. The private constructor casts them into
 * IconRowBaseBinding's fields, tags the root view with this binding and runs one binding pass. No
 * field is observed, so onFieldChange never marks the row dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;

public final class IconRowBinding extends IconRowBaseBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    // The highest slot is 7, so mapBindings below is asked for 8 entries.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.iv_icon, 1);
    VIEW_IDS.put(R.id.iv_border, 2);
    VIEW_IDS.put(R.id.tv_name, 3);
    VIEW_IDS.put(R.id.tv_details, 4);
    VIEW_IDS.put(R.id.iv_warning, 5);
    VIEW_IDS.put(R.id.barrier, 6);
    VIEW_IDS.put(R.id.divider, 7);
  }

  public long dirtyFlags = -1;

  public IconRowBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(root, 8, VIEW_IDS));
  }

  // Takes the views found by mapBindings, indexed as in VIEW_IDS.
  private IconRowBinding(final View root, final Object[] bindings) {
    // Slots reach the base as 2, 1, 5, 4, 3, meaning border, icon, warning, details and name.
    // Swapping 2 with 5, or 3 with 4, would still pass the casts.
    super(root, (ImageView) bindings[2], (AppCompatImageView) bindings[1], (ImageView) bindings[5],
        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
    final Barrier barrier = (Barrier) bindings[6];
    final View divider = (View) bindings[7];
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

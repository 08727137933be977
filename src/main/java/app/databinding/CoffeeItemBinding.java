/*
 * Binds an inflated coffee list row. mapBindings fills a nine-slot array from VIEW_IDS with the
 * root layout in slot 0, and the private constructor casts five of those views and passes them to
 * OptionRowBinding. It then registers itself on the root view and runs one binding pass.
 * onFieldChange never marks the row dirty afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;

public final class CoffeeItemBinding extends OptionRowBinding {
  /**
   * The highest slot is 8, hence the array size of 9 requested below; a new view needs the next
   * free slot and a larger size.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.iv_coffee, 1);
    VIEW_IDS.put(R.id.tv_name, 2);
    VIEW_IDS.put(R.id.tv_address, 3);
    VIEW_IDS.put(R.id.iv_location, 4);
    VIEW_IDS.put(R.id.tv_location, 5);
    VIEW_IDS.put(R.id.iv_open, 6);
    VIEW_IDS.put(R.id.barrier, 7);
    VIEW_IDS.put(R.id.divider, 8);
  }

  public long dirtyFlags = -1;

  public CoffeeItemBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(root, 9, VIEW_IDS));
  }

  // Takes the views found by mapBindings, indexed as in VIEW_IDS.
  private CoffeeItemBinding(final View root, final Object[] bindings) {
    // Slots go to the base in the order 1, 4, 3, 5, 2. Slots 3 and 5 are both text views, so
    // swapping them would still cast cleanly but put the text in the wrong place.
    super(root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
    final Barrier barrier = (Barrier) bindings[7];
    final View divider = (View) bindings[8];
    final AppCompatImageView openIcon = (AppCompatImageView) bindings[6];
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

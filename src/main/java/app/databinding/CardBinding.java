/*
 * Binds an inflated card view. The public constructor asks mapBindings for the views listed in
 * VIEW_IDS, with the root layout in slot 0. The private constructor casts those views, hands four
 * of them to CardBaseBinding, registers itself on the root and runs one binding pass. No field is
 * observed, so nothing here sets dirtyFlags again after that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;

public final class CardBinding extends CardBaseBinding {
  /**
   * Gives each view id its slot in the mapBindings array; the highest slot is 6, which is why the
   * array size passed below is 7.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.image, 1);
    VIEW_IDS.put(R.id.title, 2);
    VIEW_IDS.put(R.id.button, 3);
    VIEW_IDS.put(R.id.button_text, 4);
    VIEW_IDS.put(R.id.open_icon, 5);
    VIEW_IDS.put(R.id.guideline_70, 6);
  }

  /**
   * Starts with every bit set; the constructor narrows it to 0x1 just before the first
   * executeBindings.
   */
  public long dirtyFlags = -1;

  public CardBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(root, 7, VIEW_IDS));
  }

  // Takes the views found by mapBindings, indexed as in VIEW_IDS.
  private CardBinding(final View root, final Object[] bindings) {
    super(root, (LinearLayout) bindings[3], (AppCompatTextView) bindings[4],
        (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    final Guideline guideline = (Guideline) bindings[6];
    final AppCompatImageView openIcon = (AppCompatImageView) bindings[5];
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

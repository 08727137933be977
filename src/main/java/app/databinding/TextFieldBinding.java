/*
 * Binds an inflated labelled text field. mapBindings collects a four-slot array, and the
 * constructor passes the root layout, edit text and title label to SearchFieldBinding. It then
 * tags the root with itself and runs one binding pass; nothing is observed afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import androidx.databinding.ViewDataBinding;

public final class TextFieldBinding extends SearchFieldBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.title_label, 1);
    VIEW_IDS.put(R.id.text_field, 2);
    VIEW_IDS.put(R.id.border, 3);
  }

  public long dirtyFlags = -1;

  public TextFieldBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(root, 4, VIEW_IDS));
  }

  // Takes the views found by mapBindings, indexed as in VIEW_IDS.
  private TextFieldBinding(final View root, final Object[] bindings) {
    // Slot 0 goes in as the container, so searchContainer below is that same root layout.
    super(root, (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[1]);
    final View border = (View) bindings[3];
    this.searchContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Sets one initial bit, which only clearDirtyFlags resets; until then hasPendingBindings
      // returns true.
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

/*
 * Wraps a root view and its ConstraintLayout for RootContainerBinding, without looking up any
 * views or running a binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding extends RootContainerBinding {
  /**
   * Has no initializer and no writer other than the reset below, so it stays 0 and
   * hasPendingBindings reports false.
   */
  public long dirtyFlags;

  public ContainerBinding(final View root,
                          final ConstraintLayout rootLayout) {
    super(root, rootLayout);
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

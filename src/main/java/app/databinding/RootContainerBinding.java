/*
 * Abstract binding that exposes one ConstraintLayout, rootLayout; with a slot count of 0 it
 * observes no LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RootContainerBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;

   public RootContainerBinding(View root, ConstraintLayout rootLayout) {
      super(0, root, null);
      this.rootLayout = rootLayout;
   }
}

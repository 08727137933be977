/*
 * Abstract binding base that keeps one ConstraintLayout, supplied by a subclass constructor, as a
 * public final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBindingBase extends ViewDataBinding {
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ConstraintBindingBase(View root,
			final androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
		super(0, root, null);
		this.rootLayout = rootLayout;
	}
}

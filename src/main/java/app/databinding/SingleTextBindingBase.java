/*
 * Abstract binding base that keeps one AppCompatTextView, supplied by a subclass constructor, as a
 * public final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
	public final androidx.appcompat.widget.AppCompatTextView textView;

	public SingleTextBindingBase(View root,
			final androidx.appcompat.widget.AppCompatTextView textView) {
		super(0, root, null);
		this.textView = textView;
	}
}

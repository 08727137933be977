/*
 * Binding for a switch row that holds no expressions. The switch and the border are only located
 * by id, and executeBindings just clears the dirty flags the constructor set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class SwitchItemBinding extends BindingBase {

	public final static SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		// These are slots 1 and 2 of a three-slot array, and neither view is passed to the
		// superclass or stored.
		VIEW_ID_MAP.put(R.id.switch_view, 1);
		VIEW_ID_MAP.put(R.id.border, 2);
	}

	public long dirtyFlags = -1;

	public SwitchItemBinding(View root) {
		this(root, mapBindings(root, 3, VIEW_ID_MAP));
	}

	private SwitchItemBinding(View root, Object[] bindings) {
		super(0,
				root
			, null);

		((ConstraintLayout) bindings[0])
			.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

}

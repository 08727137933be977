/*
 * Binding for a transaction list row with no binding expressions. It locates the icon, date, name,
 * address and value views by id and passes those five to the superclass. executeBindings does
 * nothing beyond clearing the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class TransactionItemBinding extends ItemInfoBinding {

	public final static SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		// These are slots 1 to 8 of a nine-slot array. Slots 6 to 8 (open icon, barrier and
		// divider) are located but not passed on.
		VIEW_ID_MAP.put(R.id.iv_icon, 1);
		VIEW_ID_MAP.put(R.id.tv_date, 2);
		VIEW_ID_MAP.put(R.id.tv_name, 3);
		VIEW_ID_MAP.put(R.id.tv_address, 4);
		VIEW_ID_MAP.put(R.id.tv_value, 5);
		VIEW_ID_MAP.put(R.id.iv_open, 6);
		VIEW_ID_MAP.put(R.id.barrier, 7);
		VIEW_ID_MAP.put(R.id.divider, 8);
	}

	public long dirtyFlags = -1;

	public TransactionItemBinding(View root) {
		this(root, mapBindings(root, 9, VIEW_ID_MAP));
	}

	private TransactionItemBinding(View root, Object[] bindings) {
		super(root,
			(AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4],
			(AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
			(AppCompatTextView) bindings[5]);

		((ConstraintLayout) bindings[0])
			.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		// Marks the binding dirty and requests a pass, so hasPendingBindings reports true until
		// executeBindings runs.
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

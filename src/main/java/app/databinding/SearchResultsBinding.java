/*
 * Binds the search results screen, where the back icon and machine list are located by id only.
 * The only binding work is a one-time setup of the header title and content insets. The
 * constructor sets dirty bit 1 and requests a rebind, and executeBindings clears the flags before
 * applying that setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public final class SearchResultsBinding extends RecyclerHeaderBinding {

	public final static SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		// These are slots 2 and 3 of the four-slot array that mapBindings returns, and slot 1 is
		// the header view passed to the superclass.
		VIEW_ID_MAP.put(R.id.iv_back, 2);
		VIEW_ID_MAP.put(R.id.machine_list, 3);
	}

	public long dirtyFlags = -1;

	public SearchResultsBinding(View root) {
		this(root, mapBindings(root, 4, VIEW_ID_MAP));
	}

	private SearchResultsBinding(View root, Object[] bindings) {
		super(root,
			(AppCompatImageView) bindings[2],
			(RecyclerView) bindings[3],
			(TransitionHeaderView) bindings[1]);

		((ConstraintLayout) bindings[0])
			.setTag(null);
		this.titleView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// In this class bit 1 is set only by the constructor, so this header setup runs on the
		// first pass.
		if ((dirty & (1)) != 0) {
			TransitionHeaderView.setTitleFromRes(
					this.titleView, R.string.searchresults_title);
			TransitionHeaderView.setContentInsets(
					this.titleView);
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

/*
 * Binds the purchase screen's header by copying title and subtitle from the TopUpViewModel into
 * the header text views. On the first pass it also installs click listeners and the static header
 * styling. The constructor maps the views, clears their tags, marks the first pass dirty and asks
 * for a rebind. executeBindings then reads and clears dirtyFlags under the object lock. Clicks
 * come back through onClick with the listener's id and are turned into events sent to the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

import callback.ClickCallback;
import app.purchase.TopUpViewModel;

public final class PurchaseBinding extends TopUpBindingBase implements ClickCallback {

	public final static SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		// Maps layout ids to slots 7 to 10 of the array that mapBindings fills, so the count of 11
		// passed below must cover the highest slot.
		VIEW_ID_MAP.put(R.id.guideline_50, 7);
		VIEW_ID_MAP.put(R.id.iv_icon, 8);
		VIEW_ID_MAP.put(R.id.scrollview, 9);
		VIEW_ID_MAP.put(R.id.ll_content, 10);
	}

	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener1;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener2;
	/**
	 * Bit 2 gates the one-time listener and header setup, and bit 1 or bit 2 triggers the text
	 * update. The constructor replaces the initial -1 with 2.
	 */
	public long dirtyFlags = -1;

	public PurchaseBinding(View root) {
		this(root, mapBindings(root, 11, VIEW_ID_MAP));
	}

	private PurchaseBinding(View root, Object[] bindings) {
		super(root,
			(AppCompatTextView) bindings[3],
			(AppCompatTextView) bindings[2],
			(AppCompatImageView) bindings[4],
			(LinearLayout) bindings[6],
			(BackgroundGradientHeaderView) bindings[1],
			(AppCompatImageView) bindings[8],
			(LinearLayout) bindings[10],
			(TransitionHeaderView) bindings[5]);

		// Clears the tags on the mapped views, then tags the root with this binding so the binding
		// can be looked up from the view.
		this.headerTitle.setTag(null);
		this.headerSubtitle.setTag(null);
		this.iconView.setTag(null);
		this.contentLayout.setTag(null);
		this.headerBackground.setTag(null);
		((ConstraintLayout) bindings[0])
			.setTag(null);
		this.headerView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.clickListener1 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
		this.clickListener2 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
		synchronized (this) {
			this.dirtyFlags = 2L;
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
		String title = null;
		String subtitle = null;
		TopUpViewModel v = this.viewModel;
		// Mask 3 matches bit 1 or bit 2, so the first pass (flags 2) also sets the texts. A null
		// view model leaves both strings null, which blanks the two views.
		if ((dirty & (3)) != 0) {
		if (v != null) {
			title = v.title;
		
			subtitle = v.subtitle;
		}
		}

		if ((dirty & (3)) != 0) {
	androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, 
			title);
	androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerSubtitle, 
			subtitle);
	
		}
		if ((dirty & (2)) != 0) {
			this.iconView.setOnClickListener(this.clickListener1);
			this.contentLayout.setOnClickListener(this.clickListener2);
			BackgroundGradientHeaderView.sparkleVisible(
					this.headerBackground, Boolean.TRUE);
			TransitionHeaderView.setTitleFromRes(
					this.headerView, R.string.transaction_purchase_title);
			TransitionHeaderView.setContentInsets(
					this.headerView);
		}
	}

	@Override
	public void onClick(int callbackArg0) {
		// The ids match those given to the listeners in the constructor: 1 is the icon and 2 is
		// the content layout. With no view model set, the click is dropped.
		switch (callbackArg0) {
		case 1: {
			app.purchase.ChoosePaymentEvent event = app.purchase.ChoosePaymentEvent.INSTANCE;

			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(event);
			}
			break;
		}
		case 2: {
			app.purchase.OrderDetailsServiceEvent event = app.purchase.OrderDetailsServiceEvent.INSTANCE;

			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(event);
			}
			break;
		}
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
		// Nothing is observed, so this always reports no change.
		return false;
	}

}

/*
 * Binds the top-up payment choice screen: a description line formatted from the view model's
 * amount text, a one-time header setup, and two clickable views whose clicks both send the same
 * payment-loading event. The constructor maps twelve view slots, clears the tags, sets dirty bit 2
 * and requests a rebind. executeBindings takes and clears the flags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import callback.ClickCallback;
import app.topup.TopUpSelectPaymentViewModel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public final class TopUpChoosePaymentBinding extends ListHeaderBinding implements ClickCallback {

	public final static SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		// Slots 6 to 11 hold views located by id only. Slots 6, 7 and 10 are not handed to the
		// superclass.
		VIEW_ID_MAP.put(R.id.logo, 6);
		VIEW_ID_MAP.put(R.id.description, 7);
		VIEW_ID_MAP.put(R.id.rv_payment_methods, 8);
		VIEW_ID_MAP.put(R.id.ll_empty_state, 9);
		VIEW_ID_MAP.put(R.id.divider2, 10);
		VIEW_ID_MAP.put(R.id.ll_payment_providers, 11);
	}

	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener1;
	public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener clickListener2;
	public long dirtyFlags = -1;

	public TopUpChoosePaymentBinding(View root) {
		this(root, mapBindings(root, 12, VIEW_ID_MAP));
	}

	private TopUpChoosePaymentBinding(View root, Object[] bindings) {
		super(root,
			(AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5],
			(BackgroundGradientHeaderView) bindings[1],
			(LinearLayout) bindings[9],
			(LinearLayout) bindings[11],
			(RecyclerView) bindings[8],
			(AppCompatTextView) bindings[2],
			(TransitionHeaderView) bindings[3]);

		this.iconView.setTag(null);
		this.titleLabel.setTag(null);
		this.headerView.setTag(null);
		((ConstraintLayout) bindings[0])
			.setTag(null);
		this.descriptionLabel.setTag(null);
		this.titleView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The field names and ids are crossed: clickListener1 carries id 2 and clickListener2
		// carries id 1. onClick sees only the id, and both ids send the same event.
		this.clickListener1 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
		this.clickListener2 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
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
		TopUpSelectPaymentViewModel v = this.viewModel;
		// Mask 3 also matches the first pass (flags 2). With a null view model the amount is null,
		// and null is passed as the format argument for the header text.
		if ((dirty & (3)) != 0) {
			String amountText = null;
		
			amountText = (v != null) ? v.amountText : null;
			final String localizedTitle = this.descriptionLabel.getResources().getString(
					R.string.topup_choosepayment_header_title, amountText);
		
			title = localizedTitle;
		}

		// First pass only: the icon gets id 1 and the title label gets id 2, the header shows the
		// sparkle, and the title resource and insets are applied.
		if ((dirty & (2)) != 0) {
			this.iconView.setOnClickListener(this.clickListener2);
			this.titleLabel.setOnClickListener(this.clickListener1);
			BackgroundGradientHeaderView.sparkleVisible(
					this.headerView, Boolean.TRUE);
			TransitionHeaderView.setTitleFromRes(
					this.titleView, R.string.topup_choosepayment_title);
			TransitionHeaderView.setContentInsets(
					this.titleView);
		}

		if ((dirty & (3)) != 0) {
	androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabel, 
			title);
	
		}
	}

	@Override
	public void onClick(int callbackArg0) {
		// Both ids send PaymentLoadingEvent.INSTANCE, and with no view model set the click is
		// ignored.
		switch (callbackArg0) {
		case 1: {
			app.topup.PaymentLoadingEvent event = app.topup.PaymentLoadingEvent.INSTANCE;

			app.events.EventChannel vm = this.viewModel;

			if (null !=  vm) {
				vm.send(event);
			}
			break;
		}
		case 2: {
			app.topup.PaymentLoadingEvent event = app.topup.PaymentLoadingEvent.INSTANCE;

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
		// No fields are observed, so this always reports no change.
		return false;
	}

}

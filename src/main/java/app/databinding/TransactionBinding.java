/*
 * Binds a top-up transaction screen. The constructor maps eleven slots, passes eight views to
 * TransactionBaseBinding, clears the tags of the bound views and sets bit 2. The first c() pass
 * writes the view model's amount into amountText and, under the same bit, attaches both click
 * listeners, turns the header sparkle on and sets the right-aligned title. Clicks send
 * DefaultPaymentHandler or AlternatePaymentHandler through the view model, used as an
 * EventChannel. g() always returns false, so a later change to amount is not picked up on its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import callback.ClickCallback;
import app.events.EventChannel;
import app.payments.AlternatePaymentHandler;
import app.payments.DefaultPaymentHandler;
import app.payments.TransactionDetails;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public final class TransactionBinding extends TransactionBaseBinding implements ClickCallback {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 2 is the one-time setup; the text mask 3 also includes bit 1, which nothing in this file
     * sets.
     */
    public long mDirtyFlags = -1L;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mCallback11;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mCallback12;

    static {
        viewIds.put(R.id.guideline_50, 6);
        viewIds.put(R.id.iv_icon, 7);
        viewIds.put(R.id.amount_label, 8);
        viewIds.put(R.id.scrollview, 9);
        viewIds.put(R.id.ll_content, 10);
    }

    public TransactionBinding(View view) {
        this(view, mapBindings(view, 11, viewIds));
    }

    // Receives the views mapped from the layout, indexed by their binding position.
    private TransactionBinding(View view, Object[] bindings) {
        super(view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8],
                (AppCompatImageView) bindings[3], (LinearLayout) bindings[5],
                (BackgroundGradientHeaderView) bindings[1], (AppCompatImageView) bindings[7],
                (LinearLayout) bindings[10], (TransitionHeaderView) bindings[4]);
        amountText.setTag(null);
        previousButton.setTag(null);
        nextButton.setTag(null);
        headerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        headerTabView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 goes to previousButton and id 2 to nextButton.
        mCallback11 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        mCallback12 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        i();
    }

    @Override
    public final void onClick(int sourceId) {
        // Other ids are ignored, and nothing is sent while viewModel is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                EventChannel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.sendEvent(AlternatePaymentHandler.INSTANCE);
                }
            }
        } else {
            EventChannel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.sendEvent(DefaultPaymentHandler.INSTANCE);
            }
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransactionDetails viewModel = this.viewModel;
        // Nonzero whenever bit 1 or bit 2 is set. With the constructor's 2, 3 & 2 = 2, so the
        // first pass writes the amount, or null when there is no view model.
        long viewModelFlags = 3L & dirtyFlags;
        String amount = viewModelFlags != 0L && viewModel != null ? viewModel.amount : null;
        if (viewModelFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountText, amount);
        }
        // Setup runs only while bit 2 is pending, which the constructor arranges once.
        if ((dirtyFlags & 2L) != 0L) {
            previousButton.setOnClickListener(mCallback11);
            nextButton.setOnClickListener(mCallback12);
            BackgroundGradientHeaderView.updateSparkleVisibility(headerView, Boolean.TRUE);
            TransitionHeaderView.updateTitle(headerTabView, R.string.transaction_topup_title);
            TransitionHeaderView.updateRightAlign(headerTabView);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean g(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

/*
 * Binds a payment methods screen header to a SettingsPaymentViewModel, held in mLifecycleOwner and
 * used as an EventChannel. The constructor maps nine views, clears the tags of the header, back
 * button, title header and root, stores itself on the root and sets bit 0x2 before requesting a
 * rebind. c() acts only on bit 0x2: it shows the header's sparkle, attaches the back-button
 * listener, sets the title resource and right-aligns it. A back click sends NavigateBackEvent
 * through that view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import callback.ClickCallback;
import app.events.EventChannel;
import app.events.NavigateBackEvent;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public final class PaymentMethodsBinding extends PaymentMethodsBindingBase implements ClickCallback
{
    public static final SparseIntArray sViewsWithIds;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mOldLinkListener;
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.logo, 4);
        PaymentMethodsBinding.sViewsWithIds.put(R.id.title, 5);
        PaymentMethodsBinding.sViewsWithIds.put(R.id.rv_payment_methods, 6);
        PaymentMethodsBinding.sViewsWithIds.put(R.id.ll_empty_state, 7);
        // Slots 4 to 8 come from these ids. Slot 6 becomes mRecyclerView and slot 7 becomes
        // mLayoutContainer.
        PaymentMethodsBinding.sViewsWithIds.put(R.id.divider2, 8);
    }

    public PaymentMethodsBinding(final View view) {
        this(view, mapBindings(view, 9, PaymentMethodsBinding.sViewsWithIds));
    }

    private PaymentMethodsBinding(final View view, final Object[] objects) {
        super(view, (BackgroundGradientHeaderView) objects[1], (AppCompatImageView) objects[2], (LinearLayout) objects[7], (RecyclerView) objects[6], (TransitionHeaderView) objects[3]);
        this.mHeader.setTag(null);
        this.mBackButton.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.mTitleHeader.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onClickHandler does not read this id, so any click from it sends the back event.
        this.mOldLinkListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClickHandler(final int n) {
        final EventChannel mLifecycleOwner = this.mLifecycleOwner;
        // While no view model is set, the click is dropped.
        if (mLifecycleOwner != null) {
            mLifecycleOwner.sendEvent(NavigateBackEvent.INSTANCE);
        }
    }

    @Override
    public final void c() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // No view model data is bound. After the first pass, the flags stay zero unless
        // mDirtyFlags is written directly, and c() then does nothing.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            BackgroundGradientHeaderView.updateSparkleVisibility(this.mHeader, Boolean.TRUE);
            this.mBackButton.setOnClickListener(this.mOldLinkListener);
            TransitionHeaderView.setTitleRes(this.mTitleHeader, R.string.settings_payment_title);
            TransitionHeaderView.enableRightAlign(this.mTitleHeader);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean g(final int n, final int n2, final Object o) {
        return false;
    }
}

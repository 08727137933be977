/*
 * Binds a payment details screen to a PaymentTokenEditor. The constructor maps eight views, clears
 * the tags of the tagged ones, stores itself on the root and sets bit 0x2 before requesting a
 * rebind. c() runs header and back-button setup under bit 0x2. Under mask 0x3 it shows the
 * editor's updatedToken.maskedData in the detail text. A back-button click reaches onClickHandler,
 * which calls submitUpdate on the editor.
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
import app.payment.PaymentTokenEditor;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;

public final class PaymentDetailsBinding extends PaymentDetailsBindingBase implements ClickCallback
{
    public static final SparseIntArray sViewsWithIds;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mCallback;
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.logo, 5);
        // Slots 5 to 7 come from ids. Slot 6 becomes mEditButton and slot 7 becomes
        // mLayoutContainer, while slot 5 is not kept.
        PaymentDetailsBinding.sViewsWithIds.put(R.id.iv_icon, 6);
        PaymentDetailsBinding.sViewsWithIds.put(R.id.ll_content, 7);
    }

    public PaymentDetailsBinding(final View view) {
        this(view, mapBindings(view, 8, PaymentDetailsBinding.sViewsWithIds));
    }

    private PaymentDetailsBinding(final View view, final Object[] objects) {
        // Slot 1 is the header, 2 the back button, 4 the title header and 3 the detail text. These
        // tagged views and the root are the ones whose tags are cleared below.
        super(view, (BackgroundGradientHeaderView) objects[1], (AppCompatImageView) objects[2], (AppCompatImageView) objects[6], (LinearLayout) objects[7], (TransitionHeaderView) objects[4], (AppCompatTextView) objects[3]);
        this.mHeader.setTag(null);
        this.mBackButton.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.mTitleHeader.setTag(null);
        this.mDetailText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onClickHandler ignores the id, so each back-button click calls submitUpdate whenever an
        // editor is set.
        this.mCallback = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClickHandler(final int n) {
        final PaymentTokenEditor mViewModel = this.mViewModel;
        // With no editor set, the click does nothing.
        if (mViewModel != null) {
            mViewModel.submitUpdate();
        }
    }

    @Override
    public final void c() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PaymentTokenEditor mViewModel = this.mViewModel;
        String maskedData = null;
        // A null editor or a null updatedToken leaves maskedData null, so the detail text is set
        // to null text.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            PaymentToken updatedToken = null;
            if (mViewModel != null) {
                updatedToken = mViewModel.updatedToken;
            }
            if (updatedToken != null) {
                maskedData = updatedToken.maskedData;
            }
        }
        // On the first pass, flags = 2 satisfies both this mask and 0x3. The header's sparkle is
        // turned off here with Boolean.FALSE.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            BackgroundGradientHeaderView.updateSparkleVisibility(this.mHeader, Boolean.FALSE);
            this.mBackButton.setOnClickListener(this.mCallback);
            TransitionHeaderView.setTitleRes(this.mTitleHeader, R.string.settings_paymentdetails_title);
            TransitionHeaderView.enableRightAlign(this.mTitleHeader);
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetailText, maskedData);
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

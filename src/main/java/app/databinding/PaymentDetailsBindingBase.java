/*
 * Holds the payment details views and the PaymentTokenEditor they bind to. The count of 0 passed
 * to ViewDataBinding means no observable fields are tracked, so the subclass rebinds only on flags
 * its own code sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.payment.PaymentTokenEditor;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public abstract class PaymentDetailsBindingBase extends androidx.databinding.ViewDataBinding
{
    public final BackgroundGradientHeaderView mHeader;
    public final AppCompatImageView mBackButton;
    public final AppCompatImageView mEditButton;
    public final LinearLayout mLayoutContainer;
    public final TransitionHeaderView mTitleHeader;
    public final AppCompatTextView mDetailText;
    /**
     * Read on every c() pass and every back click. Assigning a new editor does not set any dirty
     * flag, so its token text appears only on the next pass.
     */
    public PaymentTokenEditor mViewModel;

    public PaymentDetailsBindingBase(final View view, final BackgroundGradientHeaderView mHeader, final AppCompatImageView mBackButton, final AppCompatImageView mEditButton, final LinearLayout mLayoutContainer, final TransitionHeaderView mTitleHeader, final AppCompatTextView mDetailText) {
        super(0, view, null);
        this.mHeader = mHeader;
        this.mBackButton = mBackButton;
        this.mEditButton = mEditButton;
        this.mLayoutContainer = mLayoutContainer;
        this.mTitleHeader = mTitleHeader;
        this.mDetailText = mDetailText;
    }
}

/*
 * Holds the payment methods screen's header, back button, empty-state container, recycler view and
 * title header, plus a view model. The count of 0 passed to ViewDataBinding gives it no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.settings.SettingsPaymentViewModel;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public abstract class PaymentMethodsBindingBase extends androidx.databinding.ViewDataBinding
{
    public final BackgroundGradientHeaderView mHeader;
    public final AppCompatImageView mBackButton;
    public final LinearLayout mLayoutContainer;
    public final RecyclerView mRecyclerView;
    public final TransitionHeaderView mTitleHeader;
    /**
     * The subclass reads this on each back click to send the navigation event. While it is null,
     * back clicks do nothing.
     */
    public SettingsPaymentViewModel mLifecycleOwner;

    public PaymentMethodsBindingBase(final View view, final BackgroundGradientHeaderView mHeader, final AppCompatImageView mBackButton, final LinearLayout mLayoutContainer, final RecyclerView mRecyclerView, final TransitionHeaderView mTitleHeader) {
        super(0, view, null);
        this.mHeader = mHeader;
        this.mBackButton = mBackButton;
        this.mLayoutContainer = mLayoutContainer;
        this.mRecyclerView = mRecyclerView;
        this.mTitleHeader = mTitleHeader;
    }
}

/*
 * Abstract holder for a transaction screen's amount text, previous and next controls, icon,
 * content layout and header views. It also keeps a TransactionDetails reference that
 * TransactionBinding reads for the amount and uses for click events. The constructor only stores
 * what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.payments.TransactionDetails;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public abstract class TransactionBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Left null by the constructor; TransactionBinding reads its amount in c() and uses it as an
     * EventChannel for clicks.
     */
    public TransactionDetails viewModel;
    public final AppCompatTextView amountText;
    public final AppCompatTextView amountLabel;
    public final AppCompatImageView previousButton;
    /**
     * A LinearLayout, unlike previousButton, so its click listener covers the whole layout.
     */
    public final LinearLayout nextButton;
    public final BackgroundGradientHeaderView headerView;
    public final AppCompatImageView ivIcon;
    public final LinearLayout llContent;
    public final TransitionHeaderView headerTabView;

    public TransactionBaseBinding(View view, AppCompatTextView amountText, AppCompatTextView amountLabel,
            AppCompatImageView previousButton, LinearLayout nextButton, BackgroundGradientHeaderView headerView,
            AppCompatImageView ivIcon, LinearLayout llContent, TransitionHeaderView headerTabView) {
        super(0, view, null);
        this.amountText = amountText;
        this.amountLabel = amountLabel;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.headerView = headerView;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.headerTabView = headerTabView;
    }
}

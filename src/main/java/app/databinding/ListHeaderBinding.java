/*
 * Abstract holder for a list screen with a gradient header, transition title, icon, description
 * text and a RecyclerView inside two LinearLayouts, plus a TopUpSelectPaymentViewModel slot for
 * subclasses. It keeps no flags and evaluates no expressions. The constructor only stores the
 * views in declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import app.topup.TopUpSelectPaymentViewModel;

public abstract class ListHeaderBinding extends ViewDataBinding {
    /**
     * Left null by this class, so any subclass that reads it must cope with it being unset.
     */
    public TopUpSelectPaymentViewModel viewModel;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleLabel;
    public final BackgroundGradientHeaderView headerView;
    public final LinearLayout container;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
    public final AppCompatTextView descriptionLabel;
    public final TransitionHeaderView titleView;

    /**
     * Argument order must match the fields exactly. Both LinearLayouts and both text labels share
     * a type, so a swap would still compile.
     */
    public ListHeaderBinding(View root, AppCompatImageView iconView, AppCompatTextView titleLabel, BackgroundGradientHeaderView headerView, LinearLayout container, LinearLayout listContainer, RecyclerView recyclerView, AppCompatTextView descriptionLabel, TransitionHeaderView titleView) {
        super(0, root, null);
        this.iconView = iconView;
        this.titleLabel = titleLabel;
        this.headerView = headerView;
        this.container = container;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.descriptionLabel = descriptionLabel;
        this.titleView = titleView;
    }
}

/*
 * Abstract holder for the companies screen's header, logo, list and empty-state views and its view
 * model; CompaniesBinding supplies the views from its mapped layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import companies.CompaniesViewModel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public abstract class CompaniesBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Left null by the constructor; CompaniesBinding reads it at click time and uses it as an
     * EventChannel.
     */
    public CompaniesViewModel viewModel;
    public final BackgroundGradientHeaderView headerView;
    public final AppCompatImageView logoView;
    public final LinearLayout emptyStateLayout;
    public final RecyclerView companiesList;
    public final TransitionHeaderView titleView;

    public CompaniesBaseBinding(View view, BackgroundGradientHeaderView headerView, AppCompatImageView logoView,
            LinearLayout emptyStateLayout, RecyclerView companiesList, TransitionHeaderView titleView) {
        super(0, view, null);
        this.headerView = headerView;
        this.logoView = logoView;
        this.emptyStateLayout = emptyStateLayout;
        this.companiesList = companiesList;
        this.titleView = titleView;
    }
}

/*
 * Holds the views of a header layout that has a favourites list, plus a FavouritesViewModel
 * reference, for a concrete subclass to bind. The constructor only stores the views it is given
 * and does not look any of them up or check them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.favourite.FavouritesViewModel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;

public abstract class BelnoNorHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public FavouritesViewModel viewModel;
    public final AppCompatTextView headerLabel;
    public final LinearLayout booked;
    public final LinearLayout parent;
    public final BalancePointsBurgerMenuView burgerMenu;
    public final BackgroundGradientHeaderView headerView;
    public final BurgerButton burgerButton;
    public final RecyclerView recyclerView;
    public final TransitionHeaderView titleView;

    public BelnoNorHeaderBinding(View view, AppCompatTextView headerLabel, LinearLayout booked, LinearLayout parent,
            BalancePointsBurgerMenuView burgerMenu, BackgroundGradientHeaderView headerView, BurgerButton burgerButton,
            RecyclerView recyclerView, TransitionHeaderView titleView) {
        super(2, view, null);
        // Every view field is final, so a subclass must supply all of them at construction, and a
        // null argument is stored as given.
        this.headerLabel = headerLabel;
        this.booked = booked;
        this.parent = parent;
        this.burgerMenu = burgerMenu;
        this.headerView = headerView;
        this.burgerButton = burgerButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}

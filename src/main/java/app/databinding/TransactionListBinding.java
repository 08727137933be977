/*
 * Holds the views of a searchable list screen, plus a nullable VendingMapViewModel. These are a
 * header container, search and clear buttons, a burger menu and button, a gradient header, a
 * transition header, a RecyclerView and a SearchView. The constructor sets each view once; the
 * view model is a public field assigned separately and may stay null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;
import app.search.VendingMapViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final AppCompatImageButton searchButton;

    @NonNull
    public final AppCompatImageButton clearButton;

    @NonNull
    public final BalancePointsBurgerMenuView burgerMenu;

    @NonNull
    public final BackgroundGradientHeaderView headerBackground;

    @NonNull
    public final BurgerButton menuButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TransitionHeaderView titleHeader;

    /**
     * Not set by the constructor, so it is null until assigned, and code using it must check.
     */
    @Nullable
    public VendingMapViewModel viewModel;

    /**
     * The two AppCompatImageButton arguments sit next to each other, so swapping searchButton and
     * clearButton still compiles but binds each field to the other's view.
     */
    public TransactionListBinding(
            View _root,
            LinearLayout headerContainer,
            AppCompatImageButton searchButton,
            AppCompatImageButton clearButton,
            BalancePointsBurgerMenuView burgerMenu,
            BackgroundGradientHeaderView headerBackground,
            BurgerButton menuButton,
            RecyclerView itemList,
            SearchView searchView,
            TransitionHeaderView titleHeader) {
        // Passes 2 first, where HomeHeaderBinding passes 4 for its four observed slots. The
        // bindings here whose g() ignores every change pass 0.
        super(2, _root, null);
        this.headerContainer = headerContainer;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.burgerMenu = burgerMenu;
        this.headerBackground = headerBackground;
        this.menuButton = menuButton;
        this.itemList = itemList;
        this.searchView = searchView;
        this.titleHeader = titleHeader;
    }

}

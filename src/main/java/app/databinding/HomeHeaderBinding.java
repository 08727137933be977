/*
 * Holds the views of the home header screen: balance display, settings and balance containers,
 * burger menu and button, an action label, a transaction list and a welcome panel, plus the
 * TransactionsViewModel that drives them. HomeHeaderBindingImpl finds the views and reads
 * viewModel in c() to set visibility and alpha on four of them. It reads viewModel again in
 * onClick to forward clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.SparkleView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;
import app.transactions.TransactionsViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class HomeHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final SparkleView balanceSparkle;

    @NonNull
    public final LinearLayout settingsContainer;

    @NonNull
    public final LinearLayout balanceContainer;

    @NonNull
    public final BalancePointsBurgerMenuView burgerMenu;

    @NonNull
    public final BackgroundGradientHeaderView headerBackground;

    @NonNull
    public final View dividerView;

    @NonNull
    public final BurgerButton menuButton;

    @NonNull
    public final AppCompatTextView actionLabel;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final TransitionHeaderView titleHeader;

    @NonNull
    public final ConstraintLayout welcomeContainer;

    /**
     * HomeHeaderBindingImpl reads this without locking at the start of every c() pass and in each
     * onClick. When it is null, visibilities fall back to 0 and clicks do nothing.
     */
    public TransactionsViewModel viewModel;

    /**
     * Twelve views are passed by position. The two AppCompatTextView and the two LinearLayout
     * arguments share types, so swapping either pair still compiles but binds the wrong views.
     */
    public HomeHeaderBinding(
            View _root,
            AppCompatTextView balanceText,
            SparkleView balanceSparkle,
            LinearLayout settingsContainer,
            LinearLayout balanceContainer,
            BalancePointsBurgerMenuView burgerMenu,
            BackgroundGradientHeaderView headerBackground,
            View dividerView,
            BurgerButton menuButton,
            AppCompatTextView actionLabel,
            RecyclerView transactionList,
            TransitionHeaderView titleHeader,
            ConstraintLayout welcomeContainer) {
        // The 4 matches the four observed slots, 0 to 3, that HomeHeaderBindingImpl.g() accepts.
        super(4, _root, null);
        this.balanceText = balanceText;
        this.balanceSparkle = balanceSparkle;
        this.settingsContainer = settingsContainer;
        this.balanceContainer = balanceContainer;
        this.burgerMenu = burgerMenu;
        this.headerBackground = headerBackground;
        this.dividerView = dividerView;
        this.menuButton = menuButton;
        this.actionLabel = actionLabel;
        this.transactionList = transactionList;
        this.titleHeader = titleHeader;
        this.welcomeContainer = welcomeContainer;
    }

}

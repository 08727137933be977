/*
 * Abstract holder for the service form screen: back, header and footer containers, a subject input
 * and spinner, header views, a burger menu and bottom navigation, plus a ServiceViewModel slot.
 * ServiceBinding supplies the views and drives all behaviour, and this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;
import service.ServiceViewModel;

public abstract class SubjectFormBinding extends ViewDataBinding {
    /**
     * Read by ServiceBinding in both onClick and executeBindings, each of which skips its work
     * while it is null.
     */
    public ServiceViewModel viewModel;
    public final LinearLayout backContainer;
    public final LinearLayout headerContainer;
    public final LinearLayout footerContainer;
    public final BalancePointsBurgerMenuView burgerMenu;
    public final AppCompatEditText subjectInput;
    public final BackgroundGradientHeaderView headerView;
    public final BurgerButton burgerButton;
    public final AppCompatSpinner subjectSpinner;
    public final TransitionHeaderView titleView;
    public final BottomNavigationView bottomNav;

    public SubjectFormBinding(View root, LinearLayout backContainer, LinearLayout headerContainer, LinearLayout footerContainer, BalancePointsBurgerMenuView burgerMenu, AppCompatEditText subjectInput, BackgroundGradientHeaderView headerView, BurgerButton burgerButton, AppCompatSpinner subjectSpinner, TransitionHeaderView titleView, BottomNavigationView bottomNav) {
        // Passes 1 as the first argument, where the other holders here pass 0. ServiceBinding is
        // the subclass that registers an observed field, in slot 0.
        super(1, root, null);
        this.backContainer = backContainer;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.burgerMenu = burgerMenu;
        this.subjectInput = subjectInput;
        this.headerView = headerView;
        this.burgerButton = burgerButton;
        this.subjectSpinner = subjectSpinner;
        this.titleView = titleView;
        this.bottomNav = bottomNav;
    }
}

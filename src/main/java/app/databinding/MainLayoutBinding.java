/*
 * Declares handles to the views of the main screen layout and a slot for a ZenmeRoViewModel. The
 * views are header views, a LoopingViewPager with a TabLayout, a burger menu and button, two
 * RecyclerViews with a separate empty-state text, and several container layouts. The constructor
 * only stores the views it is given, in order, and registers zero observable fields, so nothing
 * here watches the view model. Code that uses the binding reads these fields to attach adapters
 * and listeners itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kenilt.loopingviewpager.widget.LoopingViewPager;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerMenuView;
import app.zenmero.ZenmeRoViewModel;

public abstract class MainLayoutBinding extends ViewDataBinding {

  /**
   * Plain mutable field; assigning it schedules no rebind here.
   */
  public ZenmeRoViewModel viewModel;
  public final BalancePointsHeaderView balancePointsHeader;
  public final LinearLayout firstLayout;
  public final LinearLayout secondLayout;
  public final LinearLayout thirdLayout;
  public final BurgerMenuView burgerMenu;
  public final ConstraintLayout rootLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final AppCompatTextView titleText;
  public final BackgroundGradientHeaderView gradientHeader;
  public final LoopingViewPager pager;
  public final TabLayout tabs;
  public final AppCompatImageView iconImage;
  public final BurgerButton burgerButton;
  public final ConstraintLayout panelLayout;
  public final LinearLayout listContainer;
  public final RecyclerView firstList;
  public final RecyclerView secondList;
  public final AppCompatTextView emptyText;
  public final LinearLayout footerLayout;
  public final TransitionGradientHeaderView transitionHeader;

  /**
   * Argument order matters because views of the same type would still compile if swapped: five
   * LinearLayouts, two ConstraintLayouts, two RecyclerViews and two text views.
   */
  public MainLayoutBinding(View root, BalancePointsHeaderView balancePointsHeader,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      BurgerMenuView burgerMenu, ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout,
      AppCompatTextView titleText, BackgroundGradientHeaderView gradientHeader,
      LoopingViewPager pager, TabLayout tabs, AppCompatImageView iconImage,
      BurgerButton burgerButton, ConstraintLayout panelLayout, LinearLayout listContainer,
      RecyclerView firstList, RecyclerView secondList, AppCompatTextView emptyText,
      LinearLayout footerLayout, TransitionGradientHeaderView transitionHeader) {
    // Zero observable fields, so no onFieldChange callbacks arrive for this layout.
    super(0, root, null);
    this.balancePointsHeader = balancePointsHeader;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.burgerMenu = burgerMenu;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.gradientHeader = gradientHeader;
    this.pager = pager;
    this.tabs = tabs;
    this.iconImage = iconImage;
    this.burgerButton = burgerButton;
    this.panelLayout = panelLayout;
    this.listContainer = listContainer;
    this.firstList = firstList;
    this.secondList = secondList;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
    this.transitionHeader = transitionHeader;
  }

}

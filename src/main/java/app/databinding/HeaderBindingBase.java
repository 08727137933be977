/*
 * Abstract binding base holding references to a header layout's views: title, subtitle and value
 * text, two lists, two tabs, two scroll views, a balance menu, a burger button, a gradient
 * background and a sparkle view. A subclass hands every view to the constructor once, and
 * viewModel starts null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {
	public final androidx.appcompat.widget.AppCompatTextView titleView;
	public final androidx.recyclerview.widget.RecyclerView primaryList;
	public final androidx.appcompat.widget.AppCompatTextView subtitleView;
	public final nz.co.jalrabex.coffeeandco.common.views.SparkleView sparkleView;
	public final androidx.appcompat.widget.AppCompatTextView valueView;
	public final androidx.recyclerview.widget.RecyclerView secondaryList;
	public final nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView balanceMenu;
	public final nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView headerBackground;
	public final nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton burgerButton;
	public final nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderTabView firstTab;
	public final nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderTabView secondTab;
	public final androidx.core.widget.NestedScrollView firstScroll;
	public final androidx.core.widget.NestedScrollView secondScroll;
	/**
	 * Not final and not set by the constructor, so it stays null until a caller assigns it, and
	 * any code reading it must handle null.
	 */
	public adapters.VouchersViewModel viewModel;

	/**
	 * Stores each passed view in the field of the same name without checks, so a null argument
	 * stays null in that field. Argument order must match what a subclass maps: the two text views
	 * and the two lists share types, so a swap would still compile.
	 */
	public HeaderBindingBase(View root, final androidx.appcompat.widget.AppCompatTextView titleView,
			final androidx.recyclerview.widget.RecyclerView primaryList,
			final androidx.appcompat.widget.AppCompatTextView subtitleView,
			final nz.co.jalrabex.coffeeandco.common.views.SparkleView sparkleView,
			final androidx.appcompat.widget.AppCompatTextView valueView,
			final androidx.recyclerview.widget.RecyclerView secondaryList,
			final nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView balanceMenu,
			final nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView headerBackground,
			final nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton burgerButton,
			final nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderTabView firstTab,
			final nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderTabView secondTab,
			final androidx.core.widget.NestedScrollView firstScroll,
			final androidx.core.widget.NestedScrollView secondScroll) {
		super(3, root, null);
		this.titleView = titleView;
		this.primaryList = primaryList;
		this.subtitleView = subtitleView;
		this.sparkleView = sparkleView;
		this.valueView = valueView;
		this.secondaryList = secondaryList;
		this.balanceMenu = balanceMenu;
		this.headerBackground = headerBackground;
		this.burgerButton = burgerButton;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.firstScroll = firstScroll;
		this.secondScroll = secondScroll;
	}
}
